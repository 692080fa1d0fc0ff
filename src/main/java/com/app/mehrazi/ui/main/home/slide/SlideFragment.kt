/*
 * Shows one home slide's image in a card and acts on taps according to the slide's click type.
 * newInstance stores the slide in the fragment arguments. onCreateView reads it back before
 * inflating, so onViewCreated and the click listener can use it.
 */
package com.app.mehrazi.ui.main.home.slide

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.app.mehrazi.data.models.SlideModel
import com.app.mehrazi.databinding.FragmentSlideBinding
import com.app.mehrazi.ui.base.BaseFragment
import com.app.mehrazi.ui.detail.DetailActivity
import com.app.mehrazi.ui.products.ProductsActivity
import com.app.mehrazi.utils.MODEL
import com.bumptech.glide.Glide

class SlideFragment : BaseFragment() {

    private lateinit var binding: FragmentSlideBinding
    private lateinit var slide: SlideModel

    companion object {
        /**
         * Keeping the slide in the arguments rather than only in a field lets it be read again if
         * the system recreates the fragment.
         */
        fun newInstance(slide: SlideModel): Fragment = SlideFragment().apply {
            arguments = Bundle().apply { putSerializable(MODEL, slide) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireArguments throws IllegalStateException when the fragment was created without
        // newInstance's arguments.
        slide = requireArguments().getSerializable(MODEL) as SlideModel
        binding = FragmentSlideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide.with(this) ties the image load to the fragment's lifecycle.
        Glide.with(this).load(slide.image).into(binding.imgCover)
    }

    override fun listeners() {
        // For product and category, toLong throws NumberFormatException if click_data is not a
        // number; a missing category or title passes an empty string.
        binding.cardParent.setOnClickListener {
            // click_data is a product id, a category id or a link, as click_type says; other types
            // do nothing.
            when (slide.click_type) {
                "product" -> DetailActivity.sendIntent(requireContext(), slide.click_data.toLong())
                "category" -> ProductsActivity.sendIntent(requireContext(), slide.click_data.toLong(), slide.category?.title ?: "")
                "link" -> try {
                    // Any exception here, such as no app handling the URI, is printed and the tap
                    // does nothing more.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(slide.click_data)))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}

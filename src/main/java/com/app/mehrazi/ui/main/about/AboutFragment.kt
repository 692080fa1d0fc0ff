/*
 * Shows an about screen whose text is rendered as HTML from setting().about_text, with an
 * Instagram button that appears only when setting().instagram_page is non-empty. The binding
 * inflated in onCreateView is filled in onViewCreated, and listeners() makes a tap open that page
 * through an ACTION_VIEW intent.
 */
package com.app.mehrazi.ui.main.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.mehrazi.databinding.FragmentAboutBinding
import com.app.mehrazi.ui.base.BaseFragment
import com.app.mehrazi.utils.setTextHtml
import com.app.mehrazi.utils.visible

class AboutFragment : BaseFragment() {

    private lateinit var binding: FragmentAboutBinding

    companion object {
        @JvmStatic
        fun newInstance() = AboutFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.txtText.setTextHtml(setting().about_text)
        binding.fabInstagram.visible(setting().instagram_page.isNotEmpty())
    }

    override fun listeners() {
        binding.fabInstagram.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(setting().instagram_page)
                    )
                )
            } catch (e: Exception) {
                // Any failure to start the intent, such as no app handling the URI, is only
                // printed, so the tap does nothing visible.
                e.printStackTrace()
            }
        }
    }
}

/*
 * Draws one bottom-navigation item, an icon and a title read from XML attributes, and repaints
 * both in the main color or gray when its selected state changes. Clicks go through the inner
 * parent layout, so registering a listener and calling performClick reach the same child.
 */
package com.app.mehrazi.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.mehrazi.R
import com.app.mehrazi.databinding.ViewBnvItemBinding
import com.app.mehrazi.utils.setTextColorRes
import com.app.mehrazi.utils.setTint

class BnvItemView : LinearLayout {

    private lateinit var binding: ViewBnvItemBinding

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = ViewBnvItemBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)

        val typedArray = context!!.theme.obtainStyledAttributes(attrs, R.styleable.BnvItemView, 0, 0)


        val icon = typedArray.getDrawable(R.styleable.BnvItemView_icon)
        val title = typedArray.getString(R.styleable.BnvItemView_title)
        // The drawable and string are read out before recycling, because the array must not be
        // used after recycle.
        typedArray.recycle()

        binding.txtTitle.text = title
        binding.imgIcon.setImageDrawable(icon)
    }



    override fun setOnClickListener(l: OnClickListener?) {
        // The listener sits on the inner layout, not on this view, which is why performClick below
        // also delegates there.
        binding.linearParent.setOnClickListener(l)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // Selected gives color_main to both text and icon; any other state gives gray500.
        if(selected){
            binding.txtTitle.setTextColorRes(R.color.color_main)
            binding.imgIcon.setTint(R.color.color_main)
        }else{
            binding.txtTitle.setTextColorRes(R.color.gray500)
            binding.imgIcon.setTint(R.color.gray500)
        }

    }

    override fun performClick(): Boolean {
        return binding.linearParent.performClick()

    }



}

/*
 * Builds a drawer menu row from XML attributes: a left and a right icon, a title, and one color
 * used both for the title text and to tint the right icon. Clicks are handed to the inner parent
 * layout rather than this view.
 */
package com.app.mehrazi.ui.custom_view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.app.mehrazi.R
import com.app.mehrazi.databinding.ViewDrawerItemBinding

class DrawerItemView : LinearLayout {

    private lateinit var binding: ViewDrawerItemBinding
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        binding =  ViewDrawerItemBinding.inflate(context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        val typedArray = context!!.theme.obtainStyledAttributes(attrs, R.styleable.DrawerItemView, 0, 0)
        val rightIcon = typedArray.getDrawable(R.styleable.DrawerItemView_div_right_icon)
        val leftIcon = typedArray.getDrawable(R.styleable.DrawerItemView_div_left_icon)
        val title: String?  = typedArray.getString(R.styleable.DrawerItemView_div_title)
        // Defaults to white when div_color is absent; the same value colors the title and tints
        // the right icon below.
        val titleColor = typedArray.getColor(R.styleable.DrawerItemView_div_color, ContextCompat.getColor(context, R.color.white))
        typedArray.recycle()
        binding.imgRight.setImageDrawable(rightIcon)
        binding.imgLeft.setImageDrawable(leftIcon)
        binding.txtTitle.text = title
        binding.txtTitle.setTextColor(titleColor)
        // SRC_IN keeps the icon's shape but replaces its colors with titleColor; the left icon
        // keeps its own colors.
        binding.imgRight.setColorFilter(titleColor, PorterDuff.Mode.SRC_IN)
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.linearParent.setOnClickListener(l)
    }
}

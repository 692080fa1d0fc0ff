/*
 * Wraps a progress bar layout and tints it with a color taken from the cpv_color attribute when
 * the view is built from XML.
 */
package com.app.mehrazi.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.app.mehrazi.R
import com.app.mehrazi.databinding.ViewCustomProgressBinding

class CustomProgressView : FrameLayout {

    private lateinit var binding:ViewCustomProgressBinding


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){

        // attachToRoot is true, so the layout becomes this FrameLayout's child.
        binding = ViewCustomProgressBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CustomProgressView, 0, 0)
        // When the attribute is absent, color_progress is used.
        val progressColor = typedArray.getColor(R.styleable.CustomProgressView_cpv_color, ContextCompat.getColor(context, R.color.color_progress))
        typedArray.recycle()
        // The color is applied once here; changing it later needs another call on vcpProgressBar.
        binding.vcpProgressBar.setColor(progressColor)

    }
}

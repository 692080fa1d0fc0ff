/*
 * Overlay that shows one of four screen states: a loading spinner, an error refresh frame, an
 * empty message, or nothing in the normal state. Each state method sets all three children and the
 * view's own visibility, then notifies the optional listener, so any call order leaves one child
 * shown or the whole view gone. Tapping the refresh frame only reports onReload and does not
 * change the state by itself.
 */
package com.app.mehrazi.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.app.mehrazi.databinding.ViewUiStatusBinding

class UiStatusView: FrameLayout {
    private lateinit var binding:ViewUiStatusBinding
    var listener: UiStatusListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewUiStatusBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
        binding.vusFrameRefresh.setOnClickListener {
            listener?.onReload()

        }

    }

    fun loading(){
        binding.vusProgressBar.visibility = View.VISIBLE
        binding.vusFrameRefresh.visibility = View.GONE
        binding.vusLinearEmpty.visibility = View.GONE
        visibility = View.VISIBLE
        listener?.onLoading()
    }

    fun error(){
        binding.vusProgressBar.visibility = View.GONE
        binding.vusFrameRefresh.visibility = View.VISIBLE
        binding.vusLinearEmpty.visibility = View.GONE
        visibility = View.VISIBLE
        listener?.onError()
    }

    fun normal(){
        binding.vusProgressBar.visibility = View.GONE
        binding.vusFrameRefresh.visibility = View.GONE
        binding.vusLinearEmpty.visibility = View.GONE
        // The whole view is hidden, and the children are also set to GONE so the next state starts
        // from a known set.
        visibility = View.GONE
        listener?.onNormal()
    }

    fun empty(@StringRes title:Int, @StringRes text:Int){
        binding.vusProgressBar.visibility = View.GONE
        binding.vusFrameRefresh.visibility = View.GONE
        binding.vusLinearEmpty.visibility = View.VISIBLE
        visibility = View.VISIBLE
        // title goes through getString, which drops styling, while text uses getText, which keeps
        // any styled spans in the resource.
        binding.vusTxtTitle.text = context.getString(title)
        binding.vusTxtText.text = context.getText(text)
        listener?.onEmpty()
    }

    interface UiStatusListener{
        fun onLoading()
        fun onError()
        fun onNormal()
        fun onEmpty()
        fun onReload()
    }
}

/*
 * Text view that passes each selection change to an optional callback as start and end offsets.
 */
package com.app.mehrazi.ui.custom_view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SelectableTextView: AppCompatTextView {

    var selectionChange:((Int,Int)-> Unit)? = null

    constructor(context:Context, attrs:AttributeSet?):super(context, attrs)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // Invoked after super; a null callback simply skips it.
        selectionChange?.invoke(selStart,selEnd)
    }

}

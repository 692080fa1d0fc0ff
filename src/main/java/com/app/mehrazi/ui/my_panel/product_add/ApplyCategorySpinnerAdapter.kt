/*
 * Fills the category spinner from a list of titles, then selects the entry at the given position.
 */
package com.app.mehrazi.ui.my_panel.product_add

import android.widget.ArrayAdapter
import com.app.mehrazi.R

internal fun ProductAddActivity.applyCategorySpinnerAdapter(
    titleList : ArrayList<String> ,
    selectedPos : Int ,
) {
    ArrayAdapter(this , R.layout.item_spinner , titleList).also {
        binding.spinnerCategory.adapter = it
    }

    binding.spinnerCategory.setSelection(selectedPos)
}

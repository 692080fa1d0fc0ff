/*
 * Two ways to put a file name into txtFile: the extension reads copiedFile, while the class uses
 * the name it was constructed with.
 */
package com.app.mehrazi.ui.my_panel.product_add

import android.annotation.SuppressLint

@SuppressLint("SetTextI18n")
internal suspend fun ProductAddActivity.showFileName() {
    binding.txtFile.text = copiedFile !!.name
}

class ShowFileName(
    private val activity: ProductAddActivity,
    private val fileName: String
) {
    suspend operator fun invoke() {
        activity.binding.txtFile.text = fileName
    }
}

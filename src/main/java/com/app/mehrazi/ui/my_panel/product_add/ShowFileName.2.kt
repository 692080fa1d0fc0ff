package com.app.mehrazi.ui.my_panel.product_add

/**
 * Writes the given file name into the activity's file label; the text is fixed when the object is
 * built.
 */
class ShowFileName(
    private val activity: ProductAddActivity,
    private val fileName: String
) {
    suspend operator fun invoke() {
        activity.binding.txtFile.text = fileName
    }
}

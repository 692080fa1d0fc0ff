/*
 * Shows upload progress in the dialog and closes the dialog when the upload is done.
 */
package com.app.mehrazi.ui.my_panel.product_add

import com.app.mehrazi.databinding.DialogUploadBinding

class UploadProgressUpdate(
    private val dialogBinding: DialogUploadBinding,
    private val percent: Float,
    private val activity: ProductAddActivity
) {
    suspend operator fun invoke() {
        // percent is a fraction, so 0.425 becomes 42, since toInt truncates.
        dialogBinding.progressBar.progress = (percent * 100).toInt()
        dialogBinding.txtPercent.text = "${(percent * 100).toInt()}%"
        // The dialog closes only when percent equals exactly 1f.
        if (percent == 1f) {
            activity.uploadDialog?.dismiss()
        }
    }
}

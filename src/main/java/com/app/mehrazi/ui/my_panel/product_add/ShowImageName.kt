/*
 * Two ways to put an image name into txtImage: the extension reads copiedImage, while the class
 * uses the name it was constructed with.
 */
package com.app.mehrazi.ui.my_panel.product_add

import android.annotation.SuppressLint

@SuppressLint("SetTextI18n")
internal suspend fun ProductAddActivity.showImageName() {
    binding.txtImage.text = copiedImage !!.name
}

class ShowImageName(
    private val activity: ProductAddActivity,
    private val imageName: String
) {
    suspend operator fun invoke() {
        activity.binding.txtImage.text = imageName
    }
}

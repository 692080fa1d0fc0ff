package com.app.mehrazi.ui.my_panel.product_add

/**
 * Writes the given image name into the activity's image label; the text is fixed when the object
 * is built.
 */
class ShowImageName(
    private val activity: ProductAddActivity,
    private val imageName: String
) {
    suspend operator fun invoke() {
        activity.binding.txtImage.text = imageName
    }
}

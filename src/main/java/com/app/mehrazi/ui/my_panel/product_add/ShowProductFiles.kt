/*
 * Puts an existing product's file name and image name on screen, giving each name its own display
 * step.
 */
package com.app.mehrazi.ui.my_panel.product_add

import androidx.lifecycle.lifecycleScope
import com.app.mehrazi.data.models.ProductModel
import kotlinx.coroutines.launch

class ShowProductFiles(
    private val model: ProductModel,
    private val activity: ProductAddActivity
) {
    suspend operator fun invoke() {
        // Names are read here, then shown from the activity's lifecycle scope
        val fileName = model.fileName()
        // launch returns at once, so invoke finishes before either name is shown, and both jobs
        // end if the activity's lifecycle is destroyed.
        activity.lifecycleScope.launch {
            ShowFileName(activity, fileName).invoke()
        }
        val imageName = model.imageName()
        activity.lifecycleScope.launch {
            ShowImageName(activity, imageName).invoke()
        }

    }
}

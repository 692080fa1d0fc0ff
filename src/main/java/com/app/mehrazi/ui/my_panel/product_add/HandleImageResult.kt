/*
 * Turns a picker's ActivityResult into copiedImage, then launches showImageName, showImageError
 * when the intent or its Uri is null, or showImageException on any thrown exception.
 */
package com.app.mehrazi.ui.my_panel.product_add

import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch

internal fun ProductAddActivity.handleImageResult(activityResult : ActivityResult) {
    try {
        if (activityResult.data != null && activityResult.data !!.data != null) {
            // Assigned before the launch because showImageName reads copiedImage with !! and would
            // throw if it were still null.
            copiedImage = File(getFilePath(activityResult.data !!.data !!))

            lifecycleScope.launch { showImageName() }
        } else
            lifecycleScope.launch { showImageError() }

    } catch (e : Exception) {
        e.printStackTrace()
        lifecycleScope.launch { showImageException(e) }
    }
}

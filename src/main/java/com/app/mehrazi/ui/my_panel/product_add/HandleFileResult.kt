/*
 * Turns a picker's ActivityResult into copiedFile, then launches showFileName, showFileError when
 * the intent or its Uri is null, or showFileException on any thrown exception.
 */
package com.app.mehrazi.ui.my_panel.product_add

import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import java.io.File
import kotlinx.coroutines.launch

internal fun ProductAddActivity.handleFileResult(activityResult : ActivityResult) {
    try {
        if (activityResult.data != null && activityResult.data !!.data != null) {
            // Assigned before the launch because showFileName reads copiedFile with !! and would
            // throw if it were still null.
            copiedFile = File(getFilePath(activityResult.data !!.data !!))

            lifecycleScope.launch { showFileName() }
        } else
            lifecycleScope.launch { showFileError() }

    } catch (e : Exception) {
        e.printStackTrace()
        lifecycleScope.launch { showFileException(e) }
    }
}

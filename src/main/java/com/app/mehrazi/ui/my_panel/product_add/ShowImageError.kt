/*
 * Suspending helper that shows the get-image error string through toast.
 */
package com.app.mehrazi.ui.my_panel.product_add

import com.app.mehrazi.R
import com.app.mehrazi.utils.toast

internal suspend fun ProductAddActivity.showImageError() {
    toast(R.string.error_get_image)
}

/*
 * Shows the exception's message through toast, substituting a fallback when it is null.
 */
package com.app.mehrazi.ui.my_panel.product_add

import com.app.mehrazi.utils.toast

internal suspend fun ProductAddActivity.showFileException(
    e : Exception ,
) {
    toast(e.message ?: "")
}

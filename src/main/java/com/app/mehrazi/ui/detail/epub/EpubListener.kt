/*
 * Callback contract for reacting to a tap on a displayed page.
 */
package com.app.mehrazi.ui.detail.epub

interface EpubListener {
    fun onPageClicked()
}

package com.app.mehrazi.ui.my_panel.product_add

import android.annotation.SuppressLint

@SuppressLint("SetTextI18n")
internal suspend fun ProductAddActivity.showFileName() {
    // Relies on copiedFile having just been set by handleFileResult; null here throws.
    binding.txtFile.text = copiedFile !!.name
}

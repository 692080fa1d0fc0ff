package com.app.mehrazi.ui.my_panel.product_add

import android.annotation.SuppressLint

@SuppressLint("SetTextI18n")
internal suspend fun ProductAddActivity.showImageName() {
    // Relies on copiedImage having just been set by handleImageResult; null here throws.
    binding.txtImage.text = copiedImage !!.name
}

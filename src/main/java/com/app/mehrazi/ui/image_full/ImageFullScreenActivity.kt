/*
 * Shows one image full screen. sendIntent puts the image string under the IMAGE extra and starts
 * this activity. onCreate reads the extra back and Glide loads it into imgCover, and the back view
 * closes the screen.
 */
package com.app.mehrazi.ui.image_full

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.app.mehrazi.databinding.ActivityImageFullScreenBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.utils.IMAGE
import com.bumptech.glide.Glide

class ImageFullScreenActivity : BaseActivity() {
    private lateinit var binding: ActivityImageFullScreenBinding
    private var image = ""
    companion object {
        /**
         * Returns the Intent as well as starting it, so callers may ignore the result.
         */
        fun sendIntent(context: Context, image: String) = Intent(context, ImageFullScreenActivity::class.java).apply {
            putExtra(IMAGE, image)
            context.startActivity(this)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImageFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run before the Glide load below, because image stays empty until the extra is read;
        // a missing extra leaves it as an empty string.
        checkArgument()
        Glide.with(this).load(image).into(binding.imgCover)
    }
    private fun checkArgument() {
        image = intent.getStringExtra(IMAGE) ?: ""
    }
    override fun listeners() {
        binding.imgBack.setOnClickListener {
            finish()
        }
    }
}

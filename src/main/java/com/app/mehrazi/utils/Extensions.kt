/*
 * Small extension helpers shared by the screens: dp and screen width from the display metrics,
 * visibility switches, a shake animation, short toasts, keyboard hiding, the app font, and setters
 * for text, price, color and tint. The resource ids they take are resolved through the view's or
 * receiver's own context.
 */
package com.app.mehrazi.utils

import android.app.Activity
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import com.app.mehrazi.R
import java.io.File
import kotlin.math.roundToInt

/**
 * Converts dp to whole pixels for this Context's display.
 */
fun Context.dp(value: Int): Int = (value * resources.displayMetrics.density).roundToInt()

/**
 * In pixels, not dp, and read from the display metrics on every access.
 */
val Context.screenWidth: Int
    get() = resources.displayMetrics.widthPixels

fun View.gone() {
    visibility = View.GONE
}

/**
 * False hides the view as GONE.
 */
fun View.visible(show: Boolean = true) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * INVISIBLE keeps the view's space in the layout, unlike gone() and visible(false), which free it.
 */
fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.shake() {
    startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake_anim))
}

fun Context.toast(@StringRes text: Int) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

fun Context.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * requireContext throws when the fragment is not attached, so this works only while it is
 * attached.
 */
fun Fragment.toast(@StringRes text: Int) = requireContext().toast(text)

fun Activity.hideKeyboard() {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view, the decor view's window token is used instead, so the keyboard can
    // still be hidden.
    imm.hideSoftInputFromWindow((currentFocus ?: window.decorView).windowToken, 0)
}

/**
 * Declared nullable because ResourcesCompat.getFont may return null, so callers must handle that
 * case.
 */
fun Context.mainFont(): Typeface? = ResourcesCompat.getFont(this, R.font.main_font)

fun TextView.setPrice(price: String?) {
    // splitPrice formats the price, and a space and the R.string.toman text are added after it; a
    // null price goes to splitPrice unchanged.
    text = splitPrice(price) + " " + context.getString(R.string.toman)
}

/**
 * Takes a color resource id, not a packed ARGB value; ContextCompat resolves it to the actual
 * color.
 */
fun TextView.setTextColorRes(@ColorRes color: Int) {
    setTextColor(ContextCompat.getColor(context, color))
}

fun TextView.setTextHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun TextView.setTextResource(@StringRes text: Int) = setText(text)

/**
 * SRC_IN draws the color only over the image's opaque pixels, so the icon keeps its shape.
 */
fun ImageView.setTint(@ColorRes color: Int) {
    setColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN)
}

/**
 * Looked up by the file's extension; unknown types give "application/octet-stream".
 */
val File.mimeType: String
    get() = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
        ?: "application/octet-stream"

/*
 * Stateless helpers shared across the app: screen size, digit and price formatting, network and
 * status-bar checks, MIME lookup, text highlighting and HTML stripping. None of them keeps state
 * between calls. The Activity, View and TextView helpers change window flags, padding or text
 * directly, so they belong on the main thread.
 */
package com.app.mehrazi.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import java.util.StringTokenizer

fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

/**
 * Accepts anything Kotlin parses as a Double, so "-5", "1e3" and "NaN" count as numeric, while ""
 * and "1,000" do not.
 */
fun isNumeric(str: String) = str.toDoubleOrNull() != null

/**
 * Maps each Persian digit to its ASCII digit and leaves every other character as it is.
 */
fun replacePersianDigits(persianDigits: String): String {
    return persianDigits
        .replace("۱", "1")
        .replace("۲", "2")
        .replace("۳", "3")
        .replace("۴", "4")
        .replace("۵", "5")
        .replace("۶", "6")
        .replace("۷", "7")
        .replace("۸", "8")
        .replace("۹", "9")
        .replace("۰", "0")
}

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // Only checks that some network is reported active, not that it reaches the internet; null
    // means none is active.
    val activeNetworkInfo = connectivityManager.activeNetworkInfo
    return activeNetworkInfo != null
}

fun hideStatusBar(activity: Activity) {
    val window = activity.window
    // No Status bar color
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // A translucent status bar would override the color set below, and the draw-backgrounds flag
    // above is needed for statusBarColor to take effect.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.statusBarColor = Color.TRANSPARENT
}

private fun setWindowFlag(bits: Int, on: Boolean, activity: Activity) {
    val window = activity.window
    val layoutParams = window.attributes
    if (on) {
        layoutParams.flags = layoutParams.flags or bits
    } else {
        layoutParams.flags = layoutParams.flags and bits.inv()
    }
    window.attributes = layoutParams
}


fun getStatusBarHeight(context: Context): Int {
    // getIdentifier returns 0 when the platform has no such dimension, which makes the height 0.
    val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
}

fun setStatusBarPadding(view: View) {
    val context = view.context
    view.setPadding(0, getStatusBarHeight(context), 0, 0)
}

/**
 * Groups the integer digits in threes with commas. For example, "1234567.89" gives "1,234,567".
 * Null gives "", and non-numeric text comes back unchanged.
 */
fun splitPrice(price: String?): String {
    if (price == null) {
        return ""
    }
    if (!isNumeric(price)) {
        return price
    }
    var firstPart = price
    var secondPart = ""
    var result = ""
    var count = 0
    if (firstPart.contains(".")) {
        firstPart = firstPart.split(".")[0]
    }
    firstPart = firstPart.split("\\.".toRegex()).toTypedArray()[0]
    val st = StringTokenizer(firstPart, ".")
    if (st.countTokens() > 1) {
        firstPart = st.nextToken()
        secondPart = st.nextToken()
    }
    var i = firstPart.length - 1

    // handle a trailing decimal point
    if (firstPart.isNotEmpty() && firstPart[firstPart.length - 1] == '.') {
        result = "."
        i--
    }

    // split first part of number
    while (i >= 0) {
        // A comma goes in before every fourth digit counted from the right, so 1234 becomes 1,234.
        if (count == 3) {
            result = ",$result"
            count = 0
        }
        result = firstPart[i] + result
        count++
        i--
    }

    // add first part and second part
    return if (secondPart.isNotEmpty()) {
        "$result.$secondPart"
    } else {
        result
    }
}

fun getMimeType(url: String): String {
    return MimeTypeMap.getFileExtensionFromUrl(url)?.let {
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
    } ?: ""
}

fun setHighLightedText(tv: TextView, textToHighlight: String) {
    val tvt = tv.text.toString()
    var ofe = tvt.indexOf(textToHighlight, 0)
    val wordToSpan: Spannable = SpannableString(tv.text)
    var ofs = 0
    // Each search starts one past the last match, so overlapping matches are highlighted too. For
    // example, "aa" in "aaa" is highlighted from index 0 and from index 1. With no match, the text
    // is left untouched.
    while (ofs < tvt.length && ofe != -1) {
        ofe = tvt.indexOf(textToHighlight, ofs)
        if (ofe == -1) break else {
            wordToSpan.setSpan(
                BackgroundColorSpan(Color.YELLOW), ofe, ofe + textToHighlight.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tv.setText(wordToSpan, TextView.BufferType.SPANNABLE)
        }
        ofs = ofe + 1 // Incremental variable
    }
}

fun String.parseHtml(): String {
    return when {
        // Compact mode exists only from API 24, so older devices use the legacy call. Either way
        // the markup is dropped and plain text is returned.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
            Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT).toString()
        }
        else -> {
            Html.fromHtml(this).toString()
        }
    }
}

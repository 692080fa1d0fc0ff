package com.app.mehrazi.utils.epub.util

import java.io.File

object EpubUtil {
    /**
     * The text of one unzipped page file.
     */
    @JvmStatic
    fun getHtmlContent(path: String): String = File(path).readText()
}

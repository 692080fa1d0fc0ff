package com.app.mehrazi.utils.epub.util

import java.io.File

object EpubUtil {
    /**
     * The match is greedy across lines: it runs from the first body tag to the last closing body
     * tag.
     */
    private val body = Regex("<body[^>]*>(.*)</body>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))

    /**
     * The content of one unzipped page file: what stands inside its body, or the whole text where it has none.
     */
    @JvmStatic
    fun getHtmlContent(path: String): String = File(path).readText().let { text ->
        body.find(text)?.groupValues?.get(1) ?: text
    }
}

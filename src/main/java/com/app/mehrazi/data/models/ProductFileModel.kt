/*
 * Holds one downloadable file of a product. Its stored link is AES-decrypted on demand and
 * URL-escaped for spaces, and fileName builds on decryptedLink.
 */
package com.app.mehrazi.data.models

import com.app.mehrazi.utils.Java_AES_Cipher

data class ProductFileModel(
    val id: Long,
    val product_id: Long,
    val title: String,
    val file: String,
    val short_desc: String,
    val file_type: String,
) {
    fun decryptedLink(): String {
        return Java_AES_Cipher.decrypt(
            "AES_KEY_PLACEHOLDER", file
        )?.let { String(it).replace(" ", "%20") } ?: ""
    }

    fun fileName(): String {
        var name = ""
        try {
            // Takes the last path segment, so a/b c.pdf gives b%20c.pdf.
            name = this.decryptedLink().split("/")[this.decryptedLink().split("/").size - 1]
        } catch (_: Exception) {
        }
        return name
    }

}

/*
 * Represents a product with its price, purchase state and favorite flag. It turns the numeric flag
 * into a status text, a color and a background resource. The file link is decrypted on demand, and
 * the file and image names come from the last path segment.
 */
package com.app.mehrazi.data.models

import com.app.mehrazi.R
import com.app.mehrazi.utils.Java_AES_Cipher
import java.io.Serializable

class ProductModel(
    val id: Long,
    val cid: Long,
    val title: String,
    val price: String,
    val file: String,
    val flag: Int,
    val purchased: Boolean,
    private var is_favorite: Boolean,
    val image: String,
    val description: String,
) : Serializable {
    var category: String? = null
        private set

    fun is_favorite(): Boolean {
        return is_favorite
    }

    /**
     * Changes the favorite state in place, and is_favorite() reads it back.
     */
    fun set_favorite(`is_favorite`: Boolean) {
        this.is_favorite = `is_favorite`
    }

    fun fileName(): String {
        var name = ""
        try {
            name = this.decryptedLink().split("/")[this.decryptedLink().split("/").size - 1]
        } catch (_: Exception) {
        }
        return name
    }

    fun imageName(): String {
        var name = ""
        try {
            name = this.image.split("/")[this.image.split("/").size - 1]
        } catch (_: Exception) {
        }
        return name
    }

    fun decryptedLink(): String {
        // The decrypt result goes straight to String with no null fallback, so if decryption
        // fails, the catch in fileName yields an empty name.
        return String(
            Java_AES_Cipher.decrypt(
                "AES_KEY_PLACEHOLDER", file
            )
        ).replace(" ", "%20")
    }

    /**
     * Maps flag 0, 1 and 2 to the disable, enable and pending strings, and any other value, such
     * as -1, gives null_.
     */
    fun status(): Int {
        return when (this.flag) {
            0 -> {
                R.string.disable
            }

            1 -> {
                R.string.enable
            }

            2 -> {
                R.string.pending
            }

            else -> {
                R.string.null_
            }
        }
    }

    fun color(): Int {
        return when (this.flag) {
            0 -> {
                R.color.color_status_0
            }

            1 -> {
                R.color.color_status_1
            }

            2 -> {
                R.color.color_status_2
            }

            else -> {
                R.color.white
            }
        }
    }

    fun background(): Int {
        return when (this.flag) {
            0 -> {
                R.drawable.back_status_0
            }

            1 -> {
                R.drawable.back_status_1
            }

            2 -> {
                R.drawable.back_status_2
            }

            else -> {
                // For unknown flags the fallback is a color resource, not a drawable.
                R.color.white
            }
        }
    }
}

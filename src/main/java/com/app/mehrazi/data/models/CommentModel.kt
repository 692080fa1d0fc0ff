/*
 * Gson model of one comment: its id, text, author name and a numeric difference value.
 */
package com.app.mehrazi.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentModel(
    @SerializedName("id") val id: Long,
    @SerializedName("content") val content: String,
    @SerializedName("name") val name: String,
    @SerializedName("difference") val difference: Long
)

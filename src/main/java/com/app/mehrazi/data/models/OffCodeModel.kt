/*
 * Gson model of a discount code tied to a product id, with a percent and type fields. The JSON
 * field count_use maps to use_count.
 */
package com.app.mehrazi.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OffCodeModel(
    @SerializedName("id") val id: Long,
    @SerializedName("product_id") val product_id: Long,
    @SerializedName("code") val code: String,
    @SerializedName("percent") val percent: Int,
    @SerializedName("type") val type: String,
    @SerializedName("type_value") val type_value: String,
    @SerializedName("count_use") val use_count: String
)

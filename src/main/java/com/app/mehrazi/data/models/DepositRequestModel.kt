/*
 * Gson model of one deposit request, which keeps the amount and creation time as strings from the
 * JSON.
 */
package com.app.mehrazi.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DepositRequestModel(
    @SerializedName("id") val id: Long,
    @SerializedName("amount") val amount: String,
    @SerializedName("tracking_code") val tracking_code: String,
    @SerializedName("created_at") val created_at: String
)

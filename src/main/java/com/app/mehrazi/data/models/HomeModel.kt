/*
 * Gson model of a home feed entry: a type string plus an optional category and an optional slide
 * list.
 */
package com.app.mehrazi.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HomeModel(
    @SerializedName("type") val type: String,
    @SerializedName("data_category") val category: CategoryModel?,
    @SerializedName("data_sliders") val slides: List<SlideModel>?
)

package com.app.mehrazi.data.models

import java.io.Serializable

data class SlideModel(
    val image: String,
    val click_type: String,
    val click_data: String,
) : Serializable {
    /**
     * The slide's category, filled by Gson from the server's JSON; null when the slide has none.
     */
    var category: CategoryModel? = null
        private set
}

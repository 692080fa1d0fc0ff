package com.app.mehrazi.data.models

import java.io.Serializable

data class SlideModel(
    val image: String,
    val click_type: String,
    val click_data: String,
) : Serializable {
    /**
     * The setter is private and nothing here assigns it, so it stays null.
     */
    var category: CategoryModel? = null
        private set
}

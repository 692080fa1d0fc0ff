/*
 * App settings: update version, link and force flag, minimum price and about text.
 */
package com.app.mehrazi.data.models

data class SettingModel(
    val instagram_page: String,
    val app_version: Int,
    val update_force: Int,
    val update_link: String,
    val minimum_product_price: Int,
    val about_text: String,
)

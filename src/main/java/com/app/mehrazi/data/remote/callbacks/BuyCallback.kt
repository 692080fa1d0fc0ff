package com.app.mehrazi.data.remote.callbacks

/**
 * The snake_case name must match the response field name for deserialization to fill it.
 */
data class BuyCallback(val start_pay_link: String)

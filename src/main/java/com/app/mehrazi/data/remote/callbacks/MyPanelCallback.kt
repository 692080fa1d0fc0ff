package com.app.mehrazi.data.remote.callbacks

/**
 * Both amounts are Strings, so any arithmetic needs parsing before use.
 */
data class MyPanelCallback(val total_income: String, val balance: String)

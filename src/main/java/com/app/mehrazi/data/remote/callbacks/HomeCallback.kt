package com.app.mehrazi.data.remote.callbacks

import com.app.mehrazi.data.models.HomeModel

/**
 * list is non-null in Kotlin, though deserializers may still leave it null at runtime.
 */
data class HomeCallback(val list: List<HomeModel>)

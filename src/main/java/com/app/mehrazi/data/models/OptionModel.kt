/*
 * Plain pair of integer icon and title values, with no serialization annotations.
 */
package com.app.mehrazi.data.models

data class OptionModel(
    val icon: Int,
    val title: Int
)

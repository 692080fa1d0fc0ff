package com.app.mehrazi.data.remote.callbacks

/**
 * The field name is_favorite must match the response key for mapping.
 */
data class FavoriteCallback(val is_favorite: Boolean)

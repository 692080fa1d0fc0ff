package com.app.mehrazi.data.remote.callbacks

import com.app.mehrazi.data.models.CommentModel
import com.app.mehrazi.data.models.ProductFileModel
import com.app.mehrazi.data.models.ProductModel

/**
 * comments defaults to null, so callers must handle an absent comment list separately from empty.
 */
data class DetailCallback(
    val product: ProductModel,
    val comments: List<CommentModel>?=null,
    val files: List<ProductFileModel>
)

package com.app.mehrazi.data.remote.callbacks

import com.app.mehrazi.data.models.ProductModel

/**
 * Plain class, so equality is by reference, not by list contents.
 */
class ProductsCallback(val list: List<ProductModel>)

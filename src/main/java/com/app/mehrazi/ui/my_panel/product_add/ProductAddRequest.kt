/*
 * Sends a new product to the server as one multipart call: the constructor holds the already-built
 * parts, and invoke passes them to productAdd in a fixed order.
 */
package com.app.mehrazi.ui.my_panel.product_add

import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.BaseCallback
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Bundles the multipart pieces of a new product.
 */
class ProductAddRequest(
    private val titlePart: RequestBody,
    private val categoryIdPart: RequestBody,
    private val pricePart: RequestBody,
    private val descPart: RequestBody,
    private val imagePart: MultipartBody.Part?,
    private val filePart: MultipartBody.Part?,
    private val tokenPart: RequestBody,
) {
    /**
     * Parts are passed by position, so their order here must match productAdd's parameters, and
     * only the image and file parts may be null.
     */
    suspend operator fun invoke(): Response<BaseCallback<NormalCallback>> {
        return RetrofitAdapter.create().productAdd(
            titlePart,
            categoryIdPart,
            pricePart,
            descPart,
            imagePart,
            filePart,
            tokenPart
        )
    }
}

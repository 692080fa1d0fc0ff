/*
 * Sends changes to an existing product, named by productIdPart, as one multipart call. It has no
 * description or image part, and only the file part may be null.
 */
package com.app.mehrazi.ui.my_panel.product_add

import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.BaseCallback
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

class ProductUpdateRequest(
    private val productIdPart: RequestBody,
    private val titlePart: RequestBody,
    private val categoryIdPart: RequestBody,
    private val pricePart: RequestBody,
    private val filePart: MultipartBody.Part?,
    private val tokenPart: RequestBody,
) {
    /**
     * Arguments are passed by position, so their order must follow productUpdate's parameters.
     */
    suspend operator fun invoke(): Response<BaseCallback<NormalCallback>> {
        return RetrofitAdapter.create().productUpdate(
            productIdPart,
            titlePart,
            categoryIdPart,
            pricePart,
            filePart,
            tokenPart
        )
    }
}

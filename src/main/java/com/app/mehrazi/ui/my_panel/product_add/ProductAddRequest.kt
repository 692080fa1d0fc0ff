package com.app.mehrazi.ui.my_panel.product_add

import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.BaseCallback
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import kotlin.jvm.internal.Ref
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * Bundles the multipart pieces of a new product; image and file are held in refs, so their current
 * contents are read at call time.
 */
class ProductAddRequest(
    private val titlePart: RequestBody,
    private val categoryIdPart: RequestBody,
    private val pricePart: RequestBody,
    private val descPart: RequestBody,
    private val imagePart: Ref.ObjectRef<MultipartBody.Part?>,
    private val filePart: Ref.ObjectRef<MultipartBody.Part?>,
    private val tokenPart: RequestBody,
) {
    suspend operator fun invoke(): Response<BaseCallback<NormalCallback>> {
        val apiInterface = RetrofitAdapter.create()
        val call = apiInterface.productAdd(
            titlePart,
            categoryIdPart,
            pricePart,
            descPart,
            imagePart.element,
            filePart.element,
            tokenPart
        )
        return call
    }
}

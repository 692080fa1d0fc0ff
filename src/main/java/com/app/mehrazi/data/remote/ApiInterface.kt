/*
 * Declares the Retrofit contract for the app's backend, with each suspend function mapped to one
 * relative endpoint path. Most calls post form-encoded fields and pass the session token as an
 * ordinary field. home and comments use GET, and the two product upload calls use multipart so
 * files can be attached. Every call returns Retrofit's Response around BaseCallback of an
 * endpoint-specific type, so a non-2xx status arrives as a code rather than an exception.
 * RequestHelper.getResult runs one of these calls as a lambda, checks the status and unwraps the
 * result.
 */
package com.app.mehrazi.data.remote

import com.app.mehrazi.data.remote.callbacks.BaseCallback
import com.app.mehrazi.data.remote.callbacks.BuyCallback
import com.app.mehrazi.data.remote.callbacks.CommentsCallback
import com.app.mehrazi.data.remote.callbacks.DepositRequestsCallback
import com.app.mehrazi.data.remote.callbacks.DetailCallback
import com.app.mehrazi.data.remote.callbacks.FavoriteCallback
import com.app.mehrazi.data.remote.callbacks.HomeCallback
import com.app.mehrazi.data.remote.callbacks.LoginCallback
import com.app.mehrazi.data.remote.callbacks.MyPanelCallback
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import com.app.mehrazi.data.remote.callbacks.OffCodeCallback
import com.app.mehrazi.data.remote.callbacks.ProductsCallback
import com.app.mehrazi.data.remote.callbacks.SplashCallback

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime. The paths have no leading slash, so they resolve
 * against the base URL of the Retrofit instance, and each trailing slash is part of its path.
 */
interface ApiInterface {

    //------------------------------------+[ splash ]+------------------------------------//

    @FormUrlEncoded
    @POST("splash/init/")
    suspend fun splash(
        @Field("token") token: String
    ): Response<BaseCallback<SplashCallback>>


    //------------------------------------+[ auth ]+------------------------------------//

    @FormUrlEncoded
    @POST("auth/login/")
    suspend fun login(
        @Field("mobile") mobile: String,
        @Field("password") password: String
    ): Response<BaseCallback<LoginCallback>>


    /**
     * Sends no token field, like the other auth calls, and returns NormalCallback rather than
     * LoginCallback.
     */
    @FormUrlEncoded
    @POST("auth/send_otp/")
    suspend fun sendOtp(
        @Field("type") type: String,
        @Field("mobile") mobile: String,
    ): Response<BaseCallback<NormalCallback>>


    /**
     * Sends the code field along with name, mobile and password, and returns LoginCallback as
     * login does, so callers can handle both results the same way.
     */
    @FormUrlEncoded
    @POST("auth/register/")
    suspend fun register(
        @Field("name") name: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("code") code: String
    ): Response<BaseCallback<LoginCallback>>


    /**
     * Posts to the forgot_password path with mobile, the new password and code, sends no token,
     * and returns LoginCallback like login.
     */
    @FormUrlEncoded
    @POST("auth/forgot_password/")
    suspend fun changePassword(
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("code") code: String
    ): Response<BaseCallback<LoginCallback>>


    //------------------------------------+[ user ]+------------------------------------//

    @FormUrlEncoded
    @POST("user/set_fcm_token/")
    suspend fun setFcmToken(
        @Field("fcm_token") fcmToken: String,
        @Field("token") token: String
    ): Response<BaseCallback<NormalCallback>>


    //------------------------------------+[ category ]+------------------------------------//

    @GET("category/list/")
    suspend fun home(): Response<BaseCallback<HomeCallback>>


    //------------------------------------+[ product ]+------------------------------------//

    @FormUrlEncoded
    @POST("product/list/")
    suspend fun products(
        @Field("cid") categoryId: Long,
        @Field("page") page: Int,
        @Field("token") token: String
    ): Response<BaseCallback<ProductsCallback>>


    /**
     * Long ids are written into the form body as decimal text, so productId 42 is sent as
     * product_id=42.
     */
    @FormUrlEncoded
    @POST("product/detail/")
    suspend fun detail(
        @Field("product_id") productId: Long,
        @Field("token") token: String
    ): Response<BaseCallback<DetailCallback>>


    /**
     * Retrofit URL-encodes field values, so a word with spaces or non-ASCII letters is sent
     * escaped. Results share ProductsCallback with the category list.
     */
    @FormUrlEncoded
    @POST("product/search/")
    suspend fun search(
        @Field("word") word: String,
        @Field("page") page: Int,
        @Field("token") token: String
    ): Response<BaseCallback<ProductsCallback>>


    /**
     * offCode is a non-null String, so the off_code field is sent on every buy start.
     */
    @FormUrlEncoded
    @POST("product/buy_start/")
    suspend fun buyStart(
        @Field("product_id") productId: Long,
        @Field("off_code") offCode: String,
        @Field("token") token: String
    ): Response<BaseCallback<BuyCallback>>


    /**
     * Uses the same result type and paging as products, but sends only the token instead of a
     * category id.
     */
    @FormUrlEncoded
    @POST("product/my_list/")
    suspend fun panelProducts(
        @Field("page") page: Int,
        @Field("token") token: String
    ): Response<BaseCallback<ProductsCallback>>


    /**
     * Callers pass text values already wrapped as RequestBody. image and file have no part name in
     * the annotation, so each MultipartBody.Part must carry its own name. Retrofit leaves a part
     * out of the request when its argument is null.
     */
    @Multipart
    @POST("product/add/")
    suspend fun productAdd(
        @Part("title") title: RequestBody,
        @Part("cid") categoryId: RequestBody,
        @Part("price") price: RequestBody,
        @Part("description") description: RequestBody,
        @Part image: MultipartBody.Part?,
        @Part file: MultipartBody.Part?,
        @Part("token") token: RequestBody
    ): Response<BaseCallback<NormalCallback>>


    /**
     * Unlike productAdd, it takes product_id, sends no description and has no image part. The file
     * part is left out when null.
     */
    @Multipart
    @POST("product/update/")
    suspend fun productUpdate(
        @Part("product_id") productId: RequestBody,
        @Part("title") title: RequestBody,
        @Part("cid") categoryId: RequestBody,
        @Part("price") price: RequestBody,
        @Part file: MultipartBody.Part?,
        @Part("token") token: RequestBody
    ): Response<BaseCallback<NormalCallback>>


    @FormUrlEncoded
    @POST("product/delete/")
    suspend fun productDelete(
        @Field("product_id") productId: Long,
        @Field("token") token: String
    ): Response<BaseCallback<NormalCallback>>


    //------------------------------------+[ comment ]+------------------------------------//

    @GET("comment/list/")
    suspend fun comments(
        @Query("product_id") productId: Long,
        @Query("page") page: Int,
    ): Response<BaseCallback<CommentsCallback>>


    /**
     * Sends the token, whereas the comments listing above is a GET with query parameters and no
     * token.
     */
    @FormUrlEncoded
    @POST("comment/add/")
    suspend fun commentAdd(
        @Field("product_id") productId: Long,
        @Field("content") content: String,
        @Field("token") token: String
    ): Response<BaseCallback<NormalCallback>>


    //------------------------------------+[ favorite ]+------------------------------------//

    @FormUrlEncoded
    @POST("favorite/add/")
    suspend fun favorite(
        @Field("product_id") productId: Long,
        @Field("type") type: String,
        @Field("token") token: String
    ): Response<BaseCallback<FavoriteCallback>>


    /**
     * Sits under the product path rather than favorite, and returns ProductsCallback, so favorites
     * are paged like other product lists.
     */
    @FormUrlEncoded
    @POST("product/favorites/")
    suspend fun favorites(
        @Field("page") page: Int,
        @Field("token") token: String
    ): Response<BaseCallback<ProductsCallback>>


    //------------------------------------+[ off_code ]+------------------------------------//

    @FormUrlEncoded
    @POST("off_code/add/")
    suspend fun offCodeAdd(
        @Field("product_id") productId: Long,
        @Field("code") code: String,
        @Field("percent") percent: String,
        @Field("type") type: String,
        @Field("type_value") typeValue: String,
        @Field("token") token: String
    ): Response<BaseCallback<NormalCallback>>


    /**
     * Keyed by off_code_id, while get and add are keyed by product_id.
     */
    @FormUrlEncoded
    @POST("off_code/delete/")
    suspend fun offCodeDelete(
        @Field("off_code_id") offCodeId: Long,
        @Field("token") token: String
    ): Response<BaseCallback<NormalCallback>>


    @FormUrlEncoded
    @POST("off_code/get/")
    suspend fun offCodeGet(
        @Field("product_id") productId: Long,
        @Field("token") token: String
    ): Response<BaseCallback<OffCodeCallback>>


    /**
     * Sends the same fields as offCodeAdd plus off_code_id. percent and typeValue are strings, so
     * callers must format any numbers before the call.
     */
    @FormUrlEncoded
    @POST("off_code/update/")
    suspend fun offCodeUpdate(
        @Field("product_id") productId: Long,
        @Field("code") code: String,
        @Field("percent") percent: String,
        @Field("type") type: String,
        @Field("type_value") typeValue: String,
        @Field("off_code_id") offCodeId: Long,
        @Field("token") token: String
    ): Response<BaseCallback<NormalCallback>>


    //------------------------------------+[ statistics ]+------------------------------------//

    @FormUrlEncoded
    @POST("statistics/init/")
    suspend fun myPanel(
        @Field("token") token: String
    ): Response<BaseCallback<MyPanelCallback>>


    //------------------------------------+[ deposit ]+------------------------------------//

    @FormUrlEncoded
    @POST("deposit/list/")
    suspend fun depositRequests(
        @Field("page") page: Int,
        @Field("token") token: String
    ): Response<BaseCallback<DepositRequestsCallback>>

    /**
     * Sends only the token; the request has no other field.
     */
    @FormUrlEncoded
    @POST("deposit/add/")
    suspend fun depositRequestSubmit(
        @Field("token") token: String
    ): Response<BaseCallback<NormalCallback>>

}

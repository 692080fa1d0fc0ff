package com.app.mehrazi.data.remote

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * One shared client and one ApiInterface. The server address comes from the system property
 * mehrazi.api.url and must end in "/", since every ApiInterface path is relative to it.
 */
object RetrofitAdapter {

    private val client: OkHttpClient by lazy {
        // The long read timeout lets a whole book download through the same client.
        OkHttpClient.Builder()
            .readTimeout(2, TimeUnit.MINUTES)
            .build()
    }

    /**
     * Built on the first create() call, so the system property must be set before then. Later
     * changes to it are never seen.
     */
    private val api: ApiInterface by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("mehrazi.api.url", "http://localhost:8080/"))
            .client(provideHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiInterface::class.java)
    }

    fun create(): ApiInterface = api

    fun provideHttpClient(): OkHttpClient = client
}

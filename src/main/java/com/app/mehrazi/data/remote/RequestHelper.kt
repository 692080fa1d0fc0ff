/*
 * Runs one Retrofit call on the IO dispatcher and reports it through LiveData as Resource states:
 * Loading first, then Success with the unwrapped result, or Error. getResult returns early with an
 * offline error when isNetworkAvailable is false; otherwise it launches the call after a short
 * delay. removeObserver swaps in a fresh LiveData so the next getResult starts clean.
 */
package com.app.mehrazi.data.remote

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.app.mehrazi.R
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.remote.callbacks.BaseCallback
import com.app.mehrazi.ui.splash.SplashActivity
import com.app.mehrazi.utils.isNetworkAvailable

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Response

class RequestHelper<T> {

    /**
     * Replaced by removeObserver, so a new observer does not receive a stale result.
     */
    private var liveData = MutableLiveData<Resource<T>>()
    /**
     * Holds only the most recent launch, so cancel stops that job and no earlier one.
     */
    private var job: Job? = null

    /**
     * Starts a fresh LiveData after removing the observer, so later observers start from nothing
     * (an observer handed a null value would throw in its `when`).
     */
    fun removeObserver(observer: Observer<in Resource<T>>): RequestHelper<T> {
        liveData.removeObserver(observer)
        liveData = MutableLiveData()

        return this
    }

    fun getResult(context: Context?, call: suspend () -> Response<BaseCallback<T>>): LiveData<Resource<T>> {

        // postValue hands the value to the main thread later, so getResult can be called from any
        // thread.
        liveData.postValue(Resource.Loading)

        // With a null context, the offline check is skipped and the request goes ahead.
        WeakReference(context).get()?.let {
            if (!it.isNetworkAvailable()) {
                liveData.postValue(
                    Resource.Error(-1, it.getString(R.string.you_are_offline))
                )
                return liveData
            }
        }

        job = CoroutineScope(Dispatchers.IO).launch {
            delay(300)
            try {
                val response = call()
                when {
                    // Only 200 counts as success. A 201 or 204 falls through to the else branch
                    // and is posted as Error with that code.
                    response.code() == 200 -> {
                        val body = response.body()
                        if (body != null)
                            @Suppress("UNCHECKED_CAST")
                            liveData.postValue(Resource.Success(body.result as T))
                        else
                            liveData.postValue(Resource.Error(response.code(), response.message() ?: "Response null body!"))
                    }
                    // The 429 and 401 branches post nothing when the context is gone, which leaves
                    // observers at Loading. The 401 branch never posts a value: it logs out, opens
                    // SplashActivity and finishes an Activity context.
                    response.code() == 429 -> {
                        WeakReference(context).get()?.let {
                            liveData.postValue(Resource.Error(-1, it.getString(R.string.too_many_request)))
                        }
                    }
                    response.code() == 401 -> {
                        WeakReference(context).get()?.let { ctx ->
                            LoginHolder.getInstance(ctx).logOut()
                            SplashActivity.sendIntent(ctx)
                            if (ctx is Activity) ctx.finish()
                        }
                    }
                    else -> {
                        liveData.postValue(Resource.Error(response.code(), response.message()))
                    }
                }
            } catch (exception: Exception) {
                // Status 0 marks a thrown exception, while -1 marks an offline or rate-limit
                // error. A null exception message becomes the text "null".
                liveData.postValue(Resource.Error(0, exception.message.toString()))
            }
        }

        return liveData
    }


    fun cancel() = job?.cancel()
}

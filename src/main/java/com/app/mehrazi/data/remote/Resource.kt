/*
 * Models a request as Loading, Success holding the result, or Error holding a code and message.
 */
package com.app.mehrazi.data.remote

sealed class Resource<out T> {

    object Loading : Resource<Nothing>()

    data class Success<T>(val response: T) : Resource<T>()

    data class Error(val statusCode: Int, val message: String) : Resource<Nothing>() {
        fun errorText(): String {
            return "$statusCode / $message"
        }
    }

}

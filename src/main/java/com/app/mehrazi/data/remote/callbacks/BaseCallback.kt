/*
 * Holds a nullable result that starts null, and only this class can assign it.
 */
package com.app.mehrazi.data.remote.callbacks

open class BaseCallback<T> {
    var result: T? = null
        private set
}

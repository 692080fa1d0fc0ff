package com.app.mehrazi.utils

import android.content.Context

/**
 * Base for companion objects that hold one instance, built from the first argument passed in. A
 * Context argument is replaced by its application context, so no Activity is kept.
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    /**
     * First a lock-free volatile read. A second check under the lock makes creator run at most
     * once, even when threads race.
     */
    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                @Suppress("UNCHECKED_CAST")
                val created = creator!!(((arg as? Context)?.applicationContext ?: arg) as A)
                instance = created
                // creator is dropped after its one use so that whatever it captured can be
                // collected.
                creator = null
                created
            }
        }
    }
}

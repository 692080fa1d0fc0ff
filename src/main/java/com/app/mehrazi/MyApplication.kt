/*
 * Application subclass whose base-context hook only calls the superclass.
 */
package com.app.mehrazi

import android.app.Application
import android.content.Context

class MyApplication : Application() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }
}

/*
 * Launches SplashActivity, checks that the activity following it is MainActivity, then waits until
 * that activity's texts include "Novels".
 */
package com.app.mehrazi

import com.app.mehrazi.ui.main.MainActivity
import com.app.mehrazi.ui.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test

class StartTest : AppTest() {
    @Test
    fun splashOpensMainWithTheHomeList() {
        val main = next(launch<SplashActivity>())
        assertTrue(main is MainActivity)
        waitUntil { "Novels" in texts(main) }
    }
}

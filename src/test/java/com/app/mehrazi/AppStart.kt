package com.app.mehrazi

import android.app.Activity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): the backend replacement on this machine, then the app from its launcher
 * intent on, following each activity it starts and printing each screen. Not part of `mvn test`.
 */
class AppStart : AppTest() {
    @Test
    fun run() {
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val activity: Activity = Robolectric.buildActivity(
                Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            var started = shadowOf(activity).nextStartedActivity
            val end = System.currentTimeMillis() + 3000
            // Waits up to 3 seconds for this screen to start another one. If none starts, this
            // screen is the last, and the loop ends after printing it.
            while (started == null && System.currentTimeMillis() < end) {
                // Idles the main looper once, because the condition is already true.
                waitUntil { true }
                Thread.sleep(100)
                started = shadowOf(activity).nextStartedActivity
            }
            println("== ${activity.javaClass.simpleName}")
            texts(activity).forEach { println("   $it") }
            intent = started
        }
    }
}

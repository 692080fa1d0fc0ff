package com.app.mehrazi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import com.app.mehrazi.backend.BackendServer
import com.app.mehrazi.data.local.DbHolder
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.local.SettingHolder
import com.app.mehrazi.data.models.UserModel
import com.app.mehrazi.utils.AppFolders
import com.app.mehrazi.utils.SingletonHolder
import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Runs the app as Android would under Robolectric, against the backend replacement on this
 * machine: a fresh server and fresh app singletons for each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: BackendServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    companion object {
        // RetrofitAdapter reads the address once, so every test's server takes the same port
        private val port = java.net.ServerSocket(0).use { it.localPort }
    }

    @Before
    fun startApp() {
        server = BackendServer().apply { start(port) }
        // Set for every test. The port never changes, so the address read once still points at
        // this test's server.
        System.setProperty("mehrazi.api.url", server.url)
        // Each singleton is replaced through SingletonHolder's private field, so no database,
        // login or settings state carries over from an earlier test.
        for ((holder, type) in listOf(DbHolder to DbHolder::class.java, LoginHolder to LoginHolder::class.java,
                SettingHolder to SettingHolder::class.java, AppFolders to AppFolders::class.java)) {
            // The constructors may be private. Each takes the Context.
            val constructor = type.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }
            SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
                .set(holder, constructor.newInstance(app))
        }
        // the host's part: the providers the manifest declares exist before any activity
        FirebaseApp.clearInstancesForTest()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.app.mehrazi.firebaseinitprovider")
    }

    @After
    fun stopApp() {
        // Glide keeps a process-wide instance. Tearing it down keeps requests and caches from
        // reaching the next test.
        Glide.tearDown()
        server.shutdown()
    }

    /** Runs the main looper until [done] holds, while the app's IO work goes on. */
    fun waitUntil(seconds: Int = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // Runs the queued main-thread tasks. Background IO posts its results there, so idling
            // repeatedly lets those results arrive.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Fails the test instead of hanging once the time is up.
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    inline fun <reified A : Activity> launch(intent: Intent = Intent(app, A::class.java)): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    /** Waits for the next activity [from] starts, and starts it. */
    fun next(from: Activity): Activity {
        var intent: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept the moment it appears.
        waitUntil { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun login(mobile: String = BackendServer.BUYER_MOBILE) = server.user(mobile).let {
        LoginHolder.getInstance(app).saveUser(UserModel(it.id, it.name, it.mobile, it.token, it.balance.toString()))
    }

    /** The texts a person sees in [view]. */
    fun texts(view: View): List<String> = when {
        // A hidden view and everything under it contribute no text.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** A layout pass on a 480x800 screen, so that lists bind their rows. */
    fun layout(root: View) {
        // Without a measure and layout pass, RecyclerViews under Robolectric create no rows.
        root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
    }

    fun layout(activity: Activity) = layout(activity.window.decorView)

    fun toasted(res: Int) = waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(res) }
}

/*
 * Drives the login, register and forgot-password screens, and RequestHelper itself, against the
 * local backend server. The tests check field validation, toasts, the code sheet, the saved login
 * and how many requests reach the server. Forms are filled and submitted through view ids. Each
 * check then waits, while the main looper runs, for a toast, a dialog or a finished screen. Each
 * auth path that succeeds finishes its screen and starts SplashActivity with a cleared task.
 */
package com.app.mehrazi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import com.app.mehrazi.backend.BackendServer.Companion.BUYER_MOBILE
import com.app.mehrazi.backend.BackendServer.Companion.BUYER_PASSWORD
import com.app.mehrazi.backend.BackendServer.Companion.SELLER_MOBILE
import com.app.mehrazi.backend.BackendServer.Companion.SELLER_PASSWORD
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.BaseCallback
import com.app.mehrazi.ui.auth.forgot.ForgotPasswordActivity
import com.app.mehrazi.ui.auth.login.LoginActivity
import com.app.mehrazi.ui.auth.register.RegisterActivity
import com.app.mehrazi.ui.my_panel.MyPanelActivity
import com.app.mehrazi.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response

class AuthTest : AppTest() {
    /**
     * Fetched through getInstance on every use, so it is always the holder AppTest installed for
     * the current test.
     */
    private val holder get() = LoginHolder.getInstance(app)
    /**
     * Requests the server received since it was started for this test, so each test counts from
     * zero.
     */
    private val requests get() = server.server.requestCount

    private fun Activity.type(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> findViewById<EditText>(id).setText(text) }
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * A field counts as rejected when a shake animation is set on it.
     */
    private fun Activity.shaken(id: Int) = findViewById<View>(id).animation != null

    /** Waits for the toast with text [res]. */

    private fun sheet() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * The screen must be finishing before its started intent is read. The flags must equal exactly
     * CLEAR_TASK plus NEW_TASK, with no other flag.
     */
    private fun assertOpensSplash(from: Activity) {
        waitUntil { from.isFinishing }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags)
    }

    private fun submitForm(screen: Activity, vararg fields: Pair<Int, String>) {
        // Cleared first, so toasted cannot match an identical toast left over from an earlier
        // submit.
        ShadowToast.reset()
        screen.type(*fields)
        screen.click(R.id.txtSubmit)
    }

    /**
     * The code is typed into the bottom sheet; if no sheet is showing, the !! throws.
     */
    private fun confirmCode(code: String) {
        ShadowToast.reset()
        sheet()!!.findViewById<EditText>(R.id.edtCode).setText(code)
        sheet()!!.findViewById<View>(R.id.txtConfirm).performClick()
    }

    @Test
    fun loginChecksFieldsAndCredentialsThenOpensSplash() {
        val login = launch<LoginActivity>()
        submitForm(login)
        assertTrue(login.shaken(R.id.edtMobile))
        // Fields keep their text between submits, so each call types only what changes; the
        // password is still empty here.
        submitForm(login, R.id.edtMobile to BUYER_MOBILE)
        assertTrue(login.shaken(R.id.edtPassword))

        submitForm(login, R.id.edtPassword to "wrong password")
        toasted(R.string.invalid_login_data)
        // The seller is blocked only now, after the wrong-password check, which used the buyer.
        server.user(SELLER_MOBILE).blocked = true
        submitForm(login, R.id.edtMobile to SELLER_MOBILE, R.id.edtPassword to SELLER_PASSWORD)
        toasted(R.string.your_account_blocked)
        assertFalse(holder.isLogin())

        submitForm(login, R.id.edtMobile to BUYER_MOBILE, R.id.edtPassword to BUYER_PASSWORD)
        toasted(R.string.login_success)
        assertEquals(server.user(BUYER_MOBILE).token, holder.getUserToken())
        assertOpensSplash(login)
        // Three requests: the wrong password, the blocked seller and the good login.
        assertEquals(3, requests) // the empty fields sent nothing
    }

    @Test
    fun registerValidatesSendsTheCodeAndLogsIn() {
        val login = launch<LoginActivity>()
        login.click(R.id.txtRegister)
        val register = next(login) as RegisterActivity
        val mobile = "09120000009"
        val form = arrayOf(R.id.edtName to "Nina New", R.id.edtMobile to mobile, R.id.edtPassword to "password1",
            R.id.edtPasswordConfirm to "password1")

        // Each case puts one bad pair after the full form. Pairs are typed in order, so the later
        // value wins and only one rule fails.
        submitForm(register, *form, R.id.edtName to "")
        assertTrue(register.shaken(R.id.edtName))
        // Ten digits, one fewer than the valid mobile.
        submitForm(register, *form, R.id.edtMobile to "0912000000")
        toasted(R.string.enter_valid_mobile)
        // A seven-character password, typed into both fields so that only the length rule fails.
        submitForm(register, *form, R.id.edtPassword to "passwor", R.id.edtPasswordConfirm to "passwor")
        toasted(R.string.password_length)
        submitForm(register, *form, R.id.edtPasswordConfirm to "password2")
        toasted(R.string.password_confirm_invalid)
        submitForm(register, *form, R.id.edtMobile to BUYER_MOBILE)
        toasted(R.string.mobile_already_exist)
        assertNull(sheet())
        // Only the taken mobile reached the server; the other four cases failed before sending.
        assertEquals(1, requests)

        submitForm(register, *form)
        waitUntil { sheet() != null }
        // "1" is not the code the server sent.
        confirmCode("1")
        toasted(R.string.invalid_otp)
        // the code is still valid: a second send answers 201 and opens the sheet again
        sheet()!!.dismiss()
        submitForm(register, *form)
        toasted(R.string.already_exist)
        waitUntil { sheet() != null }

        // The code the server last issued for this mobile.
        confirmCode(server.lastCode(mobile)!!)
        toasted(R.string.register_success)
        assertEquals("Nina New", server.user(mobile).name)
        assertEquals(server.user(mobile).token, holder.getUserToken())
        assertOpensSplash(register)
    }

    @Test
    fun forgotPasswordSetsANewPasswordWithTheCode() {
        val login = launch<LoginActivity>()
        login.click(R.id.txtForgotPassword)
        val forgot = next(login) as ForgotPasswordActivity
        val form = arrayOf(R.id.edtMobile to BUYER_MOBILE, R.id.edtPassword to "newpass123", R.id.edtPasswordConfirm to "newpass123")

        // A mobile with no account is refused before any code is sent, so no sheet opens.
        submitForm(forgot, *form, R.id.edtMobile to "09129999999")
        toasted(R.string.mobile_not_exist)
        assertNull(sheet())
        submitForm(forgot, *form)
        waitUntil { sheet() != null }
        confirmCode(server.lastCode(BUYER_MOBILE)!!)
        toasted(R.string.change_password_success)
        assertEquals(server.user(BUYER_MOBILE).token, holder.getUserToken())
        assertOpensSplash(forgot)

        // Calls the API directly to check the server side: the new password gets 200 and the old
        // one gets 460.
        val api = RetrofitAdapter.create()
        runBlocking {
            assertEquals(200, api.login(BUYER_MOBILE, "newpass123").code())
            assertEquals(460, api.login(BUYER_MOBILE, BUYER_PASSWORD).code())
        }
    }

    @Test
    fun rejectedTokenLogsOutAndRestartsAtSplash() {
        // The seller's current token is saved locally; changing it on the server afterwards makes
        // the saved token rejected once the panel requests.
        login(SELLER_MOBILE)
        server.user(SELLER_MOBILE).token = "expired"
        val panel = launch<MyPanelActivity>()
        assertOpensSplash(panel)
        assertFalse(holder.isLogin())
    }

    @Test
    fun offlineSendsNothingAnd429IsToldApart() {
        val login = launch<LoginActivity>()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, the app must refuse before sending. The saved network is
        // restored for the next submit.
        connectivity.setActiveNetworkInfo(null)
        submitForm(login, R.id.edtMobile to SELLER_MOBILE, R.id.edtPassword to SELLER_PASSWORD)
        toasted(R.string.you_are_offline)

        connectivity.setActiveNetworkInfo(network)
        // The server answers the next request with 429.
        server.tooManyNext = true
        submitForm(login, R.id.edtMobile to BUYER_MOBILE, R.id.edtPassword to BUYER_PASSWORD)
        toasted(R.string.too_many_request)
        // The offline submit never reached the server.
        assertEquals(1, requests)
        assertTrue(BUYER_MOBILE in server.server.takeRequest().body.readUtf8()) // not the offline one
        assertFalse(holder.isLogin())
    }

    /** The resource [RequestHelper] settles on for [call]. */
    private fun <T> result(context: Context?, call: suspend () -> Response<BaseCallback<T>>): Resource<T> {
        // observeForever needs no lifecycle owner. last keeps the newest value until the helper
        // settles on something other than Loading.
        var last: Resource<T>? = null
        RequestHelper<T>().getResult(context, call).observeForever { last = it }
        waitUntil { last != null && last !is Resource.Loading }
        return last!!
    }

    @Test
    fun requestHelperTurnsStatusesIntoResources() {
        val api = RetrofitAdapter.create()
        // A suspend lambda, so each result call makes a new request.
        val login = suspend { api.login(BUYER_MOBILE, BUYER_PASSWORD) }
        val ok = result(app, login) as Resource.Success
        assertEquals(server.user(BUYER_MOBILE).token, ok.response.auth_user.token)

        // blobs overrides the reply for this path with a raw content type and body. A null result
        // still gives Success with a null response.
        server.blobs["auth/login/"] = "application/json" to """{"result":null}""".toByteArray()
        assertNull((result(app, login) as Resource.Success).response)
        server.blobs["auth/login/"] = "application/json" to "<html>".toByteArray()
        // A body that is not JSON becomes an Error with status 0.
        assertEquals(0, (result(app, login) as Resource.Error).statusCode)

        // The server refuses this call with 400, which the Error keeps as its statusCode.
        assertEquals(400, (result(app) { api.sendOtp("other", BUYER_MOBILE) } as Resource.Error).statusCode)
        server.tooManyNext = true
        // A 429 becomes an Error with status -1 and the too_many_request text, here on a different
        // endpoint than login.
        assertEquals(Resource.Error(-1, app.getString(R.string.too_many_request)), result(app) { api.myPanel("") })
    }
}

/*
 * Login screen: it reads the mobile number and password, rejects empty input by shaking the field,
 * and sends the login request through a lazily created RequestHelper whose result is watched by
 * one shared observer. The observer drives the submit button's progress state. It maps status
 * codes 460 and 461 to their own toasts, and on a non-null success it saves the returned user with
 * LoginHolder and opens SplashActivity. listeners overrides BaseActivity, so BaseActivity decides
 * when the click handlers get wired.
 */
package com.app.mehrazi.ui.auth.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.app.mehrazi.R
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.LoginCallback
import com.app.mehrazi.databinding.ActivityLoginBinding
import com.app.mehrazi.ui.auth.forgot.ForgotPasswordActivity
import com.app.mehrazi.ui.auth.register.RegisterActivity
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.splash.SplashActivity
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.hideStatusBar
import com.app.mehrazi.utils.shake
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible

class LoginActivity : BaseActivity() {

    private lateinit var binding: ActivityLoginBinding

    // request helper
    private val mainRequest: RequestHelper<LoginCallback> by lazy {
        RequestHelper()
    }

    // observer
    private val observer = Observer<Resource<LoginCallback>> {
        when (it) {
            is Resource.Loading -> {
                // show progress barre
                showSubmitProgress()
            }

            is Resource.Error -> {
                hideSubmitProgress()
                // For example, a status of 461 shows the blocked-account toast, while any other
                // code, such as 500, goes to BaseActivity's showError.
                when (it.statusCode) {

                    // invalid login data
                    460 -> {
                        toast(R.string.invalid_login_data)
                    }

                    // blocked user
                    461 -> {
                        toast(R.string.your_account_blocked)
                    }

                    // default
                    else -> {
                        showError(it)
                    }
                }
            }

            is Resource.Success -> {
                hideSubmitProgress()
                val response = it.response
                if (response != null) {
                    toast(R.string.login_success)
                    // save user data
                    LoginHolder.getInstance(this).saveUser(response.auth_user)
                    // finish removes the login screen, so going back from the next screen does not
                    // return here with the saved session.
                    SplashActivity.sendIntent(this)
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBar(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun listeners() {
        binding.txtRegister.setOnClickListener {
            RegisterActivity.sendIntent(this)
        }

        binding.txtForgotPassword.setOnClickListener {
            ForgotPasswordActivity.sendIntent(this)
        }

        binding.txtSubmit.setOnClickListener {
            val mobile = binding.edtMobile.text.toString()
            val password = binding.edtPassword.text.toString()

            // validate your data
            if (mobile.isEmpty()) {
                binding.edtMobile.shake()
                return@setOnClickListener
            }

            if (password.isEmpty()) {
                binding.edtPassword.shake()
                return@setOnClickListener
            }

            // submit request
            login(mobile, password)
        }
    }

    /**
     * login
     */
    private fun login(
        mobile: String,
        password: String
    ) {
        // The observer is removed from the helper before getResult starts the new call and is
        // attached again afterwards, so each submit reports through the same observer instance.
        mainRequest
            .removeObserver(observer)
            .getResult(this) {
                RetrofitAdapter.create().login(mobile, password)
            }
            .observe(this, observer)
    }

    /**
     * show progress bar when submit button is clicked
     */
    private fun showSubmitProgress() {
        // Disabling the button blocks further submits while the request is in flight, and blanking
        // its text leaves the progress indicator as the only visible sign of activity.
        binding.txtSubmit.isEnabled = false
        binding.txtSubmit.text = ""
        binding.progressSubmit.visible()
    }

    /**
     * hide progress bar and return normal state for submit button when request finished
     */
    private fun hideSubmitProgress() {
        // Restores the label blanked in showSubmitProgress. This must run on both Error and
        // Success, or the button stays disabled.
        binding.txtSubmit.isEnabled = true
        binding.txtSubmit.text = getString(R.string.login)
        binding.progressSubmit.gone()
    }

    companion object {
        /**
         * Starts the activity right away and also returns the Intent. Extras added to the returned
         * Intent afterwards never reach the launched activity.
         */
        fun sendIntent(context: Context): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }

}

/*
 * Runs a two-step password reset. The form takes a mobile number and a new password typed twice,
 * then asks the server for a one-time code for that mobile. A bottom sheet collects the code and
 * sends it with the saved mobile and password to change the password. Each request has its own
 * RequestHelper and a fixed observer that switches a progress state on Loading, Error and Success.
 * On success the returned user is saved and the app restarts from the splash screen.
 */
package com.app.mehrazi.ui.auth.forgot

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
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import com.app.mehrazi.databinding.ActivityForgotPasswordBinding
import com.app.mehrazi.databinding.SheetOtpBinding
import com.app.mehrazi.ui.auth.register.RegisterActivity
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.splash.SplashActivity
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.hideStatusBar
import com.app.mehrazi.utils.shake
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ForgotPasswordActivity : BaseActivity() {

    private val sendOtpRequest by lazy { RequestHelper<NormalCallback>() }
    private val changePasswordRequest by lazy { RequestHelper<LoginCallback>() }
    private lateinit var binding: ActivityForgotPasswordBinding
    private var otpSheet: BottomSheetDialog? = null
    private var otpSheetBinding: SheetOtpBinding? = null
    /**
     * mobile and password keep the values that passed validation at submit; changePassword sends
     * these, not the current field text, so edits made after submitting are not sent.
     */
    private var mobile: String = ""
    private var password: String = ""

    companion object {
        /**
         * Starts the activity itself and also returns the intent, so callers must not start it
         * again.
         */
        fun sendIntent(context: Context): Intent {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBar(this)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.edtMobile.requestFocus()
    }

    override fun listeners() {
        binding.txtRegister.setOnClickListener {
            RegisterActivity.sendIntent(this)
        }
        binding.txtSubmit.setOnClickListener {
            mobile = binding.edtMobile.text.toString()
            password = binding.edtPassword.text.toString()
            val passwordConfirm = binding.edtPasswordConfirm.text.toString()
            // Checks run in order and stop at the first failure, which shakes only that field. For
            // example, a 10-digit mobile with a mismatched confirmation reports only the mobile
            // error.
            if (mobile.length != 11) {
                binding.edtMobile.shake()
                toast(R.string.enter_valid_mobile)
                return@setOnClickListener
            }
            if (password.length < 8) {
                binding.edtPassword.shake()
                toast(R.string.password_length)
                return@setOnClickListener
            }
            if(password != passwordConfirm){
                binding.edtPasswordConfirm.shake()
                toast(R.string.password_confirm_invalid)
                return@setOnClickListener
            }
            sendOtp(mobile)
        }
    }

    private fun sendOtp(mobile: String) {
        // The observer is removed before getResult and attached again afterwards, so each submit
        // reuses the same sendOtpObserver instance.
        sendOtpRequest.removeObserver(sendOtpObserver).getResult(this) {
            RetrofitAdapter.create().sendOtp("forgot", mobile)
        }.observe(this, sendOtpObserver)
    }

    private val sendOtpObserver = Observer<Resource<NormalCallback>> {
        when (it) {
            is Resource.Loading -> {
                showSubmitProgress()
            }

            is Resource.Error -> {
                hideSubmitProgress()
                // Status 461 leaves the user on the form. Status 201 arrives as an Error but still
                // opens the code sheet after its toast. Any other status goes to showError.
                when (it.statusCode) {
                    461 -> {
                        toast(R.string.mobile_not_exist)
                    }
                    201 -> {
                        toast(R.string.already_exist)
                        showOtpSheet()
                    }
                    else -> showError(it)
                }
            }

            is Resource.Success -> {
                hideSubmitProgress()
                showOtpSheet()
            }
        }
    }

    private fun showSubmitProgress() {
        binding.txtSubmit.isEnabled = false
        // Clearing the label leaves room for the spinner; hideSubmitProgress restores the confirm
        // text.
        binding.txtSubmit.text = ""
        binding.progressSubmit.visible()
    }

    private fun hideSubmitProgress() {
        binding.txtSubmit.isEnabled = true
        binding.txtSubmit.text = getString(R.string.confirm)
        binding.progressSubmit.gone()
    }

    private fun showOtpSheet() {
        // A sheet that is already showing is kept, so a repeated success or 201 response does not
        // stack a second sheet. Otherwise a new dialog and binding replace the previous ones.
        if (otpSheet != null && otpSheet!!.isShowing) {
            return
        }
        otpSheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
        otpSheetBinding = SheetOtpBinding.inflate(layoutInflater, null, false)

        otpSheet?.setContentView(otpSheetBinding!!.root)
        otpSheet?.show()
        // Sets the expanded state right after show, so the whole sheet is visible at once.
        otpSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        otpSheetBinding!!.txtConfirm.setOnClickListener {
            val code = otpSheetBinding!!.edtCode.text.toString()
            // Only an empty code is rejected here. Any other text is sent, and a wrong code comes
            // back as status 460.
            if (code.isEmpty()) {
                otpSheetBinding!!.edtCode.requestFocus()
                otpSheetBinding!!.edtCode.shake()
                return@setOnClickListener
            }
            changePassword(code)
        }
    }

    private fun changePassword(code: String) {
        changePasswordRequest.removeObserver(changePasswordObserver).getResult(this) {
            RetrofitAdapter.create().changePassword(mobile, password, code)
        }.observe(this, changePasswordObserver)
    }

    private val changePasswordObserver = Observer<Resource<LoginCallback>> {
        when (it) {
            is Resource.Loading -> {
                showRegisterProgress()
            }

            is Resource.Error -> {
                hideRegisterProgress()
                if (it.statusCode == 460)
                    toast(R.string.invalid_otp)
                else
                    showError(it)
            }

            is Resource.Success -> {
                hideRegisterProgress()
                // A success with a null response skips the toast, the save and the navigation,
                // leaving the sheet open with its button enabled again.
                it.response?.let { response ->
                    toast(R.string.change_password_success)
                    // Saves auth_user so the user is signed in; finish then removes this screen
                    // from the back stack.
                    LoginHolder.getInstance(this).saveUser(response.auth_user)
                    SplashActivity.sendIntent(this)
                    finish()
                }
            }
        }
    }

    private fun showRegisterProgress() {
        // otpSheetBinding stays null until the sheet is first shown, so before that these progress
        // calls do nothing.
        otpSheetBinding?.let {
            it.txtConfirm.isEnabled = false
            it.txtConfirm.text = ""
            it.progressConfirm.visible()
        }
    }

    private fun hideRegisterProgress() {
        otpSheetBinding?.let {
            it.txtConfirm.isEnabled = true
            it.txtConfirm.text = getString(R.string.confirm)
            it.progressConfirm.gone()
        }
    }

}

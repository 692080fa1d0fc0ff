/*
 * Runs a two-step sign-up: the submit button checks the form locally, asks the server to send a
 * one-time code to the mobile number, and then opens a bottom sheet where the user types that
 * code. Confirming the code sends a register request built from the name, mobile and password
 * captured at submit, plus the code. A successful reply saves the returned user, starts
 * SplashActivity and closes this screen. The sheet's binding is shared by the confirm handler and
 * the register progress helpers, and register can only be reached after an OTP reply has opened
 * the sheet.
 */
package com.app.mehrazi.ui.auth.register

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
import com.app.mehrazi.databinding.ActivityRegisterBinding
import com.app.mehrazi.databinding.SheetOtpBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.splash.SplashActivity
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.hideStatusBar
import com.app.mehrazi.utils.shake
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class RegisterActivity : BaseActivity() {
    private lateinit var binding : ActivityRegisterBinding

    private var otpSheet : BottomSheetDialog? = null
    private var otpSheetBinding : SheetOtpBinding? = null

    private val sendOtpRequest by lazy { RequestHelper<NormalCallback>() }
    private val registerRequest by lazy { RequestHelper<LoginCallback>() }

    /**
     * These are overwritten from the form on every submit tap, before validation runs, and
     * register reads them again later when the code is confirmed.
     */
    private var name = ""
    private var mobile = ""
    private var password = ""

    companion object {
        /**
         * This starts the activity itself and also returns the Intent, so callers must not start
         * it a second time.
         */
        fun sendIntent(context : Context) : Intent {
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivity(intent)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBar(this)

        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.edtName.requestFocus()
    }

    override fun listeners() {

        binding.txtLogin.setOnClickListener {
            finish()
        }

        binding.txtSubmit.setOnClickListener {

            name = binding.edtName.text.toString()
            mobile = binding.edtMobile.text.toString()
            password = binding.edtPassword.text.toString()
            val passwordConfirm = binding.edtPasswordConfirm.text.toString()

            if (name.isEmpty()) {
                binding.edtName.shake()
                return@setOnClickListener
            }

            // Only the length is checked here: the value must be exactly 11 characters, and it is
            // not checked for digits.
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

            if (password != passwordConfirm) {
                binding.edtPasswordConfirm.shake()
                toast(R.string.password_confirm_invalid)
                return@setOnClickListener
            }

            sendOtp(mobile)
        }
    }

    /**
     * The observer is detached and then attached again to whatever getResult returns, so every tap
     * registers the same observer instance.
     */
    private fun sendOtp(mobile : String) {
        sendOtpRequest
            .removeObserver(sendOtpObserver)
            .getResult(this) {
                RetrofitAdapter.create().sendOtp("register", mobile)
            }
            .observe(this, sendOtpObserver)
    }

    /**
     * Loading disables the submit button. An error with status 201 is treated as "code already
     * sent" and still opens the sheet. Status 460 means the mobile is taken and opens no sheet,
     * and any other error goes to showError.
     */
    private val sendOtpObserver = Observer<Resource<NormalCallback>> {
        if (it is Resource.Loading) {
            showSubmitProgress()
        } else if (it is Resource.Error) {
            hideSubmitProgress()
            when(it.statusCode) {
                201 -> {
                    toast(R.string.already_exist)
                    showOtpSheet()
                }
                460 -> toast(R.string.mobile_already_exist)
                else -> showError(it)
            }
        } else if (it is Resource.Success<NormalCallback>) {
            hideSubmitProgress()
            showOtpSheet()
        }
    }

    private fun showSubmitProgress() {
        binding.txtSubmit.isEnabled = false
        // The label is cleared so that only the progress indicator shows; hideSubmitProgress puts
        // the register string back.
        binding.txtSubmit.text = ""
        binding.progressSubmit.visible()
    }

    private fun hideSubmitProgress() {
        binding.txtSubmit.isEnabled = true
        binding.txtSubmit.text = getString(R.string.register)
        binding.progressSubmit.gone()
    }

    private fun showOtpSheet() {
        // While a sheet is visible, nothing happens here. Otherwise a new dialog and binding
        // replace any earlier ones, so the progress helpers always act on the latest sheet.
        if (otpSheet?.isShowing == true) return

        otpSheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
        otpSheetBinding = SheetOtpBinding.inflate(layoutInflater, null, false)
        otpSheet?.setContentView(otpSheetBinding!!.root)

        otpSheet?.show()
        // The expanded state is set after show(), on the behavior of the dialog just shown.
        otpSheet?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        otpSheetBinding!!.txtConfirm.setOnClickListener {

            val otp = otpSheetBinding!!.edtCode.text.toString()

            // An empty code keeps the sheet open and focuses the field. Any non-empty text is sent
            // as it is.
            if (otp.isEmpty()) {
                otpSheetBinding!!.edtCode.requestFocus()
                otpSheetBinding!!.edtCode.shake()
                return@setOnClickListener
            }
            register(otp)
        }
    }

    /**
     * The fields sent are the ones captured at the last submit tap, not the form's current text.
     */
    private fun register(otp : String) {
        registerRequest
            .removeObserver(registerObserver)
            .getResult(this) {
                RetrofitAdapter.create().register(name, mobile, password, otp)
            }
            .observe(this, registerObserver)
    }

    /**
     * Here status 460 means a wrong code. A Success with a null response only hides the progress,
     * leaving the sheet open for another try.
     */
    private val registerObserver = Observer<Resource<LoginCallback>> {
        if (it is Resource.Loading) {
            showRegisterProgress()
        } else if (it is Resource.Error) {
            hideRegisterProgress()

            when(it.statusCode) {
                460 -> toast(R.string.invalid_otp)
                else -> showError(it)
            }
        } else if (it is Resource.Success<LoginCallback>) {
            hideRegisterProgress()

            if (it.response == null) return@Observer

            toast(R.string.register_success)
            // The user is saved, SplashActivity is started, the sheet is dismissed and then this
            // activity finishes, so the dialog does not outlive its window.
            LoginHolder.getInstance(this).saveUser(it.response.auth_user)

            SplashActivity.sendIntent(this)
            otpSheet?.dismiss()
            finish()
        }
    }

    /**
     * The safe calls make this a no-op when no sheet has been created yet.
     */
    private fun showRegisterProgress() {
        otpSheetBinding?.txtConfirm?.isEnabled = false
        otpSheetBinding?.txtConfirm?.text = ""
        otpSheetBinding?.progressConfirm?.visible()
    }

    private fun hideRegisterProgress() {
        otpSheetBinding?.txtConfirm?.isEnabled = true
        otpSheetBinding?.txtConfirm?.text = getString(R.string.confirm)
        otpSheetBinding?.progressConfirm?.gone()
    }
}

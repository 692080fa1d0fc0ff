/*
 * Shows a launch screen that asks the server for splash data, stores the returned settings and
 * user, then either opens MainActivity or shows an update dialog. getData subscribes one shared
 * observer to the RequestHelper result, and that observer switches the progress bar and retry text
 * for each Resource state. On success, the server's app_version is compared with this build's
 * version code. The update dialog's buttons and dismiss listener decide whether the screen closes
 * on its own or moves on to MainActivity.
 */
package com.app.mehrazi.ui.splash

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import com.app.mehrazi.BuildConfig
import com.app.mehrazi.R
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.local.SettingHolder
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.SplashCallback
import com.app.mehrazi.databinding.ActivitySplashBinding
import com.app.mehrazi.databinding.DialogUpdateBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.main.MainActivity
import com.app.mehrazi.utils.dp
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.hideStatusBar
import com.app.mehrazi.utils.visible
import com.bumptech.glide.Glide

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val mainRequest by lazy { RequestHelper<SplashCallback>() }
    /**
     * Kept in one field so each call to getData passes the same instance to both removeObserver
     * and observe.
     */
    private val observer =
        Observer<Resource<SplashCallback>> { resource ->
            when (resource) {
                is Resource.Loading -> {
                    binding.progressBar.visible()
                    binding.txtRetry.gone()
                }

                is Resource.Error -> {
                    // Showing the retry text after an error is the only way to try again, because
                    // its click listener calls getData.
                    binding.progressBar.gone()
                    binding.txtRetry.visible()
                    showError(resource)
                }

                is Resource.Success -> {
                    binding.progressBar.gone()
                    binding.txtRetry.gone()
                    resource.response?.let { response ->
                        SettingHolder.getInstance(this).set(response.setting)
                        // A response without a user takes the logOut path instead of saveUser.
                        if (response.user == null) LoginHolder.getInstance(this).logOut()
                        else LoginHolder.getInstance(this).saveUser(response.user)
                        // Versions above this build's VERSION_CODE show the update dialog instead
                        // of going to MainActivity. For example, app_version 6 with update_force 1
                        // shows the dialog without the skip button.
                        if (response.setting.app_version > BuildConfig.VERSION_CODE) showUpdateDialog(
                            response.setting.update_force == 1, response.setting.update_link
                        )
                        else {
                            MainActivity.sendIntent(this)
                            finish()
                        }
                    }
                }
            }
        }
    private var updateDialog: AlertDialog? = null

    companion object {

        /**
         * CLEAR_TASK together with NEW_TASK starts the splash in a fresh task with no activities
         * under it.
         */
        fun intent(context: Context) = Intent(context, SplashActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK }

        /**
         * Starts the activity and returns the same intent it built.
         */
        fun sendIntent(context: Context) =
            intent(context).apply {
                context.startActivity(this)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideStatusBar(this)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces light mode whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        Glide.with(this)
            .load(R.drawable.image_logo)
            .override(dp(150))
            .centerInside()
            .into(binding.imgLogo)
        getData()
    }

    override fun listeners() {
        binding.txtRetry.setOnClickListener {
            getData()
        }
    }

    private fun getData() {
        // The observer is detached first, then attached again to the result of the new request, so
        // a retry tap reuses the same observer.
        mainRequest.removeObserver(observer).getResult(this) {
            RetrofitAdapter.create()
                .splash(token())
        }
            .observe(this, observer)
    }

    private fun showUpdateDialog(updateForce: Boolean, updateLink: String) {
        // Stops a second dialog from stacking on one that is still showing if another success
        // arrives.
        if (updateDialog != null && updateDialog!!.isShowing) return
        val dialogBinding = DialogUpdateBinding.inflate(layoutInflater, null, false)
        updateDialog = AlertDialog.Builder(this)
            .setView(dialogBinding.root).create()
        // A transparent window background lets the inflated layout's own shape show through.
        updateDialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        updateDialog!!.window?.attributes?.windowAnimations = R.style.AlertDialogAnimation
        // This only ignores taps outside the dialog. The back key can still cancel it, which runs
        // the dismiss listener.
        updateDialog!!.setCanceledOnTouchOutside(false)
        updateDialog!!.show()

        dialogBinding.btnPositive.setOnClickListener {
            try {
                // The catch covers the case where no installed app can open the link, for example
                // ActivityNotFoundException.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(updateLink)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // With a forced update the skip button is hidden, so the update link is the only button
        // left.
        if (updateForce) dialogBinding.btnNegative.gone()

        dialogBinding.btnNegative.setOnClickListener {
            MainActivity.sendIntent(this)
            finish()
        }
        // With a forced update, dismissing closes the splash without reaching MainActivity.
        // Otherwise dismissing behaves like the skip button.
        updateDialog!!.setOnDismissListener {
            if (updateForce) finish()
            else {
                MainActivity.sendIntent(this)
                finish()
            }
        }

    }
}

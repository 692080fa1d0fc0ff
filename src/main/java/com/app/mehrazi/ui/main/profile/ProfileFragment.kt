/*
 * Shows the profile tab in one of two states. A logged-in user sees their name and mobile with
 * favorites, panel and logout rows; otherwise a login prompt shows and those rows are hidden.
 * showUser reads the current state from isLogin and LoginHolder, and onViewCreated calls it once
 * and again on each change of loginLiveData. Logging out goes through a confirmation dialog before
 * LoginHolder.logOut is called.
 */
package com.app.mehrazi.ui.main.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.app.mehrazi.R
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.databinding.FragmentProfileBinding
import com.app.mehrazi.ui.auth.login.LoginActivity
import com.app.mehrazi.ui.base.BaseFragment
import com.app.mehrazi.ui.favorites.FavoritesActivity
import com.app.mehrazi.ui.my_panel.MyPanelActivity
import com.app.mehrazi.ui.tools.QuestionDialogListener
import com.app.mehrazi.utils.visible

class ProfileFragment : BaseFragment() {

    private lateinit var binding: FragmentProfileBinding

    companion object {
        @JvmStatic
        fun newInstance() = ProfileFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The LiveData has no value until a login or logout posts one, so the current state is
        // shown first; later logins and logouts refresh it.
        showUser()
        // Observing with viewLifecycleOwner ties the observer to the view, so a destroyed view's
        // observer stops receiving updates and cannot write to an old binding.
        LoginHolder.getInstance(requireContext()).loginLiveData.observe(viewLifecycleOwner) {
            showUser()
        }
    }

    override fun listeners() {
        // Both header texts open the login screen only while logged out; openLogin ignores taps
        // otherwise.
        binding.txtProfileName.setOnClickListener { openLogin() }
        binding.txtProfileMobile.setOnClickListener { openLogin() }
        binding.divFavorites.setOnClickListener { FavoritesActivity.sendIntent(requireContext()) }
        binding.divMyPanel.setOnClickListener { MyPanelActivity.sendIntent(requireContext()) }
        binding.divLogout.setOnClickListener {
            showQuestionDialog(R.string.logout, R.string.logout_question, R.string.yes, R.string.cancel, object : QuestionDialogListener {
                override fun onPositiveClick(dialog: AlertDialog) {
                    super.onPositiveClick(dialog)
                    // The logout happens only in the positive-button callback of the confirmation
                    // dialog.
                    LoginHolder.getInstance(requireContext()).logOut()
                }
            })
        }
    }

    private fun openLogin() {
        if (!isLogin()) LoginActivity.sendIntent(requireContext())
    }

    private fun showUser() {
        // Read once, so the texts and the three rows' visibility all follow the same value.
        val login = isLogin()
        if (login) {
            // User details are fetched only in the logged-in branch.
            val user = LoginHolder.getInstance(requireContext()).getUser()
            binding.txtProfileName.text = user.name
            binding.txtProfileMobile.text = user.mobile
        } else {
            binding.txtProfileName.setText(R.string.login_or_register)
            binding.txtProfileMobile.setText(R.string.login_or_register_desc)
        }
        // The rows only make sense for a logged-in user.
        binding.divFavorites.visible(login)
        binding.divMyPanel.visible(login)
        binding.divLogout.visible(login)
    }
}

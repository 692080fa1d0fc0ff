/*
 * Shows the user's panel: it loads the balance and total income, and lets the user submit a
 * deposit request. The panel request's success result writes the balance into LoginHolder. A
 * LiveData observer registered in onCreate renders that balance, so the balance text is never set
 * straight from a response. The deposit submit follows the same request pattern, and on success it
 * sets the stored balance to "0", which that same observer then displays.
 */
package com.app.mehrazi.ui.my_panel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.app.mehrazi.R
import com.app.mehrazi.data.local.LoginHolder
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.MyPanelCallback
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import com.app.mehrazi.databinding.ActivityMyPanelBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.my_panel.deposit_requests.DepositRequestsActivity
import com.app.mehrazi.ui.my_panel.product_list.MyProductsActivity
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.setPrice
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible

class MyPanelActivity : BaseActivity() {

    companion object {
        /**
         * Starts the activity and also returns the Intent, because `also` yields its receiver.
         */
        fun sendIntent(context: Context) =
            Intent(context, MyPanelActivity::class.java).also { context.startActivity(it) }
    }

    private lateinit var binding: ActivityMyPanelBinding

    /**
     * There is one helper per request type, so the panel load and the deposit submit keep separate
     * results and observers.
     */
    private val mainRequest by lazy { RequestHelper<MyPanelCallback>() }
    private val depositSubmitRequest by lazy { RequestHelper<NormalCallback>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPanelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(binding.layoutToolbar, getString(R.string.my_panel))

        getData()

        // This single observer renders every balance change, whether it comes from a panel load or
        // from a successful deposit.
        LoginHolder.getInstance(this).balanceLiveData.observe(this) { balance ->
            binding.txtBalance.setPrice(balance)
        }
    }

    override fun listeners() {
        // The content is shown only in the normal state and is hidden while loading, on error and
        // when empty; reload repeats the panel request.
        binding.uiStatusView.listener = object : UiStatusView.UiStatusListener {
            override fun onLoading() {
                binding.nestedContent.gone()
            }

            override fun onError() {
                binding.nestedContent.gone()
            }

            override fun onNormal() {
                binding.nestedContent.visible()
            }

            override fun onEmpty() {
                binding.nestedContent.gone()
            }

            override fun onReload() {
                getData()
            }
        }

        binding.txtManageProducts.setOnClickListener {
            MyProductsActivity.sendIntent(this)
        }

        binding.txtDepositRequests.setOnClickListener {
            DepositRequestsActivity.sendIntent(this)
        }

        binding.txtSubmitDepositRequests.setOnClickListener {
            depositSubmit()
        }
    }

    /**
     * The observer is kept in a field so the same instance can be detached and then attached again
     * on each reload.
     */
    private val observer = Observer<Resource<MyPanelCallback>> { resource ->
        when (resource) {
            is Resource.Loading -> {
                binding.uiStatusView.loading()
            }

            is Resource.Error -> {
                binding.uiStatusView.error()
                showError(resource)
            }

            is Resource.Success -> {
                binding.uiStatusView.normal()
                // A null response still switches to the normal state, but the balance and income
                // stay unchanged.
                resource.response?.let {
                    LoginHolder.getInstance(this).changeBalance(it.balance)
                    binding.txtTotalIncome.setPrice(it.total_income)
                }

            }
        }
    }

    private fun getData() {
        // The field observer is detached first, then getResult's returned result is observed with
        // it again.
        mainRequest.removeObserver(observer).run {
            getResult(this@MyPanelActivity) {
                RetrofitAdapter.create().myPanel(token())
            }
        }.observe(this, observer)
    }

    private val depositSubmitObserver = Observer<Resource<NormalCallback>> { resource ->
        when (resource) {
            is Resource.Loading -> {
                // The button stays disabled while the request runs, which blocks repeated submits;
                // it is re-enabled on both error and success.
                binding.txtSubmitDepositRequests.isEnabled = false
                showProgress()
            }
            is Resource.Error -> {
                binding.txtSubmitDepositRequests.isEnabled = true
                hideProgress()
                // 460: balance too low for a deposit request
                if (resource.statusCode == 460)
                    toast(R.string.balannce_not_enough_for_deposit)
                else
                    showError(resource)

            }
            is Resource.Success -> {
                binding.txtSubmitDepositRequests.isEnabled = true
                hideProgress()
                toast(R.string.deposit_add_success)
                // Zeroing the stored balance triggers the onCreate observer, which updates the
                // balance text.
                LoginHolder.getInstance(this).changeBalance("0")
            }
        }
    }

    private fun depositSubmit() {
        // Uses the same detach, request and observe sequence as getData, but with the deposit
        // helper and observer.
        depositSubmitRequest.removeObserver(depositSubmitObserver).run {
            getResult(this@MyPanelActivity) {
                RetrofitAdapter.create().depositRequestSubmit(token())
            }
        }.observe(this, depositSubmitObserver)
    }
}

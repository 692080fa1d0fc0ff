/*
 * Hosts the main screen, where five bottom items drive a ViewPager2. Pages are added in the same
 * order as bnvItems, so an item's array index is its page index. onCreate inflates the binding,
 * builds the pager and subscribes to two messaging topics; when isLogin() is true, it also sends
 * the device messaging token along with token() on an IO coroutine. onNewIntent reads a payment
 * result from the incoming URI path and shows it through showPayResult. Back presses return to the
 * first tab before leaving the activity.
 */
package com.app.mehrazi.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.app.mehrazi.R
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.databinding.ActivityMainBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.BnvItemView
import com.app.mehrazi.ui.main.about.AboutFragment
import com.app.mehrazi.ui.main.home.HomeFragment
import com.app.mehrazi.ui.main.profile.ProfileFragment
import com.app.mehrazi.ui.main.search.SearchFragment
import com.app.mehrazi.ui.main.studying.StudyingFragment
import com.app.mehrazi.ui.tools.ViewPager2Adapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Lazy so that binding is read on first use. The first use is in initViewPager, after onCreate
     * assigns binding; reading it earlier would throw.
     */
    private val bnvItems: Array<BnvItemView> by lazy {
        arrayOf(binding.bivHome, binding.bivStudying, binding.bivSearch, binding.bivAbout, binding.bivProfile)
    }

    companion object {
        private const val TAG = "MainActivityTAG"
        fun sendIntent(context: Context) = Intent(context, MainActivity::class.java).apply {
            // CLEAR_TASK with NEW_TASK removes every activity in the task, leaving this one as its
            // only entry.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(this)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let { uri ->
            if (uri.isHierarchical) {
                // Expects at least two segments, type then status. /product/ok shows the product
                // success message, and any status other than ok shows the failure message whatever
                // the type. /course/ok shows nothing, since only product is handled. Fewer than
                // two segments throws an index error, which the catch below prints.
                val path = uri.pathSegments
                try {
                    val type = path[0]
                    if (path[1] == "ok") {
                        when(type) {
                            "product" -> {
                                showPayResult(getString(R.string.success),getString(R.string.success_pay_product), success = true)
                            }
                        }
                    } else {
                        showPayResult(getString(R.string.un_success),getString(R.string.un_success_pay_desc), success = false)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initDrawer()
        initViewPager()
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        FirebaseMessaging.getInstance().subscribeToTopic("5")

        // Check user is login
        if (isLogin()) {
            // Send user firebase token
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) return@OnCompleteListener
                val fcmToken = task.result
                Log.i(TAG, "fcmToken : $fcmToken")
                // The IO dispatcher keeps the network call off the main thread, where this
                // completion listener runs.
                CoroutineScope(Dispatchers.IO).launch {
                    // Set user fcmToken (firebase token)
                    RetrofitAdapter.create().setFcmToken(fcmToken, token())
                }
            })
        }
    }

    override fun listeners() {

    }

    private fun initViewPager() {
        val adapter = ViewPager2Adapter(supportFragmentManager, lifecycle)
        binding.viewPager.adapter = adapter
        // Swiping is off, so pages change only through the bottom items below.
        binding.viewPager.isUserInputEnabled = false
        adapter.addFragment(HomeFragment.newInstance())
        adapter.addFragment(StudyingFragment.newInstance())
        adapter.addFragment(SearchFragment.newInstance())
        adapter.addFragment(AboutFragment.newInstance())
        adapter.addFragment(ProfileFragment.newInstance())
        // Marks the first item selected to match the pager's starting page 0.
        bnvItems[0].isSelected = true
        bnvItems.forEach { bnvItem ->
            bnvItem.setOnClickListener {
                // Each click walks every item: the clicked one is selected and the pager jumps to
                // its index without animation, e.g. 2 for bivSearch. Every other item is
                // deselected.
                bnvItems.forEachIndexed { index, bnvItemView ->
                    if (bnvItem == bnvItemView) {
                        bnvItemView.isSelected = true
                        binding.viewPager.setCurrentItem(index, false)
                    } else {
                        bnvItemView.isSelected = false
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        if (binding.viewPager.currentItem != 0) {
            // The click runs the home item's listener, which selects it and moves the pager to
            // page 0, so a second back press leaves the activity.
            bnvItems[0].performClick()
        } else {
            super.onBackPressed()
        }
    }

    private fun initDrawer() {

    }

}

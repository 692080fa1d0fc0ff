/*
 * Shows a screen for creating, editing or deleting the discount code of one product. onCreate
 * reads the product id from the intent and requests the product's existing code; the main observer
 * fills the form from it and keeps it in offCode. Submitting validates the form, then adds a new
 * code or updates the loaded one depending on whether offCode is set, and delete asks for
 * confirmation first. The field time carries the chosen expiry between the date picker, the loaded
 * data and the submit handler. Add, update and delete each finish the activity on success.
 */
package com.app.mehrazi.ui.my_panel.off_code

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.app.mehrazi.R
import com.app.mehrazi.data.models.OffCodeModel
import com.app.mehrazi.data.remote.RequestHelper
import com.app.mehrazi.data.remote.Resource
import com.app.mehrazi.data.remote.RetrofitAdapter
import com.app.mehrazi.data.remote.callbacks.NormalCallback
import com.app.mehrazi.data.remote.callbacks.OffCodeCallback
import com.app.mehrazi.databinding.ActivityOffCodeBinding
import com.app.mehrazi.ui.base.BaseActivity
import com.app.mehrazi.ui.custom_view.UiStatusView
import com.app.mehrazi.ui.tools.QuestionDialogListener
import com.app.mehrazi.utils.gone
import com.app.mehrazi.utils.mainFont
import com.app.mehrazi.utils.shake
import com.app.mehrazi.utils.toast
import com.app.mehrazi.utils.visible
import com.app.mehrazi.utils.PRODUCT_ID
import ir.hamsaa.persiandatepicker.PersianDatePickerDialog
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import saman.zamani.persiandate.PersianDate

class OffCodeActivity: BaseActivity() {
    lateinit var binding: ActivityOffCodeBinding
    /**
     * The code loaded from the server, or null when the product has none; it decides add versus
     * update on submit and supplies the id for update and delete.
     */
    private var offCode: OffCodeModel? = null
    /**
     * Stays 0 when the intent carries no PRODUCT_ID extra.
     */
    private var productId: Long = 0
    private val mainRequest by lazy { RequestHelper<OffCodeCallback>() }
    /**
     * Add and update both go through this one helper and its addObserver, so their results are
     * handled the same way.
     */
    private val addRequest by lazy { RequestHelper<NormalCallback>() }
    private val deleteRequest by lazy { RequestHelper<NormalCallback>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOffCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initToolbar(binding.layoutToolbar, getString(R.string.off_code_manage))
        // Must run before getData, because the request sends productId.
        checkArguments()
        getData()
        // The spinner's item order (choose, count, time) gives the positions 0, 1 and 2 that the
        // selection listener, the submit handler and the main observer all use.
        initOffCodeSpinner()
    }

    private fun checkArguments() {
        productId = intent.getLongExtra(PRODUCT_ID, 0)
    }

    override fun listeners() {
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

        binding.spinnerType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Position 1 shows only the count field and 2 only the date field; 0, the "choose"
            // prompt, hides both.
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        binding.linearCount.gone()
                        binding.linearTime.gone()
                    }
                    1 -> {
                        binding.linearCount.visible()
                        binding.linearTime.gone()
                    }
                    2 -> {
                        binding.linearCount.gone()
                        binding.linearTime.visible()
                    }
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        binding.edtTime.setOnClickListener {
            // No stored timestamp yet (new code): start the picker at today
            val persianDate = time.toLongOrNull()?.let { PersianDate(it * 1000) } ?: PersianDate()
            // The picker opens on the stored expiry if there is one, converted from seconds to
            // milliseconds, otherwise on today.
            PersianDatePickerDialog(this)
                .setPositiveButtonString(getString(R.string.confirm))
                .setNegativeButton(getString(R.string.cancel))
                .setTodayButton(getString(R.string.today))
                .setTodayButtonVisible(true)
                .setMinYear(-1)
                .setMaxYear(1500)
                .setMaxMonth(12)
                .setMaxDay(30)
                .setInitDate(persianDate.shYear, persianDate.shMonth, persianDate.shDay)
                .setActionTextColor(Color.GRAY)
                .setTypeFace(mainFont())
                .setTitleType(2)
                .setShowInBottomSheet(true)
                .setListener(object : PersianPickerListener {
                    override fun onDateSelected(persianPickerDate: PersianPickerDate) {
                        // The field shows the chosen long Persian date followed by the night_12
                        // string; the value actually sent is kept in time.
                        binding.edtTime.setText(persianPickerDate.persianLongDate + "  -  " + getString(R.string.night_12))
                        // The picker timestamp is in milliseconds; dividing by 1000 stores whole
                        // seconds, matching the multiply-by-1000 used when reading it back.
                        time = (persianPickerDate.timestamp / 1000).toString()
                    }

                    override fun onDismissed() {

                    }
                })
                .show()
        }

        binding.txtSubmit.setOnClickListener {
            val code = binding.edtCode.text.toString()
            val percent = binding.edtPercent.text.toString()

            // Checks run in order and stop at the first failure: empty code, code shorter than 5
            // characters, bad percent, no type, bad type value.
            if (code.isEmpty()) {
                binding.edtCode.requestFocus()
                binding.edtCode.shake()
                return@setOnClickListener
            }
            if (code.length < 5) {
                toast(R.string.invalid_off_code_length)
                binding.edtCode.requestFocus()
                return@setOnClickListener
            }

            try {
                // Only whole numbers from 1 to 100 pass: "0" and "101" fail here with a toast,
                // while "100" is accepted.
                if (!(percent.toInt() > 0 && percent.toInt() <= 100)) {
                    binding.edtPercent.requestFocus()
                    binding.edtPercent.shake()
                    toast(R.string.percent_must_between)
                    return@setOnClickListener
                }
            } catch (e: Exception) {
                binding.edtPercent.requestFocus()
                binding.edtPercent.shake()
                return@setOnClickListener
            }

            val type: String
            var type_value: String

            // The type string and its value are taken from the same spinner positions the
            // selection listener uses.
            when (binding.spinnerType.selectedItemPosition) {
                0 -> {
                    binding.frameType.shake()
                    return@setOnClickListener
                }
                1 -> {
                    type = "count"
                    type_value = binding.edtCount.text.toString()
                    // The count must parse as an Int, so "12" passes while "" or "1.5" stops the
                    // submit.
                    if (type_value.toIntOrNull() == null) {
                        binding.edtCount.requestFocus()
                        binding.edtCount.shake()
                        return@setOnClickListener
                    }
                }
                2 -> {
                    type = "time"
                    type_value = time
                    // time stays empty until a date is picked or a time-based code is loaded, so
                    // toLongOrNull returns null and the submit stops.
                    if (type_value.toLongOrNull() == null) {
                        binding.edtTime.requestFocus()
                        binding.edtTime.shake()
                        return@setOnClickListener
                    }
                }
                else -> {
                    type = ""
                    type_value = ""
                }
            }
            // With no loaded code a new one is added; otherwise the loaded code's id is updated.
            if (offCode == null)
                offCodeAdd(code, percent, type, type_value)
            else
                offCodeUpdate(code, percent, type, type_value)
        }

        binding.txtDelete.setOnClickListener {
            // Deletion only runs from the dialog's positive button.
            showQuestionDialog(R.string.delete_off_code, R.string.delete_off_code_question, R.string.yes, R.string.cancel, object : QuestionDialogListener {
                override fun onPositiveClick(dialog: AlertDialog) {
                    offCodeDelete()
                }
            })
        }
    }

    private fun initOffCodeSpinner() {
        val items = arrayOf(getString(R.string.choose), getString(R.string.off_code_count), getString(R.string.off_code_time))
        binding.spinnerType.adapter = ArrayAdapter(this, R.layout.item_spinner, items)
    }

    private fun getData() {
        // Sends the loaded token() with the product id; onReload calls this again, and the
        // observer is detached before it is attached to the new result.
        mainRequest.removeObserver(observer).getResult(this) {
            RetrofitAdapter.create().offCodeGet(productId, token())
        }.observe(this, observer)
    }

    /**
     * Loading and error states hide the form through the status view listener; success shows it
     * and, if a code exists, copies it into the fields.
     */
    private val observer = Observer<Resource<OffCodeCallback?>> {
        when {
            it is Resource.Loading -> {
                binding.uiStatusView.loading()
            }
            it is Resource.Error -> {
                binding.uiStatusView.error()
                showError(it)
            }
            it is Resource.Success -> {
                binding.uiStatusView.normal()
                // The delete button is shown only when the response holds a code, so delete is
                // reachable only after offCode has been set below.
                binding.txtDelete.visible(it.response?.off_code != null)
                it.response?.let { response ->
                    response.off_code?.let { offCodeResponse ->
                        offCode = offCodeResponse

                        binding.edtCode.setText(offCodeResponse.code)
                        binding.edtPercent.setText(offCodeResponse.percent.toString())

                        when (offCodeResponse.type) {
                            "count" -> {
                                binding.spinnerType.setSelection(1)
                                binding.edtCount.setText(offCodeResponse.type_value)
                            }
                            "time" -> {
                                binding.spinnerType.setSelection(2)
                                // type_value holds seconds; for example "86400" becomes 86400000
                                // ms before it is turned into a Persian date.
                                val persianDate = PersianDate(offCodeResponse.type_value.toLong() * 1000)
                                binding.edtTime.setText(persianDate.dayName() + "  " + persianDate.shDay + "  " + persianDate.monthName() + "  " + persianDate.shYear + "  -  " + getString(R.string.night_12))
                                // Keeping the loaded value in time lets the user resubmit without
                                // picking a date again.
                                time = offCodeResponse.type_value
                            }
                        }

                        // Focus returns to the code field after the spinner and the date have been
                        // filled in.
                        binding.edtCode.requestFocus()
                    }
                }

            }
        }
    }

    /**
     * The form values are sent as strings, percent included, together with productId and the
     * token.
     */
    private fun offCodeAdd(code: String, percent: String, type: String, type_value: String) {
        addRequest.removeObserver(addObserver).getResult(this) {
            RetrofitAdapter.create().offCodeAdd(productId, code, percent, type, type_value, token())
        }.observe(this, addObserver)
    }

    private fun offCodeUpdate(code: String, percent: String, type: String, type_value: String) {
        addRequest.removeObserver(addObserver).getResult(this) {
            // Reached from submit only when offCode is non-null, whose id names the code to
            // update.
            RetrofitAdapter.create().offCodeUpdate(productId, code, percent, type, type_value, offCode!!.id, token())
        }.observe(this, addObserver)
    }

    /**
     * On success a toast is shown and the activity closes; on error the submit button is restored
     * so the user can retry.
     */
    private val addObserver = Observer<Resource<NormalCallback?>> {
        when {
            it is Resource.Loading -> {
                showAddProgress()
            }
            it is Resource.Error -> {
                hideAddProgress()
                showError(it)
            }
            it is Resource.Success -> {
                hideAddProgress()
                toast(R.string.success_off_code_submit)
                finish()
            }
        }
    }

    internal fun offCodeDelete() {
        // Uses the id of the loaded code; the button that leads here is visible only once a code
        // has loaded.
        deleteRequest.removeObserver(deleteObserver).getResult(this) {
            RetrofitAdapter.create().offCodeDelete(offCode!!.id, token())
        }.observe(this, deleteObserver)
    }

    /**
     * Uses the general progress from the base screen rather than the submit button's spinner.
     */
    private val deleteObserver = Observer<Resource<NormalCallback?>> {
        when {
            it is Resource.Loading -> {
                showProgress()
            }
            it is Resource.Error -> {
                hideProgress()
                showError(it)
            }
            it is Resource.Success -> {
                hideProgress()
                toast(R.string.success_off_code_delete)
                finish()
            }
        }
    }

    private fun showAddProgress() {
        // Disabling the button and clearing its label stops double submits and leaves room for the
        // inline progress bar.
        binding.txtSubmit.isEnabled = false
        binding.txtSubmit.text = ""
        binding.progressSubmit.visible()
    }

    private fun hideAddProgress() {
        binding.txtSubmit.isEnabled = true
        // Restores the label that showAddProgress cleared.
        binding.txtSubmit.text = getString(R.string.submit)
        binding.progressSubmit.gone()
    }

    companion object {
        private const val TAG = "OffCodeActivityTAG"

        /**
         * Puts productId under the same PRODUCT_ID key that checkArguments reads, starts the
         * activity itself and also returns the intent it built.
         */
        fun sendIntent(context: Context, productId: Long): Intent {
            val intent = Intent(context, OffCodeActivity::class.java)
            intent.putExtra(PRODUCT_ID, productId)
            context.startActivity(intent)
            return intent
        }
    }

    // Expiry of a time-based code as a Unix timestamp in seconds
    var time = ""
}

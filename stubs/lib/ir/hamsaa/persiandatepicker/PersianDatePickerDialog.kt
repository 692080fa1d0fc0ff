// Stands in for ir.hamsaa.persiandatepicker.PersianDatePickerDialog (the Persian date picker library):
// a plain AlertDialog with year, month and day pickers in the Persian calendar, computed by ICU4J.
package ir.hamsaa.persiandatepicker

import android.app.AlertDialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale
import ir.hamsaa.persiandatepicker.api.PersianPickerDate
import ir.hamsaa.persiandatepicker.api.PersianPickerListener
import saman.zamani.persiandate.PersianDate

class PersianDatePickerDialog(private val context: Context) {
    private val today = PersianDate()
    private var positiveText = "OK"
    private var negativeText = "Cancel"
    private var todayText = "Today"
    private var todayVisible = false
    private var minYear = -1
    private var maxYear = today.shYear + 100
    private var maxMonth = 12
    private var maxDay = 31
    private var initDate = intArrayOf(today.shYear, today.shMonth, today.shDay)
    private var listener: PersianPickerListener? = null

    fun setPositiveButtonString(text: String) = apply { positiveText = text }
    fun setNegativeButton(text: String) = apply { negativeText = text }
    fun setTodayButton(text: String) = apply { todayText = text }
    fun setTodayButtonVisible(visible: Boolean) = apply { todayVisible = visible }
    // A year below 1 means the current year
    fun setMinYear(year: Int) = apply { minYear = year }
    // The latest date that can be picked is maxYear/maxMonth/maxDay
    fun setMaxYear(year: Int) = apply { maxYear = year }
    fun setMaxMonth(month: Int) = apply { maxMonth = month }
    fun setMaxDay(day: Int) = apply { maxDay = day }
    fun setInitDate(year: Int, month: Int, day: Int) = apply { initDate = intArrayOf(year, month, day) }
    fun setListener(listener: PersianPickerListener) = apply { this.listener = listener }
    // Looks of the real dialog, which this plain one does not have
    fun setActionTextColor(color: Int) = this
    fun setTypeFace(typeface: Typeface?) = this
    fun setTitleType(type: Int) = this
    fun setShowInBottomSheet(show: Boolean) = this

    fun show() {
        val year = NumberPicker(context)
        val month = NumberPicker(context)
        val day = NumberPicker(context)
        // Keeps month and day within the month's length and the latest date
        val limit = {
            month.maxValue = if (year.value == maxYear) maxMonth else 12
            val length = persianCalendar(year.value, month.value, 1).getActualMaximum(Calendar.DAY_OF_MONTH)
            day.maxValue = if (year.value == maxYear && month.value == maxMonth) minOf(length, maxDay) else length
        }
        val pick = { y: Int, m: Int, d: Int ->
            year.value = y.coerceIn(year.minValue, year.maxValue); limit()
            month.value = m.coerceIn(month.minValue, month.maxValue); limit()
            day.value = d.coerceIn(day.minValue, day.maxValue)
        }
        year.maxValue = maxYear
        year.minValue = if (minYear < 1) today.shYear else minYear
        month.minValue = 1
        day.minValue = 1
        for (picker in listOf(year, month, day)) {
            // Scrolled only, so no typed value is left uncommitted
            picker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            picker.setOnValueChangedListener { _, _, _ -> limit() }
        }
        pick(initDate[0], initDate[1], initDate[2])

        val builder = AlertDialog.Builder(context)
            .setView(LinearLayout(context).apply {
                gravity = Gravity.CENTER
                addView(year); addView(month); addView(day)
            })
            .setPositiveButton(positiveText) { _, _ ->
                val millis = persianCalendar(year.value, month.value, day.value).timeInMillis
                listener?.onDateSelected(PersianPickerDate(millis))
            }
            .setNegativeButton(negativeText, null)
            .setOnDismissListener { listener?.onDismissed() }
        if (todayVisible) builder.setNeutralButton(todayText, null)
        val dialog = builder.show()
        // The today button moves the pickers without closing the dialog
        if (todayVisible) dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
            .setOnClickListener { pick(today.shYear, today.shMonth, today.shDay) }
    }

    // Start of the given Persian day in the default time zone
    private fun persianCalendar(year: Int, month: Int, day: Int) =
        Calendar.getInstance(ULocale("@calendar=persian")).apply { clear(); set(year, month - 1, day) }
}

// Stands in for ir.hamsaa.persiandatepicker.api.PersianPickerListener (the Persian date picker library).
package ir.hamsaa.persiandatepicker.api

interface PersianPickerListener {
    fun onDateSelected(persianPickerDate: PersianPickerDate)
    fun onDismissed()
}

// Stands in for ir.hamsaa.persiandatepicker.api.PersianPickerDate (the Persian date picker library):
// the picked date.
package ir.hamsaa.persiandatepicker.api

import saman.zamani.persiandate.PersianDate

class PersianPickerDate(val timestamp: Long) {
    val persianLongDate: String
        get() = PersianDate(timestamp).run { "${dayName()} $shDay ${monthName()} $shYear" }
}

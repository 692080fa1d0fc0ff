// Stands in for saman.zamani.persiandate.PersianDate (the PersianDate library): a moment read in the
// Persian (Solar Hijri) calendar, computed by ICU4J.
package saman.zamani.persiandate

import com.ibm.icu.util.Calendar
import com.ibm.icu.util.ULocale
import java.util.Date

class PersianDate(millis: Long) {
    private val calendar = Calendar.getInstance(ULocale("@calendar=persian")).apply { timeInMillis = millis }

    constructor() : this(System.currentTimeMillis())
    constructor(date: Date) : this(date.time)

    val shYear: Int get() = calendar.get(Calendar.YEAR)
    val shMonth: Int get() = calendar.get(Calendar.MONTH) + 1
    val shDay: Int get() = calendar.get(Calendar.DAY_OF_MONTH)
    val hour: Int get() = calendar.get(Calendar.HOUR_OF_DAY)
    val minute: Int get() = calendar.get(Calendar.MINUTE)

    /**
     * Unlike the real PersianDate, which uses Persian script, these names are Latin spellings.
     */
    fun dayName(): String = DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1]
    fun monthName(): String = MONTH_NAMES[shMonth - 1]

    private companion object {
        // Sunday first, as ICU numbers the days of the week
        val DAY_NAMES = arrayOf("Yekshanbeh", "Doshanbeh", "Seshanbeh", "Chaharshanbeh", "Panjshanbeh", "Jomeh", "Shanbeh")
        val MONTH_NAMES = arrayOf("Farvardin", "Ordibehesht", "Khordad", "Tir", "Mordad", "Shahrivar",
            "Mehr", "Aban", "Azar", "Dey", "Bahman", "Esfand")
    }
}

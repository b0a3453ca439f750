package com.fennevia.v2.calendar.utils

import android.content.Context
import android.os.Build
import com.fennevia.v2.locationservice.model.Locality
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date helpers of the calendar, hora and choghadiya screens. Dates are read and written with
 * English digits and month names (the screens swap month names afterwards through
 * [getHindiMonthList]).
 */
object CalendarUtils {

    /** Today in [format], e.g. "2024-03-05" for "yyyy-MM-dd". */
    fun getCurrentDate(format: String): String =
        SimpleDateFormat(format, Locale.ENGLISH).format(Calendar.getInstance().time)

    /** Tomorrow in [format]; rolls over month and year ends. */
    fun getTomorrowDate(format: String): String {
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DATE, 1)
        return SimpleDateFormat(format, Locale.ENGLISH).format(tomorrow.time)
    }

    /**
     * Re-formats [inputDate] from [inputFormat] to [outputFormat], e.g. "2024-03-05" from
     * "yyyy-MM-dd" to "dd MMM yyyy" gives "05 Mar 2024". Null when the date can't be parsed.
     */
    fun formateDateFromstring(inputFormat: String, outputFormat: String, inputDate: String?): String? {
        if (inputDate.isNullOrEmpty()) return null
        return try {
            val parsed = SimpleDateFormat(inputFormat, Locale.ENGLISH).parse(inputDate) ?: return null
            SimpleDateFormat(outputFormat, Locale.ENGLISH).format(parsed)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Days from [fromDate] to [toDate] (both yyyy-MM-dd) as text: tomorrow after today is "1",
     * yesterday "-1". A missing or unreadable date counts as the same day, "0".
     */
    fun getDifferenceBetweenDates(fromDate: String, toDate: String): String {
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            val from = format.parse(fromDate) ?: return "0"
            val to = format.parse(toDate) ?: return "0"
            // Rounded so a daylight-saving hour doesn't cut a day off.
            Math.round((to.time - from.time).toDouble() / TimeUnit.DAYS.toMillis(1)).toString()
        } catch (e: Exception) {
            "0"
        }
    }

    /**
     * Month names in the app's language (key) against the English names (value) that
     * SimpleDateFormat writes with Locale.ENGLISH, e.g. "जनवरी" to "January" when the app runs in
     * Hindi; in English each name maps to itself.
     */
    fun getHindiMonthList(context: Context): Map<String, String> {
        val english = DateFormatSymbols(Locale.ENGLISH).months
        val local = DateFormatSymbols(appLocale(context)).months
        val map = LinkedHashMap<String, String>()
        for (i in 0 until 12) {
            map[local[i]] = english[i]
        }
        return map
    }

    /**
     * Weekday names against their column in the monthly grid, which starts on Sunday (0) and
     * ends on Saturday (6). Both the English names and the names in the app's language are keys.
     */
    fun getDayList(context: Context): Map<String, Int> {
        val english = DateFormatSymbols(Locale.ENGLISH).weekdays
        val local = DateFormatSymbols(appLocale(context)).weekdays
        val map = HashMap<String, Int>()
        for (day in Calendar.SUNDAY..Calendar.SATURDAY) {
            map[english[day]] = day - Calendar.SUNDAY
            map[local[day]] = day - Calendar.SUNDAY
        }
        return map
    }

    /**
     * The place the calendar, hora and choghadiya screens start with before the user picks one:
     * New Delhi, the app's default location.
     */
    fun getFirstSessionLocality(): Locality = Locality(
        country_code = "IN",
        country_name = "India",
        display_name = "New Delhi, Delhi, India",
        district_name = "New Delhi",
        lat = 28.6139,
        lng = 77.209,
        locality_name = "New Delhi",
        place_name = "New Delhi",
        district_slug = "new-delhi-delhi-india",
        state_code = "DL",
        state_name = "Delhi"
    )

    private fun appLocale(context: Context): Locale {
        val configuration = context.resources.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
    }
}

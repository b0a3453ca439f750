package months

import android.content.Context
import android.os.Build
import java.text.DateFormatSymbols

/**
 * Month names for dates the app writes out (UiUtil's "5 जनवरी"): the twelve Gregorian month names
 * in the app's language, as CalendarUtils reads them, January first.
 */
object HindiMonths {

    fun getMonthNames(context: Context): List<String> {
        val configuration = context.resources.configuration
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
        return DateFormatSymbols(locale).months.take(12)
    }
}

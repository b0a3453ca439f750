/*
 * Titlecases the first character using the default locale and leaves the rest unchanged, so
 * "march" becomes "March".
 */
package com.fennevia.v2.calendar

import java.util.Locale

 internal object CalendarTitleFormatter: Function1<String, CharSequence> {
    override fun invoke(input: String): CharSequence {
        return input.capitalize(Locale.getDefault())
    }
}

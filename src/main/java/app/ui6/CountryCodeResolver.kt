/*
 * Maps a time zone ID to a country code: IN for the four listed zone IDs, and US for every other
 * ID.
 */
package app.ui6

object CountryCodeResolver {
    val indianTimezones = setOf(
        "Asia/Kolkata",
        "Asia/Calcutta",
        "Asia/Delhi",
        "Asia/Mumbai",
    )

    fun countryFor(timezoneId: String): String {
        return if (timezoneId in indianTimezones) "IN" else "US"
    }
}

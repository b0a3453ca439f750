/*
 * Holds a country code, a flag and a display name, with defaults for India.
 */
package app.navigation2

data class Country(val code: String = "+91", val flag: String = "\ud83c\uddee\ud83c\uddf3", val countryName: String = "India")

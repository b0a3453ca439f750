package countrycode

/** A country in the phone-number field: its flag and the dialling code put before the number. */
enum class CountryCode(val flag: String, val dialCode: String) {
    India("\uD83C\uDDEE\uD83C\uDDF3", "+91"),
}

/** Heights of the country-code picker, matching the button and field sizes (56, 48, 40 dp). */
enum class CountryCodeSize(val heightDp: Int) {
    XL_56(56),
    LG_48(48),
    MD_40(40),
}

/*
 * Holds a referrer's utm fields, its gclid and a Google Ads flag.
 */
package app.di6

data class ReferrerUtm(
    val source: String?,
    val medium: String?,
    val campaign: String?,
    val term: String?,
    val content: String?,
    val gclid: String?,
    val isGoogleAds: Boolean
)

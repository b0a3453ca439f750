/*
 * Holds Facebook referral fields, with source and medium defaulting to "facebook" and "paid".
 */
package app.di6

data class FbReferrer(
    val source:   String = "facebook",
    val medium:   String = "paid",
    val campaign: String?,
    val term:     String?,
    val content:  String?,
    val deeplink: String?,
    val rawJson:  String?,
)

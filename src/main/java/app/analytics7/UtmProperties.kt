/*
 * Bundles three attribution strings with install, referrer and latest UTM JSON objects.
 */
package app.analytics7

import org.json.JSONObject

data class UtmProperties(
    val utmSource: String,
    val utmMedium: String,
    val utmCampaign: String,
    val installData: JSONObject,
    val referrerData: JSONObject,
    val latestUtmData: JSONObject
)

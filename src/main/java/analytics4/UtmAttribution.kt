/*
 * Holds seven UTM and click-id attribution strings, serialized by UtmAttributionSerializer instead
 * of generated code.
 */
package analytics4

import kotlinx.serialization.Serializable

@Serializable(with = UtmAttributionSerializer::class)
data class UtmAttribution(
    val utmSource: String,
    val utmMedium: String,
    val utmCampaign: String,
    val utmContent: String,
    val utmTerm: String,
    val fbclid: String,
    val gclid: String
) {
    companion object {
        val EMPTY = UtmAttribution("", "", "", "", "", "", "")
    }
}

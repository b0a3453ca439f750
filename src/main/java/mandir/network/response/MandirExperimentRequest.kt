/*
 * Describes the request body for the mandir experiment call: install attribution strings, install
 * timestamps and deeplink data. Each property has a default, so any subset of keys can be sent or
 * read.
 */
package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

/**
 * Reading and writing go through MandirExperimentRequestSerializer, so each default here must
 * match the starting values and default checks repeated there.
 */
@Serializable(with = MandirExperimentRequestSerializer::class)
data class MandirExperimentRequest(
    @SerialName("install_utm_source") val installUtmSource: String = "",
    @SerialName("install_utm_campaign") val installUtmCampaign: String = "",
    @SerialName("install_utm_medium") val installUtmMedium: String = "",
    @SerialName("install_utm_content") val installUtmContent: String = "",
    @SerialName("install_utm_term") val installUtmTerm: String = "",
    @SerialName("install_source") val installSource: String = "organic",
    @SerialName("first_install_date") val firstInstallDate: Long = 0L,
    @SerialName("last_install_date") val lastInstallDate: Long = 0L,
    @SerialName("install_deeplink") val installDeeplink: JsonElement =
        JsonPrimitive("organic"),
    @SerialName("appsflyer_conversion_data") val appsflyerConversionData: JsonElement? = null,
    @SerialName("facebook_conversion_data") val facebookConversionData: JsonElement? = null,
    @SerialName("deeplink") val deeplink: String? = null
)

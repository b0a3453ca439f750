/*
 * Holds strings, two Int samvat values and an AnanadiYog list decoded from JSON; every property
 * has a default, so a missing key yields "", 0 or an empty list rather than a decoding error.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class AdditionalInfoCard(
    @JsonNames("ananadi_yogs")
    @SerialName("anandadi_yog") val ananadiYog: List<AnanadiYog> = emptyList(),
    @JsonNames("ayana")
    val ayana: String = "",
    @JsonNames("day")
    val day: String = "",
    @JsonNames("moon_sign")
    @SerialName("moon_sign") val moonSign: String = "",
    @JsonNames("ritu")
    val ritu: String = "",
    @JsonNames("shaka_samvat")
    @SerialName("shaka_samvat") val shakaSamvat: Int = 0,
    @JsonNames("shaka_samvat_name")
    @SerialName("shaka_samvat_name") val shakaSamvatName: String = "",
    @JsonNames("sun_sign")
    @SerialName("sun_sign") val sunSign: String = "",
    @JsonNames("vikram_samvat")
    @SerialName("vikram_samvat") val vikramSamvat: Int = 0,
    @JsonNames("vikram_samvat_name")
    @SerialName("vkram_samvat_name") val vikramSamvatName: String = "",
) {
    companion object {
    }
}

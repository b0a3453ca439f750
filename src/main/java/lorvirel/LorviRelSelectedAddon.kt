/*
 * Pairs an addon id with a count. Both keys are required when decoding, and quantity is not
 * range-checked here.
 */
package lorvirel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.dralarix.lorvirel.LorviRelSelectedAddon")
data class LorviRelSelectedAddon(
    @SerialName("addon_id") val addonId: String,
    @SerialName("quantity") val quantity: Int,
)

/*
 * Carries a streak gradient's type and color strings; missing fields decode as null and an empty
 * list.
 */
package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MandirStreakGradient(
    @SerialName("gradient_type") val gradientType: String? = null,
    @SerialName("colors") val colors: List<String> = emptyList()
)

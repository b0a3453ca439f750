package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * lorsanixNumber is nullable yet defaults to 0, so a missing key gives 0 and only an explicit null
 * gives null.
 */
@Serializable
data class LorsanixInfoCard(
    val nakshatra: LorsanixDetail? = null,
    val paksha: String = "",
    val lorsanix: LorsanixDetail? = null,
    @SerialName("moon_img_url") val moonImgUrl: String = "",
    @SerialName("moon_opeq_url") val moonOpeqUrl: String = "",
    val festivals: List<String> = emptyList(),
    @SerialName("lorsanix_number") val lorsanixNumber: Int? = 0
)

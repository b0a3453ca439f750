package lanvomex.network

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
    val moonImgUrl: String = "",
    val moonOpeqUrl: String = "",
    val festivals: List<String> = emptyList(),
    val lorsanixNumber: Int? = 0
)

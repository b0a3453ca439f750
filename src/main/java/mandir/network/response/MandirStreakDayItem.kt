package mandir.network.response

import kotlinx.serialization.Serializable

@Serializable
data class MandirStreakDayItem(
    val completed: Boolean = false,
    val label: String? = null,
    val id: String? = null,
) {
    // Decoding constructor: each bit of seen marks a field present in the input.
    constructor(
        label: String?,
        id: String?,
        seen: Int,
        completed: Boolean,
    ) : this(
        if ((seen and 0x1) == 0) false else completed,
        if ((seen and 0x2) == 0) null else label,
        if ((seen and 0x4) == 0) null else id,
    )

    companion object
}

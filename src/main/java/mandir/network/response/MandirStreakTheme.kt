package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Remote style payload for mandir streak visuals.
 */
@Serializable
data class MandirStreakTheme(
    val background: MandirStreakGradient? = null,
    @SerialName("selection_indicator") val selectionIndicator: StreakSelectionIndicator? = null,
)

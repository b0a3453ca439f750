package app.lanvomex.model

import app.components.ColorComponent
import app.components.MediaComponent
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any subset of keys, including none, decodes.
 */
@Serializable
data class AudioGuidePayload(
    val id: String = "",
    val audioUrl: String = "",
    val narratorImage: MediaComponent? = null,
    val waveformImage: MediaComponent? = null,
    val accentColor: ColorComponent? = null,
)

/*
 * Audio guide card payload read from JSON, with snake_case keys mapped by @SerialName; every field
 * has a default, so any key may be missing.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AudioGuidePayload(
    val id: String = "",
    @SerialName("audio_url") val audioUrl: String = "",
    @SerialName("narrator_image") val narratorImage: MediaComponent? = null,
    @SerialName("waveform_image") val waveformImage: MediaComponent? = null,
    @SerialName("accent_color") val accentColor: ColorComponent? = null,
)

package app.state4

import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id and label have no defaults, so input must contain them.
 */
@Serializable
@SerialName("vrat_chip")
public data class VratChip(
    val id: String,
    val label: String,
    @SerialName("icon_url") val iconUrl: String? = null,
    val cta: CtaComponent? = null,
    val date: String? = null,
    val bgColor: String? = null,
    val cornerRadius: Int? = 0
) {
    public companion object
}

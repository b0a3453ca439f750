package app.state4

import app.navigation2.CtaComponent
import kotlinx.serialization.Serializable

/**
 * id and label have no defaults, so input must contain them. Keys are the property names as
 * written.
 */
@Serializable
public data class VratChip(
    val id: String,
    val label: String,
    val iconUrl: String? = null,
    val cta: CtaComponent? = null,
    val date: String? = null,
    val bgColor: String? = null,
    val cornerRadius: Int? = 0
) {
    public companion object
}

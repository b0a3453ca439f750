/*
 * Serializable card with required id, title and image URL (key image_url), plus optional CTA and
 * colours. The class-level @SerialName sets its polymorphic type name.
 */
package app.state4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.CtaComponent

@Serializable
@SerialName("vrat_book_card")
data class VratBookCard(
    val id: String,
    val title: String,
    @SerialName("image_url")
    val imageUrl: String,
    val cta: CtaComponent? = null,
    val startBgColor: String? = null,
    val endBgColor: String? = null,
)

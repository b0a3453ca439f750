/*
 * Serializable promotional avatar data whose fields all have defaults, so any field missing from
 * the input decodes to null, an empty title, or mute false.
 */
package app.mandir2

import app.navigation2.CtaComponent
import kotlinx.serialization.Serializable
import mandir.network.response.Media

@Serializable
data class PromotionalAvatarDetails(
    val audioAttachment: Media? = null,
    val title: String = "",
    val subtitle: String? = null,
    val description: String? = null,
    val compressedDescription: String? = null,
    val cta: CtaComponent? = null,
    val tag: IconLabel? = null,
    val mute: Boolean = false,
    val highlight: IconLabel? = null,
)

/*
 * Serializable card model with optional title, subtitle, image and call-to-action components;
 * every field defaults to null, so any of them may be missing when decoded.
 */
package app.lanvomex.model

import app.components.CtaComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.panchangv2.model.DevotionalItem")
data class DevotionalItem(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val image: MediaComponent? = null,
    val cta: CtaComponent? = null
)

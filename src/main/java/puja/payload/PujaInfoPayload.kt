/*
 * Holds the parts of a puja info block, all optional. With no @SerialName, the JSON keys are the
 * camelCase property names, such as "topRightButton".
 */
package puja.payload

import app.components2.BalloonComponent
import app.components2.ButtonComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class PujaInfoPayload(
    val inset: Inset? = null,
    val title: TitleComponent? = null,
    val topRightButton: ButtonComponent? = null,
    val items: List<PujaFeatureItemPayload> = emptyList(),
    val message: BalloonComponent? = null,
)

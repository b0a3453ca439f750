/*
 * Describes a card with insets, background colour, title, subtitle, image, call-to-action button
 * and border, every one optional and null when its key is missing; bgColor is read and written
 * under bg_color.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.ButtonComponent
import app.components2.ColorComponent
import app.components2.Inset
import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BHL2StillHaveQuestionsPayload (
	val inset: Inset? = null,
	@SerialName("bg_color") val bgColor: ColorComponent? = null,
	val title: TitleComponent? = null,
	val subtitle: TitleComponent? = null,
	val image: MediaComponent? = null,
	val cta: ButtonComponent? = null,
	val border: BorderComponent? = null,
){
	companion object
}

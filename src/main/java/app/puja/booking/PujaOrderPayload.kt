/*
 * Carries one puja order card as a serializable data class: styling, tag, order id, booking date,
 * title, location, image, balloon, primary button, rating and border. Each property is optional
 * with a null default.
 */
package app.puja.booking

import app.components2.BalloonComponent
import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.DividerComponent
import app.components2.ButtonComponent
import app.components2.Inset
import app.components2.LabelComponent
import app.components2.MediaComponent
import app.components2.TagComponent
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The booking date is read from and written to the key date, while the property is named bookedOn.
 * The rating uses PujaOrderRatingComponent.
 */
@Serializable data class PujaOrderPayload(
    val inset: Inset? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val tag: TagComponent? = null,
    @SerialName("order_id") val orderId: TitleComponent? = null,
    @SerialName("date") val bookedOn: TitleComponent? = null,
    val divider: DividerComponent? = null,
    val title: TitleComponent? = null,
    val location: LabelComponent? = null,
    val image: MediaComponent? = null,
    val balloon: BalloonComponent? = null,
    @SerialName("primary_cta") val primaryCta: ButtonComponent? = null,
    val rating: PujaOrderRatingComponent? = null,
    val border: BorderComponent? = null
)

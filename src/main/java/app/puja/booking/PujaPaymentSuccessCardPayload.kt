/*
 * Data for a payment success card: an optional inset, status, title, two locations, price tag,
 * booking id and value texts, background color, divider and border, each null when its key is
 * absent.
 */
package app.puja.booking

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.DividerComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Snake_case keys map through SerialName; bottomGradientHeight is the only field with a non-null
 * default, 150.
 */
@Serializable
data class PujaPaymentSuccessCardPayload(
  val inset: Inset? = null,
  val status: TitleComponent? = null,
  val title: TitleComponent? = null,
  @SerialName("location_1") val location1: TitleComponent? = null,
  @SerialName("location_2") val location2: TitleComponent? = null,
  val price: PriceTagPayload? = null,
  @SerialName("booking_id_text") val bookingIdText: TitleComponent? = null,
  @SerialName("booking_value_text") val bookingValueText: TitleComponent? = null,
  @SerialName("bg_color") val bgColor: ColorComponent? = null,
  val divider: DividerComponent? = null,
  val border: BorderComponent? = null,
  @SerialName("bottom_gradient_height") val bottomGradientHeight: Int = 150,
)

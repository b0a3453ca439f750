package app.puja.booking

import app.components2.BorderComponent
import app.components2.ColorComponent
import app.components2.DividerComponent
import app.components2.Inset
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Every field is optional. bottomGradientHeight falls back to 150 when it is absent from the
 * input.
 */
@Serializable
data class PujaPaymentSuccessCardPayload(
  val inset: Inset? = null,
  val status: TitleComponent? = null,
  val title: TitleComponent? = null,
  val location1: TitleComponent? = null,
  val location2: TitleComponent? = null,
  val price: PriceTagPayload? = null,
  val bookingIdText: TitleComponent? = null,
  val bookingValueText: TitleComponent? = null,
  val bgColor: ColorComponent? = null,
  val divider: DividerComponent? = null,
  val border: BorderComponent? = null,
  val bottomGradientHeight: Int = 150,
)

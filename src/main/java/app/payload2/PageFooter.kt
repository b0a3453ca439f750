package app.payload2

import app.components2.Inset
import app.puja.booking.ButtonCardPayload
import kotlinx.serialization.Serializable

/**
 * The hand-written serializer maps primaryCta and endIn to the snake_case keys primary_cta and
 * end_in.
 */
@Serializable(with = PageFooterSerializer::class)
data class PageFooter(
    val button: ButtonCardPayload? = null,
    val primaryCta: ButtonCardPayload? = null,
    val endIn: Long = 0,
    val price: String? = null,
    val inset: Inset? = null

)

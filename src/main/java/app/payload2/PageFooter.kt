/*
 * Serializable footer model with two optional button payloads, an endIn number that defaults to 0,
 * an optional price string and an optional inset. Every property has a default, so a footer can be
 * built or decoded with nothing set.
 */
package app.payload2

import app.components2.Inset
import app.puja.booking.ButtonCardPayload
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class PageFooter(
    val button: ButtonCardPayload? = null,
    @SerialName("primary_cta") val primaryCta: ButtonCardPayload? = null,
    @SerialName("end_in") val endIn: Long = 0,
    val price: String? = null,
    val inset: Inset? = null

)

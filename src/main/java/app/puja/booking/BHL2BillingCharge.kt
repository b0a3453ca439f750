/*
 * A serializable billing line pairing an optional name with an optional amount, both absent by
 * default.
 */
package app.puja.booking

import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class BHL2BillingCharge(
    val name: TitleComponent? = null,
    val amount: TitleComponent? = null,
)

/*
 * Serializable pair of optional title components: an item and its price.
 */
package app.puja.booking

import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class BHL2BillingDeliverable(
    val item: TitleComponent? = null,
    val price: TitleComponent? = null,
)

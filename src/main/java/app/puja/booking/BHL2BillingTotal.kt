/*
 * Pairs an optional name and amount title, each null when missing.
 */
package app.puja.booking

import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class BHL2BillingTotal (
	val name: TitleComponent? = null,
	val amount: TitleComponent? = null,
){
	companion object
}

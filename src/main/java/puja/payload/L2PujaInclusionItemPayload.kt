/*
 * Serializable pair of optional title components, number and text, both null when absent.
 */
package puja.payload

import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class L2PujaInclusionItemPayload(
    val number: TitleComponent? = null,
    val text: TitleComponent? = null
){
    companion object
}

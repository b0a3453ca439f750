/*
 * Serializable rating value with optional text and icon; value falls back to 0 when omitted.
 */
package puja.payload

import app.components2.IconComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class StoreCardRatingPayload(
    val value: Float= 0f,
    val text: TitleComponent?=null,
    val icon: IconComponent?=null
){
    companion object
}

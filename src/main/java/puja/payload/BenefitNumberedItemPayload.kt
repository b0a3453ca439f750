/*
 * Holds a numbered benefit entry's number, title and description, each optional and null when
 * absent.
 */
package puja.payload

import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class BenefitNumberedItemPayload(
    val number: TitleComponent? = null,
    val title: TitleComponent? = null,
    val description: TextBoxPayload? = null
)

/*
 * Holds one benefit entry with an optional icon, title, description and divider, each left null
 * when its key is absent.
 */
package puja.payload

import app.components2.DividerComponent
import app.components2.IconComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class BenefitItemPayload(
    val icon: IconComponent? = null,
    val title: TitleComponent? = null,
    val description: TextBoxPayload? = null,
    val divider: DividerComponent? = null
)

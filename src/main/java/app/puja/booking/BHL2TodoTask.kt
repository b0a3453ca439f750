/*
 * Holds an optional icon and title, each null when absent from serialized input.
 */
package app.puja.booking

import app.components2.IconComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

@Serializable
data class BHL2TodoTask(
    val icon: IconComponent? = null,
    val title: TitleComponent? = null,
)

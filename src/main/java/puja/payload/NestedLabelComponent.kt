/*
 * Pairs an optional nested text with an optional icon, both serializable.
 */
package puja.payload

import app.components2.IconComponent
import kotlinx.serialization.Serializable

@Serializable
data class NestedLabelComponent(
    val text: NestedTextWrapper? = null,
    val icon: IconComponent? = null
)

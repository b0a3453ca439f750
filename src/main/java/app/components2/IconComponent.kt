/*
 * Serializable icon holding a type, "icon" by default, and an optional IconPayload.
 */
package app.components2

import kotlinx.serialization.Serializable

@Serializable
data class IconComponent(
    val type: String = "icon",
    val payload: IconPayload? = null,
)

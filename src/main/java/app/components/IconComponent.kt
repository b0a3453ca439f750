/*
 * Serializable icon data: type defaults to "icon", while payload and inset default to null.
 */
package app.components

import kotlinx.serialization.Serializable

@Serializable
data class IconComponent (
    val type: String = "icon",
    val payload: IconPayload? = null,
    val inset: IconInset? = null,
){ companion object }

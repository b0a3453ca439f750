package app.widgets

import kotlinx.serialization.Serializable

/**
 * label has no default and must be present in serialized input.
 */
@Serializable
data class Tag(
    val label: String,
    val labelColor: String? = null,
    val iconUrl: String? = null,
)

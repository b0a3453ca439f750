package lorvirel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both properties lack defaults, so decoding fails when either key is absent.
 */
@Serializable
/**
 * Represents a key-value field to be displayed on the confirmation screen.
 *
 * @property label The human-readable display label for the element
 * @property fieldRef Reference to the field identifier in the form schema
 */
data class LorviRelConfirmKVField(
    /** Human-readable display label for the element. */
    val label: String,
    /** Reference to the field identifier in the form schema. */
    @SerialName("field_ref") val fieldRef: String,
)

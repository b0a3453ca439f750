package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Call to action button/action.
 */
@Serializable
data class CartCta(
    @SerialName("action_type") val actionType: String,
    val text: String,
    val deeplink: String? = null,
    val meta: Map<String, String>? = null
)

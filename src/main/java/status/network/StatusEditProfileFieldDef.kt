/*
 * Serializable definition of one edit-profile form field: kind, labels, required flag, length
 * limit and error text.
 */
package status.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is mandatory; omitted keys decode to defaults, such as type "text".
 */
@Serializable
@SerialName("com.fennevia.features.status.network.StatusEditProfileFieldDef")
data class StatusEditProfileFieldDef(
    @SerialName("id") val id: String,
    @SerialName("type") val type: String = "text",
    @SerialName("label") val label: String? = null,
    @SerialName("placeholder") val placeholder: String? = null,
    @SerialName("required") val required: Boolean = false,
    @SerialName("max_length") val maxLength: Int? = null,
    @SerialName("error_message") val errorMessage: String? = null,
)

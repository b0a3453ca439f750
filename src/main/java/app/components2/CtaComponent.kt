/*
 * Serializable call to action combining a type, a payload, optional metadata and a button, all
 * null when absent.
 */
package app.components2

import com.fennevia.common.navigation.CtaMetaData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.puja.model.common.CtaComponent")
data class CtaComponent(
    val type: String? = null,
    val payload: CtaPayload? = null,
    @SerialName("meta_data")
    val metaData: CtaMetaData? = null,
    val button: ButtonComponent? = null,
)

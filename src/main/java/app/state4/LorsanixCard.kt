package app.state4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.CtaComponent

/**
 * Serialized under the type name lorsanix_card; an absent cornerRadius decodes as 0, not null.
 */
@Serializable
@SerialName("lorsanix_card")
data class LorsanixCard(
    val id: String,
    val title: String,
    val date: String,
    @SerialName("image_url")
    val imageUrl: String? = null,
    val bgColor: String? = null,
    val cornerRadius: Int? = 0,
    val cta: CtaComponent? = null
)

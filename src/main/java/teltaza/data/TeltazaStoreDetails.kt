/*
 * Serializable store page payload holding screen cards, an optional whatsapp_cta and nested
 * meta_info; any key may be missing.
 */
package teltaza.data

import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TeltazaStoreDetails(
    val cards: List<ScreenElement> = emptyList(),
    @SerialName("whatsapp_cta") val whatsappCta: CtaComponent? = null,
    @SerialName("is_pitru") val isPitru: Boolean = false,
    @SerialName("meta_info") val metaInfo: TeltazaMetaInfo? = null,
)

package teltaza.data

import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import kotlinx.serialization.Serializable

/**
 * isPitru appears here and in metaInfo; each is read from its own input field.
 */
@Serializable
data class TeltazaStoreDetails(
    val cards: List<ScreenElement> = emptyList(),
    val whatsappCta: CtaComponent? = null,
    val isPitru: Boolean = false,
    val metaInfo: TeltazaMetaInfo? = null,
)

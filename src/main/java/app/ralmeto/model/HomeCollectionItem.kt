package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.CtaComponent
import app.components.MediaComponent
import app.components.TagComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Uses the explicit serializer, so any new property also needs a descriptor element, a decode
 * branch and an encode branch.
 */
@Serializable(with = HomeCollectionItemSerializer::class)
data class HomeCollectionItem(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val tag: TagComponent? = null,
    val image: MediaComponent? = null,
    val bgImage: MediaComponent? = null,
    val cta: CtaComponent? = null,
    val border: BorderComponent? = null,
    val bgColor: ColorComponent? = null,
    val orientation: HomeCollectionOrientation? = null
) {
    companion object
}

/*
 * Turns a detail page's cards into share cards and draws a rounded, cropped async image.
 * toShareCards makes one card per share-button block inside sections. It then appends a page-level
 * card built from the header's share CTA, but only when an image is found.
 */
package app.sharecard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.components.CtaComponent
import app.cta.stringParam
import app.lanvomex.model.DetailHeader
import app.lanvomex.model.Image
import app.lanvomex.model.MediaCarousel
import app.lanvomex.model.Section
import app.lanvomex.model.ShareButtonItem
import app.lanvomex.model.LorsanixDetailPage
import coil3.compose.AsyncImage

/**
 * Corners are 16 percent of the shape size; used to clip loaded images.
 */
val spacing = RoundedCornerShape(16)

/**
 * onLoaded fires only after a successful load, not on error.
 */
@Composable
fun loadImage(url: String, onLoaded: () -> Unit) {
    AsyncImage(
        model = url,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth(1f).clip(spacing),
        onSuccess = { onLoaded() },
        contentScale = ContentScale.Crop,
    )
}

internal fun LorsanixDetailPage.toShareCards(): List<FestivalShareCard> {
    val sections = cards.filterIsInstance<Section>()
    val header = cards.filterIsInstance<DetailHeader>().firstOrNull()
    val mainCta = header?.props?.shareButton?.cta
    val ctas = listOfNotNull(mainCta)

    // Falls back to the first non-blank image of the media carousel
    val mainImage = mainCta?.let { it.stringParam("image_url") }
        ?: cards.filterIsInstance<MediaCarousel>().firstOrNull()
            ?.props?.items?.firstOrNull { it.type == "image" && !it.url.isNullOrBlank() }?.url

    // Falls back to the header text, then to an empty string, so the title is never null.
    val mainTitle = mainCta?.let { it.stringParam("title") }
        ?: (header?.props?.title?.text ?: "")

    // Section-header CTAs come before the header's own CTA, e.g. two sections with CTAs plus a
    // header CTA give three.
    val event = mainImage?.let {
        FestivalShareCard(mainTitle, it, sections.mapNotNull { it.header?.shareButton?.cta } + ctas)
    }

    val blocks = sections.flatMap { section ->
        val fallbackImage = section.blocks.filterIsInstance<Image>()
            .firstNotNullOfOrNull { it.props.media?.url?.takeIf(String::isNotBlank) }
        // Blocks of other types, and share buttons with no CTA or no image from param or section,
        // are dropped.
        section.blocks.mapNotNull { block ->
            val cta = (block as? ShareButtonItem)?.let { shareButton ->
                shareButton.props.cta
            } ?: return@mapNotNull null
            val image = cta.stringParam("image_url") ?: fallbackImage ?: return@mapNotNull null
            FestivalShareCard(cta.stringParam("title") ?: section.header?.title?.text ?: "", image, listOf(cta))
        }
    }
    // Block cards come first; the page-level card, if any, is last.
    return blocks + listOfNotNull(event)
}

/**
 * Returns the first header's share CTA, the same one toShareCards uses as its main CTA.
 */
fun LorsanixDetailPage.extractProps(): CtaComponent? {
    return cards.filterIsInstance<DetailHeader>()
        .firstOrNull()?.props?.shareButton?.cta
}

package home

import analytics.LocalCtaClick
import analytics.LocalCtaImpression
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.ui6.CtaClickHandler

/** The name a CTA is reported under: its id, else its text, else its deeplink. */
internal fun ctaName(cta: CtaComponent): String = cta.id ?: cta.text ?: cta.deeplink ?: "unknown"

/**
 * One row of the Home feed: the element draws itself; a tap on any of its CTAs (a widget's or a
 * section's) is reported through [LocalCtaClick] and handed to [actions]. A row that is itself a
 * CTA reports its impression once when it first shows.
 */
@Composable
fun HomeFeedItem(item: ScreenElement, actions: CtaClickHandler) {
    val onCtaImpression = LocalCtaImpression.current
    val onCtaClick = LocalCtaClick.current
    if (item is CtaComponent) {
        LaunchedEffect(item) { onCtaImpression(ctaName(item)) }
    }
    item.RenderElement(
        Modifier.fillMaxWidth(),
        null,
        null,
        { cta, _ ->
            if (cta != null) {
                onCtaClick(ctaName(cta))
                actions.handleCta(cta, null)
            }
        },
        { cta, _ ->
            if (cta != null) {
                onCtaClick(ctaName(cta))
                actions.handleCta(cta, null)
            }
        },
    )
}

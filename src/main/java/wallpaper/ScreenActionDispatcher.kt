/*
 * Renders the paged elements of a server-driven screen in a LazyColumn. Each loaded element is
 * copied with copyElement, and a copy that comes back null draws nothing. The widget and section
 * CTA callbacks both lead to one handler, which drops null CTAs and passes the rest to
 * ctaHandler.handleCta with a null second argument.
 */
package wallpaper

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import app.navigation2.Section
import app.ui6.CtaClickHandler

/**
 * The elements of a server-driven (Generic) screen, page after page, one under another. Hidden
 * elements are skipped; a tap on a widget's or a section's CTA goes to [ctaHandler].
 */
@Composable
fun ScreenActionDispatcher(
    modifier: Modifier,
    listState: LazyListState,
    lazyPagingItems: LazyPagingItems<ScreenElement>,
    ctaHandler: CtaClickHandler,
) {
    // An element with no CTA gives null here, and that tap is ignored.
    val onCta: (CtaComponent?) -> Unit = { cta -> if (cta != null) ctaHandler.handleCta(cta, null) }
    LazyColumn(modifier = modifier.fillMaxSize(), state = listState) {
        // Each item's key is the element's id, or its hashCode when the id is null.
        items(
            count = lazyPagingItems.itemCount,
            key = lazyPagingItems.itemKey { element -> element.id ?: element.hashCode() },
        ) { index ->
            val element = lazyPagingItems[index]?.copyElement() ?: return@items
            element.RenderElement(
                Modifier.fillMaxWidth(),
                null,
                null,
                { cta: CtaComponent?, _: BaseWidget -> onCta(cta) },
                { cta: CtaComponent?, _: Section? -> onCta(cta) },
            )
        }
    }
}

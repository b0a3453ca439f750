/*
 * Renders one page of the media pager. invoke maps the page number to an item and keeps a
 * remembered click handler built from the list, the index and the callbacks. It then passes the
 * item, the container's border shared by all pages, the sizes and the handler to
 * LanvomexViewModel.renderMediaGridItem.
 */
package app.ui.customwidget

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import app.actions.MediaItemClickHandler
import app.navigation.LanvomexViewModel
import kotlin.jvm.functions.Function2

class MediaPagerItem(
    private val items: List<MediaItem>,
    private val container: MediaContainer,
    private val itemWidth: Dp,
    private val height: Dp,
    private val pageSpacing: Dp,
    private val onItemClick: Function4<*, *, *, *, *>,
    private val screenName: String,
    private val eventParams: Map<String, String>,
    private val itemContent: DeeplinkPrefetchJob,
    private val pageContent: Function2<*, *, *>
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        p1 as PagerScope
        val page = p2 as Int
        val composer = p3 as Composer
        p4 as Int
        // Pages wrap around the item list
        val index = page % items.size
        val item = items[index]
        val border = container.border
        // Uses or rather than ||, so every changed check runs each time and none is skipped by
        // short-circuiting.
        val invalid = composer.changed(onItemClick) or
            composer.changed(screenName) or
            composer.changed(eventParams) or
            composer.changedInstance(itemContent) or
            composer.changed(pageContent) or
            composer.changed(items) or
            composer.changed(index)
        var click = composer.rememberedValue()
        // Builds the handler on first composition, or when any input above changed, and stores it
        // for later recompositions.
        if (invalid || click === Composer.Empty) {
            click = MediaItemClickHandler(items, index, onItemClick, itemContent, pageContent, screenName, eventParams)
            composer.updateRememberedValue(click)
        }

        // The remembered handler is passed as a no-argument click callback.
        LanvomexViewModel.renderMediaGridItem(
            item,
            border,
            itemWidth,
            height,
            pageSpacing,
            click as Function0<*>,
            composer,
            0
        )
    }
}

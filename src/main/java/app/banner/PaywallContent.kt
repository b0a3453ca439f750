/*
 * Acts as a Compose content lambda and chooses its body by kind. The caller passes a scope, a page
 * index, a composer and change flags, and items supplies the content for each page. Kind 0 shows a
 * pager page's image by id. Any other kind shows an animated header card built from a widget.
 */
package app.banner

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import cards.ImageCard
import images.ImageHeader
import app.navigation2.BaseWidget

public class PaywallContent(
    public val items: List<*>,
    public val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(receiver: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                receiver as PagerScope
                val page = index as Int
                val pageComposer = composer as Composer
                changed as Int

                // getOrNull yields null for an index past the list, so the header gets a null
                // image id instead of throwing.
                val imageId = items.getOrNull(page) as String?
                val modifier = r1.m2.f(Modifier, 1f)
                    .testTag("common_full_screen_banner_viewer_page_image")

                ImageHeader.Content(
                    imageId,
                    null,
                    modifier,
                    null,
                    null,
                    e4.l_2.d,
                    null,
                    pageComposer,
                    1573296,
                    1976,
                )
                return Unit
            }
            else -> {
                receiver as AnimatedContentScope
                val page = index as Int
                val pageComposer = composer as Composer
                changed as Int

                val modifier = Modifier.testTag("paywall_header_title_subtitle")
                // Unlike the pager branch, an index out of range throws here, and an element that
                // is not a BaseWidget fails the cast.
                val widget = items[page] as BaseWidget

                ImageCard.Content(
                    modifier,
                    null,
                    null,
                    null,
                    widget,
                    pageComposer,
                    36278,
                    0,
                )
                return Unit
            }
        }
    }
}

/*
 * Renders one page of the pager. It looks up the page's item, picks its title and whether it is
 * the current page, then passes these to showWallpaperMedia with a test-tagged modifier.
 */
package wallpaper

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.components.AudioPlayerHolder

/**
 * Page content of the wallpaper details VerticalPager.
 */
internal class WallpaperPagerItem(
    private val items: List<String>,
    private val useFallback: Boolean,
    private val pagerState: w1.b_2,
    private val audioPlayerHolder: AudioPlayerHolder,
    private val titleState: State<String>
) : Function4<PagerScope, Int, Composer, Int, Unit> {

    override fun invoke(pagerScope: PagerScope, pageIndex: Int, composer: Composer, flags: Int) {
        // A page index past the end of items draws nothing instead of throwing.
        val item = items.getOrNull(pageIndex) ?: return
        // With useFallback set, every page shows the same titleState text rather than its own item
        // string.
        val itemTitle = if (useFallback) titleState.value else item
        val isSelected = pageIndex == pagerState.q()

        showWallpaperMedia(
            item = item,
            itemTitle = itemTitle,
            isSelected = isSelected,
            audioPlayerHolder = audioPlayerHolder,
            modifier = r1.m2.d(Modifier, 1f).testTag("wallpaper_details_pager"),
            composer = composer,
            28672
        )
    }
}

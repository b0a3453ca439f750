/*
 * Draws one page of the god pager in one of three ways: the add-god tile, a vertical clip pager
 * for the selected god when the clip feed has items, or a still darshan image for any other god.
 * The pager index is wrapped around the god list, so the pager may report more pages than there
 * are gods. The add-god tap writes to the shared sheet flags, which other code can observe. Image
 * URLs come from the view model and a loader is shown until one exists.
 */
package app.mandir

import android.support.v4.media.session.b_2
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import analytics.mandir.MandirAnalytics
import darshan.GodClipPage
import darshan.GodDarshanImage
import feed.ClipFeed
import mandir.network.response.God
import theme.AccentColor
import viewmodel.MandirViewModel

/**
 * Single page of the god pager.
 */
class DarshanPagerItem(
    val items: List<God>,
    val topPadding: Dp,
    val analytics: MandirAnalytics,
    val onAddGodClick: () -> Unit,
    val clipFeed: ClipFeed,
    val clipPagerState: PagerState,
    val addGodSheetVisible: MutableState<Boolean>,
    val addGodRequested: MutableState<Boolean>,
    val selectedGod: MutableState<God?>,
    val selectedClipIndex: MutableState<Map<String, Int>>,
    val viewModel: MandirViewModel,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        index: Int,
    ) {
        // With 3 gods, index 7 maps to 7 % 3 = 1, the second god; an empty list makes getOrNull
        // return null and the page draws nothing.
        val item = items.getOrNull(if (items.isNotEmpty()) index % items.size else index) ?: return
        val itemGodId = item.id

        // The nil UUID marks the "add god" tile
        if (itemGodId == "00000000-0000-0000-0000-000000000000") {
            // The lambda is remembered and rebuilt only when analytics or onAddGodClick change. It
            // logs the click, raises both sheet flags, then calls the caller's handler.
            val onAddGod = remember(analytics, onAddGodClick) {
                {
                    analytics.trackAddGodClick()
                    addGodRequested.value = true
                    addGodSheetVisible.value = true
                    onAddGodClick()
                }
            }
            b_2.M(Modifier.fillMaxWidth().padding(top = topPadding), onAddGod)
        } else if (itemGodId == selectedGod.value?.id && clipFeed.itemCount > 0) {
            // Page keys join god id and page number, for example god id g1 on page 2 gives "g1_2",
            // so clip pages of different gods never share a key.
            val pageKey = remember(item) { { page: Int -> "${item.id}_$page" } }
            VerticalPager(
                state = clipPagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("mandir_home_darshan_pager")
                    .padding(top = topPadding),
                beyondViewportPageCount = 1,
                key = pageKey,
            ) { page ->
                GodClipPage(clipFeed, item, page)
            }
        } else {
            // A god with no stored clip index shows clip 0.
            val selectedIndex = selectedClipIndex.value[itemGodId] ?: 0
            // The URL lookup is recomputed when the god, its selected clip or the state it reads changes.
            val imageUrl = remember(itemGodId, selectedIndex) {
                // Reading inside derivedStateOf makes the value update when state that imageUrlFor
                // reads changes, without recomposing on every intermediate change.
                derivedStateOf { viewModel.imageUrlFor(itemGodId, selectedIndex) }
            }.value
            // A null URL shows the loader until the view model can supply an image.
            if (imageUrl != null) {
                Box(modifier = Modifier.fillMaxWidth().padding(top = topPadding)) {
                    GodDarshanImage(null, item, imageUrl)
                }
            } else {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(top = topPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.testTag("mandir_screen_loader"),
                        color = AccentColor,
                    )
                }
            }
        }
    }
}

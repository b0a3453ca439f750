/*
 * Draws one page of an outer pager of gods, and the page index wraps around the gods list. The
 * selected god, held in pageStateC, gets a nested VerticalPager of darshan pages when the item
 * list is not empty. A god with the fixed id gets MakeMyStoryCard. Every other god shows the
 * avatar image for its saved page from savedPositions, or a loader until the view model returns a
 * URL.
 */
package app.mandir

import app.theme.Ora800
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
import app.mandir2.MandirImages
import oa.DarshanList
import analytics4.AnalyticsTracker
import app.ui6.CtaClickHandler
import mandir.network.response.God
import mandir.TaskGodViewModel

@Composable
internal fun PagerScope.DarshanPagerContent(
    pageIndex: Int,
    gods: List<God>,
    pagePadding: Dp,
    tracker: MandirAnalytics,
    onPageSettled: () -> Unit,
    itemCounter: DarshanList,
    pagerState: PagerState,
    pageStateA: MutableState<*>,
    pageStateB: MutableState<*>,
    pageStateC: MutableState<God?>,
    initialPage: Int,
    navigator: CtaClickHandler,
    darshanActions: AnalyticsTracker,
    deepLinkState: MutableState<*>,
    contentPadding: MutableState<*>,
    savedPositions: MutableState<Map<String, Int>>,
    viewModel: TaskGodViewModel,
) {
    // Wraps the index: 5 gods and pageIndex 12 give 2. With no gods the index is kept and the
    // lookup below returns null.
    val safeIndex = if (gods.isNotEmpty()) (pageIndex % gods.size) else pageIndex
    // Draws nothing when the list is empty or the index is negative, because % keeps the sign.
    val god = gods.getOrNull(safeIndex) ?: return

    when {
        god.id == "00000000-0000-0000-0000-000000000000" -> {
            // The click lambda reads pageStateA and pageStateB when it is clicked, not when it is
            // created, so it sends their current values.
            val onClick =
                remember(tracker, onPageSettled) {
                    {
                        tracker.trackMakeMyStoryClick(pageStateA.value, pageStateB.value)
                        onPageSettled()
                    }
                }
            MakeMyStoryCard(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = pagePadding),
                onClick = onClick,
            )
        }

        // When the selected god has no items yet, this branch is skipped and the avatar or loader
        // branch runs instead.
        god.id == pageStateC.value?.id && itemCounter.itemCount > 0 -> {
            // The key joins the god id and page index, for example "abc_3", so pages of different
            // gods never share a key.
            val pageKey =
                remember(god) {
                    { index: Int -> "${god.id}_$index" }
                }
            // Composes one page beyond the visible one in each direction, and is driven by the
            // caller's pagerState.
            VerticalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("mandir_home_darshan_pager")
                    .padding(top = pagePadding),
                beyondViewportPageCount = 1,
                key = pageKey,
            ) { darshanPage ->
                DarshanPage(
                    page = darshanPage,
                    itemCounter = itemCounter,
                    tracker = tracker,
                    selectedGod = pageStateC,
                    initialPage = initialPage,
                    navigator = navigator,
                    darshanActions = darshanActions,
                    god = god,
                    deepLinkState = deepLinkState,
                    pageStateA = pageStateA,
                    contentPadding = contentPadding,
                )
            }
        }

        else -> {
            // Falls back to page 0 when this god has no saved position.
            val savedPage = savedPositions.value[god.id] ?: 0
            val avatarUrl =
                remember(god.id, savedPage) {
                    // remember is keyed by god id and saved page, so a change to either builds a
                    // new lookup. derivedStateOf runs the lookup again only when snapshot state
                    // read inside it changes.
                    derivedStateOf {
                        viewModel.getAvatarUrlAtPage(
                            godId = god.id,
                            page = savedPage,
                        )
                    }
                }.value

            // A null URL means the avatar is not available yet, so a centered loader is shown
            // instead.
            if (avatarUrl != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = pagePadding),
                ) {
                    MandirImages(null, god, avatarUrl)
                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = pagePadding),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.testTag("mandir_screen_loader"),
                        color = Ora800,
                    )
                }
            }
        }
    }
}

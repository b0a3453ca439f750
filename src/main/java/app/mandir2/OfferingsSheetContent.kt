/*
 * Lays out the offerings sheet as a shaped, gradient-backed column with a cached top border,
 * stacking a centered header, a fixed-height tab row, a keyed horizontal pager and an optional
 * call-to-action section. The tab row and the pager share one pagerState, which offeringTabs
 * receives together with the coroutine scope and pagerScrollState. OfferingsPage draws each page
 * and gets the selectedTab and title2 states, and title2 is read back here to label submit and
 * cancel.
 */
package app.mandir2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import mandir.network.response.ToolCategory
import mandir.network.response.ToolItem
import mandir.network.response.ToolsData
import text.AppText
import kotlinx.coroutines.CoroutineScope

// Content of the temple offerings bottom sheet: header, tab row, pager and the call-to-action section.
@Composable
internal fun ColumnScope.OfferingsSheetContent(
    sheetState: ToolItem?,
    containerHeight: Int,
    onSubmit: (ToolItem, String) -> Unit,
    onCancel: (ToolItem, String) -> Unit,
    offering: ToolCategory?,
    tabsListState: LazyListState,
    tabs: ToolsData,
    pagerState: PagerState,
    scope: CoroutineScope,
    pagerScrollState: MutableState<Boolean>,
    onPageChanged: (Int, String?) -> Unit,
    selectedTab: MutableState<Int?>,
    title2: MutableState<String?>
) {
    // Background and the top-border drawing come before padding, so both cover the full column
    // bounds; the border lambda draws no path at zero width and fades over radius divided by width
    // at each end, e.g. a 24-pixel radius on a 480-pixel width gives 0.05.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("mandir_temple_offerings_sheet")
            .background(OfferingsSheetBrush, OfferingsSheetShape)
            .drawWithCache(OfferingsSheetTopBorder)
            .padding(top = 12.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Header and tabs sit 8dp apart in their own column, while the outer 16dp spacing
        // separates this block from the call-to-action section.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A null offering still composes the header with an empty string, so the layout keeps
            // its place.
            AppText(
                offering?.title ?: "",
                style = { it.titleMedium },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("mandir_temple_offerings_bottom_sheet_header"),
                color = OfferingsHeaderTextColor,
                textAlign = TextAlign.Center
            )
            // No spacing here, so the pager sits right under the 48dp tab row, separated only by
            // its own 16dp top padding.
            Column(modifier = Modifier.fillMaxWidth()) {
                // Tabs
                LazyRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .testTag("mandir_temple_offerings_tab_list")
                        .drawBehind { drawTabsDivider() },
                    state = tabsListState,
                    contentPadding = PaddingValues(start = 16.dp, end = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    offeringTabs(tabs, offering, pagerState, scope, pagerScrollState)
                }
                // pageKey gives each page a stable key, so page state follows the key rather than
                // the index when the tabs change.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .testTag("mandir_temple_offerings_pager"),
                    key = { page -> tabs.pageKey(page) }
                ) { page ->
                    OfferingsPage(page, tabs, sheetState, onPageChanged, selectedTab, title2)
                }
            }
        }
        // The call-to-action section is only shown for an item that is present and not empty
        val ctaItem = sheetState?.takeUnless { it.isEmpty() }
        // Reading title2.value during composition subscribes to it, so a change recomposes this
        // block and the wrapped callbacks pick up the new title; null becomes an empty string.
        val title = title2.value ?: ""
        if (ctaItem != null) {
            ToolCtaSection(
                ctaItem,
                containerHeight,
                { onSubmit(it, title) },
                { onCancel(it, title) }
            )
        }
    }
}

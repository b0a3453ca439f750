/*
 * Handles a click on a tools category tab. It finds the tab's position among toolsData.categories
 * by matching code, logs the click, sets tabSelected, and animates the pager to that page in the
 * given coroutine scope.
 */
package app.mandir2

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mandir.network.response.ToolCategory
import mandir.network.response.ToolsData

class TabClickAction(
    private val toolsData: ToolsData,
    private val selectedTab: ToolCategory,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val tabSelected: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        val tabs: List<ToolCategory> = toolsData.categories
        val targetCode = selectedTab.code
        // indexOfFirst returns -1 when no category has the code, and when codes are duplicated the
        // first match wins.
        val targetIndex = tabs.indexOfFirst { it.code == targetCode }
        AppLogger.d(
            "ToolsPager",
            "Tab clicked: category=${targetCode} index=${targetIndex} currentPage=${pagerState.currentPage}"
        )
        // The flag is set even when the code is not found; only the scroll is skipped for -1.
        tabSelected.value = true
        if (targetIndex >= 0) {
            scope.launch { pagerState.animateScrollToPage(targetIndex) }
        }
    }
}

/*
 * Scrolls a looping pager to the page of the selected god. Variant 0 uses the task-gods tag, label
 * helper and target type, and any other variant uses the regular ones. The runner computes the
 * real list index of the current page, skips when the state is invalid, the pages already match or
 * a scroll is running, and otherwise finds a target page in the same lap. It stores that target in
 * selectedGodState before calling scrollToPage.
 */
package app.mandir

import androidx.compose.runtime.MutableState as MutableState2
import app.scope.AnimatedSlider
import mandir.network.response.God

class GodNavSyncRunner(

    private val selectedId: String?,

    private val pager: AnimatedSlider,

    private val gods: List<God>,

    private val scrollingState: MutableState2<Boolean>,

    private val selectedGodState: MutableState2<Any?>,

    private val variant: Int

) {

    // Variant 0 syncs the task gods pager, any other value the regular gods pager
    suspend fun run() {

        val tag = if (variant == 0) "MandirTaskGodNav" else "MandirGodNav"

        val selectedLabel = if (variant == 0) CardListResult.godLabel(selectedId) else GodsScreenHelpers.godLabel(selectedId)

        // The values read here only feed the trigger log, and the scrolling check is read again
        // before deciding.
        val currentPage = pager.scrollPosition.currentPageState.intValue

        val settledPage = pager.settledPage()

        val scrolling = pager.scrollableState.isScrolling()

        val tabOrigin = scrollingState.value

        DeeplinkLog.log(tag, "SYNC_TRIGGER | selected=$selectedLabel | currentPage=$currentPage | settledPage=$settledPage | scrolling=$scrolling | tabOrigin=$tabOrigin | gods=${gods.size}")

        // The empty check also guards the modulo below against division by zero.
        if (gods.isEmpty() || selectedId == null) {

            DeeplinkLog.log(tag, "SYNC_DECISION | skip_invalid_state")

            return

        }

        // If ids repeat, the first match is used.
        val targetGodPosition = gods.indexOfFirst { it.id == selectedId }

        if (targetGodPosition < 0) {

            val label = if (variant == 0) CardListResult.godLabel(selectedId) else GodsScreenHelpers.godLabel(selectedId)

            DeeplinkLog.log(tag, "SYNC_DECISION | skip_selected_not_in_list | selected=$label")

            return

        }

        // The pager is virtual (looping), so map its page back onto the list
        val currentReal = pager.scrollPosition.currentPageState.intValue % gods.size

        if (currentReal == targetGodPosition) {

            DeeplinkLog.log(tag, "SYNC_DECISION | skip_already_aligned | real=$currentReal")

        } else if (pager.scrollableState.isScrolling()) {

            DeeplinkLog.log(tag, "SYNC_DECISION | skip_scroll_in_progress | currentReal=$currentReal | targetReal=$targetGodPosition")

        } else {

            // The target stays in the current block of the list. With current page 12, real index
            // 2 and target 4, the page is 14, and with target 0 it is 10, so the pager may move
            // backwards.
            val targetPage = pager.scrollPosition.currentPageState.intValue - currentReal + targetGodPosition

            // The target is stored before scrolling, so readers of selectedGodState can see it
            // while the scroll runs.
            selectedGodState.value = if (variant == 0) {

                TaskProgrammaticGodPageTarget(targetPage, selectedId, "selected_god_sync")

            } else {

                ProgrammaticGodPageTarget(targetPage, selectedId, "selected_god_sync")

            }

            val targetLabel = if (variant == 0) CardListResult.godLabel(selectedId) else GodsScreenHelpers.godLabel(selectedId)

            DeeplinkLog.log(

                tag,

                "SYNC_DECISION | scroll_to_page | currentReal=$currentReal | targetReal=$targetGodPosition | targetVirtual=$targetPage | targetGod=$targetLabel"

            )

            pager.scrollToPage(targetPage)

        }

    }

}

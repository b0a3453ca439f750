/*
 * Runs one suspend step that either moves a feed pager to a pending avatar target or advances an
 * auto-playing carousel by one slide. The primary constructor is private. The first public
 * constructor fills the target-resolution fields and the second fills the carousel fields, leaving
 * the other group null. invoke dispatches on caseIndex, and each branch reads and writes the
 * Compose state objects passed in, so the same state holders must be handed in on every run for
 * comparisons with the previous run to hold. Target runs that get past the early checks end by
 * writing a Found or Fallback value to the view model's avatarTargetResolution.
 */
package app.mandir

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.paging.compose.LazyPagingItems
import avatars.AvatarItem
import carousel.Carousel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import model.FeedItem
import viewmodel.AvatarTarget
import viewmodel.AvatarTargetFallback
import viewmodel.AvatarTargetFound
import mandir.GodViewModel
import viewmodel.MandirViewModel
import viewmodel.PendingAvatarTarget

private const val TAG = "MandirAvatarTarget"

// Messages are built but not written anywhere.
@Suppress("UNUSED_PARAMETER")
private fun debugLog(tag: String, message: String) {
}

class AvatarScrollTask private constructor(
    private val caseIndex: Int,
    private val godId: String?,
    private val viewModel: ViewModel?,
    private val pagingItems: LazyPagingItems<FeedItem>?,
    private val savedIndex: Int,
    private val pagerState: PagerState?,
    private val targetState: MutableState<AvatarTarget?>?,
    private val indexState: MutableState<Int?>?,
    private val carousel: Carousel?,
    private val onSlideChanged: ((Int) -> Unit)?,
    private val onSlideViewed: ((Int, Int, Boolean, String) -> Unit)?,
    private val progress: Animatable<Float, AnimationVector1D>?,
    private val lastSettledPage: MutableIntState?,
    private val userScrolled: MutableState<Boolean>?,
    private val lastSlideIndex: MutableIntState?,
    private val slideViewCount: MutableIntState?,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Target-resolution constructor. The carousel fields stay null here, so caseIndex must be 0 or
     * 1; otherwise the slide path fails its non-null checks.
     */
    constructor(
        godId: String?,
        viewModel: ViewModel,
        pagingItems: LazyPagingItems<FeedItem>,
        savedIndex: Int,
        pagerState: PagerState,
        targetState: MutableState<AvatarTarget?>,
        indexState: MutableState<Int?>,
        caseIndex: Int,
    ) : this(
        caseIndex, godId, viewModel, pagingItems, savedIndex, pagerState, targetState, indexState,
        null, null, null, null, null, null, null, null
    )

    /**
     * Carousel constructor. It fixes caseIndex at 2 so invoke always takes the slide path, with
     * savedIndex 0 and no view model.
     */
    constructor(
        pagerState: PagerState,
        carousel: Carousel,
        onSlideChanged: ((Int) -> Unit)?,
        onSlideViewed: ((Int, Int, Boolean, String) -> Unit)?,
        progress: Animatable<Float, AnimationVector1D>,
        lastSettledPage: MutableIntState,
        userScrolled: MutableState<Boolean>,
        lastSlideIndex: MutableIntState,
        slideViewCount: MutableIntState,
    ) : this(
        2, null, null, null, 0, pagerState, null, null,
        carousel, onSlideChanged, onSlideViewed, progress, lastSettledPage, userScrolled, lastSlideIndex, slideViewCount
    )

    /**
     * The scope argument is not used; each call does one pass of the chosen branch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            // The view model is cast to the type matching caseIndex, so 0 needs a MandirViewModel
            // and 1 needs a GodViewModel.
            0 -> runFromTaskViewModel(viewModel as MandirViewModel)
            1 -> runFromGodViewModel(viewModel as GodViewModel)
            else -> runSlide()
        }
    }

    private suspend fun runFromTaskViewModel(vm: MandirViewModel) {
        // Only a PendingAvatarTarget is acted on; any other target, or null, ends the run with no
        // resolution written.
        val target = targetState!!.value as? PendingAvatarTarget ?: return

        val avatarId = target.avatarId
        val godId = this.godId ?: return
        // A target aimed at a different god is ignored and stays pending.
        if (target.godId != godId) return

        // For this fixed godId the lookup is skipped and a fallback with a loaded count of 0 is
        // reported at once.
        if (godId == "00000000-0000-0000-0000-000000000000") {
            vm.avatarTargetResolution.value = AvatarTargetFallback(godId, avatarId, 0)
            return
        }

        val items = pagingItems!!
        val pager = pagerState!!
        // With nothing in the paging list yet, this returns without writing a resolution, so the
        // target stays pending.
        if (items.itemCount == 0) return

        val loadedItems = items.itemSnapshotList.items
        // Searches only the items already loaded in the snapshot. Entries that are not AvatarItem
        // never match, and the index counts positions within that loaded list.
        val index = loadedItems.indexOfFirst { (it as? AvatarItem)?.avatarId == avatarId }

        if (index >= 0) {
            indexState!!.value = index
            // No scroll is needed when the pager already shows the match.
            if (pager.currentPage == index) {
                debugLog(TAG, "ALREADY_THERE | god=${kotlin.text.z_2.H(6, godId)} | index=$index")
                vm.avatarTargetResolution.value = AvatarTargetFound(godId, target.avatarId, index)
                return
            }
            debugLog(
                TAG,
                "SCROLL | god=${kotlin.text.z_2.H(6, godId)} | avatarId=${kotlin.text.z_2.H(6, avatarId)}" +
                    " | index=$index | from=${pager.currentPage} | loaded=${loadedItems.size}"
            )
            // Both queues are emptied before the scroll starts. scrollToPage suspends until the
            // jump is done, and only then is Found published.
            vm.primaryQueue.update { emptyList() }
            vm.secondaryQueue.update { emptyList() }
            pager.scrollToPage(index)
            vm.avatarTargetResolution.value = AvatarTargetFound(godId, target.avatarId, index)
            return
        }

        debugLog(
            TAG,
            "NOT_FOUND | god=${kotlin.text.z_2.H(6, godId)} | avatarId=$avatarId | loaded=${loadedItems.size}" +
                " \u2014 falling back to saved position $savedIndex"
        )
        // Lists at most the first 10 ids; with 13 loaded, the tail reads …+3 more.
        debugLog(
            TAG,
            "NOT_FOUND | available=" +
                loadedItems.take(10).joinToString { (it as? AvatarItem)?.avatarId.toString() } +
                (if (loadedItems.size > 10) " \u2026+${loadedItems.size - 10} more" else "")
        )
        // The fallback scroll happens only for a savedIndex from 1 up to itemCount - 1 that
        // differs from the current page. For example, itemCount 20, savedIndex 5 and page 0
        // scrolls to 5, while savedIndex 0 or 20 leaves the pager where it is.
        if (1 <= savedIndex && savedIndex < items.itemCount && pager.currentPage != savedIndex) {
            pager.scrollToPage(savedIndex)
        }
        // The fallback carries the number of loaded items searched, not the saved index.
        vm.avatarTargetResolution.value = AvatarTargetFallback(godId, target.avatarId, loadedItems.size)
    }

    /**
     * Same steps as runFromTaskViewModel, applied to a GodViewModel's queues and
     * avatarTargetResolution.
     */
    private suspend fun runFromGodViewModel(vm: GodViewModel) {
        val target = targetState!!.value as? PendingAvatarTarget ?: return

        val avatarId = target.avatarId
        val godId = this.godId ?: return
        if (target.godId != godId) return

        if (godId == "00000000-0000-0000-0000-000000000000") {
            vm.avatarTargetResolution.value = AvatarTargetFallback(godId, avatarId, 0)
            return
        }

        val items = pagingItems!!
        val pager = pagerState!!
        if (items.itemCount == 0) return

        val loadedItems = items.itemSnapshotList.items
        val index = loadedItems.indexOfFirst { (it as? AvatarItem)?.avatarId == avatarId }

        if (index >= 0) {
            indexState!!.value = index
            if (pager.currentPage == index) {
                debugLog(TAG, "ALREADY_THERE | god=${kotlin.text.z_2.H(6, godId)} | index=$index")
                vm.avatarTargetResolution.value = AvatarTargetFound(godId, target.avatarId, index)
                return
            }
            debugLog(
                TAG,
                "SCROLL | god=${kotlin.text.z_2.H(6, godId)} | avatarId=${kotlin.text.z_2.H(6, avatarId)}" +
                    " | index=$index | from=${pager.currentPage} | loaded=${loadedItems.size}"
            )
            vm.primaryQueue.update { emptyList() }
            vm.secondaryQueue.update { emptyList() }
            pager.scrollToPage(index)
            vm.avatarTargetResolution.value = AvatarTargetFound(godId, target.avatarId, index)
            return
        }

        debugLog(
            TAG,
            "NOT_FOUND | god=${kotlin.text.z_2.H(6, godId)} | avatarId=$avatarId | loaded=${loadedItems.size}" +
                " \u2014 falling back to saved position $savedIndex"
        )
        debugLog(
            TAG,
            "NOT_FOUND | available=" +
                loadedItems.take(10).joinToString { (it as? AvatarItem)?.avatarId.toString() } +
                (if (loadedItems.size > 10) " \u2026+${loadedItems.size - 10} more" else "")
        )
        if (1 <= savedIndex && savedIndex < items.itemCount && pager.currentPage != savedIndex) {
            pager.scrollToPage(savedIndex)
        }
        vm.avatarTargetResolution.value = AvatarTargetFallback(godId, target.avatarId, loadedItems.size)
    }

    /**
     * One carousel cycle: record the settled slide, run the progress bar over one slide duration,
     * then advance the pager by one page.
     */
    private suspend fun runSlide() {
        val pager = pagerState!!
        val carousel = carousel!!
        val lastSettledPage = lastSettledPage!!
        val lastSlideIndex = lastSlideIndex!!
        val userScrolled = userScrolled!!
        val progress = progress!!

        // Computed before lastSettledPage is overwritten below. A settle counts as user-driven
        // only if the page changed and the userScrolled flag was set.
        val byUser = pager.settledPage != lastSettledPage.intValue && userScrolled.value
        // Pages map onto slides by modulo; with 5 slides, page 7 is slide 2.
        val slideIndex = pager.settledPage % carousel.slides.size
        onSlideChanged?.invoke(slideIndex)

        // View counting and the direction report happen only when the settled page changed since
        // the last run.
        if (pager.settledPage != lastSettledPage.intValue) {
            // Stepping back, except when wrapping from the last slide to the first
            val direction = if (
                slideIndex <= lastSlideIndex.intValue &&
                (lastSlideIndex.intValue != carousel.slides.size - 1 || slideIndex != 0)
            ) "right" else "left"
            val viewCount = slideViewCount!!
            // Incremented before the callback, which receives the new count.
            viewCount.intValue += 1
            onSlideViewed?.invoke(slideIndex, viewCount.intValue, byUser, direction)
        }

        // These become the baseline for the next run. userScrolled is cleared so a later automatic
        // advance is not counted as user-driven.
        lastSlideIndex.intValue = slideIndex
        lastSettledPage.intValue = pager.settledPage
        userScrolled.value = false

        // Progress restarts from 0, fills linearly over slideDurationMillis, then resets to 0
        // before the page moves.
        progress.snapTo(0.0f)
        progress.animateTo(1.0f, tween(durationMillis = carousel.slideDurationMillis.toInt(), easing = LinearEasing))
        progress.snapTo(0.0f)

        // Wraps to page 0 after the last page; with pageCount 6 and current page 5, the next page
        // is 0.
        val nextPage = (pager.currentPage + 1) % pager.pageCount
        pager.animateScrollToPage(nextPage)
    }
}

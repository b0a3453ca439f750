/*
 * Packs many small callbacks into one Function0 class: the constructor fixes three untyped
 * arguments and an integer kind, and invoke casts the arguments to the types that kind needs and
 * runs its branch. The branches store work progress in a database transaction, run scroll and
 * pager checks that return Booleans, debounce clicks, navigate back from search, advance stories,
 * resume bring-into-view requests and launch coroutines on given scopes. Most branches return
 * Unit; a few return a Boolean, null or whatever the delegated call returns. Pairing a kind with
 * arguments of other types fails with ClassCastException at the first cast.
 */
package work.impl.runnable

import analytics.mandir.OnboardingAnalytics
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import banner.EventTracker
import cards.CardItem
import catalog.ArithmeticNode
import catalog.ListController
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.NavigationHelpers
import com.fennevia.features.music.platform.AlarmFullScreenActivity
import com.moengage.core.Properties
import com.moengage.firebase.internal.FcmController
import com.moengage.pushbase.internal.MemoryCache
import com.moengage.pushbase.internal.NotificationHandler
import com.moengage.pushbase.internal.action.ClickHandler
import com.moengage.pushbase.model.NotificationPayload
import app.coroutine2.CoroutineLauncher
import coroutines.DispatcherProvider
import datetime.Instant
import puja.form.LorviRelFieldOption
import geometry.BoundsRect
import java.util.Objects
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import layout.CardListResult
import app.mandir.GodSortingUi
import lazylist.ScrollableListState
import app.ui2.PageLoader
import mandir.MandirLoadTasks
import mandir.TaskGodViewModel
import app.ui7.MediaUtils
import androidx.navigation.NavController as Navigator
import pager.PageState
import paging.PagingItems
import payload.FooterPayload
import app.preferences.AppPreferences
import scheduling.IoScheduler
import search.SearchUiState
import scrolling.BringIntoViewRequest
import scrolling.ScrollAnimationState
import scrolling.ScrollIntoViewNode
import scrolling.ScrollSpec
import app.search2.SearchViewModel
import androidx.compose.material.BottomSheetState
import sheet.ModalState
import sheet.SheetCoroutine
import sheet.SheetValueType
import app.compose4.ClockState
import app.compose4.FloatProvider
import state.MediaCarouselPayload
import app.compose4.MutableState2
import state.ReadableState
import stories.StoriesViewModel
import app.reaction.type.MediaType
import app.reaction.type.StoriesUiState
import storyutil.StoryUtils
import task.TaskItem
import app.coroutine.MultiStepCoroutine
import time.RowPayloadSerializer
import tracking.StoryAnalytics
import app.util5.AppInstance
import work.ErrorType
import app.util5.SerializableData
import androidx.work.impl.model.WorkProgress

/**
 * kind picks the branch: 0 through 28 each have a branch, and every other value, negatives
 * included, falls to the last branch, which expects a ListController in arg1.
 */
class SwitchedFunction0(val arg1: Any?, val arg2: Any?, val arg3: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val obj = arg1 as StaticFlags
            val id = arg2 as UUID
            val progress = arg3 as SerializableData
            val id2 = id.toString()
            AppInstance.get()
            id.toString()
            Objects.toString(progress)
            // Start a new transaction so that the update can be committed.
            val dao = obj.workDatabase
            dao.beginTransaction()
            try {
                // A missing work spec throws IllegalStateException; the catch rethrows it and
                // finally still ends the transaction, so nothing is committed.
                val workSpec = dao.workSpecDao().getWorkSpec(id2)
                    ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                // Progress is stored only while the spec is RUNNING; in any other state the
                // transaction is committed with no insert.
                if (workSpec.state == ErrorType.RUNNING) {
                    val progress2 = WorkProgress(id2, progress)
                    dao.workProgressDao().insert(progress2)
                } else {
                    AppInstance.get()
                }
                dao.setTransactionSuccessful()
            } catch (e: Throwable) {
                AppInstance.get()
                throw e
            } finally {
                dao.endTransaction()
            }
            // This branch returns null, not Unit.
            null
        }
        // Kinds 1, 10 and 11 share this body; a null arg1 makes the call a no-op.
        1 -> {
            (arg1 as Function2<Any?, Any?, *>?)?.invoke(arg2, arg3)
            Unit
        }
        // A null arg3 is replaced before the call, so create never receives null there.
        2 -> MediaUtils.create(arg1 as String, arg2 as FooterPayload, arg3 as String? ?: "")
        3 -> {
            val listState = arg1 as ScrollableListState
            val targetIndex = arg2 as ReadableState
            val items2 = arg3 as MediaCarouselPayload
            var returnValue = false
            // A negative target index means there is no target, and the result stays false; a
            // threshold of zero or less in items2 also gives false.
            if ((targetIndex.value as Number).toInt() >= 0) {
                if (items2.intValue > 0) {
                    val liveData = listState.scrollPosition
                    // True when the first visible index is past the target, or equals it with an
                    // offset of at least the threshold. With target 3 and threshold 50: index 4
                    // gives true, index 3 with offset 60 gives true, index 3 with offset 20 gives
                    // false, and index 2 gives false.
                    if (!(liveData.index.intValue <= (targetIndex.value as Number).toInt() && (liveData.index.intValue != (targetIndex.value as Number).toInt() || liveData.scrollOffset.intValue < items2.intValue))) returnValue = true
                }
            }
            returnValue
        }
        // Resets two int states to -1 and a float state to 0f.
        4 -> {
            val payload = GodSortingUi.largeSpacing
            (arg1 as MediaCarouselPayload).intValue = -1
            (arg2 as MediaCarouselPayload).intValue = -1
            (arg3 as FloatProvider).floatValue = 0.0f
            Unit
        }
        5 -> {
            val pagerState = arg2 as PageState
            var returnValue = false
            // Nothing is checked while the pager in arg1 is scrolling, so the result stays false.
            if (!(arg1 as PageState).scrollState.isScrollInProgress) {
                val listResult = CardListResult.scrollDirection(pagerState)
                val cardRow = pagerState.scrollPosition
                // A scroll direction of 0 gives false.
                if (listResult != 0) {
                    val centerChange = (cardRow.currentPageState as MediaCarouselPayload).intValue - pagerState.currentPage
                    // Continues only when the pager has moved at least 0.4 pages from its current
                    // page. For example, a current page state one ahead with an offset fraction of
                    // 0.3 gives |0.3 + 1| = 1.3, which passes.
                    if (!(abs((cardRow.offsetFractionState as FloatProvider).floatValue + centerChange) < 0.4f)) {
                        val trailingItem = CardListResult.itemAt(arg3 as PagingItems, pagerState.currentPage + listResult)
                        // True only when the neighbouring item in the scroll direction is a
                        // CardItem whose detail is still null.
                        if (trailingItem is CardItem && trailingItem.detail == null) returnValue = true
                    }
                }
            }
            returnValue
        }
        6 -> {
            val viewModel = arg1 as TaskGodViewModel
            val list = arg2 as List<*>
            val z0 = viewModel.isBellRinging
            // The compare-and-set loop clears the bell flag atomically and retries if another
            // thread changes it between the read and the write.
            do {
                val prev = z0.value
            } while (!z0.compareAndSet(prev, false))
            val scope = viewModel.viewModelScope
            val defaultScheduler = DispatcherProvider.defaultScheduler
            val ioScheduler = IoScheduler.instance
            // Launches MandirLoadTasks with selector 4 on the IO scheduler, combined with the view
            // model's error handler.
            CoroutineLauncher.launch(scope, ioScheduler + viewModel.errorHandler, null, MandirLoadTasks(viewModel, null, 4), 2)
            val message = "bellRingCompleted = true | queueSize=" + list.size
            (arg3 as MutableState2).value = true
            Unit
        }
        7 -> {
            val taskItem = arg2 as TaskItem
            val viewModel = arg3 as TaskGodViewModel
            // The task type name is tracked before MandirLoadTasks with selector 7 is launched.
            OnboardingAnalytics.trackEvent(
                arg1 as OnboardingAnalytics,
                taskItem.type.name,
                null, null,
                0L, 126
            )
            val scope = viewModel.viewModelScope
            val defaultScheduler = DispatcherProvider.defaultScheduler
            val ioScheduler = IoScheduler.instance
            CoroutineLauncher.launch(scope, ioScheduler + viewModel.errorHandler, null, MandirLoadTasks(viewModel, null, 7), 2)
            Unit
        }
        8 -> {
            val lastClick = arg3 as ClockState
            val now = Instant(RowPayloadSerializer.now("instant(...)")).toEpochMilliseconds()
            // Debounce: a click within 500 ms of the last accepted one is dropped. If the last
            // click was at 10000 and now is 10300, the gap of 300 is below 500 and nothing runs;
            // at 10500 both callbacks run and 10500 is stored.
            if (now - lastClick.longValue >= 500L) {
                lastClick.longValue = now
                (arg1 as Function0<*>).invoke()
                ((arg2 as MutableState2).value as Function0<*>).invoke()
            }
            Unit
        }
        9 -> {
            val searchViewModel = arg1 as SearchViewModel
            val navHostController = arg2 as Navigator
            val uiState = arg3 as MutableState2
            searchViewModel.setSearchActive((uiState.value as SearchUiState).isActive)
            // Navigates back only when the search is inactive, not loading and has a blank query;
            // otherwise the search is cleared and the screen stays.
            if (!(uiState.value as SearchUiState).isActive &&
                !(uiState.value as SearchUiState).isLoading &&
                (uiState.value as SearchUiState).query.isBlank()) {
                NavigationHelpers.navigateBack(navHostController)
            } else {
                searchViewModel.clearSearch()
            }
            Unit
        }
        10 -> {
            (arg1 as Function2<Any?, Any?, *>?)?.invoke(arg2, arg3)
            Unit
        }
        11 -> {
            (arg1 as Function2<Any?, Any?, *>?)?.invoke(arg2, arg3)
            Unit
        }
        12 -> {
            val bannerId = arg2 as String
            (arg1 as EventTracker).invoke("Banner", 0, bannerId)
            (arg3 as Function1<Any?, *>).invoke(bannerId)
            Unit
        }
        13 -> MemoryCache.c(arg1 as MemoryCache, arg2 as String, arg3 as Bitmap)
        14 -> NotificationHandler.G(arg2 as Context, arg1 as NotificationHandler, arg3 as NotificationPayload)
        15 -> {
            val value = (arg3 as MutableState2).value as Map<*, Set<*>>
            // Empty tag sets are dropped and the rest are joined with commas; {a=[x, y], b=[]}
            // becomes {a="x,y"} before arg2 runs.
            val tagData = value.filterValues { it.isNotEmpty() }
            (arg1 as Function1<Any?, *>).invoke(tagData.mapValues { it.value.joinToString(",") })
            (arg2 as Function0<*>).invoke()
            Unit
        }
        16 -> {
            (arg1 as EventTracker).invoke(arg2 as String, 0, arg3 as String)
            Unit
        }
        17 -> {
            val viewModel = arg1 as StoriesViewModel
            val uiState = arg2 as MutableState2
            // Analytics fire only when currentStory() is non-null. The reported index is
            // currentIndex + 1, and any media type other than VIDEO is reported as image.
            val nextStory = (uiState.value as StoriesUiState).currentStory()
            if (nextStory != null) {
                val index = (uiState.value as StoriesUiState).currentIndex + 1
                val mediaType = when (nextStory.media?.type) {
                    MediaType.VIDEO -> "video"
                    else -> "image"
                }
                (arg3 as StoryAnalytics).trackNavigation("next_story", index, nextStory.id, mediaType, StoryUtils.positionLabel(nextStory, uiState.value as StoriesUiState), "next_story", "story_section")
            }
            // Progress is stopped before the index moves.
            viewModel.stopProgress()
            val stateFlow = viewModel.uiState
            do {
                val current = stateFlow.value
                var updated = current as StoriesUiState
                // At the last story the state is written back unchanged, so the index never passes
                // stories.lastIndex; the loop retries if another writer changes the state between
                // the read and compareAndSet.
                if (updated.currentIndex < updated.stories.lastIndex) {
                    updated = updated.copy(currentIndex = updated.currentIndex + 1)
                }
            } while (!stateFlow.compareAndSet(current, updated))
            Unit
        }
        18 -> ClickHandler.f(arg1 as ClickHandler, arg2 as NotificationPayload, arg3 as String)
        19 -> {
            val activity = arg1 as AlarmFullScreenActivity
            val flag = AlarmFullScreenActivity.MENU_ITEM_PLAY_ALARM
            // The two strings are passed to handleAlarm in argument order.
            activity.handleAlarm(arg2 as String, arg3 as String)
            Unit
        }
        20 -> {
            // Starts MultiStepCoroutine with selector 29 on the scope from arg1, passing along the
            // callback and preferences.
            CoroutineLauncher.launch(arg1 as CoroutineScope, null, null, MultiStepCoroutine(29, arg2 as Function1<*, *>,
                arg3 as AppPreferences, null), 3)
            Unit
        }
        21 -> Properties.b(arg1 as Properties, arg2 as String, arg3)
        22 -> {
            val node = arg1 as ScrollIntoViewNode
            val animationState = arg2 as ScrollAnimationState
            val requests = node.requests
            // Resume every pending request whose bounds are already fully visible, newest first.
            while (true) {
                val vector = requests.vector
                var size = vector.size
                if (size == 0) break
                if (size == 0) throw NoSuchElementException("MutableVector is empty.")
                size--
                val bounds = (vector.content[size] as BringIntoViewRequest).currentBounds.invoke() as BoundsRect?
                if (bounds != null && !ScrollIntoViewNode.isVisible(node, bounds, 0L, 0L, 3)) break
                val remaining = requests.vector
                val continuation = (remaining.removeAt(remaining.size - 1) as BringIntoViewRequest).continuation
                continuation.resumeWith(Result.success(Unit))
            }

            // Focus tracking ends once the focused child's bounds are visible; null bounds leave
            // it on.
            if (node.trackingFocusedChild) {
                val finishEventAtEndPosition = node.focusedChildBounds.invoke() as BoundsRect?
                if (finishEventAtEndPosition != null && ScrollIntoViewNode.isVisible(node, finishEventAtEndPosition, 0L, 0L, 3)) {
                    node.trackingFocusedChild = false
                }
            }

            // The scroll delta is computed last, after the request queue and focus tracking have
            // been updated.
            animationState.scrollDelta = ScrollIntoViewNode.computeScrollDelta(node, arg3 as ScrollSpec, 0L)
            Unit
        }
        23 -> {
            val option = arg2 as LorviRelFieldOption
            (arg1 as Function1<Any?, *>).invoke(option.value)
            (arg3 as MutableState2).value = false
            Unit
        }
        24 -> {
            val sheetState = arg1 as BottomSheetState
            // Returns true whether or not expansion is allowed; the coroutine is launched only
            // when confirmValueChange accepts Expanded.
            if (sheetState.anchoredState.confirmValueChange.invoke(SheetValueType.Expanded) as Boolean) {
                CoroutineLauncher.launch(arg2 as CoroutineScope, null, null, SheetCoroutine(arg3 as BottomSheetState, null, 6), 3)
            }
            true
        }
        25 -> {
            (arg1 as Function0<*>).invoke()
            val pattern = DeeplinkHandler.deeplinkPattern
            (arg2 as DeeplinkHandler).handleDeeplink(arg3 as String, false)
            Unit
        }
        26 -> {
            val modalState = arg1 as ModalState
            // Does nothing while the modal is hidden; otherwise it launches PageLoader and clears
            // the flag at once, without waiting for the coroutine.
            if (modalState.isVisible) {
                CoroutineLauncher.launch(arg2 as CoroutineScope, null, null, PageLoader(modalState, null, 19), 3)
                (arg3 as MutableState2).value = false
            }
            Unit
        }
        27 -> FcmController.c(arg1 as FcmController, arg2 as String, arg3 as String)
        28 -> {
            (arg1 as Function2<Any?, Any?, *>).invoke((arg2 as ArithmeticNode).identifier, arg3)
            Unit
        }
        else -> {
            val controller = arg1 as ListController
            val function = arg2 as Function2<Any?, Any?, *>?
            val context = controller.context
            // Skipped without error when the controller has no context or no function is given.
            if (context != null && function != null) function.invoke(context, arg3)
            Unit
        }
    }
}

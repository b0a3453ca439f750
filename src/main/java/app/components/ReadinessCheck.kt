/*
 * Serves as many no-argument member references in one class, with kind choosing what invoke() does
 * on the bound receiver. The first constructor binds the shared thread-check instance and derives
 * the reported name and signature from kind. The third derives owner, name and signature from kind
 * for any receiver, and the second takes them all explicitly. invoke() casts the receiver to the
 * type its kind expects, so a receiver of another type throws ClassCastException. Most kinds
 * update a view model's state flow or launch work in its scope and return Unit, while the thread
 * checks return a Boolean and kind 7 returns a FeatureSnapshot.
 */
package app.components

import analytics.FeatureSnapshot
import android.os.Looper
import androidx.lifecycle.viewModelScope
import cards.CardsViewModel
import cardstate.LoadedCards
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import detail.DetailViewModel
import drawing.DrawCallbackOwner
import jsonbuild.AttributesBuilder
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import library.LibraryLoaded
import library.LibraryViewModel
import live.LiveViewModel
import loading.ContentLoader
import pagedfeed.PagedFeedViewModel
import player.PlayerViewModel
import reels.ReelSessionTracker
import stream.StreamPaused
import stream.StreamStopped
import threads.DefaultThreadChecks
import threads.ThreadChecks
import tracking.DefaultEventTracker
import util.JsonFields
import values.ValueProvider

/**
 * Bound member reference; [kind] selects which member of the receiver is invoked.
 */
class ReadinessCheck : FunctionReferenceImpl, Function0<Any?> {
    /**
     * Kinds 0 to 19 have their own branch in invoke(); any other value runs the load-more branch.
     */
    val kind: Int

    /**
     * Meant for kinds 4 to 6; kinds 5 and 6 report their own check names, and every other kind
     * reports isBackgroundThread.
     */
    constructor(kind: Int) : super(
        0,
        DefaultThreadChecks.instance,
        ThreadChecks::class.java,
        threadCheckName(kind),
        threadCheckSignature(kind),
        0
    ) {
        this.kind = kind
    }

    constructor(
        arity: Int,
        boundReceiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, boundReceiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Kinds 1, 7, 18 and 20 get their own owner, name and signature, and every other kind reports
     * ContentLoader.load. For example, kind 20 reports PagedFeedViewModel.retryLoadMore, and
     * invoke() sends it to the else branch.
     */
    constructor(boundReceiver: Any?, kind: Int) : super(
        0,
        boundReceiver,
        referenceOwner(kind),
        referenceName(kind),
        referenceSignature(kind),
        0
    ) {
        this.kind = kind
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (receiver as ContentLoader).load()
                Unit
            }
            1 -> {
                receiver as DrawCallbackOwner
                Unit
            }
            2 -> (receiver as ValueProvider).provide()
            3 -> (receiver as ValueProvider).provide()
            4 -> {
                receiver as ThreadChecks
                val name = Thread.currentThread().name
                // The match is a case-sensitive substring test on the current thread's name, so it
                // holds only for threads named with that prefix.
                name.contains("Firebase Background Thread #", false)
            }
            5 -> {
                receiver as ThreadChecks
                val name = Thread.currentThread().name
                name.contains("Firebase Blocking Thread #", false)
            }
            6 -> {
                (receiver as ThreadChecks)
                // True on any thread other than the main looper's thread.
                !Looper.getMainLooper().isCurrentThread
            }
            7 -> {
                val tracker = receiver as ReelSessionTracker
                val feed = tracker.currentFeed
                val reel = if (feed != null) ReelSessionTracker.reelOf(feed) else null
                // hasReel is written as a side effect before the snapshot is built, and stays
                // false when there is no feed.
                tracker.hasReel = reel != null
                val attributes = AttributesBuilder()
                // A missing reel or collection id is written as "NA".
                JsonFields.put(attributes, "reel_id", reel?.id ?: "NA")
                JsonFields.put(attributes, "collection_id", reel?.collection?.id ?: "NA")
                JsonFields.put(attributes, "reel_mode", tracker.reelMode(tracker.modeOf(feed), reel))
                val json = attributes.build()
                val properties = buildMap<EventProperty, Any?> {
                    // Story properties are added only when both feed and reel exist; otherwise
                    // transition properties are added, with the position converted to a string.
                    if (feed != null && reel != null) {
                        val id = reel.id
                        if (id != null) {
                            put(EventProperty.STORY_ID, id)
                        }
                        put(EventProperty.STORY_TYPE, "reel")
                        tracker.putStoryProperties(this, feed, reel, "app_background")
                        tracker.putPlaybackProperties(this, feed, reel, null)
                    } else {
                        put(EventProperty.REEL_TYPE, "transition")
                        put(EventProperty.ENTRY_POINT, tracker.entryPoint)
                        put(EventProperty.REEL_SESSION_ID, tracker.sessionId)
                        put(EventProperty.POSITION_IN_SESSION, tracker.position.toString())
                    }
                }
                FeatureSnapshot(json.toString(), properties)
            }
            8 -> {
                val viewModel = receiver as DetailViewModel
                val state = viewModel.uiState
                val item = viewModel.item
                // Retries only when an item exists and the state reports an error; the state is
                // replaced before the fetch is launched, so the new values show at once.
                if (item != null && state.value.hasError) {
                    state.update { it.copy(true, false, null) }
                    viewModel.viewModelScope.launch { viewModel.fetch(item) }
                }
                Unit
            }
            9 -> {
                (receiver as CardsViewModel).uiState.update { state ->
                    if (state is LoadedCards) {
                        val content = state.content
                        val header = content.header
                        if (header != null) {
                            // Only a loaded state that has a header changes: its expansion flag
                            // flips and isRefreshing is kept, while every other state is returned
                            // unchanged.
                            return@update LoadedCards(
                                content.copy(header = header.copy(isExpanded = !header.isExpanded)),
                                state.isRefreshing
                            )
                        }
                    }
                    state
                }
                Unit
            }
            10 -> {
                val viewModel = receiver as LibraryViewModel
                viewModel.viewModelScope.launch { viewModel.refresh() }
                Unit
            }
            11 -> {
                (receiver as LibraryViewModel).uiState.update {
                    // States other than LibraryLoaded are left as they are.
                    if (it is LibraryLoaded) it.copy(showConfirmDialog = false) else it
                }
                Unit
            }
            12 -> {
                (receiver as LibraryViewModel).uiState.update {
                    if (it is LibraryLoaded) it.copy(showInfoSheet = false) else it
                }
                Unit
            }
            13 -> {
                (receiver as PlayerViewModel).uiState.update { it.copy(isOptionsVisible = false) }
                Unit
            }
            14 -> {
                (receiver as LiveViewModel).resume()
                Unit
            }
            15 -> {
                (receiver as LiveViewModel).pause()
                Unit
            }
            16 -> {
                val viewModel = receiver as LiveViewModel
                val state = viewModel.uiState
                val option = state.value.selectedOption
                // A dismissal is tracked only when an option was selected, but the selection is
                // cleared in every case.
                if (option != null) {
                    val analytics = viewModel.analytics
                    val menuOption = option.id
                    val elementDetails = viewModel.elementDetails()
                    val section = viewModel.currentSection()
                    analytics.trackMenuAction(Action.DISMISS, menuOption, elementDetails, section)
                }
                state.update { it.copy(selectedOption = null) }
                Unit
            }
            17 -> {
                val viewModel = receiver as LiveViewModel
                val analytics = viewModel.analytics
                val state = viewModel.uiState
                // The menu is shown first, then the click event and sheet impression are logged,
                // and last the stream is paused.
                state.update { it.copy(isMenuVisible = true) }
                val tracker = analytics.tracker
                val screenName = ScreenName.LIVE
                val widget = Widget.MENU
                val action = Action.CLICK
                val properties = buildMap<EventProperty, Any?> {
                    putAll(analytics.elementProperties("Icon", "Header", null, "Live", null))
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_NAME, "Menu")
                }
                (tracker as DefaultEventTracker).logEvent(screenName, widget, action, properties)
                analytics.trackMenuSheet(Action.IMPRESSION, null)
                val streamState = state.value.streamState
                // Pausing is skipped when the stream is already paused or stopped.
                if (streamState !is StreamPaused && streamState !is StreamStopped) {
                    viewModel.pause()
                }
                Unit
            }
            18 -> {
                (receiver as LiveViewModel).uiState.update { it.copy(isMenuVisible = false) }
                Unit
            }
            19 -> {
                (receiver as PagedFeedViewModel).reload()
                Unit
            }
            else -> {
                val viewModel = receiver as PagedFeedViewModel
                val cursor = viewModel.nextCursor
                // Loads more only when a cursor exists, the end is not reached and no load-more
                // job is running. Repeated calls therefore never start parallel loads, and a
                // finished or cancelled job counts as not running.
                if (cursor != null && !viewModel.uiState.value.isEndReached) {
                    val job = viewModel.loadMoreJob
                    if (job == null || !job.isActive) {
                        viewModel.loadMore(cursor)
                    }
                }
                Unit
            }
        }
    }

    private companion object {
        /**
         * These names and signatures are what the reference reports about itself; "()Z" in a
         * signature is the JVM descriptor for a no-argument method returning boolean, and "()V"
         * one returning nothing.
         */
        fun threadCheckName(kind: Int): String = when (kind) {
            5 -> "isBlockingThread"
            6 -> "isNotMainThread"
            else -> "isBackgroundThread"
        }

        fun threadCheckSignature(kind: Int): String = when (kind) {
            5 -> "isBlockingThread()Z"
            6 -> "isNotMainThread()Z"
            else -> "isBackgroundThread()Z"
        }

        fun referenceOwner(kind: Int): Class<*> = when (kind) {
            1 -> DrawCallbackOwner::class.java
            7 -> ReelSessionTracker::class.java
            18 -> LiveViewModel::class.java
            20 -> PagedFeedViewModel::class.java
            else -> ContentLoader::class.java
        }

        fun referenceName(kind: Int): String = when (kind) {
            1 -> "onDrawCallback"
            7 -> "backgroundSnapshot"
            18 -> "onMenuDismiss"
            20 -> "retryLoadMore"
            else -> "load"
        }

        fun referenceSignature(kind: Int): String = when (kind) {
            1 -> "onDrawCallback()V"
            7 -> "backgroundSnapshot()Lcom/fennevia/common/analytics/BackgroundFeatureState\$Snapshot;"
            18 -> "onMenuDismiss()V"
            20 -> "retryLoadMore()V"
            else -> "load()V"
        }
    }
}

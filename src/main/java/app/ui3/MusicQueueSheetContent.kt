/*
 * Renders a music queue bottom sheet as a composable lambda whose behaviour is picked by variant.
 * Variant 0 emits a full-width constraints box whose body is a copy of this object with variant 1,
 * so the sheet can be sized against the box's maximum height. Variant 1 builds one column holding,
 * in order, a now-playing header when a song is set, a title when one is non-blank, category tabs
 * when categories have loaded, and either a loader or the paged queue list. Callbacks, derived
 * state and effects are cached in composer slots read in call order, and each is rebuilt only when
 * the inputs it captures change.
 */
package app.ui3

import androidx.lifecycle.CurrentSongEffect
import androidx.room.LazyLists
import app.actions.QueueListContent
import app.actions.SongClickAction
import app.analytics.EventTracker
import app.background.Backgrounds
import app.callbacks.SongHandler
import app.categories.CategorySelector
import app.compose3.Alignments
import app.compose3.EmptyModifier
import app.compose3.ModifierMaterializer
import app.compose4.MutableValueState
import app.compose4.RuntimeOps
import app.compose4.SlotMarkers
import app.compose4.UiComposerImpl
import app.compose4.ValueState
import app.controls.PlayerControlAction
import net.norvilor.ThemeLocals
import app.drawing.DrawModifiers
import app.graphics.ColorValues
import app.lambdas.ComposableLambdas
import app.layout.Arrangements
import app.layout.BoxLayouts
import app.layout.ColumnContentScope
import app.layout.ColumnLayouts
import app.layout.ConstraintsScope
import app.layout.LayoutBlocks
import app.layout.Sizing
import app.material.ProgressIndicators
import app.material.TabRows
import app.music.model.SongCategoriesData
import app.music.model.SongCategory
import app.music.player.MusicPlaybackState
import app.music.player.PlaybackController
import app.navigation.OpenQueueAction
import app.paging.LoadingStatus
import app.pagingui.PagedItems
import app.platform.TestTags
import app.queue.QueueItemsCalculation
import app.queue.QueueSyncEffect
import app.result.LoadResult
import app.result.LoadSuccess
import app.result.ResultHandler
import app.story.chrome.ListState
import app.text.Texts
import app.textstyle.TextAlignValue
import app.theme.AppColors
import app.theme.LightTheme
import app.uinode.NodeOps
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is passed unchanged into the variant-1 copy built by variant 0, so a new field must
 * be added to that constructor call as well.
 */
@Suppress("UNCHECKED_CAST")
class MusicQueueSheetContent(
    val playerState: ValueState<*>,
    val source: String,
    val tracker: EventTracker,
    val playbackController: PlaybackController,
    val queueTitle: ValueState<*>,
    val sourceId: String,
    val songHandler: SongHandler,
    val pagedItems: PagedItems,
    val listState: ListState,
    val resultHandler: ResultHandler,
    val categoriesResult: MutableValueState<Any?>,
    val selectedCategoryId: ValueState<*>,
    val categorySelector: CategorySelector,
    val scope: CoroutineScope,
    val queueSyncState: MutableValueState<Any?>,
    val variant: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Both variants return Unit; variant 0 ignores receiver and variant 1 takes it as the
     * ConstraintsScope, while composerArg is the composer and changedArg an Int of change bits.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifierRoot = EmptyModifier.INSTANCE
        return when (variant) {
            0 -> {
                val composer = composerArg as UiComposerImpl
                val changed = changedArg as Int
                // False only when bit 0x10 is set and bit 0x01 is clear: changed=16 gives false,
                // while 0, 1 or 17 give true; this result and bit 0 go to shouldRender, which
                // decides between emitting and calling skipGroup.
                val needsUpdate = (changed and 0x11) != 16
                if (composer.shouldRender(changed and 1, needsUpdate)) {
                    // The box fills the width and its body lambda is remembered under a fixed key;
                    // that lambda is a new instance with variant 1 carrying all the same fields,
                    // so the second branch below runs inside the box's scope.
                    LayoutBlocks.constraintsBox(
                        Sizing.fillWidth(modifierRoot, 1.0f),
                        null,
                        false,
                        ComposableLambdas.rememberLambda(
                            996762929,
                            MusicQueueSheetContent(
                                playerState, source, tracker, playbackController, queueTitle, sourceId,
                                songHandler, pagedItems, listState, resultHandler, categoriesResult,
                                selectedCategoryId, categorySelector, scope, queueSyncState, 1
                            ),
                            composer
                        ),
                        composer,
                        3078,
                        6
                    )
                } else {
                    composer.skipGroup()
                }
                Unit
            }
            else -> {
                // The receiver here is the scope handed in by the constraints box, which is what
                // supplies maxHeight.
                val constraintsScope = receiver as ConstraintsScope
                val composer = composerArg as UiComposerImpl
                var changed = changedArg as Int
                // When neither bit 2 nor bit 4 is set, the caller left the receiver's state
                // unknown, so it is compared here: 4 if it changed, 2 if not; for example
                // changed=0 with an unchanged scope becomes 2.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(constraintsScope)) 4 else 2)
                }
                // False only for the pattern 16 + 2 with bit 0 clear, as with changed=18, meaning
                // nothing is forced and the scope is known to be unchanged; changed=20 masks to 16
                // and gives true.
                val needsUpdate = (changed and 0x13) != 18
                if (composer.shouldRender(changed and 1, needsUpdate)) {
                    // Half the box's max height, so 800 gives 400; it is passed as the minimum
                    // height for the sheet, which otherwise fills 80% of the height.
                    val minSheetHeight = constraintsScope.maxHeight() * 0.5f
                    val sheetModifier = TestTags.testTag(
                        Backgrounds.background(
                            Sizing.heightAtLeast(
                                Sizing.fillHeight(Sizing.fillWidth(modifierRoot, 1.0f), 0.8f),
                                minSheetHeight,
                                0.0f,
                                2
                            ),
                            queueSheetBrush,
                            null,
                            6
                        ),
                        "music_queue_sheet"
                    )
                    // ModifierLambda(16) captures nothing, so it is built only on the first pass
                    // and read back from this slot afterwards.
                    var sheetDecoration = composer.cachedValue()
                    val empty = SlotMarkers.EMPTY
                    if (sheetDecoration === empty) {
                        sheetDecoration = ModifierLambda(16)
                        composer.cacheValue(sheetDecoration)
                    }
                    val decoratedSheet = DrawModifiers.decorate(sheetModifier, sheetDecoration as (Any?) -> Unit)

                    // Column node holding the whole sheet body
                    val columnPolicy = ColumnLayouts.measurePolicy(Arrangements.TOP, Alignments.START, composer, 0)
                    // The key hash, locals and materialized modifier gathered here are written
                    // into the column node right after it is created or reused.
                    val columnKeyHash = composer.keyHash.hashCode()
                    val columnLocals = composer.localsMap()
                    val columnModifier = ModifierMaterializer.materialize(decoratedSheet, composer)
                    val columnFactory = NodeOps.CONSTRUCTOR
                    // The column node opened here stays open across all the children below and is
                    // closed by the endGroup(true) at the end of this branch; each child must
                    // balance its own start and end calls inside it.
                    composer.startNode()
                    // On the first composition a new node is built from the factory; on later
                    // passes the existing node is reused and updated by the setters below.
                    if (composer.inserting) {
                        composer.createNode(columnFactory)
                    } else {
                        composer.reuseNode()
                    }
                    // The measure policy, locals and key hash are set, then INIT is applied, and
                    // the modifier is set last; the loader box further down uses the same order.
                    RuntimeOps.setNodeValue(columnPolicy, NodeOps.SET_MEASURE_POLICY, composer)
                    RuntimeOps.setNodeValue(columnLocals, NodeOps.SET_LOCALS, composer)
                    RuntimeOps.setKeyHash(composer, columnKeyHash, NodeOps.SET_KEY_HASH)
                    RuntimeOps.applyNode(composer, NodeOps.INIT)
                    RuntimeOps.setNodeValue(columnModifier, NodeOps.SET_MODIFIER, composer)

                    // These local copies of the fields are what the cached callbacks capture and
                    // what the changed checks compare.
                    val state = playerState
                    val song = (state.value as MusicPlaybackState).currentSong
                    val sourceName = source
                    val eventTracker = tracker
                    val controller = playbackController
                    val titleState = queueTitle
                    // The header branch and the no-song branch each use their own group key, so
                    // the two cases occupy different groups.
                    if (song != null) {
                        // Now-playing header with playback controls
                        composer.startGroup(-218560602)
                        val duration = (state.value as MusicPlaybackState).duration
                        // This is the fraction of the track already played; a zero or negative
                        // duration gives 0 instead of dividing by it, and a position of 30000 out
                        // of 120000 gives 0.25.
                        val progress: Float = if (duration > 0L) {
                            (state.value as MusicPlaybackState).playPosition.toFloat() / duration
                        } else {
                            0.0f
                        }
                        val isPlaying = (state.value as MusicPlaybackState).isPlaying
                        val isTrackLoading = (state.value as MusicPlaybackState).isTrackLoading
                        val isShuffleEnabled = (state.value as MusicPlaybackState).isShuffleEnabled
                        val isRepeatEnabled = (state.value as MusicPlaybackState).isRepeatEnabled
                        // The non-short-circuit or runs every check on every pass; the song click
                        // action is rebuilt when any of its five captured inputs changes.
                        val songActionChanged = composer.changed(state) or composer.changedInstance(song) or
                            composer.changed(sourceName) or composer.changedInstance(eventTracker) or
                            composer.changedInstance(controller)
                        // If the inputs are unchanged and the slot is filled, the cached action is
                        // reused; otherwise a new SongClickAction is built and stored in the same
                        // slot.
                        val cachedSongAction = composer.cachedValue()
                        val songAction: Any?
                        if (!songActionChanged && cachedSongAction !== empty) {
                            songAction = cachedSongAction
                        } else {
                            songAction = SongClickAction(song, sourceName, eventTracker, controller, state, 7)
                            composer.cacheValue(songAction)
                        }
                        val onSongClick = songAction as () -> Unit
                        // Play/pause, previous and next capture only the controller, so each is
                        // rebuilt only when the controller instance changes; they differ only in
                        // the variant passed to PlayerControlAction.
                        val togglePlayChanged = composer.changedInstance(controller)
                        var togglePlayAction = composer.cachedValue()
                        if (togglePlayChanged || togglePlayAction === empty) {
                            togglePlayAction = PlayerControlAction(controller, 2)
                            composer.cacheValue(togglePlayAction)
                        }
                        val onTogglePlay = togglePlayAction as () -> Unit
                        val previousChanged = composer.changedInstance(controller)
                        var previousAction = composer.cachedValue()
                        if (previousChanged || previousAction === empty) {
                            previousAction = PlayerControlAction(controller, 3)
                            composer.cacheValue(previousAction)
                        }
                        val onPrevious = previousAction as () -> Unit
                        val nextChanged = composer.changedInstance(controller)
                        var nextAction = composer.cachedValue()
                        if (nextChanged || nextAction === empty) {
                            nextAction = PlayerControlAction(controller, 4)
                            composer.cacheValue(nextAction)
                        }
                        val onNext = nextAction as () -> Unit
                        // Seeking also captures the duration, so a new track length produces a new
                        // SeekAction.
                        val seekChanged = composer.changedInstance(controller) or composer.changedLong(duration)
                        var seekAction = composer.cachedValue()
                        if (seekChanged || seekAction === empty) {
                            seekAction = SeekAction(controller, duration, 0)
                            composer.cacheValue(seekAction)
                        }
                        val onSeek = seekAction as (Any?) -> Unit
                        // The open-queue action captures six inputs and is rebuilt when any of
                        // them changes.
                        val openQueueChanged = composer.changed(state) or composer.changedInstance(eventTracker) or
                            composer.changed(sourceName) or composer.changed(titleState) or
                            composer.changed(sourceId) or composer.changed(songHandler)
                        val cachedOpenQueue = composer.cachedValue()
                        val openQueueAction: Any?
                        if (!openQueueChanged && cachedOpenQueue !== empty) {
                            openQueueAction = cachedOpenQueue
                        } else {
                            openQueueAction = OpenQueueAction(eventTracker, sourceName, sourceId, songHandler, state, titleState, 5)
                            composer.cacheValue(openQueueAction)
                        }
                        val onOpenQueue = openQueueAction as () -> Unit
                        // The header receives the computed progress, the four playback flags read
                        // from the same state value, and the six cached callbacks.
                        NowPlayingHeader(
                            song, isPlaying, isTrackLoading, isShuffleEnabled, isRepeatEnabled, progress, null,
                            onSongClick, onTogglePlay, onPrevious, onNext, onSeek, onOpenQueue, composer, 8, 64
                        )
                        composer.endGroup(false)
                    } else {
                        // An empty group with its own key stands in for the header when no song is
                        // set.
                        composer.startGroup(-215034693)
                        composer.endGroup(false)
                    }

                    // Any result other than a LoadSuccess, including null, yields an empty
                    // category list, which also hides the tabs further down.
                    val result = categoriesResult.value as LoadResult?
                    val success = if (result is LoadSuccess) result else null
                    val loadedCategories = (success?.data as SongCategoriesData?)?.categories
                    val categories: List<*> = loadedCategories ?: emptyList<Any?>()
                    val selectedIdState = selectedCategoryId
                    // The selected category is the first one whose id equals the selected id; if
                    // none matches, the category is null and there is no name.
                    val selectedCategory = categories.firstOrNull {
                        (it as SongCategory).id == selectedIdState.value as String?
                    } as SongCategory?
                    val categoryName = selectedCategory?.name

                    // Title joins the queue title with the selected category name
                    var title: String? = listOfNotNull(titleState.value as String?, categoryName).joinToString(" ")
                    // joinToString never returns null, so the !! cannot throw; title "Queue" with
                    // category "Rock" gives "Queue Rock", while no title and no category give "",
                    // which becomes null here.
                    if (title!!.isBlank()) {
                        title = null
                    }
                    // With no title, an empty group is emitted instead of the text.
                    if (title == null) {
                        composer.startGroup(-214481127)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-214481126)
                        val titleColor = AppColors.TITLE_TEXT
                        val titleModifier = Sizing.fillWidth(modifierRoot, 1.0f)
                        val horizontalPadding = 16f
                        val paddedTitle = TestTags.testTag(
                            LayoutBlocks.padding(titleModifier, horizontalPadding, 12f, horizontalPadding, 4f),
                            "music_queue_bottom_sheet_title"
                        )
                        // This slot is read only in the title branch; its ModifierLambda(12) is
                        // built the first time a title is shown and reused after that.
                        var titleLayout = composer.cachedValue()
                        if (titleLayout === empty) {
                            titleLayout = ModifierLambda(12)
                            composer.cacheValue(titleLayout)
                        }
                        // The joined title is shown at full width in TITLE_TEXT colour, with the
                        // padding and test tag built above.
                        Texts.text(
                            title, null, titleLayout as (Any?) -> Unit, paddedTitle, titleColor, TextAlignValue(3),
                            0, false, 0, 0, null, composer, 384, 0, 1986
                        )
                        composer.endGroup(false)
                    }

                    val isEmpty = categories.isEmpty()
                    val sheetListState = listState
                    // Tabs appear only when at least one category has loaded; the empty case emits
                    // an empty group with its own key.
                    if (!isEmpty) {
                        // Category tabs
                        composer.startGroup(-213824608)
                        var selectedIndex = categories.indexOfFirst {
                            (it as SongCategory).id == selectedIdState.value as String?
                        }
                        // No selection, or an id that is not in the list, falls back to the first
                        // tab: with ids [a, b, c], a selected b gives 1 and a selected z gives 0.
                        if (selectedIndex < 0) {
                            selectedIndex = 0
                        }
                        val tabsModifier = TestTags.testTag(Sizing.fillWidth(modifierRoot, 1.0f), "music_queue_sheet_tab_list")
                        // The tab row decoration captures nothing, so it is created once and then
                        // reused from the slot.
                        var tabsDecoration = composer.cachedValue()
                        if (tabsDecoration === empty) {
                            tabsDecoration = ModifierLambda(13)
                            composer.cacheValue(tabsDecoration)
                        }
                        val decoratedTabs = DrawModifiers.decorateCached(tabsModifier, tabsDecoration as (Any?) -> Unit)
                        // The indicator lambda gets the resolved selectedIndex and queueTabDivider
                        // fills the divider slot; SheetContentLambda gets the categories, playback
                        // state, source, tracker, selector, coroutine scope, list state and
                        // selected-id state, and builds the tabs from them.
                        TabRows.scrollableTabRow(
                            16f, 0.0f, selectedIndex, 819661824, ColorValues.TRANSPARENT, AppColors.TAB_CONTENT,
                            decoratedTabs, null, composer,
                            ComposableLambdas.rememberLambda(1775553610, TabRowLayoutLambda(selectedIndex, 0), composer),
                            queueTabDivider,
                            ComposableLambdas.rememberLambda(
                                -1444886381,
                                SheetContentLambda(
                                    categories, state, sourceName, eventTracker, categorySelector, scope,
                                    sheetListState, selectedIdState
                                ),
                                composer
                            )
                        )
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-210169925)
                        composer.endGroup(false)
                    }

                    // The derived state of the queue items wraps pagedItems and is created only on
                    // the first pass; later passes reuse it from the slot.
                    var queueItemsValue = composer.cachedValue()
                    val items = pagedItems
                    if (queueItemsValue === empty) {
                        queueItemsValue = RuntimeOps.derivedState(QueueItemsCalculation(items, 2))
                        composer.cacheValue(queueItemsValue)
                    }
                    val queueItems = queueItemsValue as ValueState<*>
                    var currentSongItemValue = composer.cachedValue()
                    // Holds a value starting at null; the same state object is handed to both
                    // CurrentSongEffect and QueueListContent.
                    if (currentSongItemValue === empty) {
                        currentSongItemValue = RuntimeOps.mutableState(null)
                        composer.cacheValue(currentSongItemValue)
                    }
                    val currentSongItemState = currentSongItemValue as MutableValueState<Any?>
                    // The refresh status and the derived item count are passed as the two keys of
                    // the sync effect below.
                    val refreshStatus = items.loadStates().refresh
                    val itemCount = (queueItems.value as List<*>).size
                    // The sync effect is rebuilt when the paged items, playback state or
                    // controller change; it also receives queueSyncState and the derived items.
                    val syncChanged = composer.changedInstance(items) or composer.changed(state) or
                        composer.changedInstance(controller)
                    var syncEffect = composer.cachedValue()
                    if (syncChanged || syncEffect === empty) {
                        syncEffect = QueueSyncEffect(items, controller, state, queueSyncState, queueItems, null, 5)
                        composer.cacheValue(syncEffect)
                    }
                    RuntimeOps.launchedEffectTwoKeys(
                        refreshStatus, itemCount, syncEffect as Function2<Any?, Any?, Any?>, composer
                    )
                    // This is null when no song is set; it is the key passed with the current-song
                    // effect.
                    val currentSongId = (state.value as MusicPlaybackState).currentSong?.id
                    val songEffectChanged = composer.changed(state)
                    var songEffect = composer.cachedValue()
                    if (songEffectChanged || songEffect === empty) {
                        songEffect = CurrentSongEffect(14, state, currentSongItemState, null)
                        composer.cacheValue(songEffect)
                    }
                    RuntimeOps.launchedEffect(currentSongId, songEffect as Function2<Any?, Any?, Any?>, composer)

                    // Loader while the queue refreshes, otherwise the queue list
                    if (items.loadStates().refresh is LoadingStatus) {
                        // Reads the refresh status again; while it is loading, a centered box
                        // holding a circular loader of size 32 takes the remaining height in place
                        // of the list.
                        composer.startGroup(-208086508)
                        val loaderBoxModifier = LayoutBlocks.symmetricPadding(
                            ColumnContentScope.fillRemaining(Sizing.fillWidth(modifierRoot, 1.0f)), 0.0f, 48f, 1
                        )
                        val boxPolicy = BoxLayouts.measurePolicy(Alignments.CENTER, false)
                        val boxKeyHash = composer.keyHash.hashCode()
                        val boxLocals = composer.localsMap()
                        val boxModifier = ModifierMaterializer.materialize(loaderBoxModifier, composer)
                        val boxFactory = NodeOps.CONSTRUCTOR
                        // The box node follows the same create-or-reuse step and setter order as
                        // the column.
                        composer.startNode()
                        if (composer.inserting) {
                            composer.createNode(boxFactory)
                        } else {
                            composer.reuseNode()
                        }
                        RuntimeOps.setNodeValue(boxPolicy, NodeOps.SET_MEASURE_POLICY, composer)
                        RuntimeOps.setNodeValue(boxLocals, NodeOps.SET_LOCALS, composer)
                        RuntimeOps.setKeyHash(composer, boxKeyHash, NodeOps.SET_KEY_HASH)
                        RuntimeOps.applyNode(composer, NodeOps.INIT)
                        RuntimeOps.setNodeValue(boxModifier, NodeOps.SET_MODIFIER, composer)
                        val loaderModifier = TestTags.testTag(Sizing.size(modifierRoot, 32f), "music_queue_bottom_sheet_loader")
                        composer.consume(ThemeLocals.LocalTheme)
                        ProgressIndicators.circular(loaderModifier, LightTheme.COLORS.loader, 3f, 0L, 0, 0.0f, composer, 390, 56)
                        // The first endGroup closes the box node and the second closes the loader
                        // group.
                        composer.endGroup(true)
                        composer.endGroup(false)
                    } else {
                        composer.startGroup(-207103064)
                        // In this branch a lazy column fills the remaining height and uses the
                        // shared list state.
                        val listModifier = TestTags.testTag(
                            ColumnContentScope.fillRemaining(Sizing.fillWidth(modifierRoot, 1.0f)),
                            "music_queue_sheet_list"
                        )
                        val listPadding = LayoutBlocks.paddingValues(0.0f, 0.0f, 0.0f, 16f, 7)
                        // The list content is rebuilt when any of its six compared inputs changes;
                        // the current-song state and the derived items come from slots that are
                        // created only once.
                        val listContentChanged = composer.changedInstance(items) or composer.changed(state) or
                            composer.changed(sourceName) or composer.changedInstance(eventTracker) or
                            composer.changedInstance(controller) or composer.changedInstance(resultHandler)
                        var listContent = composer.cachedValue()
                        if (listContentChanged || listContent === empty) {
                            listContent = QueueListContent(
                                items, sourceName, eventTracker, state, controller, resultHandler,
                                currentSongItemState, queueItems, 1
                            )
                            composer.cacheValue(listContent)
                        }
                        // The same list state object is also handed to the tab lambda above.
                        LazyLists.lazyColumn(
                            listModifier, sheetListState, listPadding, null, null, null, false, null,
                            listContent as (Any?) -> Unit, composer, 384, 504
                        )
                        composer.endGroup(false)
                    }
                    // Closes the column node opened at the top of this branch.
                    composer.endGroup(true)
                } else {
                    composer.skipGroup()
                }
                Unit
            }
        }
    }
}

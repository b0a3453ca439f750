/*
 * Renders one row of a lazy list for five kinds of row: calendar list entries, music songs, music
 * collections, offering category tabs and offering tool items. Each secondary constructor fixes
 * kind and stores its arguments in the shared items, scope, secondary, primary, callback and
 * onAction fields, so one field holds a different type in each kind. invoke casts these fields
 * back for the branch that matches kind, takes items[index], runs the composer checks on the
 * captured inputs, builds or reuses a click handler and hands it to that kind's row composable.
 */
package app.lanvomex

import app.calendar.viewmodel.CalendarActions
import app.common.CallbackLambdas
import app.entries.EntrySection
import app.entries.ListEntry
import app.mandir.network.response.OfferingsViewModel
import mandir.network.response.ToolCategory
import mandir.network.response.ToolItem
import app.mandir2.OfferingsComponents
import app.mandir2.TabClickAction
import app.music.analytics.MusicAnalytics
import app.music.model.MusicCollection
import app.music.model.MusicSong
import app.music.player.MusicPlayerController
import app.music.player.PlayerState
import app.music.ui.MusicSectionItems
import app.music.ui.SongClickAction
import app.music.ui.SongListItems
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState as z0_2

/**
 * Item content for several lazy lists; [kind] selects which list row is rendered.
 */
class OfferingsSectionContent private constructor(
    val kind: Int,
    val items: List<*>,
    val scope: Any?,
    val secondary: Any?,
    val primary: Any?,
    val callback: Any?,
    val onAction: Any?,
) : j80.m_2 {

    /**
     * Kind 0, a calendar entry row: scope is the EntrySection, primary a list and callback the
     * CalendarActions.
     */
    constructor(
        items: List<*>,
        scope: EntrySection,
        secondary: z0_2<*>,
        primary: List<*>,
        callback: CalendarActions,
        onAction: Function1<*, *>,
    ) : this(0, items, scope, secondary, primary, callback, onAction)

    /**
     * Every branch follows the same steps: fill in the dirty bits from changedValue, choose
     * between composing and skipping, take the element at index, and pair it with a click handler.
     * The casts assume the field types set by the matching constructor, and index must be below
     * items.size or items[index] throws.
     */
    override fun invoke(itemScope: Any?, indexValue: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val modifier = f3.o_2.b
        // empty is the value each branch compares R's result against; on a match a new handler is
        // built, just as when an input check returns true.
        val empty = r2.n_2.a
        // The primary constructor is private and the secondary ones pass only 0 to 4, so else only
        // ever runs for kind 4.
        when (kind) {
            0 -> {
                val lazyItemScope = itemScope as t1.c_2
                val index = (indexValue as Number).toInt()
                val composer = composerValue as r2.o_2
                val changedFlags = (changedValue as Number).toInt()
                // The caller's flags are kept where they are already set; only when the 6 mask is
                // zero is 4 or 2 added from the check on lazyItemScope, and only when the 0x30
                // mask is zero is 32 or 16 added from the check on index.
                var dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as r2.s_2).g(lazyItemScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if (!(composer as r2.s_2).e(index)) 16 else 32)
                }
                // 0x93 keeps the values 1, 2, 16 and 128, and the result equals 146 only when 2,
                // 16 and 128 are set and 1 is clear. With changedFlags 0 and both checks false,
                // dirty is 18 and shouldCompose is true; with changedFlags 128 it becomes 146 and
                // shouldCompose is false.
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as r2.s_2
                // When U returns false the row body is skipped and X is called instead.
                if (composerImpl.U(dirty and 1, shouldCompose)) {
                    val entry = items[index] as ListEntry
                    composerImpl.d0(-1220825901)
                    // The checks are joined with the non-short-circuit or, so every check runs
                    // even after an earlier one returns true.
                    val changed = composerImpl.i(scope as EntrySection) or composerImpl.i(entry) or
                        composerImpl.g(secondary as z0_2<*>) or composerImpl.i(primary as List<*>) or
                        composerImpl.i(callback as CalendarActions) or composerImpl.g(onAction as Function1<*, *>)
                    var remembered = composerImpl.R()
                    // Recreate the click handler only when one of its inputs changed.
                    if (changed || remembered === empty) {
                        val onClick = ItemClickAction(scope, entry, primary, callback, onAction, secondary)
                        composerImpl.o0(onClick)
                        remembered = onClick
                    }
                    EntryRows.EntryRow(entry, remembered as Function0<*>, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            1 -> {
                // Kind 1, a song row: scope holds a state whose value is a PlayerState, onAction a
                // state holding the highlighted MusicSong, primary the MusicAnalytics and callback
                // the player controller.
                val playerController = callback as MusicPlayerController
                val lazyItemScope = itemScope as t1.c_2
                val index = (indexValue as Number).toInt()
                val composer = composerValue as r2.o_2
                val changedFlags = (changedValue as Number).toInt()
                val playerState = scope as z0_2<*>
                var dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as r2.s_2).g(lazyItemScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(dirty and 1, shouldCompose)) {
                    val song = items[index] as MusicSong
                    composerImpl.d0(1521122997)
                    val currentSong = (playerState.value as PlayerState).currentSong
                    // Rows are matched to the player by id, not by object identity; isPlaying can
                    // only be true on the current row, and isHighlighted uses the same id test
                    // against the value of onAction.
                    val isCurrent = currentSong?.id == song.id
                    val isPlaying = isCurrent && (playerState.value as PlayerState).isPlaying
                    val highlightedSong = (onAction as z0_2<*>).value as MusicSong?
                    val isHighlighted = highlightedSong?.id == song.id
                    val changed = composerImpl.g(secondary as z0_2<*>) or composerImpl.i(song) or
                        ((((dirty and 0x70) xor 0x30) > 32 && composerImpl.e(index)) || (dirty and 0x30) == 32) or
                        // isCurrent is among the checks because SongClickAction captures it, as it
                        // does index, song, both states, the analytics and the controller.
                        composerImpl.i(primary as MusicAnalytics) or composerImpl.h(isCurrent) or
                        composerImpl.g(playerState) or composerImpl.i(playerController)
                    var remembered = composerImpl.R()
                    if (changed || remembered === empty) {
                        val onClick = SongClickAction(
                            primary,
                            song,
                            index,
                            isCurrent,
                            playerController,
                            secondary,
                            onAction,
                            playerState,
                        )
                        composerImpl.o0(onClick)
                        remembered = onClick
                    }
                    // Whatever was stored through o0 is cast to Function0 here, so a stored value
                    // that is not a no-argument function makes this cast throw.
                    val onClick = remembered as Function0<*>
                    ua0.k_2.Companion
                    SongListItems.SongItem(song, isCurrent, isPlaying, isHighlighted, onClick, composerImpl, 8)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            2 -> {
                val lazyItemScope = itemScope as t1.c_2
                val index = (indexValue as Number).toInt()
                val composer = composerValue as r2.o_2
                val changedFlags = (changedValue as Number).toInt()
                // Kind 2, a collection row: scope is a two-argument callback, which
                // CallbackLambdas(12, …) combines with the collection into the value used below as
                // a Function1. primary is the full list, passed on together with index.
                val onSelect = scope as Function2<*, *, *>
                var dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as r2.s_2).g(lazyItemScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(dirty and 1, shouldCompose)) {
                    val collection = items[index] as MusicCollection
                    composerImpl.d0(1058003592)
                    val list = primary as List<*>
                    // Only onSelect and collection are checked because they are the only values
                    // given to CallbackLambdas; list, the two actions and the analytics go
                    // straight to SectionItem.
                    val changed = composerImpl.g(onSelect) or composerImpl.i(collection)
                    var remembered = composerImpl.R()
                    if (changed || remembered === empty) {
                        remembered = CallbackLambdas(12, onSelect, collection)
                        composerImpl.o0(remembered)
                    }
                    val onClick = remembered as Function1<*, *>
                    val firstAction = onAction as Function1<*, *>
                    val secondAction = secondary as Function1<*, *>
                    val analytics = callback as MusicAnalytics
                    ua0.k_2.Companion
                    MusicSectionItems.SectionItem(
                        collection,
                        index,
                        list,
                        onClick,
                        firstAction,
                        secondAction,
                        analytics,
                        composerImpl,
                        8 or (dirty and 0x70),
                    )
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            3 -> {
                // Kind 3, an offering category tab: callback holds the pager state, scope the
                // OfferingsViewModel, onAction the CoroutineScope and primary the selected
                // category, which may be null.
                val pagerState = callback as w1.b_2
                val lazyItemScope = itemScope as t1.c_2
                val index = (indexValue as Number).toInt()
                val composer = composerValue as r2.o_2
                val changedFlags = (changedValue as Number).toInt()
                var dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as r2.s_2).g(lazyItemScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(dirty and 1, shouldCompose)) {
                    val category = items[index] as ToolCategory
                    composerImpl.d0(-1160875293)
                    val categoryId = category.id
                    val selectedCategory = primary as ToolCategory?
                    val isSelected = categoryId == selectedCategory?.id
                    val tag = h4.t1_2.k(modifier, "mandir_temple_offerings_tab_item")
                    val changed = composerImpl.i(scope as OfferingsViewModel) or composerImpl.i(category) or
                        composerImpl.g(pagerState) or composerImpl.i(onAction as CoroutineScope)
                    var remembered = composerImpl.R()
                    if (changed || remembered === empty) {
                        val onClick = TabClickAction(scope, category, pagerState, onAction, secondary as z0_2<*>)
                        composerImpl.o0(onClick)
                        remembered = onClick
                    }
                    val onClick = remembered as Function0<*>
                    ua0.k_2.Companion
                    OfferingsComponents.OfferingsTab(category, isSelected, onClick, tag, composerImpl, 3080)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            else -> {
                val lazyItemScope = itemScope as t1.c_2
                val index = (indexValue as Number).toInt()
                val composer = composerValue as r2.o_2
                val changedFlags = (changedValue as Number).toInt()
                // Kind 4, an offering tool row: primary is the selected tool and may be null,
                // scope is the tool's ToolCategory, callback a two-argument callback, and
                // secondary and onAction are states handed to ItemClickAction.
                val selectedTool = primary as ToolItem?
                var dirty = if ((changedFlags and 6) == 0) {
                    changedFlags or (if ((composer as r2.s_2).g(lazyItemScope)) 4 else 2)
                } else {
                    changedFlags
                }
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(dirty and 1, shouldCompose)) {
                    val tool = items[index] as ToolItem
                    composerImpl.d0(-1774879979)
                    // Selection is matched by id, so a tool whose id equals that of selectedTool
                    // is marked even when it is a different object.
                    val isSelected = selectedTool?.id == tool.id
                    val tag = h4.t1_2.k(modifier, "mandir_temple_offerings_tool_item")
                    val changed = composerImpl.i(tool) or composerImpl.i(scope as ToolCategory) or
                        composerImpl.i(selectedTool) or composerImpl.g(callback as Function2<*, *, *>)
                    var remembered = composerImpl.R()
                    if (changed || remembered === empty) {
                        remembered = ItemClickAction(
                            tool,
                            scope,
                            selectedTool,
                            callback,
                            secondary as z0_2<*>,
                            onAction as z0_2<*>,
                        )
                        composerImpl.o0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    ua0.k_2.Companion
                    OfferingsComponents.OfferingsTool(tool, isSelected, onClick, tag, composerImpl, 3080)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }

    /**
     * Kind 2 constructor; the parameter order differs from the field order, so each argument lands
     * in the field of the same name, e.g. the second argument becomes primary.
     */
    constructor(
        items: List<*>,
        primary: List<*>,
        scope: Function2<*, *, *>,
        onAction: Function1<*, *>,
        secondary: Function1<*, *>,
        callback: MusicAnalytics,
    ) : this(2, items, scope, secondary, primary, callback, onAction)

    /**
     * Kind 1 constructor; scope is the player state and onAction the highlighted-song state.
     */
    constructor(
        items: List<*>,
        secondary: z0_2<*>,
        primary: MusicAnalytics,
        scope: z0_2<*>,
        callback: MusicPlayerController,
        onAction: z0_2<*>,
    ) : this(1, items, scope, secondary, primary, callback, onAction)

    /**
     * Kind 3 constructor for the category tabs; primary may be null when no category is selected.
     */
    constructor(
        items: List<*>,
        primary: ToolCategory?,
        scope: OfferingsViewModel,
        callback: w1.b_2,
        onAction: CoroutineScope,
        secondary: z0_2<*>,
    ) : this(3, items, scope, secondary, primary, callback, onAction)

    /**
     * Kind 4 constructor for the tool items, the only kind that reaches the else branch.
     */
    constructor(
        items: List<*>,
        primary: ToolItem?,
        scope: ToolCategory,
        callback: Function2<*, *, *>,
        secondary: z0_2<*>,
        onAction: z0_2<*>,
    ) : this(4, items, scope, secondary, primary, callback, onAction)
}

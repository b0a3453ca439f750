/*
 * Provides row content for two lazy lists through one class whose constructor sets kind. The first
 * form renders upcoming events with day headers and dividers. The second renders selectable
 * options with a selected flag. The fields are shared by both forms, so source, secondary, handler
 * and callback hold different types per kind and are cast back in invoke. Both branches run the
 * same scope and index mask steps before deciding whether to emit a row. Each keeps a click lambda
 * that is rebuilt only when a check on one of its inputs reports true or R() returns r2.n_2.a.
 */
package app.lanvomex

import app.lanvomex.analytics.LanvomexAnalytics
import app.calendar.LanvomexUiState
import app.calendar.UpcomingEvent
import app.calendar2.CalendarViewModel
import app.eventui.UpcomingEventComposables
import app.filters.SelectableOption
import app.filterui.FilterComposables
import app.selection.OptionClickLambda

class UpcomingEventsContent : j80.m_2<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructor used: 0 for events, 1 for options. invoke treats any non-zero
     * value as options.
     */
    val kind: Int
    val items: List<Any?>
    /**
     * Holds the LanvomexUiState for kind 0 and the full options list for kind 1.
     */
    val source: Any?
    val secondary: Any?
    val handler: Any?
    val callback: v70.g<*>
    /**
     * Both states are passed unchanged into every click lambda either form builds.
     */
    val primaryState: r2.z0_2<Any?>
    val secondaryState: r2.z0_2<Any?>

    /**
     * Headers and dividers look up neighbours in uiState.upcomingEvents by the same index used on
     * items, so the two lists must share positions.
     */
    constructor(
        items: List<Any?>,
        uiState: LanvomexUiState,
        analytics: LanvomexAnalytics,
        viewModel: CalendarViewModel,
        onItemClick: (Any?) -> Unit,
        primaryState: r2.z0_2<Any?>,
        secondaryState: r2.z0_2<Any?>,
    ) {
        this.kind = 0
        this.items = items
        this.source = uiState
        this.secondary = analytics
        this.handler = viewModel
        this.callback = onItemClick
        this.primaryState = primaryState
        this.secondaryState = secondaryState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (this.kind) {
            0 -> {
                val viewModel = this.handler as CalendarViewModel
                val itemScope = p1 as t1.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as r2.o_2
                val changed = (p4 as Number).toInt()
                val uiState = this.source as LanvomexUiState
                // Compose change flags for the item scope and index
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as r2.s_2).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                // Only a masked value of 146 suppresses the row: scope bit 2, index bit 16 and bit
                // 7 set, with bit 0 clear.
                val shouldCompose = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(skipFlag, shouldCompose)) {
                    val event = this.items[index] as UpcomingEvent
                    composerImpl.d0(582178565)
                    // For index 0, getOrNull(-1) returns null, so previous is absent for the first
                    // row.
                    val previous = uiState.upcomingEvents.getOrNull(index - 1) as UpcomingEvent?
                    // A date header is shown for the first event of each day
                    val showHeader = index == 0 || previous?.isoDate != event.isoDate
                    val companion = f3.o_2.b
                    val modifier = h4.t1_2.k(companion, "lanvomex_components_upcoming_event_item")
                    val changedAny = composerImpl.i(this.secondary as LanvomexAnalytics) or composerImpl.g(event)
                    // If (dirty and 0x70) xor 0x30 exceeds 32, e is asked again about the index;
                    // otherwise the stored 32 bit decides. Example: index bits 16 give 16 xor 48 =
                    // 32, which is not over 32, and 16 is not 32, so the index adds no change.
                    val changedAll = ((((dirty and 0x70) xor 0x30) > 32 && composerImpl.e(index)) || (dirty and 0x30) == 32) or
                        changedAny or composerImpl.g(uiState) or composerImpl.i(viewModel) or
                        composerImpl.g(this.callback as (Any?) -> Unit)
                    var onClick = composerImpl.R()
                    if (changedAll || onClick === r2.n_2.a) {
                        // The click takes the analytics, event, index, ui state, view model,
                        // handler and both states. A reported change in any of the checked ones
                        // forces a new instance.
                        val click = UpcomingEventClick(
                            this.secondary as LanvomexAnalytics,
                            event,
                            index,
                            this.source as LanvomexUiState,
                            viewModel,
                            this.callback as (Any?) -> Unit,
                            this.primaryState,
                            this.secondaryState,
                        )
                        composerImpl.o0(click)
                        onClick = click
                    }
                    // The header is decided per row from the previous event, so inserting or
                    // removing an event can change the header on the row after it.
                    UpcomingEventComposables.UpcomingEventItem(event, onClick as () -> Unit, showHeader, modifier, composerImpl, 3072)
                    val next = uiState.upcomingEvents.getOrNull(index + 1) as UpcomingEvent?
                    if (next != null && next.isoDate != event.isoDate) {
                        // Divider between events of different days
                        composerImpl.d0(584286905)
                        composerImpl.k(ya0.c_2.a) as ab0.v_2
                        o2.t_2.d(0.5f, 54, 0, ab0.v_2.b.l, r1.e_2.z(companion, 12f, 0.0f, 2), composerImpl)
                        composerImpl.q(false)
                    } else {
                        // Both paths call d0 and q(false) once, with different keys, whether or
                        // not a divider is drawn.
                        composerImpl.d0(584604128)
                        composerImpl.q(false)
                    }
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
            else -> {
                val itemScope = p1 as t1.c_2
                val index = (p2 as Number).toInt()
                val composer = p3 as r2.o_2
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if ((composer as r2.s_2).g(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r2.s_2).e(index)) 32 else 16)
                }
                val shouldCompose = (dirty and 0x93) != 146
                val skipFlag = dirty and 1
                val composerImpl = composer as r2.s_2
                if (composerImpl.U(skipFlag, shouldCompose)) {
                    val option = this.items[index] as SelectableOption
                    composerImpl.d0(-351552556)
                    // Position is the option's index in the full options list, not in items, and
                    // is -1 when the option is missing from that list.
                    val position = (this.source as List<*>).indexOf(option)
                    // Selected means option.id is in the id set given at construction; no state is
                    // read for this.
                    val isSelected = (this.secondary as Set<*>).contains(option.id)
                    val first = this.primaryState
                    val firstChanged = composerImpl.g(first)
                    val second = this.secondaryState
                    // All six checks use non-short-circuit or, so each one runs on every pass.
                    val changedAny = firstChanged or composerImpl.g(second) or composerImpl.g(option) or
                        composerImpl.g(this.handler as j80.l_2<Any?, Any?, Any?, Any?>) or composerImpl.e(position) or
                        composerImpl.g(this.callback as j80.l_2<Any?, Any?, Any?, Any?>)
                    var onClick = composerImpl.R()
                    if (changedAny || onClick === r2.n_2.a) {
                        // The click lambda receives both callbacks, the position in the full list
                        // and both states.
                        val click = OptionClickLambda(
                            option,
                            this.handler as j80.l_2<Any?, Any?, Any?, Any?>,
                            position,
                            this.callback as j80.l_2<Any?, Any?, Any?, Any?>,
                            first,
                            second,
                        )
                        composerImpl.o0(click)
                        onClick = click
                    }
                    FilterComposables.SelectableOptionItem(option, isSelected, onClick as () -> Unit, composerImpl, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.X()
                }
                return Unit
            }
        }
    }

    /**
     * Option form: items are the rows to show, and options is the list that positions are measured
     * in.
     */
    constructor(
        items: List<Any?>,
        options: List<Any?>,
        selectedIds: Set<Any?>,
        primaryState: r2.z0_2<Any?>,
        secondaryState: r2.z0_2<Any?>,
        onSelect: j80.l_2<Any?, Any?, Any?, Any?>,
        onDeselect: j80.l_2<Any?, Any?, Any?, Any?>,
    ) {
        this.kind = 1
        this.items = items
        this.source = options
        this.secondary = selectedIds
        this.primaryState = primaryState
        this.secondaryState = secondaryState
        // In this form, handler and callback hold onSelect and onDeselect instead of the view
        // model and click function used by kind 0.
        this.handler = onSelect
        this.callback = onDeselect
    }
}

/*
 * Each instance is a two-argument lambda whose behavior is chosen by kind, with three untyped
 * fields holding the captured values that invoke casts back per kind. Most kinds treat p1 as the
 * Composer and call a view function again with the same data. Usually they pass updatedMask with
 * its lowest bit set, run through ComposeUtils.updateChangedFlags. Several kinds instead pass
 * updatedMask as an ordinary argument and a fixed number through updateChangedFlags. Kind 8 is the
 * exception: it treats p1 as a CtaComponent, logs the click and forwards it. The second argument,
 * p2, is not read by any branch.
 */
package app.ui

import app.ui6.CtaClickHandler
import actionviews.ActionViews
import androidx.lifecycle.LifecycleOwner
import app.calendar.CalendarDay
import app.calendar2.CalendarViewModel
import calendarviews.CalendarViews
import cards.Card
import cardviews.CardViews
import components.ComponentsRoot
import composable.ComposableLambda
import containers.ContainerViews
import controls.ControlState
import controls.ControlViews
import cta.CtaTextGroup
import ctaviews.CtaViews
import days.FsDay
import dayviews.DayViews
import events.EventKeys
import extras.PageExtras
import fields.InputField
import fieldviews.InputViews
import filters.FilterState
import filters.FilterViews
import items.Item
import itemviews.ItemViews
import lazylist.ListState
import lists.ListViews
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as Modifier2
import pagedata.PageBlock
import pagedata.PageGroup
import pagedata.PageList
import pagedata.PageModel
import pagedata.PageSection
import pages.PageBlockViews
import pages.PageGroupViews
import pages.PageInfo
import pages.PageInfoViews
import pages.PageListViews
import pages.PageModelViews
import pages.PageSectionViews
import panelmodel.PanelData
import panels.PanelViews
import providers.ProviderViews
import rows.RowData
import rows.RowGroup
import rowviews.RowGroupViews
import rowviews.RowViews
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import runtime.ProvidedValue
import screens.ScreenState
import screenviews.ScreenViews
import app.navigation2.CtaComponent
import sections.ToolText
import selection.SelectionState
import tiles.Tile
import tileviews.TileViews
import tooltexts.ToolTextViews
import tracking.CtaTracker
import app.flow4.MusicFilterContext

/**
 * Two-argument lambdas grouped by [kind]. Most of them call a composable again
 * with the given composer and updated change flags; kind 8 handles the click
 * on a section's call to action.
 */
class ComposeLambda : Function2<Any?, Any?, Unit> {

    /**
     * Picks the branch in invoke. Values 0 to 28 have their own branches, and anything else falls
     * through to ControlViews.showContent.
     */
    val kind: Int
    /**
     * first, second and third hold different types per kind. For example, first is an FsDay for
     * kind 1 and a CtaTracker for kind 8, and invoke relies on these matching kind.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val updatedMask: Int

    /**
     * General constructor. The caller supplies kind and must order first, second and third as that
     * kind's branch casts them.
     */
    constructor(updatedMask: Int, kind: Int, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.updatedMask = updatedMask
    }

    /**
     * Fits kinds that read second as a () -> Unit and third as a Modifier, such as 14, 15 and 27.
     */
    constructor(updatedMask: Int, first: Any?, second: Function0<*>, third: Modifier2, flags: Int, kind: Int) {
        this.kind = kind
        this.updatedMask = updatedMask
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 28. first, second and third then match the Modifier, ControlState and change
     * callback that branch expects.
     */
    constructor(first: Modifier2, second: ControlState, third: Function1<*, *>, flags: Int, updatedMask: Int) {
        kind = 28
        this.first = first
        this.second = second
        this.third = third
        this.updatedMask = updatedMask
    }

    /**
     * Fixes kind 8, the call-to-action click handler. Here updatedMask is passed to the tracker as
     * a plain number.
     */
    constructor(first: CtaTracker, updatedMask: Int, second: MusicFilterContext, third: CtaClickHandler) {
        kind = 8
        this.first = first
        this.updatedMask = updatedMask
        this.second = second
        this.third = third
    }

    /**
     * Fixes kind 6. Its branch passes updatedMask straight to CtaViews.showGroup.
     */
    constructor(first: CtaTextGroup, updatedMask: Int, second: Function0<*>, third: Function0<*>, flags: Int) {
        kind = 6
        this.first = first
        this.updatedMask = updatedMask
        this.second = second
        this.third = third
    }

    /**
     * Fits the kinds whose branch reads third as a one-argument callback. The caller sets kind,
     * and second stays untyped.
     */
    constructor(first: Any?, updatedMask: Int, third: Function1<*, *>, second: Any?, flags: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.updatedMask = updatedMask
        this.third = third
        this.second = second
    }

    /**
     * Stores the same shape as the previous constructor, with the arguments in a different order.
     */
    constructor(first: Any?, third: Function1<*, *>, second: Any?, updatedMask: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
        this.updatedMask = updatedMask
    }

    /**
     * Fixes kind 12, with second holding the row entries.
     */
    constructor(first: RowData, second: List<*>, updatedMask: Int, third: Modifier2, flags: Int) {
        kind = 12
        this.first = first
        this.second = second
        this.updatedMask = updatedMask
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val screenContent = first as ScreenContent
                val cardsList = second as Array<Any?>
                val onBullets = third as (Any?) -> Unit
                // Setting bit 0 before the update always turns on the lowest flag bit. An
                // updatedMask of 6 becomes 7.
                screenContent.render(cardsList, onBullets, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            1 -> {
                val fsDay = first as FsDay
                val onClick = third as (Any?) -> Unit
                val modifier = second as Modifier2
                DayViews.showDay(fsDay, onClick, modifier, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            2 -> {
                val componentsRoot = first as ComponentsRoot
                val fontFamily = third as ComposableLambda
                val changed = ComposeUtils.updateChangedFlags(updatedMask or 1)
                // second is passed on uncast, so componentsRoot.render receives whatever value was
                // stored.
                componentsRoot.render(second, fontFamily, p1 as Composer, changed)
            }
            3 -> {
                val card = first as Card
                val onClick = third as (Any?) -> Unit
                val modifier = second as Modifier2
                CardViews.showCard(card, onClick, modifier, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            4 -> {
                val item = first as Item
                val onClick = third as (Any?) -> Unit
                val onDismiss = second as () -> Unit
                ItemViews.showItem(item, onClick, onDismiss, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            5 -> {
                val title = first as ToolText
                val subtitle = second as ToolText
                val modifier = third as Modifier2
                ToolTextViews.showPair(title, subtitle, modifier, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            6 -> {
                val group = first as CtaTextGroup
                val onClick = second as () -> Unit
                val onDismiss = third as () -> Unit
                // The flags are a fixed 9 run through updateChangedFlags, and updatedMask goes to
                // showGroup as its own argument.
                val changed = ComposeUtils.updateChangedFlags(9)
                CtaViews.showGroup(group, updatedMask, onClick, onDismiss, p1 as Composer, changed)
            }
            7 -> {
                val day = first as CalendarDay
                val viewModel = second as CalendarViewModel
                val onClick = third as () -> Unit
                CalendarViews.showDay(day, viewModel, onClick, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            8 -> {
                val tracker = first as CtaTracker
                val filterContext = second as MusicFilterContext
                val clickHandler = third as CtaClickHandler
                val cta = p1 as CtaComponent
                val field = cta.id
                // A null or blank id falls back to "section_cta" as the event name. An id of "  "
                // is logged as "section_cta".
                val eventName = if (field != null && !field.isBlank()) field else "section_cta"
                val params = cta.params
                // playlist_id is read from the params map and cast to String?. Missing params, or
                // a missing key, gives null.
                val playlistId = if (params != null) params["playlist_id"] as String? else null
                val id = cta.id
                // Only null is replaced here. A blank id like "  " still goes into the event key
                // unchanged, even though the event name fell back.
                val idText = id ?: ""
                val title = cta.title
                val eventKey = EventKeys.build(0, idText, title ?: "", "section_cta")
                // The click is logged with position 0, updatedMask, the built key and the filter
                // context's name and index. Logging happens before the handler is called.
                tracker.logClick(eventName, playlistId, 0, updatedMask, eventKey, filterContext.name, filterContext.index)
                // The component goes to the click handler with null as its second argument.
                clickHandler.onClick(cta, null)
            }
            9 -> {
                val owner = first as LifecycleOwner
                val filterState = second as FilterState
                val onChange = third as (Any?) -> Unit
                FilterViews.bind(owner, filterState, onChange, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            10 -> {
                val modifier = first as Modifier2
                val providedValue = second as ProvidedValue
                val content = third as ComposableLambda
                ProviderViews.provide(modifier, providedValue, content, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            11 -> {
                val entries = first as ArrayList<Any?>
                val onClick = third as (Any?) -> Unit
                val modifier = second as Modifier2
                // The flags are a fixed 1, and updatedMask goes to showList as a separate
                // argument.
                val changed = ComposeUtils.updateChangedFlags(1)
                ListViews.showList(entries, updatedMask, onClick, modifier, p1 as Composer, changed)
            }
            12 -> {
                val row = first as RowData
                val entries = second as List<Any?>
                val modifier = third as Modifier2
                // The flags are a fixed 3081, and updatedMask goes to showRow between the entries
                // and the modifier.
                val changed = ComposeUtils.updateChangedFlags(3081)
                RowViews.showRow(row, entries, updatedMask, modifier, p1 as Composer, changed)
            }
            13 -> {
                val group = first as RowGroup
                val onClick = third as (Any?) -> Unit
                val onLongClick = second as (Any?) -> Unit
                // The flags are a fixed 9, and updatedMask goes to showGroup right after the
                // group.
                val changed = ComposeUtils.updateChangedFlags(9)
                RowGroupViews.showGroup(group, updatedMask, onClick, onLongClick, p1 as Composer, changed)
            }
            14 -> {
                val onConfirm = first as () -> Unit
                val onDismiss = second as () -> Unit
                val modifier = third as Modifier2
                // The flags are a fixed 1, and updatedMask is the first argument of showActions.
                val changed = ComposeUtils.updateChangedFlags(1)
                ActionViews.showActions(updatedMask, onConfirm, onDismiss, modifier, p1 as Composer, changed)
            }
            15 -> {
                val text = first as String
                val onClick = second as () -> Unit
                val modifier = third as Modifier2
                // This call takes the updated flags first and the Composer last, unlike the other
                // branches.
                com.bumptech.glide.e_2.i(ComposeUtils.updateChangedFlags(updatedMask or 1), modifier, text, onClick, p1 as Composer)
            }
            16 -> {
                val modifier = first as Modifier2
                val toolText = second as ToolText
                val componentName = third as String
                PanelViews.showText(modifier, toolText, componentName, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            17 -> {
                val panel = first as PanelData
                val onClick = third as (Any?) -> Unit
                val modifier = second as Modifier2
                // The flags are a fixed 3073, and updatedMask goes to showPanel after the panel.
                val changed = ComposeUtils.updateChangedFlags(3073)
                PanelViews.showPanel(panel, updatedMask, onClick, modifier, p1 as Composer, changed)
            }
            18 -> {
                val text = first as String
                val field = second as InputField
                val onChange = third as (Any?) -> Unit
                InputViews.showInput(text, field, onChange, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            19 -> {
                val currentViewState = first as ScreenState
                val onConfirm = second as () -> Unit
                val onDismiss = third as () -> Unit
                ScreenViews.showScreen(currentViewState, onConfirm, onDismiss, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            20 -> {
                val selectionState = first as SelectionState
                val alignment = second as Alignment
                val content = third as ComposableLambda
                ContainerViews.showContainer(selectionState, alignment, content, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            21 -> {
                val info = first as PageInfo
                val text = second as String
                val modifier = third as Modifier2
                PageInfoViews.showInfo(info, text, modifier, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            22 -> {
                val page = first as PageModel
                val onClick = third as (Any?) -> Unit
                val modifier = second as Modifier2
                PageModelViews.showPage(page, onClick, modifier, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            23 -> {
                val page = first as PageSection
                val onClick = third as (Any?) -> Unit
                val modifier = second as Modifier2
                PageSectionViews.showPage(page, onClick, modifier, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            24 -> {
                val page = first as PageBlock
                val onClick = third as (Any?) -> Unit
                val modifier = second as Modifier2
                PageBlockViews.showPage(page, onClick, modifier, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            25 -> {
                val page = first as PageGroup
                val onClick = third as (Any?) -> Unit
                val extras = second as PageExtras
                PageGroupViews.showPage(page, onClick, extras, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            26 -> {
                val page = first as PageList
                val onClick = third as (Any?) -> Unit
                val listState = second as ListState
                PageListViews.showPage(page, onClick, listState, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
            27 -> {
                val tile = first as Tile
                val onClick = second as () -> Unit
                val modifier = third as Modifier2
                // The flags are a fixed 1, and updatedMask is the first argument of showTile.
                val changed = ComposeUtils.updateChangedFlags(1)
                TileViews.showTile(updatedMask, tile, onClick, modifier, p1 as Composer, changed)
            }
            28 -> {
                val modifier = first as Modifier2
                val controlState = second as ControlState
                val onChange = third as (Any?) -> Unit
                // showControl takes the fixed flags and then updatedMask as its last two
                // arguments.
                ControlViews.showControl(modifier, controlState, onChange, p1 as Composer, ComposeUtils.updateChangedFlags(1), updatedMask)
            }
            else -> {
                // Reached for any kind outside 0 to 28. first is a ControlState here, while kind
                // 28 has it as second.
                val controlState = first as ControlState
                val modifier = second as Modifier2
                val content = third as ComposableLambda
                ControlViews.showContent(controlState, modifier, content, p1 as Composer, ComposeUtils.updateChangedFlags(updatedMask or 1))
            }
        }
    }
}

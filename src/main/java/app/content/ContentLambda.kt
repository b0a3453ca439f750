/*
 * Wraps one of two composable bodies in a single Function2 object, and kind selects which body
 * runs. Kind 1 comes from the first constructor. It keeps the screen's texts, route, params,
 * navigator and controllers in the generic fields, and invoke passes them straight on to
 * ContentScreen.render. Kind 0 comes from the second constructor. It keeps the media coordinator,
 * page, sheet states and child lambdas, registers back handling, and tells the sheet content
 * whether it is visible. While the sheet is open with a page, it also builds a remembered item
 * list, selector and selection for the panel. What a field means depends on which constructor set
 * it, and invoke casts each field back to that type.
 */
package app.content

import actions.SelectionAction
import back.BackHandling
import callbacks.ActionLambda
import cards.CardController
import androidx.navigation.NavController as Navigator
import composable.ComposableLambdas
import content.ContentPage
import functions.LambdaBase
import handlers.ScreenCallback
import info.InfoPanel
import lambdas.ComposeLambda
import media.MediaCoordinator
import media.MediaSelector
import media.MediaSource
import models.ScreenModel
import panels.PanelContentLambda
import params.ScreenParams
import routes.ScreenRoute
import runtime.ComposerApi
import runtime.ComposerConstants
import runtime.ComposerState
import runtime.MutableValueState
import runtime.ProvidedEntry
import runtime.ReadState
import runtime.Runtime
import selectors.SelectionLambda
import sheet.SheetConfig
import sheet.SheetStatus
import sheets.SheetContentLambda
import uikit.UiModifier

class ContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. 0 runs the sheet and panel body; any other value runs the
     * forwarding body, and the first constructor sets 1.
     */
    @JvmField val kind: Int
    /**
     * screenModel, firstText, secondText, modifier and sheetConfig hold the same kind of value for
     * both kinds.
     */
    @JvmField val screenModel: ScreenModel
    @JvmField val firstText: String
    @JvmField val secondText: String
    /**
     * These are generic slots. For kind 0 they hold what their names say. For kind 1, coordinator
     * through panelLambda hold titleText, subtitleText, bodyText, captionText, footerText, route,
     * params, navigator, cardController and infoPanel, in that order.
     */
    @JvmField val coordinator: Any?
    @JvmField val page: Any?
    @JvmField val source: Any?
    @JvmField val host: Any?
    @JvmField val sheetOpen: Any?
    @JvmField val modifier: UiModifier
    @JvmField val sheetConfig: SheetConfig
    @JvmField val sheetStatus: Any?
    @JvmField val sheetValue: Any?
    @JvmField val selection: Any?
    @JvmField val contentLambda: Any?
    @JvmField val panelLambda: Any?
    @JvmField val onClose: LambdaBase

    constructor(
        screenModel: ScreenModel,
        firstText: String,
        secondText: String,
        titleText: String,
        subtitleText: String,
        bodyText: String,
        captionText: String,
        footerText: String,
        modifier: UiModifier,
        sheetConfig: SheetConfig,
        route: ScreenRoute,
        params: ScreenParams,
        navigator: Navigator,
        cardController: CardController,
        infoPanel: InfoPanel,
        callback: ScreenCallback,
        flags: Int,
    ) {
        kind = 1
        this.screenModel = screenModel
        this.firstText = firstText
        this.secondText = secondText
        // The else branch of invoke reads these slots back in the same order, so this mapping and
        // those casts must change together.
        coordinator = titleText
        page = subtitleText
        source = bodyText
        host = captionText
        sheetOpen = footerText
        this.modifier = modifier
        this.sheetConfig = sheetConfig
        sheetStatus = route
        sheetValue = params
        selection = navigator
        contentLambda = cardController
        panelLambda = infoPanel
        onClose = callback
    }

    /**
     * composerArg is the composer and changedArg is the changed bitmask as a boxed Int. Both
     * branches return Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (this.kind) {
            0 -> {
                val coordinator = this.coordinator as MediaCoordinator
                val page = this.page as ContentPage?
                val source = this.source as MediaSource
                val host = this.host as SheetHost
                val sheetOpen: ReadState = this.sheetOpen as MutableValueState
                val sheetStatus: ReadState = this.sheetStatus as MutableValueState
                val sheetValue = this.sheetValue as MutableValueState
                val selection = this.selection as ReadState
                val contentLambda = this.contentLambda as ComposeLambda
                val onClose = this.onClose as Function0<*>
                val panelLambda = this.panelLambda as ComposeLambda
                val composerApi = composerArg as ComposerApi
                val changed = changedArg as Int
                val visible = true
                // shouldRun is false only when the low two bits equal 2. For example, changed = 6
                // gives 6 and 3 = 2, so shouldRun is false, while changed = 0 or 7 makes it true.
                // Bit 0 is passed separately as forceFlag.
                val shouldRun = (changed and 3) != 2
                val forceFlag = changed and 1
                val composer = composerApi as ComposerState
                // If shouldExecute returns false, skipToGroupEnd runs instead, and no remembered
                // slot below is read or written.
                if (composer.shouldExecute(forceFlag, shouldRun)) {
                    // backEnabled is false while sheetOpen holds true, so the back action only
                    // counts while the sheet is closed.
                    val backEnabled = !(sheetOpen.value as Boolean)
                    val pageChanged = composer.changedInstance(coordinator) or composer.changedInstance(page)
                    val screenModel = this.screenModel
                    // The back action is rebuilt when coordinator, page or screenModel changes
                    // identity, or when the slot still holds the empty marker on the first pass.
                    // Otherwise the earlier ActionLambda is reused.
                    val backChanged = pageChanged or composer.changedInstance(screenModel)
                    var onBack = composer.rememberedValue()
                    val empty = ComposerConstants.empty
                    if (backChanged || onBack === empty) {
                        onBack = ActionLambda(7, coordinator, page, screenModel, sheetOpen)
                        composer.updateRememberedValue(onBack)
                    }
                    BackHandling.onBack(backEnabled, onBack as Function0<*>, composer, 0, 0)
                    // The sheet content gets true only when the sheet is closed and the status is
                    // neither expanded nor peeking. Any one of the three being set gives false.
                    val showContent = if ((sheetOpen.value as Boolean) || (sheetStatus.value as SheetStatus).expanded ||
                        (sheetStatus.value as SheetStatus).peeking
                    ) false else visible
                    // The lambda is remembered under a fixed group key, so SheetContentLambda
                    // keeps the same identity across recompositions while it reads sheetVisible.
                    Runtime.provide(
                        ContentLocals.sheetVisible.provides(showContent),
                        ComposableLambdas.rememberLambda(
                            1245888157,
                            SheetContentLambda(sheetConfig, sheetValue, coordinator, host, selection, modifier, contentLambda, 12),
                            composer,
                        ),
                        composer,
                        56,
                    )
                    // The panel group is entered only when the sheet is open and page is non-null.
                    // The else branch opens and ends an empty group under a different key, so each
                    // case keeps its own group in the slot table.
                    if ((sheetOpen.value as Boolean) && page != null) {
                        composer.startReplaceGroup(967311208)
                        val pageKeyChanged = composer.changed(page)
                        var rememberedItems = composer.rememberedValue()
                        // plus appends its argument, so the order is tertiary, then secondary,
                        // then primary. The list is rebuilt only when page changes.
                        if (pageKeyChanged || rememberedItems === empty) {
                            val primaryItems = page.primaryItems
                            val combined = page.secondaryItems.plus(primaryItems)
                            rememberedItems = page.tertiaryItems.plus(combined)
                            composer.updateRememberedValue(rememberedItems)
                        }
                        val allItems = rememberedItems as List<*>
                        val sourceChanged = composer.changed(source)
                        val firstText = this.firstText
                        // Using or instead of || keeps every changed call running on every pass.
                        // The selector is rebuilt if source, either text or the item list changed.
                        val keysChanged = sourceChanged or composer.changed(firstText) or composer.changed(allItems)
                        val secondText = this.secondText
                        val selectorChanged = keysChanged or composer.changed(secondText)
                        var rememberedSelector = composer.rememberedValue()
                        if (selectorChanged || rememberedSelector === empty) {
                            rememberedSelector = MediaSelector(source, firstText, allItems, secondText)
                            composer.updateRememberedValue(rememberedSelector)
                        }
                        val mediaSelector = rememberedSelector as MediaSelector
                        // The selection is recomputed when either the current selection or the
                        // selector changed. It reads the latest value and passes it to update
                        // together with a SelectionAction that carries the selector.
                        val currentSelection = selection.value as SelectionState
                        val selectorKeyChanged = composer.changed(mediaSelector)
                        val selectionChanged = composer.changed(currentSelection) or selectorKeyChanged
                        var resolvedSelection = composer.rememberedValue()
                        if (selectionChanged || resolvedSelection === empty) {
                            val latestSelection = selection.value as SelectionState
                            resolvedSelection = latestSelection.update(SelectionAction(21, mediaSelector, latestSelection), SelectionLambda(23))
                            composer.updateRememberedValue(resolvedSelection)
                        }
                        // Both entries are provided together: the resolved selection under
                        // ContentLocals.selection and the host under ContentLocals.host.
                        // PanelContentLambda also gets the live selection state.
                        val entries = arrayOfNulls<ProvidedEntry>(2)
                        val selectionValue = resolvedSelection as SelectionState
                        entries[0] = ContentLocals.selection.provides(selectionValue)
                        entries[1] = ContentLocals.host.provides(host)
                        Runtime.provideAll(
                            entries,
                            ComposableLambdas.rememberLambda(
                                -1718566110,
                                PanelContentLambda(page, onClose, mediaSelector, selection, panelLambda, 19),
                                composer,
                            ),
                            composer,
                            56,
                        )
                        // Ends the replace group started at the top of this branch; each
                        // startReplaceGroup must be paired with an end.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(968507653)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Kind 1 casts each slot back to the type the first constructor stored there and
                // calls ContentScreen.render with the same composer.
                val titleText = this.coordinator as String
                val subtitleText = this.page as String
                val bodyText = this.source as String
                val captionText = this.host as String
                val footerText = this.sheetOpen as String
                val route = this.sheetStatus as ScreenRoute
                val params = this.sheetValue as ScreenParams
                val navigator = this.selection as Navigator
                val cardController = this.contentLambda as CardController
                val infoPanel = this.panelLambda as InfoPanel
                val callback = this.onClose as ScreenCallback
                val composerApi = composerArg as ComposerApi
                // The flags passed on come from Runtime.updateChangedFlags(1), not from
                // changedArg.
                val flags = Runtime.updateChangedFlags(1)
                ContentScreen.render(
                    this.screenModel, this.firstText, this.secondText, titleText, subtitleText, bodyText, captionText,
                    footerText, modifier, sheetConfig, route, params, navigator, cardController, infoPanel, callback,
                    composerApi, flags,
                )
                return Unit
            }
        }
    }

    /**
     * This constructor builds kind 0. onClose is cast to LambdaBase, so a Function0 that is not a
     * LambdaBase throws ClassCastException here.
     */
    constructor(
        coordinator: MediaCoordinator,
        page: ContentPage?,
        screenModel: ScreenModel,
        source: MediaSource,
        firstText: String,
        secondText: String,
        host: SheetHost,
        sheetOpen: MutableValueState,
        sheetStatus: MutableValueState,
        sheetConfig: SheetConfig,
        sheetValue: MutableValueState,
        selection: MutableValueState,
        modifier: UiModifier,
        contentLambda: ComposeLambda,
        onClose: Function0<*>,
        panelLambda: ComposeLambda,
    ) {
        kind = 0
        this.coordinator = coordinator
        this.page = page
        this.screenModel = screenModel
        this.source = source
        this.firstText = firstText
        this.secondText = secondText
        this.host = host
        this.sheetOpen = sheetOpen
        this.sheetStatus = sheetStatus
        this.sheetConfig = sheetConfig
        this.sheetValue = sheetValue
        this.selection = selection
        this.modifier = modifier
        this.contentLambda = contentLambda
        this.onClose = onClose as LambdaBase
        this.panelLambda = panelLambda
    }
}

/*
 * Wraps three captured composable bodies behind one two-argument function that takes a Composer
 * and an Int of changed flags. Each constructor sets kind and fills the eight untyped slots in its
 * own layout. invoke switches on kind and casts the slots back in that same layout. Kind 0 emits
 * one Material Tab per queue tab, and each tab gets a remembered click handler. Kind 1 forwards
 * its slots to DetailContent, and any other kind forwards them to SheetContent.
 */
package app.ui3

import app.common.ScreenSettings
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import app.compose4.ComposerConstants
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import app.graphics.Colors
import app.lambdas.ComposableLambdas
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TabKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.navigation.NavController as Navigator
import app.queue.QueueSheetController
import app.queue.model.QueueTab
import app.screens.ScreenActions
import app.screens.ScreenViewModel
import app.sheet.SheetContentKt
import app.sheet.model.SheetUiState
import app.testing.TestTags
import kotlinx.coroutines.CoroutineScope

/** Two-argument composable bodies; [kind] picks the body and the meaning of the stored values. */
class MultiSlotContentLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the tab constructor, 1 by the detail constructor and 2 by the sheet constructor;
     * invoke sends every value other than 0 and 1 to the sheet body.
     */
    @JvmField val kind: Int
    /**
     * The slots have no fixed meaning, because the constructor decides what each one holds and the
     * matching branch of invoke casts it back. Changing one side without the other therefore fails
     * with a ClassCastException during composition.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val seventh: Any?
    @JvmField val eighth: Any?

    constructor(
        navigator: Navigator,
        firstText: String,
        secondText: String,
        thirdText: String,
        fourthText: String,
        fifthText: String,
        actions: ScreenActions,
        settings: ScreenSettings,
        flags: Int,
    ) {
        // In the detail layout the slots follow the constructor's parameter order: navigator
        // first, the five strings next, then actions and settings.
        kind = 1
        first = navigator
        second = firstText
        third = secondText
        fourth = thirdText
        fifth = fourthText
        sixth = fifthText
        seventh = actions
        eighth = settings
    }

    /**
     * p1 must be the Composer and p2 the Int changed mask; both are cast without checks.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val tabs = first as List<*>
                val sheetState = third as State<*>
                val currentTabId = second as String
                val queueController = fifth as QueueSheetController
                val viewModel = sixth as ScreenViewModel
                val scope = seventh as CoroutineScope
                val listState = eighth as LazyListState
                val selectedTabState = fourth as State<*>
                val composer = p1 as Composer
                val flags = p2 as Int
                // The body runs unless the low two bits equal 2, the pattern the composer may
                // skip. For example, flags 2 gives 2 and 3 = 2, so the body can be skipped, while
                // flags 3 gives 3 and it must run.
                val changed = (flags and 3) != 2
                val skipFlag = flags and 1
                val composerImpl = composer as ComposerImpl
                // When shouldExecute says no, skipToGroupEnd keeps the tabs emitted by the
                // previous composition unchanged.
                if (composerImpl.shouldExecute(changed, skipFlag)) {
                    for (item in tabs) {
                        val tab = item as QueueTab
                        // Selection is read here on each run, and the remembered click handler
                        // does not capture selectedTabState, so a change of selection never forces
                        // a new handler.
                        val selected = (selectedTabState.value as String?) == tab.id
                        val tabModifier = TestTags.testTag(ModifierCompanion, "music_queue_sheet_tab")
                        val selectedColor = Colors.tabContent
                        val unselectedColor = Colors.withAlpha(selectedColor, 0.5f)
                        // The non-short-circuit or makes every changed call run on every pass, so
                        // each comparison reads and updates its own slot and the slots stay
                        // aligned across recompositions.
                        val inputsChanged = composerImpl.changed(sheetState) or
                            composerImpl.changed(currentTabId) or
                            composerImpl.changedInstance(queueController) or
                            composerImpl.changed(tab) or
                            composerImpl.changedInstance(viewModel) or
                            composerImpl.changedInstance(scope) or
                            composerImpl.changed(listState)
                        var onClick = composerImpl.rememberedValue()
                        // The handler is rebuilt on the first composition, when the slot still
                        // holds Empty, or when any captured input has changed. This keeps the
                        // handler from acting on stale values.
                        if (inputsChanged || onClick === ComposerConstants.Empty) {
                            val clickLambda = TabClickLambda(
                                queueController,
                                tab,
                                viewModel,
                                scope,
                                sheetState,
                                currentTabId,
                                listState
                            )
                            composerImpl.updateRememberedValue(clickLambda)
                            onClick = clickLambda
                        }
                        // Selected tabs use Colors.tabContent and unselected tabs use the same
                        // color at half alpha. The label lambda is remembered under a fixed key,
                        // so its composable identity survives recomposition.
                        TabKt.Tab(
                            selected,
                            onClick as Function0<*>,
                            tabModifier,
                            false,
                            selectedColor,
                            unselectedColor,
                            ComposableLambdas.rememberComposableLambda(
                                255685652,
                                TabLabelLambda(tab, selected, 0),
                                composerImpl
                            ),
                            composerImpl,
                            12804480,
                            72
                        )
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // The detail body passes the stored values through unchanged and does not read p2's
            // bits.
            1 -> {
                val navigator = first as Navigator
                val firstText = second as String
                val secondText = third as String
                val thirdText = fourth as String
                val fourthText = fifth as String
                val fifthText = sixth as String
                val actions = seventh as ScreenActions
                val settings = eighth as ScreenSettings
                val composer = p1 as Composer
                p2 as Int
                // The callee receives flags built from 1 instead of the caller's mask, so it
                // decides skipping from its own comparisons.
                DetailContentKt.DetailContent(
                    navigator,
                    firstText,
                    secondText,
                    thirdText,
                    fourthText,
                    fifthText,
                    actions,
                    settings,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
            else -> {
                // The sheet body matches the sheet constructor's layout: uiState, onPrimary,
                // onDismiss, modifier, onSecondary, onChange, header, content.
                val uiState = first as SheetUiState
                val onDismiss = third as Function0<*>
                val modifier = fourth as Modifier
                val onPrimary = second as Function0<*>
                val onSecondary = fifth as Function0<*>
                val onChange = sixth as Function1<*, *>
                val header = seventh as Function2<*, *, *>
                val content = eighth as Function2<*, *, *>
                val composer = p1 as Composer
                p2 as Int
                SheetContentKt.SheetContent(
                    uiState,
                    onDismiss,
                    modifier,
                    onPrimary,
                    onSecondary,
                    onChange,
                    header,
                    content,
                    composer,
                    ComposeUtils.updateChangedFlags(1)
                )
                Unit
            }
        }
    }

    /**
     * The slots are written out of numeric order. first holds tabs, second currentTabId, third
     * sheetState, fourth selectedTabState, and fifth to eighth hold controller, view model, scope
     * and list state.
     */
    constructor(
        tabs: List<*>,
        sheetState: State<*>,
        currentTabId: String,
        queueController: QueueSheetController,
        viewModel: ScreenViewModel,
        scope: CoroutineScope,
        listState: LazyListState,
        selectedTabState: State<*>,
    ) {
        kind = 0
        first = tabs
        third = sheetState
        second = currentTabId
        fifth = queueController
        sixth = viewModel
        seventh = scope
        eighth = listState
        fourth = selectedTabState
    }

    /**
     * The sheet constructor fixes kind to 2, which invoke reaches through its else branch.
     */
    constructor(
        uiState: SheetUiState,
        onDismiss: Function0<*>,
        modifier: Modifier,
        onPrimary: Function0<*>,
        onSecondary: Function0<*>,
        onChange: Function1<*, *>,
        header: Function2<*, *, *>,
        content: Function2<*, *, *>,
        flags: Int,
    ) {
        kind = 2
        first = uiState
        third = onDismiss
        fourth = modifier
        second = onPrimary
        fifth = onSecondary
        sixth = onChange
        seventh = header
        eighth = content
    }
}

/*
 * Dispatches one of five behaviours from a single two-argument function object, picking the branch
 * by caseIndex and reading its inputs from five untyped captured values. Branch 0 logs a form
 * toggle click and stores the new mode in the view model's form state, while branch 3 logs a live
 * item click and opens a call-to-action deeplink. Branches 1, 2 and the fallback take a composer
 * and an int from the two arguments, cache the callbacks they build through the composer, and
 * render a styled card, a back-handled sheet or detail content. Each branch casts its captures to
 * fixed types, so the constructor's argument order must match the branch chosen by caseIndex.
 */
package lorvirel

import analytics.events.SankalpFormEventTracker
import backhandling.BackHandling
import callbacks.CallbackAdapter
import cardconfig.CardConfig
import cardcontent.CardContentLambda
import cardui.StyledCard
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import ctamodel.Cta
import detailactions.DetailActionLambda
import detailanalytics.DetailTracker
import detailcallbacks.DetailCallback
import detailstate.DetailLoaded
import detailstate.DetailState
import detailui.DetailContent
import jsonutil.JsonMaps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import live.LiveSectionState
import liveanalytics.LiveEventTracker
import app.compose3.c4
import app.compose3.q1_2
import app.compose3.s3_2
import r1.m2
import app.compose4.s_2
import androidx.compose.runtime.MutableState as z0_2
import sheetactions.SheetActions
import sheetcontent.SheetContentLambda
import sheetdata.SheetData
import sourcemodel.EntrySource
import app.text.split.f0_2
import kotlinx.serialization.json.JsonObject
import z90.c0_2

/**
 * The meaning of the five captures depends on caseIndex, and a capture of the wrong type for its
 * branch fails with a ClassCastException at its cast.
 */
class SectionActionLambda(
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val capture4: Any?,
    val capture5: Any?,
    val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * The arguments change role per branch: branch 0 ignores p1 and reads p2 as the mode string,
     * branch 3 reads p1 as the Cta and ignores p2, and the other branches read p1 as the composer
     * and p2 as an int of flags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val formSuccess = capture1 as FormSuccess
                val tracker = capture2 as SankalpFormEventTracker
                val formName = capture3 as String
                val eventParams = capture4 as b0_2
                val viewModel = capture5 as LorviRelViewModel
                val mode = p2 as String
                // Only the exact value "sarva_pitru" counts as enabled. For it, the position,
                // source and action below become "Sarva_pitru_toggle", "card" and "select". Any
                // other mode gives "add_ancestor_cta", "CTA" and "deselect".
                val isEnabled = mode == "sarva_pitru"
                val schema = formSuccess.schema
                val formValues = formSuccess.formValues
                val memberFields = buildMemberFields(schema, formValues, false)
                val position = if (isEnabled) "Sarva_pitru_toggle" else "add_ancestor_cta"
                val source = if (isEnabled) "card" else "CTA"
                val formVariant = schema.variant
                // Counts filled-in member name fields, leaving out the delivery address.
                val memberCount = formValues.count { entry ->
                    !entry.key.startsWith("delivery_address") && entry.key.contains(".name") && !entry.value.isBlank()
                }
                val toggleAction = if (isEnabled) "select" else "deselect"
                val metadata = c0_2()
                f0_2.f(metadata, "field_name", position)
                // Values {"m1.name":"A", "m2.name":" ", "delivery_address.name":"B"} give a member
                // count of 1, because blank values and delivery entries are dropped. The metadata
                // object carries only field_name, set to the chosen position.
                tracker.trackFormClick(formName, position, source, formVariant, memberFields, memberCount, toggleAction, eventParams, metadata.a())
                // If the current state is not a FormSuccess, the update returns it unchanged, so
                // the new mode is dropped even though the click was already tracked above.
                viewModel._uiState.update { state ->
                    (state as? FormSuccess)?.copy(mode = mode)
                        ?: return@update state
                }
            }

            1 -> {
                val onSelect = capture1 as Function1<*, *>
                val onDismiss = capture2 as Function0<*>
                val scope = capture3 as t1.c_2
                val item = capture4 as h4.x0_2
                val cardConfig = capture5 as CardConfig
                val composer = p1 as s_2
                val changed = p2 as Int
                // The card is drawn only when this check passes. Otherwise only composer.X() runs
                // and no content is built.
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val modifier = m2.f(f3.o_2.b, 1.0f)
                    // The remembered content is rebuilt only when one of its inputs changed.
                    val invalid = composer.g(onSelect) or composer.g(onDismiss) or composer.g(scope) or composer.i(item)
                    var content = composer.R()
                    if (invalid || content === r2.n_2.a) {
                        content = CardContentLambda(onSelect, onDismiss, scope, item)
                        composer.o0(content)
                    }
                    // cardConfig is not among the checked inputs, so its style is read on every
                    // pass while the cached content is kept.
                    StyledCard.render(modifier, null, null, content as Function2<*, *, *>, cardConfig.style, composer, 438, 0)
                } else {
                    composer.X()
                }
            }

            2 -> {
                val sheetState = capture1 as q1_2
                val scope = capture2 as CoroutineScope
                val sheetData = capture3 as SheetData
                val sheetActions = capture4 as SheetActions
                val offersState = capture5 as r2.d3_2
                val composer = p1 as s_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    val isVisible = sheetState.c()
                    // The back callback depends only on scope and sheetState. sheetData,
                    // sheetActions and offersState feed only the sheet content below.
                    val invalid = composer.i(scope) or composer.g(sheetState)
                    var onBack = composer.R()
                    if (invalid || onBack === r2.n_2.a) {
                        onBack = s3_2(scope, sheetState, 1)
                        composer.o0(onBack)
                    }
                    // isVisible, read from sheetState, is passed as the first argument alongside
                    // the cached back callback.
                    BackHandling.handleBack(isVisible, onBack as Function0<*>, composer, 0, 0)
                    // The sheet content lambda is constructed on every pass with tag 18, rather
                    // than being cached like the back callback.
                    c4.b(
                        m2.f(f3.o_2.b, 0.9f), null, 0L, 0L, 0.0f, null,
                        z2.e_2.d(826306278, SheetContentLambda(sheetState, sheetData, scope, sheetActions, offersState, 18), composer),
                        composer, 1572870,
                    )
                } else {
                    composer.X()
                }
            }

            3 -> {
                val sectionState = capture1 as LiveSectionState
                val selectedIndex = capture2 as z0_2
                val tracker = capture3 as LiveEventTracker
                val entrySource = capture4 as EntrySource
                val deeplinkHandler = capture5 as DeeplinkHandler
                val cta = p1 as Cta
                // The index is read from the mutable state as a Number. An index past the list,
                // such as 7 for a five-item list, gives null and the click is not tracked, but the
                // deeplink below is still handled.
                val selectedItem = sectionState.items.getOrNull((selectedIndex.value as Number).toInt())
                if (selectedItem != null) {
                    tracker.trackItemClick(
                        ScreenName.LIVE.value,
                        CurrentScreenHolder.previousScreen,
                        selectedItem,
                        (selectedIndex.value as Number).toInt(),
                        entrySource.raw,
                    )
                }
                val deeplink = cta.deeplink
                if (deeplink != null) {
                    // Only a non-null, non-blank deeplink is opened, and it is always opened with
                    // false as the second argument.
                    val target = if (!deeplink.isBlank()) deeplink else null
                    if (target != null) {
                        deeplinkHandler.openDeeplink(target, false)
                    }
                }
            }

            else -> {
                // Any caseIndex other than 0 to 3, including negative values, lands in this
                // branch.
                val state = capture1 as DetailState
                val tracker = capture2 as DetailTracker
                val onAction = capture3 as Function1<*, *>
                val onClose = capture4 as Function0<*>
                val dialogState = capture5 as z0_2
                val composer = p1 as s_2
                val changed = p2 as Int
                if (composer.U(changed and 1, (changed and 3) != 2)) {
                    // When the state is not DetailLoaded, detail is null and params is built from
                    // an empty map.
                    val detail = (state as? DetailLoaded)?.detail
                    val params = JsonMaps.toJsonObject(detail?.analyticsParams ?: emptyMap())
                    val invalid = composer.i(tracker) or composer.g(detail) or composer.g(params) or composer.g(onAction)
                    var eventCallback = composer.R()
                    if (invalid || eventCallback === r2.n_2.a) {
                        eventCallback = DetailCallback(27, tracker, detail, params, onAction)
                        composer.o0(eventCallback)
                    }
                    val callback = eventCallback as Function2<*, *, *>
                    // Both adapters wrap the same callback, with tags 10 and 11, so a new
                    // DetailCallback causes both adapters to be rebuilt.
                    val firstChanged = composer.g(callback)
                    var firstHandler = composer.R()
                    if (firstChanged || firstHandler === r2.n_2.a) {
                        firstHandler = CallbackAdapter(10, callback)
                        composer.o0(firstHandler)
                    }
                    val secondChanged = composer.g(callback)
                    var secondHandler = composer.R()
                    if (secondChanged || secondHandler === r2.n_2.a) {
                        secondHandler = CallbackAdapter(11, callback)
                        composer.o0(secondHandler)
                    }
                    val trackerChanged = composer.i(tracker)
                    var dialogHandler = composer.R()
                    // The dialog handler is rebuilt only when the tracker changes. dialogState is
                    // captured at build time and is not checked.
                    if (trackerChanged || dialogHandler === r2.n_2.a) {
                        dialogHandler = DetailActionLambda(tracker, dialogState, 0)
                        composer.o0(dialogHandler)
                    }
                    DetailContent.render(
                        detail,
                        firstHandler as Function1<*, *>,
                        secondHandler as Function1<*, *>,
                        onClose,
                        dialogHandler as Function1<*, *>,
                        composer,
                        0,
                    )
                } else {
                    composer.X()
                }
            }
        }
        // Every branch falls through to this point, so callers always receive Unit.
        return Unit
    }
}

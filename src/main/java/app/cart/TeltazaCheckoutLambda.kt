package app.cart

import app.analytics2.CartEventTracker
import app.analytics2.FormEventTracker
import app.checkout.CheckoutViewModel
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.navigation.Screen
import coroutine.Launcher
import form.FillTypes
import jsonbuild.JsonBuilders
import jsonput.JsonPuts
import nav.Navigator
import androidx.compose.runtime.DisposableEffectScope
import app.compose4.MutableState2
import runtime.State2
import tasks.IndexedSuspendTask
import viewmodel.CheckoutFormViewModel

/**
 * Variant 0 builds the disposable of the checkout form effect.
 * Variant 1 handles a submitted guest name: tracks the click, resets the form
 * state, stores the name and opens the Teltaza checkout screen.
 */
class TeltazaCheckoutLambda private constructor(
    val variant: Int,
    val tracker: Any,
    val storeId: String,
    val subject: Any,
    val target: Any,
    val linked: Any,
    val selectionState: State2,
    val fillSourceState: State2,
    val fillTypeState: MutableState2,
    val nameState: MutableState2,
    val consentState: MutableState2,
) : Function1<Any?, Any?> {

    /**
     * Variant 0 keeps label, properties and view model in subject, target and linked; invoke casts
     * them back in that order, so the slots must stay matched.
     */
    constructor(
        tracker: CartEventTracker,
        storeId: String,
        label: String,
        properties: Map<*, *>,
        viewModel: CheckoutViewModel,
        selectionState: MutableState2,
        fillSourceState: MutableState2,
        fillTypeState: MutableState2,
        nameState: MutableState2,
        consentState: MutableState2,
    ) : this(
        0,
        tracker,
        storeId,
        label,
        properties,
        viewModel,
        selectionState,
        fillSourceState,
        fillTypeState,
        nameState,
        consentState,
    )

    /**
     * Variant 1 stores view model, navigator and sheet state in subject, target and linked, and
     * passes fillSourceState before fillTypeState to the primary constructor.
     */
    constructor(
        tracker: FormEventTracker,
        storeId: String,
        viewModel: CheckoutFormViewModel,
        navigator: Navigator,
        selectionState: State2,
        fillTypeState: MutableState2,
        fillSourceState: State2,
        nameState: MutableState2,
        consentState: MutableState2,
        sheetState: MutableState2,
    ) : this(
        1,
        tracker,
        storeId,
        viewModel,
        navigator,
        sheetState,
        selectionState,
        fillSourceState,
        fillTypeState,
        nameState,
        consentState,
    )

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val cartTracker = tracker as CartEventTracker
                val label = subject as String
                val properties = target as Map<*, *>
                val viewModel = linked as CheckoutViewModel
                // The scope is only type-checked; the returned disposable is built from the
                // captured states alone.
                p1 as DisposableEffectScope
                return CheckoutFormDisposable(
                    cartTracker,
                    storeId,
                    label,
                    properties,
                    viewModel,
                    selectionState,
                    fillSourceState,
                    fillTypeState,
                    nameState,
                    consentState,
                )
            }
            else -> {
                val formTracker = tracker as FormEventTracker
                val viewModel = subject as CheckoutFormViewModel
                val navigator = target as Navigator
                val sheetState = linked as MutableState2
                // The argument must be a String; any other value throws here before anything is
                // tracked or reset.
                val name = p1 as String
                val selection = selectionState.value as String
                val screenName = ScreenName.TELTAZA_L1
                // A blank store id is sent as null rather than an empty section id.
                val sectionId = if (storeId.isBlank()) null else storeId
                // A blank name is tracked as null, but the JSON payload and the stored guest name
                // still carry the raw text.
                val enteredName = if (!name.isBlank()) name else null
                val json = JsonBuilders.of("name", name)
                val filled = fillTypeState.value as Boolean
                JsonPuts.put(json, "fill_type", FillTypes.resolve(fillSourceState.value as String, filled))
                FormEventTracker.trackFieldClick(
                    formTracker,
                    selection,
                    screenName,
                    sectionId,
                    "name_field",
                    "CTA",
                    enteredName,
                    json.build().toString(),
                    null,
                    null,
                    1920,
                )
                // Form fields are cleared only after tracking, so the event above still reads the
                // filled-type state as submitted.
                nameState.value = ""
                fillTypeState.value = false
                consentState.value = false
                sheetState.value = false
                // The name is stored before the task launch and navigation so both see the same
                // guest name.
                viewModel.guestName.value = name
                Launcher.launch(viewModel.scope, null, null, IndexedSuspendTask(26, viewModel, name, null), 3)
                // Selection is read again here; it is the same state read for the event, so both
                // carry one value unless it changes between.
                Navigator.navigate(navigator, Screen.TeltazaCheckout(selectionState.value as String, name))
                return Unit
            }
        }
    }
}

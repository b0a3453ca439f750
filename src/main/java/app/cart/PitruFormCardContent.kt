/*
 * Renders the body of one form section card during a composition pass and picks one of two
 * renderers by section id. The "ancestor_details" section goes to p0_2.a, together with a flag
 * saying whether later fields already hold input. Every other section goes to CtaUtils.renderForm.
 * In both branches the handlers are kept in the composer's remembered slots and rebuilt only when
 * the values they capture change. When the composer reports nothing to compose, the whole group is
 * skipped.
 */
package app.cart

import app.analytics2.FormEventTracker
import app.checkout.ProductOptionsViewModel
import com.a4b.cam.constants.ScreenName
import forms.CtaUtils
import functions.ActionCallback
import functions.ExtendedActionCallback
import app.ui.ComposableLambdas
import puja.form.LorviRelSection
import runtime.ComposerDefaults
import runtime.GroupComposer
import androidx.compose.runtime.State

class PitruFormCardContent(
    val section: LorviRelSection,
    val isLoading: Boolean,
    val offeringsTypeName: String,
    val inputs: State<Map<String, String>>,
    val fieldState: State<String>,
    val tracker: FormEventTracker,
    val trackingSource: String,
    val screenName: ScreenName,
    val trackingLabel: String,
    val trackingIndex: Int,
    val viewModel: ProductOptionsViewModel,
    val errors: State<Set<String>>,
    val errorAlerts: State<Map<String, Int>>
) : ActionCallback {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?) {
        val composer = composerArg as GroupComposer
        val changed = changedArg as Int
        // The second argument is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 gives 16 and so false, while 17 gives 17 and so true.
        if (composer.shouldCompose(changed and 1, (changed and 0x11) != 16)) {
            val fields = section.fields
            val empty = ComposerDefaults.empty
            if (section.id == "ancestor_details") {
                // The two branches use different group keys, so each keeps its own remembered
                // values if section.id differs between passes.
                composer.startGroup(1716557242)
                // Values are looked up under the key d_2.M returns for each index, section id and
                // field id. For example, with three fields, text only under index 0's key gives
                // false, and any text under index 2's key gives true. An empty field list gives
                // false.
                val currentFields = inputs.value

                // True when any field after the first already holds a non-blank value
                val complexFieldsPresent = fields.indices.any { index ->
                    index > 0 && !currentFields[com.bumptech.glide.d_2.M(index, section.id, fields[index].id)].isNullOrBlank()
                }

                // The field update handler is rebuilt only when one of its inputs changed
                val handlerInputsChanged = composer.changed(inputs) or composer.changed(fieldState) or
                    // These checks are joined with the non-short-circuit or, so every one of them
                    // runs on each pass, and the composer sees the same sequence of calls
                    // whichever input changed.
                    composer.changedInstance(tracker) or composer.changed(trackingSource) or
                    composer.changedInt(screenName.ordinal) or composer.changed(trackingLabel) or
                    composer.changedInt(trackingIndex)
                // rememberedValue takes no key, so each cached object is identified only by its
                // place in this call sequence. The remember blocks must run in the same order on
                // every pass through the group.
                var onFieldUpdate = composer.rememberedValue()
                if (handlerInputsChanged || onFieldUpdate === empty) {
                    // The handler captures the tracking values and the inputs and fieldState
                    // holders, which is why a change in any of them forces a new instance.
                    onFieldUpdate = TrackedFieldUpdate(tracker, trackingSource, screenName, trackingLabel, trackingIndex, inputs, fieldState)
                    composer.updateRememberedValue(onFieldUpdate)
                }

                val viewModelChanged = composer.changedInstance(viewModel)
                var onAction = composer.rememberedValue()
                if (viewModelChanged || onAction === empty) {
                    onAction = ActionDispatcher(viewModel, 0)
                    composer.updateRememberedValue(onAction)
                }

                // Receives the input, error and alert values as read now, so every pass that
                // reaches this call passes their latest contents along with the cached handlers.
                androidx.room.p0_2.a(
                    section,
                    inputs.value,
                    errors.value,
                    errorAlerts.value,
                    isLoading,
                    offeringsTypeName,
                    complexFieldsPresent,
                    onFieldUpdate as Function1<*, *>,
                    onAction as ExtendedActionCallback,
                    composer,
                    8
                )
                // Closes the group opened at the start of this branch. Each start must be paired
                // with an end on every path.
                composer.endGroup(false)
            } else {
                composer.startGroup(1718525153)
                val noInputs = emptyMap<String, String>()

                val inputViewModelChanged = composer.changedInstance(viewModel)
                var onInput = composer.rememberedValue()
                if (inputViewModelChanged || onInput === empty) {
                    onInput = FormActionCallback(viewModel, 0)
                    composer.updateRememberedValue(onInput)
                }

                // The dispatcher makes its own change check, separate from the one above, so each
                // remembered slot is paired with its own check.
                val actionViewModelChanged = composer.changedInstance(viewModel)
                var onAction = composer.rememberedValue()
                if (actionViewModelChanged || onAction === empty) {
                    onAction = ActionDispatcher(viewModel, 1)
                    composer.updateRememberedValue(onAction)
                }

                // Nothing from this class is captured here, so the content is created on the first
                // pass only and never replaced.
                var trailingContent = composer.rememberedValue()
                if (trailingContent === empty) {
                    trailingContent = ComposableLambdas(22)
                    composer.updateRememberedValue(trailingContent)
                }

                CtaUtils.renderForm(
                    section,
                    inputs.value,
                    noInputs,
                    errors.value,
                    errorAlerts.value,
                    null,
                    isLoading,
                    null,
                    null,
                    false,
                    null,
                    null,
                    onInput as ActionCallback,
                    onAction as ExtendedActionCallback,
                    trailingContent as ActionCallback,
                    composer,
                    392,
                    24576,
                    4000
                )
                composer.endGroup(false)
            }
        } else {
            // Taken when shouldCompose returns false. No handler is rebuilt and neither renderer
            // is called on this pass.
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Packs an integer kind and six untyped captured values into one ActionCallback, so one class can
 * serve as a composable body, a feed visibility callback or a form field-edit handler. Each
 * constructor decides which value goes into which of the slots first through sixth, sometimes out
 * of parameter order. invoke casts the slots back according to kind and runs that kind's body.
 * Composable kinds take a ComposerImpl from arg1 and, in most cases, a changed-flags Int from
 * arg2; they cache callback objects in the composer's remembered slots and rebuild them only when
 * a captured input reports a change. Kind 10 instead updates a FormViewModel's state flow in a
 * compare-and-set loop and then posts a pincode lookup.
 */
package app.ui2

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import animation.NodeGroupHelpers
import asyncimage.AsyncImageScopeImpl
import asyncimage.AsyncImageState
import asyncimage.ConstraintsResolver
import backhandling.BackHandlers
import booking.BookingState
import bookingconfig.BookingConfig
import bookingui.BookingSection
import bottomsheet.SheetController
import brushes.Brushes
import callbacks.Callback
import checkoutform.FormContent
import checkoutform.FormPayloads
import checkoutform.FormUiState
import checkoutform.FormViewModel
import checkoutform.PincodeLookup
import coachmark.CoachMarkTracker
import coachmarklambdas.CoachMarkActionLambda
import com.fennevia.common.navigation.Navigator
import defaults.DefaultStateLambda
import devotion.DevotionHandler
import draw.Clips
import effects.ListEffectLambda
import feed.CarouselSection
import feed.FeedEvents
import feed.FeedSection
import feed.GridSection
import feedanalytics.FeedAnalytics
import feedanalytics.FeedViewModel
import feedcards.Card
import formanalytics.FormAnalytics
import formschema.FieldOption
import formschema.FormField
import formschema.FormSection
import foundation.Backgrounds
import functions.ActionCallback
import graphics.Colors
import graphics.Shapes
import json.JsonObject
import jsonbuilders.JsonBuilders
import jsonput.JsonPuts
import lambda.ComposableLambda
import lambda.ComposableLambdas
import layout.Arrangements
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import layout.Boxes
import layout.ColumnPolicies
import layout.Paddings
import layout.Sizes
import lazylist.LazyListStates
import androidx.compose.ui.layout.ContentScale
import measure.LayoutCallbacks
import androidx.compose.ui.layout.LayoutCoordinates
import media.Track
import musicanalytics.MusicAnalytics
import musicanalytics.MusicHomeAnalytics
import musicui.FilterRowSizeLambda
import app.ui3.FilterSwipeHandler
import musicui.PlayerBar
import node.UiNodeOps
import app.calendar.DevotionalItem
import app.calendar.LanvomexUiState
import app.lanvomex.analytics.LanvomexAnalytics
import panchangcomponents.Sections
import panchangui.DevotionalItemClickLambda
import panchangui.SeeAllLambda
import pitru.PitruColors
import pitru.PitruSheet
import pitru.SheetBodyLambda
import pitru.SheetDismissLambda
import pitru.LorsanixDetailState
import pitrumodels.PitruSheetState
import playback.PlaybackState
import playback.PlayerController
import pointer.PointerInputs
import questionactions.QuestionnaireActions
import questioneffects.ResponseEffectLambda
import questionnaire.NoOpLambda
import questionnaire.QuestionResponse
import questionnaire.QuestionnaireState
import questionnaireui.QuestionnaireScreen
import questiontracking.QuestionnaireTracker
import kotlin.text.Strings
import org.jetbrains.compose.resources.StringResource
import app.player.RingtoneUiState
import ringtoneui.RingtoneItems
import ringtoneui.TrackClickLambda
import routing.AppNavigator
import runtime.ComposeRuntime
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import saveable.Saveables
import semantics.TestTags
import shape.RoundedShapes
import androidx.compose.ui.graphics.Shape
import shared.ModifierCallbackLambda
import shared.TrackActionLambda
import sizing.ImageSizeResolver
import spotlight.Spotlight
import strings.LanvomexStrings
import textblock.ClickableLabels
import textblock.ToggleExpandLambda
import net.norvilor.ThemeLocals
import themecolors.AppThemeImpl
import androidx.compose.ui.text.AnnotatedString
import typography.AnnotatedStringBuilder
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextMeasurer
import typography.TextMeasurers
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Alignment
import ui.Alignments
import ui.ComposedModifiers
import ui.ModifierRoot
import unit.ConstraintBuilders
import unit.ConstraintValues
import widgets.FilterItemsLambda
import widgets.StateActionLambda
import widgets.Texts
import kotlin.text.StringsKt

/**
 * Holds the captured values of several composable and callback lambdas; [kind] selects the body
 * that [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambdaHolder : ActionCallback {
    /**
     * Picks the branch that invoke runs. Values 0 through 11 each have a branch; any other value,
     * including the 12 set by the questionnaire constructor, runs the questionnaire branch. The
     * kind 9, 4, 7 and 12 constructors fix this value, and the other constructors take it from the
     * caller.
     */
    @JvmField
    val kind: Int

    /**
     * first through sixth are untyped slots whose meaning depends on kind. The branch for that
     * kind casts them back, so a slot holding the wrong type for its kind throws a
     * ClassCastException only when that branch runs, not at construction.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    @JvmField
    val sixth: Any?

    @JvmField
    val fourth: Any?

    @JvmField
    val fifth: Any?

    constructor(
        bookingState: BookingState?,
        bookingConfig: BookingConfig?,
        navigator: AppNavigator?,
        onFirstAction: Function1<*, *>?,
        onSecondAction: Function1<*, *>?,
        onThirdAction: Function0<*>?,
    ) {
        // Fixes kind 9, the booking section, whose branch casts first, second and third to
        // non-null types even though the parameters are nullable.
        kind = 9
        first = bookingState
        second = bookingConfig
        third = navigator
        // onFirstAction goes into sixth, not fourth, and the kind 9 branch reads it back from
        // sixth; the second and third actions go into fourth and fifth.
        sixth = onFirstAction
        fourth = onSecondAction
        fifth = onThirdAction
    }

    /**
     * Runs kind 10. arg0, arg1 and arg2 are the section id, field id and new value, each cast to
     * non-null String, so a null or non-string argument throws before any analytics or state
     * change. On the first edit of a field it reports to analytics, then always writes the value
     * into the view model's state and, for the pincode field, posts a lookup.
     */
    private fun applyFieldValue(sectionArg: Any?, fieldArg: Any?, valueArg: Any?): Any? {
        // This set is mutated in place, so every holder that shares the same set instance also
        // shares the first-edit rule.
        val reportedFields = first as MutableSet<String>
        // This captured snapshot feeds only the analytics payload. The state update below reads
        // the live value from viewModel.state, so the two may differ if the state has moved on
        // since the holder was built.
        val formContent = second as FormContent
        val values = formContent.values
        val analytics = third as FormAnalytics
        val screenName = fourth as String?
        val screenPayload = fifth as JsonObject?
        val viewModel = sixth as FormViewModel
        val sectionId = sectionArg as String
        val fieldId = fieldArg as String
        val value = valueArg as String
        // Only the first edit of each field is reported.
        if (reportedFields.add("$sectionId.$fieldId")) {
            val config = formContent.config
            // Counts value entries that fail the key check against "delivery_address", pass the
            // key check against ".name" and have a non-blank value. For example, three such
            // entries, one of them blank, give 2. An empty map gives 0 without looping.
            var filledNames: Int
            if (values.isEmpty()) {
                filledNames = 0
            } else {
                filledNames = 0
                for (entry in values.entries) {
                    if (!kotlin.text.v_2.u(entry.key as String, "delivery_address", false) &&
                        StringsKt.I(entry.key as CharSequence, ".name", false) &&
                        !(entry.value as CharSequence).isBlank()
                    ) {
                        filledNames++
                    }
                }
            }
            // The form-level payload is built from the captured config and values, not from the
            // live state.
            val formPayload = FormPayloads.build(config, values, false)
            // field stays null when the section id is unknown, when the section has no field list,
            // or when no field has this id. The null case is then reported as a text field below.
            val section = config.sections.firstOrNull { (it as FormSection).id == sectionId } as FormSection?
            val sectionFields = section?.fields
            val field: FormField? = if (section != null && sectionFields != null) {
                sectionFields.firstOrNull { (it as FormField).id == fieldId } as FormField?
            } else {
                null
            }
            // Looks the section up again, this time for the position. A missing section or field
            // list gives 0, but a section that lacks this field gives -1 from indexOfFirst. So an
            // unknown field in a known section is reported at position -1.
            val positionSection = config.sections.firstOrNull { (it as FormSection).id == sectionId } as FormSection?
            val positionFields = positionSection?.fields
            val position: Int = if (positionSection != null && positionFields != null) {
                positionFields.indexOfFirst { (it as FormField).id == fieldId }
            } else {
                0
            }
            // Only whether any error entry passes the check against "sectionId.fieldId" matters.
            // The payload then carries the fixed text "required" and never the error entries
            // themselves.
            val errors = (formContent.errors as Iterable<*>).filter {
                kotlin.text.v_2.u(it as String, "$sectionId.$fieldId", false)
            }
            // fieldPayload holds field_name and position, plus error_msg when a matching error
            // exists.
            val builder = JsonBuilders.builderOf("field_name", fieldId)
            JsonPuts.put(builder, "position", position)
            if (!errors.isEmpty()) {
                JsonPuts.put(builder, "error_msg", "required")
            }
            val fieldPayload = builder.build()
            // The type label is "Checkbox" only when the field's type is exactly "checkbox". Any
            // other type, or a field that was not found, is reported as "Text_field". position is
            // sent twice: as a string argument and inside fieldPayload.
            analytics.trackFieldEvent(
                screenName, fieldId, if ((if (field != null) field.type else null) == "checkbox") "Checkbox" else "Text_field",
                config.formId, formPayload, filledNames, "field_edit", screenPayload, position.toString(), fieldPayload
            )
        }
        // fieldKey depends only on the ids, so it is computed once outside the retry loop.
        val fieldKey = com.bumptech.glide.d_2.Y(sectionId, fieldId)
        val stateFlow = viewModel.state
        // Compare-and-set loop. It reads the current state, derives next from it, and retries if
        // another writer replaced the value in between. Each retry recomputes from the fresh
        // value, so a concurrent edit to another field is not overwritten. When the state is not
        // FormContent, next is previous and the loop ends without a change.
        var previous: Any?
        do {
            previous = stateFlow.value
            var next = previous as FormUiState?
            if (next is FormContent) {
                val content: FormContent = next
                val updatedValues: Map<String, String>
                // Complete means exactly six digit characters. "560001" is complete; "56000" and
                // "56000a" are not.
                val isCompletePincode = value.length == 6 && value.all { Character.isDigit(it) }
                // An incomplete pincode merges the new value and removes the section's city and
                // state entries. A complete pincode falls through to the plain merge in the last
                // else, which leaves city and state alone until the lookup posted below answers.
                if (fieldId == "pincode" && !isCompletePincode) {
                    // An incomplete pincode invalidates the city and state derived from it.
                    val pincodeValues = (content.values + Pair(fieldKey, value)).toMutableMap()
                    pincodeValues.remove(com.bumptech.glide.d_2.Y(sectionId, "city"))
                    pincodeValues.remove(com.bumptech.glide.d_2.Y(sectionId, "state"))
                    updatedValues = pincodeValues
                } else if (fieldId == "country") {
                    val countryValues = (content.values + Pair(fieldKey, value)).toMutableMap()
                    val section = content.config.sections.firstOrNull { (it as FormSection).id == sectionId } as FormSection?
                    val sectionFields = section?.fields
                    val phoneField: FormField? = if (section != null && sectionFields != null) {
                        // Only the first field of type "phone_with_country_code" in the edited
                        // section is adjusted; phone fields in other sections are untouched.
                        sectionFields.firstOrNull { (it as FormField).type == "phone_with_country_code" } as FormField?
                    } else {
                        null
                    }
                    // Pre-fill the phone field's dial code for the chosen country, keeping the number already entered.
                    if (phoneField != null) {
                        // Matches the option whose value equals the chosen country value. No
                        // matching option, or an option with a null dial code, leaves the phone
                        // entry as it was.
                        val option = phoneField.options.firstOrNull { (it as FieldOption).value == value } as FieldOption?
                        val dialCode: String? = if (option != null) option.dialCode else null
                        if (dialCode != null) {
                            val phoneKey = com.bumptech.glide.d_2.Y(sectionId, phoneField.id)
                            val existingPhone = countryValues[phoneKey]
                            var phoneNumber = ""
                            // The phone entry is stored as "dial|number", and split with limit 2
                            // keeps everything after the first "|". For example, "+91|98765" with
                            // a new dial code "+1" becomes "+1|98765". A stored value without "|"
                            // gives "+1|", and a missing entry also gives "+1|".
                            val number: String? = if (existingPhone != null) {
                                existingPhone.split("|", limit = 2).getOrElse(1) { "" }
                            } else {
                                null
                            }
                            if (number != null) {
                                phoneNumber = number
                            }
                            countryValues[phoneKey] = "$dialCode|$phoneNumber"
                        }
                    }
                    updatedValues = countryValues
                } else {
                    updatedValues = content.values + Pair(fieldKey, value)
                }
                // The copy carries the merged values and drops fieldKey from both errors and
                // fieldMessages, so editing a field clears its own error. pincodeDetails is
                // cleared on every pincode edit, complete or not, and kept for all other fields.
                // The remaining arguments are fixed values.
                next = FormContent.copyOf(
                    content, updatedValues, null, false, null, content.errors - fieldKey, content.fieldMessages - fieldKey,
                    false, if (fieldId == "pincode") null else content.pincodeDetails, 2973
                )
            }
        } while (!stateFlow.compareAndSet(previous, next))
        // The lookup is posted only after the compare-and-set has landed, so it runs against state
        // whose pincodeDetails is already cleared. It is posted for incomplete pincodes as well.
        if (fieldId == "pincode") {
            val lookupFlow = viewModel.pincodeLookups
            val lookup = PincodeLookup(sectionId, value)
            lookupFlow.updateState(null, lookup)
        }
        // Unit becomes the result of invoke for kind 10.
        return Unit
    }

    /**
     * What the three arguments mean depends on kind. Composable kinds take the composer from arg1;
     * kinds 3, 4 and the questionnaire branch also take a scope or response from arg0; most
     * composable kinds take changed flags from arg2. Kinds 5 and 6 take a card, a position and a
     * visibility flag, and kind 10 takes three strings. Every branch returns Unit.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        val kind = this.kind
        // root is the empty modifier that each modifier chain below starts from.
        val root = ModifierRoot.INSTANCE
        // empty is compared by identity against rememberedValue to detect a slot that has not been
        // filled yet, so each cached callback is created on first composition.
        val empty = ComposerDefaults.Empty
        return when (kind) {
            // Kind 0 draws the mini player for the current track. arg0 and arg2 are ignored.
            0 -> {
                val track = first as Track?
                val playbackState = second as MutableState<*>
                val analytics = third as MusicAnalytics
                val screenName = fourth as String?
                val controller = fifth as PlayerController
                val onTrackAction = sixth as Function1<*, *>
                val composer = arg1 as ComposerImpl
                // A null track opens and closes an empty replace group, so nothing is drawn. The
                // two branches use different group keys, which keeps their remembered slots apart
                // when the track switches between null and non-null.
                if (track == null) {
                    composer.startReplaceGroup(58837587)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(58837588)
                    // progress is position over duration as a Float, falling back to 0 when the
                    // duration is not positive. For example, position 30000 and duration 120000
                    // give 0.25, and a duration of 0 gives 0.0.
                    val progress = if ((playbackState.value as PlaybackState).duration > 0L) {
                        (playbackState.value as PlaybackState).position.toFloat() / (playbackState.value as PlaybackState).duration
                    } else {
                        0.0F
                    }
                    // The position callback captures nothing that changes, so it is created once
                    // and never rebuilt.
                    var positionCallback = composer.rememberedValue()
                    if (positionCallback === empty) {
                        positionCallback = ModifierCallbackLambda(27)
                        composer.updateRememberedValue(positionCallback)
                    }
                    val modifier = LayoutCallbacks.onGloballyPositioned(root, positionCallback as (Any?) -> Unit)
                    val isPlaying = (playbackState.value as PlaybackState).isPlaying
                    val isBuffering = (playbackState.value as PlaybackState).isBuffering
                    val hasNext = (playbackState.value as PlaybackState).hasNext
                    val hasPrevious = (playbackState.value as PlaybackState).hasPrevious
                    // rememberedValue reads the next slot in order, so these remember steps must
                    // keep the same sequence on every recomposition. Each callback is rebuilt only
                    // when one of the inputs it captures reports a change. The two
                    // PlayerActionLambda instances differ only in their last argument, 0 or 1.
                    val firstActionChanged = composer.changed(playbackState) or composer.changedInstance(track) or
                        composer.changedInstance(analytics) or composer.changed(screenName) or composer.changedInstance(controller)
                    var firstTrackAction = composer.rememberedValue()
                    if (firstActionChanged || firstTrackAction === empty) {
                        firstTrackAction = PlayerActionLambda(track, analytics, screenName, controller, playbackState, 0)
                        composer.updateRememberedValue(firstTrackAction)
                    }
                    val secondActionChanged = composer.changed(playbackState) or composer.changedInstance(track) or
                        composer.changedInstance(analytics) or composer.changed(screenName) or composer.changedInstance(controller)
                    var secondTrackAction = composer.rememberedValue()
                    if (secondActionChanged || secondTrackAction === empty) {
                        secondTrackAction = PlayerActionLambda(track, analytics, screenName, controller, playbackState, 1)
                        composer.updateRememberedValue(secondTrackAction)
                    }
                    // The control callbacks capture only the controller, so only a new controller
                    // instance rebuilds them.
                    val firstControlChanged = composer.changedInstance(controller)
                    var firstControlAction = composer.rememberedValue()
                    if (firstControlChanged || firstControlAction === empty) {
                        firstControlAction = PlayerControlLambda(controller, 0)
                        composer.updateRememberedValue(firstControlAction)
                    }
                    val secondControlChanged = composer.changedInstance(controller)
                    var secondControlAction = composer.rememberedValue()
                    if (secondControlChanged || secondControlAction === empty) {
                        secondControlAction = PlayerControlLambda(controller, 1)
                        composer.updateRememberedValue(secondControlAction)
                    }
                    // The seek callback captures the controller and playbackState and is passed to
                    // the bar as a one-argument function.
                    val seekChanged = composer.changed(playbackState) or composer.changedInstance(controller)
                    var onSeek = composer.rememberedValue()
                    if (seekChanged || onSeek === empty) {
                        onSeek = StateActionLambda(11, controller, playbackState)
                        composer.updateRememberedValue(onSeek)
                    }
                    // onTrackAction is checked with changed rather than changedInstance; a
                    // TrackActionLambda with variant 1 then wraps it together with the track,
                    // analytics, screen name and playbackState.
                    val trackClickChanged = composer.changed(playbackState) or composer.changedInstance(track) or
                        composer.changedInstance(analytics) or composer.changed(screenName) or composer.changed(onTrackAction)
                    var onTrackClick = composer.rememberedValue()
                    if (trackClickChanged || onTrackClick === empty) {
                        onTrackClick = TrackActionLambda(track, analytics, screenName, onTrackAction, playbackState, 1)
                        composer.updateRememberedValue(onTrackClick)
                    }
                    // The playing, buffering, next and previous flags are the values read from
                    // playbackState during this composition, so a state change recomposes this
                    // branch with fresh flags.
                    PlayerBar.miniPlayer(
                        track, isPlaying, isBuffering, hasNext, hasPrevious, progress, modifier,
                        firstTrackAction as () -> Unit, secondTrackAction as () -> Unit,
                        firstControlAction as () -> Unit, secondControlAction as () -> Unit,
                        onSeek as (Any?) -> Unit, onTrackClick as () -> Unit, composer, Track.`$stable` or 0x180000, 0
                    )
                    composer.end(false)
                }
                Unit
            }
            // Kind 1 lays out the devotional section of LanvomexUiState: a padded full-width
            // column holding a header and then a column of items. arg0 is ignored.
            1 -> {
                val uiState = first as LanvomexUiState
                val seeAllState = second as MutableState<*>
                val analytics = third as LanvomexAnalytics
                val handler = fourth as DevotionHandler
                val navigator = fifth as Navigator
                val onNavigate = sixth as Function1<*, *>
                val composer = arg1 as ComposerImpl
                val changedFlags = arg2 as Int
                // The body may be skipped only when arg2 masked with 0x11 equals 16. For example,
                // arg2 16 gives notSkippable false and lets shouldExecute skip, while 17 or 0
                // forces the body to run.
                val notSkippable = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, notSkippable)) {
                    // The outer column fills the width, paints the default color on a rectangle,
                    // pads by 16 and spaces its children 16 apart, aligned to the start.
                    val background = Backgrounds.background(Sizes.fillMaxWidth(root, 1.0F), Colors.defaultColor, Shapes.rectangle)
                    val spacing = 16f
                    val padded = Paddings.padding(background, spacing)
                    val arrangement = Arrangements.spacedBy(spacing)
                    val start = Alignments.start
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, start, composer, 6)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(padded, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    // Emitting a layout node follows a fixed order: start the reusable node,
                    // create it when inserting or reuse it otherwise, then set the measure policy,
                    // the composition locals, the key hash, the deferred modifiers and finally the
                    // materialized modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeOps.setMeasurePolicy
                    ComposeRuntime.set(columnPolicy, setMeasurePolicy, composer)
                    val setCompositionLocalMap = UiNodeOps.setCompositionLocalMap
                    ComposeRuntime.set(localMap, setCompositionLocalMap, composer)
                    val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
                    ComposeRuntime.setCompositeKeyHash(composer, hash, setCompositeKeyHash)
                    val applyDeferredModifier = UiNodeOps.applyDeferredModifier
                    ComposeRuntime.applyDeferredModifiers(composer, applyDeferredModifier)
                    val setModifier = UiNodeOps.setModifier
                    ComposeRuntime.set(materialized, setModifier, composer)
                    // The header title comes from a string resource, so it follows the current
                    // locale.
                    val title = Strings.stringResource(LanvomexStrings.devotionalTitle.value as StringResource, composer)
                    val seeAllAction = uiState.seeAllAction
                    val onSeeAll: (() -> Unit)?
                    if (seeAllAction == null) {
                        composer.startReplaceGroup(1646603476)
                        composer.end(false)
                        onSeeAll = null
                    } else {
                        composer.startReplaceGroup(1646603477)
                        // The see-all callback is rebuilt only when seeAllAction changes, although
                        // it also captures seeAllState.
                        val actionChanged = composer.changed(seeAllAction)
                        var seeAllCallback = composer.rememberedValue()
                        if (actionChanged || seeAllCallback === empty) {
                            seeAllCallback = SeeAllLambda(seeAllAction, seeAllState, 0)
                            composer.updateRememberedValue(seeAllCallback)
                        }
                        onSeeAll = seeAllCallback as () -> Unit
                        composer.end(false)
                    }
                    Sections.header(title, null, onSeeAll, null, composer, 3072, 2)
                    // The inner list is a column tagged "lanvomex_home_devotional_list" whose
                    // items are spaced 12 apart, using the same node emission order as the outer
                    // column.
                    val listModifier = TestTags.testTag(root, "lanvomex_home_devotional_list")
                    val listPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.spacedBy(12f), start, composer, 6)
                    val listHash = composer.compoundKeyHash.hashCode()
                    val listLocalMap = composer.currentCompositionLocalMap()
                    val listMaterialized = ComposedModifiers.materialize(listModifier, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(listPolicy, setMeasurePolicy, composer)
                    ComposeRuntime.set(listLocalMap, setCompositionLocalMap, composer)
                    NodeGroupHelpers.setHashAndApplyModifiers(listHash, composer, setCompositeKeyHash, composer, applyDeferredModifier)
                    ComposeRuntime.set(listMaterialized, setModifier, composer)
                    // All items share one replace group and take remembered slots one after
                    // another in list order, so each item owns one click callback slot.
                    composer.startReplaceGroup(512616878)
                    uiState.devotionalItems.forEachIndexed { index, element ->
                        val item = element as DevotionalItem
                        val title = item.title
                        val subtitle = item.subtitle
                        val imageUrl = item.imageUrl
                        val itemModifier = TestTags.testTag(root, "lanvomex_components_devotional_item")
                        // index is part of the change check, so moving an item to a new position
                        // rebuilds its click callback.
                        val itemChanged = composer.changedInstance(analytics) or composer.changed(item) or
                            composer.changed(index) or composer.changed(uiState) or composer.changedInstance(handler) or
                            composer.changedInstance(navigator) or composer.changed(onNavigate)
                        var onItemClick = composer.rememberedValue()
                        if (itemChanged || onItemClick === empty) {
                            onItemClick = DevotionalItemClickLambda(analytics, item, index, uiState, onNavigate, handler, navigator)
                            composer.updateRememberedValue(onItemClick)
                        }
                        Sections.devotionalItem(title, subtitle, imageUrl, onItemClick as () -> Unit, itemModifier, composer, 24576)
                    }
                    // Closes the replace group and the two emitted column nodes opened above.
                    NodeGroupHelpers.endNodeGroups(composer, false, true, true)
                } else {
                    // A skipped body keeps the previously composed output unchanged.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 2 draws the horizontal filter row inside a full-width box that records its
            // size, paints the theme surface and handles swipes. arg0 and arg2 are ignored.
            2 -> {
                val sizeState = first as MutableIntState
                val filters = second as List<*>
                val selectedFilter = fourth as String?
                val analytics = third as MusicHomeAnalytics
                val offsetState = fifth as MutableFloatState
                val onFilterSelected = sixth as Function1<*, *>
                val fullWidth = Sizes.fillMaxWidth(root, 1.0F)
                val composer = arg1 as ComposerImpl
                // The size callback captures sizeState, so only a new state object rebuilds it;
                // the callback writes the reported size into that state.
                val sizeChanged = composer.changed(sizeState)
                var onSize = composer.rememberedValue()
                if (sizeChanged || onSize === empty) {
                    onSize = FilterRowSizeLambda(sizeState, 0)
                    composer.updateRememberedValue(onSize)
                }
                val measured = LayoutCallbacks.onSizeChanged(fullWidth, onSize as (Any?) -> Unit)
                composer.consume(ThemeLocals.localAppTheme) as AppThemeImpl
                val withBackground = Backgrounds.background(measured, AppThemeImpl.palette.surface, Shapes.rectangle)
                // The swipe handler is rebuilt when filters, the selection or analytics change,
                // and pointerInput is keyed on filters, so a new filter list restarts pointer
                // handling.
                val swipeChanged = composer.changed(filters) or composer.changed(selectedFilter) or composer.changedInstance(analytics)
                var swipeHandler = composer.rememberedValue()
                if (swipeChanged || swipeHandler === empty) {
                    swipeHandler = FilterSwipeHandler(filters, analytics, selectedFilter, offsetState)
                    composer.updateRememberedValue(swipeHandler)
                }
                // The box places children top-start and is emitted with the same node steps as the
                // other layouts; composer.end(true) below closes it.
                val withPointer = PointerInputs.pointerInput(withBackground, filters, swipeHandler as PointerInputEventHandler)
                val boxPolicy = Boxes.boxMeasurePolicy(Alignments.topStart, false)
                val hash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(withPointer, composer)
                val nodeFactory = UiNodeOps.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.set(boxPolicy, UiNodeOps.setMeasurePolicy, composer)
                ComposeRuntime.set(localMap, UiNodeOps.setCompositionLocalMap, composer)
                ComposeRuntime.setCompositeKeyHash(composer, hash, UiNodeOps.setCompositeKeyHash)
                ComposeRuntime.applyDeferredModifiers(composer, UiNodeOps.applyDeferredModifier)
                ComposeRuntime.set(materialized, UiNodeOps.setModifier, composer)
                // The list state is remembered here, so the scroll position survives recomposition
                // of the row.
                val listState = LazyListStates.rememberLazyListState(0, composer, 3)
                val filterCount = filters.size
                // The effect is keyed on selectedFilter and the filter count, so choosing a
                // different filter, or a list of a different length, restarts it. The effect
                // lambda itself is rebuilt when filters, the selection or listState change.
                val effectChanged = composer.changed(filters) or composer.changed(selectedFilter) or composer.changed(listState)
                var scrollEffect = composer.rememberedValue()
                if (effectChanged || scrollEffect === empty) {
                    scrollEffect = ListEffectLambda(filters, listState, selectedFilter, null, 22)
                    composer.updateRememberedValue(scrollEffect)
                }
                ComposeRuntime.launchedEffect(selectedFilter, filterCount, scrollEffect as Function2<Any?, Any?, Any?>, composer)
                // Content padding of 16 and item spacing of 8 are passed with the row modifier
                // tagged "music_home_filter_list".
                val contentPadding = Paddings.paddingValues(2, 16f, 0.0F)
                val itemSpacing = Arrangements.spacedBy(8f)
                val rowModifier = TestTags.testTag(Sizes.fillMaxWidth(root, 1.0F), "music_home_filter_list")
                val rowChanged = composer.changed(filters) or composer.changed(selectedFilter) or
                    composer.changedInstance(analytics) or composer.changed(onFilterSelected)
                var rowContent = composer.rememberedValue()
                // The row content captures filters, the selection, analytics and onFilterSelected,
                // and is rebuilt when any of them changes.
                if (rowChanged || rowContent === empty) {
                    rowContent = FilterItemsLambda(7, filters, selectedFilter, analytics, onFilterSelected)
                    composer.updateRememberedValue(rowContent)
                }
                androidx.room.p0_2.d(
                    rowModifier, listState, contentPadding, itemSpacing, null, null, false, null,
                    rowContent as (Any?) -> Unit, composer, 24966, 488
                )
                composer.end(true)
                Unit
            }
            // Kind 3 renders async image content inside a constraints-aware box, with arg0 as the
            // BoxWithConstraintsScope.
            3 -> {
                val sizeResolver = first as ImageSizeResolver
                val content = second as ComposableLambda
                val imageState = third as AsyncImageState
                val contentDescription = fourth as String?
                val alignment = fifth as Alignment
                val contentScale = sixth as ContentScale
                val scope = arg0 as BoxWithConstraintsScope
                val composer = arg1 as ComposerImpl
                var changedFlags = arg2 as Int
                // When arg2 carries no state for the scope in its bits masked by 6, the code adds
                // 2 if the scope is unchanged or 4 if it changed. For example, arg2 16 with an
                // unchanged scope becomes 18, which matches 18 under the 0x13 mask and allows a
                // skip; arg2 0 becomes 2 and forces the body to run.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!composer.changed(scope)) 2 else 4)
                }
                val notSkippable = (changedFlags and 0x13) != 18
                if (composer.shouldExecute(changedFlags and 1, notSkippable)) {
                    (sizeResolver as ConstraintsResolver).setConstraints(scope.constraints)
                    content.invoke(AsyncImageScopeImpl(scope, imageState, contentDescription, alignment, contentScale), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 4 renders a paragraph that, when too long for maxLines, collapses to a prefix
            // with an ellipsis and a clickable label that expands it.
            4 -> {
                val maxLines = first as Int?
                val label = fourth as String?
                val text = second as String
                val textStyle = third as TextStyle
                val lorsanixState = fifth as LorsanixDetailState
                val labelStyle = sixth as SpanStyle
                val scope = arg0 as BoxWithConstraintsScope
                val composer = arg1 as ComposerImpl
                var changedFlags = arg2 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or (if (!composer.changed(scope)) 2 else 4)
                }
                val notSkippable = (changedFlags and 0x13) != 18
                if (composer.shouldExecute(changedFlags and 1, notSkippable)) {
                    // Without both maxLines and a label there is nothing to truncate against, so
                    // the full text is drawn and invoke returns at once.
                    if (maxLines == null || label == null) {
                        composer.startReplaceGroup(173994313)
                        Texts.text(
                            text, TestTags.testTag(root, "lorsanix_detail_paragraph_block_text"), textStyle, null, 0, false, 0, 0,
                            null, composer, 48, 1016
                        )
                        composer.end(false)
                        return Unit
                    }
                    composer.startReplaceGroup(174164410)
                    composer.end(false)
                    // The expanded flag is saved keyed on text, so a different text starts from
                    // the flag's default state again.
                    val saveKeys = arrayOf<Any?>(text)
                    var expandedFactory = composer.rememberedValue()
                    if (expandedFactory === empty) {
                        expandedFactory = DefaultStateLambda(15)
                        composer.updateRememberedValue(expandedFactory)
                    }
                    val expanded = Saveables.rememberSaveable(saveKeys, expandedFactory as () -> Any?, composer, 48) as MutableState<*>
                    val measurer = TextMeasurers.rememberTextMeasurer(composer)
                    val maxWidth = ConstraintValues.maxWidth(scope.constraints)
                    val lineLimit: Int = maxLines
                    val textChanged = composer.changed(text) or composer.changed(maxWidth)
                    // The cached truncation is recomputed when the text, the available width,
                    // maxLines, the label or the style changes, because each of these changes
                    // where lines break.
                    val inputsChanged = composer.changed(lineLimit) or textChanged or composer.changed(label) or composer.changed(textStyle)
                    var truncated = composer.rememberedValue()
                    if (inputsChanged || truncated === empty) {
                        val limit: Int = maxLines
                        // Measures against the box's maximum width; only the line count of the
                        // result is used.
                        val constraints = ConstraintBuilders.create(maxWidth, 0, 13)
                        // Text that fits within the limit caches null, which later selects the
                        // plain untruncated rendering with no label.
                        if (TextMeasurer.measure(
                                measurer, AnnotatedString(text), textStyle, 0, constraints, null, null, null, 1980
                            ).multiParagraph.lineCount <= limit
                        ) {
                            truncated = null
                        } else {
                            // Binary search for the longest prefix that still fits with the ellipsis and label appended.
                            var high = text.length
                            var low = 0
                            while (low < high) {
                                // Adding 1 rounds mid up, so the low = mid step always moves
                                // forward. With low 5 and high 6, mid is 6, not 5, which would
                                // loop forever.
                                val mid = (low + high + 1) / 2
                                val builder = AnnotatedStringBuilder()
                                builder.append(StringsKt.s0(kotlin.text.z_2.G(mid, text)).toString())
                                builder.append("\u2026 ")
                                builder.pushStyle(labelStyle)
                                builder.append(label)
                                builder.pop()
                                if (TextMeasurer.measure(
                                        measurer, builder.toAnnotatedString(), textStyle, 0, constraints, null, null, null, 1980
                                    ).multiParagraph.lineCount <= limit
                                ) {
                                    low = mid
                                    continue
                                }
                                high = mid - 1
                            }
                            // low can end at 0 when even the label alone overflows the limit,
                            // leaving an empty prefix before the ellipsis.
                            truncated = StringsKt.s0(kotlin.text.z_2.G(low, text)).toString()
                        }
                        // The cache is written in both outcomes, including null, so an unchanged
                        // input set skips measuring entirely.
                        composer.updateRememberedValue(truncated)
                    }
                    val truncatedText = truncated as String?
                    val annotated: AnnotatedString
                    if (truncatedText == null) {
                        composer.startReplaceGroup(1391105889)
                        composer.end(false)
                        annotated = AnnotatedString(text)
                    } else if (expanded.value as Boolean) {
                        composer.startReplaceGroup(1391107568)
                        val expandedText = "$text "
                        val collapseLabel = lorsanixState.collapseLabel
                        val shownLabel = if (collapseLabel != null && !collapseLabel.isBlank()) collapseLabel else null
                        val expandedChanged = composer.changed(expanded)
                        var onCollapse = composer.rememberedValue()
                        if (expandedChanged || onCollapse === empty) {
                            // The toggle callbacks capture only the expanded state, with variant 0
                            // for collapsing and 1 for expanding, and each lives in its own
                            // replace group.
                            onCollapse = ToggleExpandLambda(expanded, 0)
                            composer.updateRememberedValue(onCollapse)
                        }
                        annotated = ClickableLabels.withClickableLabel(expandedText, shownLabel, labelStyle, onCollapse as () -> Unit)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1391111548)
                        // Collapsed shows the cached prefix, an ellipsis and a space, followed by
                        // the clickable expand label.
                        val collapsedText = "$truncatedText\u2026 "
                        val expandedChanged = composer.changed(expanded)
                        var onExpand = composer.rememberedValue()
                        if (expandedChanged || onExpand === empty) {
                            onExpand = ToggleExpandLambda(expanded, 1)
                            composer.updateRememberedValue(onExpand)
                        }
                        annotated = ClickableLabels.withClickableLabel(collapsedText, label, labelStyle, onExpand as () -> Unit)
                        composer.end(false)
                    }
                    // The chosen annotated text is drawn under the same test tag as the plain text
                    // path, so tests locate the block the same way whether or not it is truncated.
                    Texts.annotatedText(
                        annotated, TestTags.testTag(root, "lorsanix_detail_paragraph_block_text"), textStyle, null, 0, false, 0, 0,
                        null, null, composer, 48, 0, 2040
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 5 is not composable: arg0 is the card, arg1 its position and arg2 whether it is
            // visible. Visibility handling for a carousel section is delegated to FeedEvents along
            // with the section's source.
            5 -> {
                val section = first as CarouselSection
                val impressions = third as Map<*, *>
                val analytics = fifth as FeedAnalytics
                val screenName = fourth as String?
                val viewModel = sixth as FeedViewModel
                val visibleState = second as MutableState<*>
                val card = arg0 as Card
                val position = arg1 as Int
                val isVisible = arg2 as Boolean
                FeedEvents.handleCardVisibility(
                    impressions, analytics, screenName, viewModel, visibleState, card, position, section.source, isVisible
                )
                Unit
            }
            // Kind 6 works exactly like kind 5 but for a grid section; the two differ only in the
            // type cast from first.
            6 -> {
                val section = first as GridSection
                val impressions = third as Map<*, *>
                val analytics = fifth as FeedAnalytics
                val screenName = fourth as String?
                val viewModel = sixth as FeedViewModel
                val visibleState = second as MutableState<*>
                val card = arg0 as Card
                val position = arg1 as Int
                val isVisible = arg2 as Boolean
                FeedEvents.handleCardVisibility(
                    impressions, analytics, screenName, viewModel, visibleState, card, position, section.source, isVisible
                )
                Unit
            }
            // Kind 7 draws the pitru paksha bottom sheet: a back handler, a gradient sheet column,
            // a drag handle and the sheet content. arg0 is ignored.
            7 -> {
                val onDismissRequest = sixth as Function1<*, *>
                val gradientColors = first as List<*>
                val sheetShape = third as Shape
                val sheetController = fourth as SheetController
                val sheetState: State<*> = second as MutableState<*>
                val sheetContent = fifth as Function2<*, *, *>
                val composer = arg1 as ComposerImpl
                val changedFlags = arg2 as Int
                val notSkippable = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, notSkippable)) {
                    // The back callback wraps onDismissRequest and is rebuilt only when that
                    // function changes.
                    val dismissChanged = composer.changed(onDismissRequest)
                    var onBack = composer.rememberedValue()
                    if (dismissChanged || onBack === empty) {
                        onBack = sheetlambdas.DismissLambda(19, onDismissRequest)
                        composer.updateRememberedValue(onBack)
                    }
                    BackHandlers.backHandler(false, onBack as () -> Unit, composer, 0, 1)
                    val modifierRoot = ModifierRoot.INSTANCE
                    // Reading inside out, the modifier fills the width, gets a test tag, paints
                    // the vertical gradient and then the solid sheet background in sheetShape,
                    // applies inset padding, and finally padding whose fourth side value is 20.
                    val sheetModifier = Paddings.paddingSides(
                        Paddings.insetsPadding(
                            Backgrounds.background(
                                Backgrounds.brushBackground(
                                    TestTags.testTag(Sizes.fillMaxWidth(modifierRoot, 1.0F), "common_pitru_paksha_bottom_sheet"),
                                    Brushes.verticalGradient(gradientColors, 0.0F, 0.0F, 14), sheetShape, 4
                                ),
                                PitruColors.sheetBackground, sheetShape
                            )
                        ),
                        0.0F, 0.0F, 0.0F, 20f, 7
                    )
                    val centerHorizontally = Alignments.centerHorizontally
                    // The sheet column centers its children both vertically and horizontally.
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.center, centerHorizontally, composer, 48)
                    val hash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(sheetModifier, composer)
                    val nodeFactory = UiNodeOps.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.set(columnPolicy, UiNodeOps.setMeasurePolicy, composer)
                    ComposeRuntime.set(localMap, UiNodeOps.setCompositionLocalMap, composer)
                    ComposeRuntime.setCompositeKeyHash(composer, hash, UiNodeOps.setCompositeKeyHash)
                    ComposeRuntime.applyDeferredModifiers(composer, UiNodeOps.applyDeferredModifier)
                    ComposeRuntime.set(materialized, UiNodeOps.setModifier, composer)
                    // Drag handle
                    Boxes.box(
                        Backgrounds.background(
                            Clips.clip(
                                Sizes.height(Sizes.width(Paddings.paddingSides(modifierRoot, 0.0F, 12f, 0.0F, 16f, 5), 80f), 8f),
                                RoundedShapes.rounded(1000f)
                            ),
                            Colors.withAlpha(Colors.defaultColor, 0.2F), Shapes.rectangle
                        ),
                        composer, 0
                    )
                    // Reading sheetState here makes a change in the sheet state recompose this
                    // branch.
                    val sheetValue = sheetState.value as PitruSheetState
                    val controllerChanged = composer.changedInstance(sheetController)
                    var onClose = composer.rememberedValue()
                    if (controllerChanged || onClose === empty) {
                        onClose = SheetDismissLambda(sheetController, 0)
                        composer.updateRememberedValue(onClose)
                    }
                    // The close callback captures only sheetController. The body is wrapped in a
                    // remembered composable lambda with a fixed key so it keeps its identity
                    // across recompositions.
                    PitruSheet.content(
                        sheetValue, null, onClose as () -> Unit,
                        ComposableLambdas.rememberLambda(1015800410, SheetBodyLambda(0, sheetContent), composer), composer, 3072
                    )
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 8 shows a coach-mark spotlight around an anchor, relative to the root layout.
            // arg0 and arg2 are ignored.
            8 -> {
                val anchorCoordinates = first as LayoutCoordinates?
                val rootCoordinates = second as LayoutCoordinates?
                val message = fourth as String?
                val tracker = third as CoachMarkTracker
                val onConfirm = fifth as Function0<*>
                val onDismiss = sixth as Function0<*>
                val composer = arg1 as ComposerImpl
                // The spotlight needs both coordinates present and attached. Before layout, or
                // after either node leaves the tree, an empty group is composed instead and no
                // spotlight is shown.
                if (anchorCoordinates != null && rootCoordinates != null && anchorCoordinates.isAttached() && rootCoordinates.isAttached()) {
                    composer.startReplaceGroup(-2084935549)
                    // Bounds of the anchor measured in the root's local space, clipped to bounds.
                    val bounds = rootCoordinates.localBoundingBoxOf(anchorCoordinates, true)
                    // The action callback is rebuilt when the tracker instance or either callback
                    // changes, and it passes all three to CoachMarkActionLambda with variant 2.
                    val actionChanged = composer.changedInstance(tracker) or composer.changed(onConfirm) or composer.changed(onDismiss)
                    var onAction = composer.rememberedValue()
                    if (actionChanged || onAction === empty) {
                        onAction = CoachMarkActionLambda(tracker, onConfirm, onDismiss, 2)
                        composer.updateRememberedValue(onAction)
                    }
                    Spotlight.show(bounds, message, onAction as (Any?) -> Unit, null, composer, 0)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-2084409882)
                    composer.end(false)
                }
                Unit
            }
            // Kind 9 renders the booking section from the state, config and navigator captured by
            // the primary constructor.
            9 -> {
                val bookingState = first as BookingState
                val bookingConfig = second as BookingConfig
                val navigator = third as AppNavigator
                val onFirstAction = sixth as Function1<*, *>
                val onSecondAction = fourth as Function1<*, *>
                val onThirdAction = fifth as Function0<*>
                val composer = arg1 as ComposerImpl
                val changedFlags = arg2 as Int
                val notSkippable = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, notSkippable)) {
                    // The no-op callback captures nothing, so it is created once and stays in its
                    // slot.
                    var noOp = composer.rememberedValue()
                    if (noOp === empty) {
                        noOp = NoOpLambda(7)
                        composer.updateRememberedValue(noOp)
                    }
                    // The section always receives false as its first argument, the three captured
                    // actions, and the no-op as its last callback.
                    BookingSection.section(
                        false, bookingState, bookingConfig, navigator, onFirstAction, onSecondAction, onThirdAction,
                        noOp as () -> Unit, composer, 12583430
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Kind 10 has no composable body; applyFieldValue does all its work and returns Unit.
            10 -> applyFieldValue(arg0, arg1, arg2)
            // Kind 11 draws one ringtone row for the previously set tone, with play and set
            // actions. arg0 is ignored.
            11 -> {
                val track = first as Track
                val previousTrack = second as Track?
                val ringtoneState = third as RingtoneUiState
                val onPlay = fourth as Function2<*, *, *>
                val onSet = fifth as Function2<*, *, *>
                val artworkState = sixth as State<*>
                val composer = arg1 as ComposerImpl
                val changedFlags = arg2 as Int
                val notSkippable = (changedFlags and 0x11) != 16
                if (composer.shouldExecute(changedFlags and 1, notSkippable)) {
                    val previousId = if (previousTrack != null) previousTrack.id else null
                    val trackId = track.id
                    // isSelected compares ids, so a null previousTrack gives a null id and leaves
                    // the row unselected.
                    val isSelected = previousId == trackId
                    // Playing requires the ringtone state to be playing and the previous track's
                    // id to match, so playback of another track does not mark this row.
                    val isPlaying = ringtoneState.isPlaying && (if (previousTrack != null) previousTrack.id else null) == trackId
                    // Downloaded status comes from ringtoneState.downloadedIds, and the artwork
                    // bytes come from artworkState, which may hold null.
                    val isDownloaded = ringtoneState.downloadedIds.contains(trackId)
                    val artwork = artworkState.value as ByteArray?
                    val playChanged = composer.changed(onPlay) or composer.changedInstance(track)
                    var onPlayClick = composer.rememberedValue()
                    if (playChanged || onPlayClick === empty) {
                        onPlayClick = TrackClickLambda(onPlay, track, 0)
                        composer.updateRememberedValue(onPlayClick)
                    }
                    val setChanged = composer.changed(onSet) or composer.changedInstance(track)
                    var onSetClick = composer.rememberedValue()
                    if (setChanged || onSetClick === empty) {
                        onSetClick = TrackClickLambda(onSet, track, 1)
                        composer.updateRememberedValue(onSetClick)
                    }
                    // The fourth flag is always true here, and the row is tagged
                    // "ringtone_list_previous_set_item".
                    RingtoneItems.item(
                        track, isSelected, isPlaying, true, isDownloaded, artwork, onPlayClick as () -> Unit, onSetClick as () -> Unit,
                        TestTags.testTag(root, "ringtone_list_previous_set_item"), composer, Track.`$stable` or 0x6000c00
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val questionnaireState = second as MutableState<*>
                val navigator = first as AppNavigator
                val screenName = fourth as String?
                val actions = third as QuestionnaireActions
                val navigation = fifth as Navigator
                val tracker = sixth as QuestionnaireTracker
                val response = arg0 as QuestionResponse
                val composer = arg1 as ComposerImpl
                var changedFlags = arg2 as Int
                // When arg2 has no state for response in its bits masked by 6, the code adds 4 if
                // response changed and 2 if not. Bit 8 selects changedInstance over changed for
                // that test.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or
                        (if (if ((changedFlags and 8) == 0) composer.changed(response) else composer.changedInstance(response)) 4 else 2)
                }
                val notSkippable = (changedFlags and 0x13) != 18
                if (composer.shouldExecute(changedFlags and 1, notSkippable)) {
                    val submissionResult = (questionnaireState.value as QuestionnaireState).submissionResult
                    val stateChanged = composer.changed(questionnaireState) or composer.changedInstance(navigator)
                    // responseBits keeps the response's change state and is forwarded into the
                    // screen's flags.
                    val responseBits = changedFlags and 0xe
                    // The response effect is rebuilt when the state or navigator changes, when
                    // response was marked changed (bits equal 4), or, under bit 8, when the
                    // response instance differs, or when the screen name changes.
                    val effectChanged = stateChanged or
                        (responseBits == 4 || (changedFlags and 8) != 0 && composer.changedInstance(response)) or
                        composer.changed(screenName)
                    var responseEffect = composer.rememberedValue()
                    if (effectChanged || responseEffect === empty) {
                        responseEffect = ResponseEffectLambda(navigator, response, screenName, questionnaireState, null, 3)
                        composer.updateRememberedValue(responseEffect)
                    }
                    // The effect is keyed on submissionResult, so each new submission result
                    // restarts it.
                    ComposeRuntime.launchedEffect(submissionResult, responseEffect as Function2<Any?, Any?, Any?>, composer)
                    // Each read of questionnaireState.value ties recomposition of this branch to
                    // changes in that state.
                    val content = (questionnaireState.value as QuestionnaireState).content()
                    val options = (questionnaireState.value as QuestionnaireState).options
                    val isLoading = (questionnaireState.value as QuestionnaireState).isLoading
                    val isSubmitting = (questionnaireState.value as QuestionnaireState).isSubmitting
                    QuestionnaireScreen.content(
                        response, screenName, content, options, isLoading, isSubmitting, actions, navigator, navigation, tracker,
                        composer, responseBits or 0x48001008
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Builds kind 4, the lorsanix paragraph block. The slots are stored out of parameter order, so
     * the kind 4 branch reads them in this layout.
     */
    constructor(
        maxLines: Int?,
        label: String?,
        text: String?,
        textStyle: TextStyle?,
        lorsanixState: LorsanixDetailState?,
        labelStyle: SpanStyle?,
    ) {
        // Slot layout for kind 4: first maxLines, second text, third textStyle, fourth label,
        // fifth lorsanixState, sixth labelStyle.
        kind = 4
        first = maxLines
        fourth = label
        second = text
        third = textStyle
        fifth = lorsanixState
        sixth = labelStyle
    }

    /**
     * Stores the six values in order with a caller-chosen kind, so the caller must supply them in
     * the layout that kind's branch expects.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * screenName is stored in fourth and callback in sixth, while the parameters named third and
     * fifth keep their own slots. The caller chooses the kind.
     */
    constructor(
        first: Any?,
        second: Any?,
        screenName: String?,
        third: Any?,
        fifth: Any?,
        callback: Callback?,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        fourth = screenName
        this.third = third
        this.fifth = fifth
        sixth = callback
    }

    /**
     * Fixes kind 7: onDismissRequest in sixth, gradientColors in first, sheetState in second,
     * sheetShape in third, sheetController in fourth and sheetContent in fifth.
     */
    constructor(
        onDismissRequest: Function1<*, *>?,
        gradientColors: List<*>?,
        sheetShape: Shape?,
        sheetController: SheetController?,
        sheetState: MutableState<*>?,
        sheetContent: Function2<*, *, *>?,
    ) {
        kind = 7
        sixth = onDismissRequest
        first = gradientColors
        third = sheetShape
        fourth = sheetController
        second = sheetState
        fifth = sheetContent
    }

    /**
     * The caller chooses the kind, and branches 5 and 6 read this layout. The section is stored as
     * a FeedSection and later cast to CarouselSection or GridSection, so the kind must match the
     * section's actual type.
     */
    constructor(
        section: FeedSection?,
        impressions: Map<*, *>?,
        analytics: FeedAnalytics?,
        screenName: String?,
        viewModel: FeedViewModel?,
        visibleState: MutableState<*>?,
        kind: Int,
    ) {
        this.kind = kind
        first = section
        third = impressions
        fifth = analytics
        fourth = screenName
        sixth = viewModel
        second = visibleState
    }

    /**
     * Fixes kind 12, which runs the questionnaire branch: navigator in first, the state in second,
     * actions in third, screenName in fourth, navigation in fifth and tracker in sixth.
     */
    constructor(
        questionnaireState: MutableState<*>?,
        navigator: AppNavigator?,
        screenName: String?,
        actions: QuestionnaireActions?,
        navigation: Navigator?,
        tracker: QuestionnaireTracker?,
    ) {
        kind = 12
        second = questionnaireState
        first = navigator
        fourth = screenName
        third = actions
        fifth = navigation
        sixth = tracker
    }
}

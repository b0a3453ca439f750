/*
 * Runs one of thirty branches, chosen by an integer fixed at construction, whenever it is called
 * with two arguments. Kinds 0 to 10 take a ListItemState holder. Some of them unwrap a single
 * wrapper's value; the rest save each field of a text-style payload through its matching saver and
 * pass the results in a fixed order. Kind 11 fails a DataStore completion, kinds 12 to 15 emit
 * composable content, and kinds 16 and up build app objects whose constructor arguments come from
 * a DefinitionScope through scope.get. Because kind never changes, each instance always runs the
 * same branch.
 */
package app.core2

import analytics4.UtmAttributionReader
import api2.ApiClient
import app.addons.AddonsViewModel
import app.booking.BookingPayloadBuilder
import app.booking.CheckoutRequester
import app.booking.ParsePrefill
import app.booking.PinCodeValidator
import app.booking.ValidateForm
import app.callback.PushHandler
import app.callback.SyncAlarmsPushHandler
import app.callback.TransactionPushHandler
import app.cart.CartApi
import app.cart.CartManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.gesture2.StringUtils
import app.compose4.ComposeUtils
import app.di.parameter.DefinitionParameters
import app.di.scope.DefinitionScope
import app.drawables.DrawableCatalog
import app.events.EventEmitter
import app.graphics2.Color
import app.flow9.DataStoreData
import generic.screen.GenericScreenApi
import app.compose.lambdas.BackgroundColor
import app.layout.SizeModifiers
import io.ktor.client.HttpClient
import app.notification2.NotificationDisplayer
import app.notification2.NotificationHelper
import app.preferences.AppPreferences
import lorvirel.LorviRelViewModel
import app.resources.DrawableResource
import app.resources.ResourcePainters
import app.music.util.FlowUtils
import app.session.SessionStore
import app.lastviewed.CartStore
import app.text.span.ListItemState
import app.text.style.AlignmentMode
import app.text.style.DirectionMode
import app.text.style.FontFamilyHolder
import app.text.style.HyphenationMode
import app.text.style.ImagePayload
import app.text.style.LineBreakMode
import app.text.style.MotionMode
import app.text.unit.SizeUnit
import app.ui.modifier.BaseModifier
import app.ui6.WebViewerUtils
import java.util.concurrent.CancellationException

/**
 * Two-argument callback whose behaviour is selected by [kind]: value savers,
 * a DataStore cleanup handler, composable bodies and dependency factories.
 */
class ModuleDefinition(val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded and only kind picks the branch, so both constructors give
     * the same behaviour for the same kind.
     */
    constructor(ignored: Int, kind: Int) : this(kind)

    /**
     * Each branch casts its arguments to the types it expects, so passing the wrong types for a
     * kind throws before any work is done. Casts without a binding, such as on the first argument
     * in the single-value branches, still enforce the type even though the value is then unused.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 3, 7, 8 and 10 only type-check the holder and return the value inside
            // one wrapper, so they do not call any saver.
            0 -> {
                first as ListItemState
                return (second as FontFamilyHolder).value
            }
            1 -> {
                first as ListItemState
                return (second as UrlHolder).value
            }
            // Saves each paragraph-level field through its own saver. In the resulting array an
            // entry's position is its only label, so reordering or inserting an entry changes
            // which saver's result sits at every later index.
            2 -> {
                val holder = first as ListItemState
                // Raw alignment, direction, line height, line break and hyphens values are first
                // wrapped in their typed classes, so each saver receives the type it is declared
                // for.
                val payload = second as ChoiceTextPayload
                return kotlin.collections.c0_2.f(
                    arrayOf<Any?>(
                        StyleRunModifiers.save(AlignmentMode(payload.alignment), StyleRunModifiers.alignmentSaver, holder),
                        StyleRunModifiers.save(DirectionMode(payload.direction), StyleRunModifiers.directionSaver, holder),
                        StyleRunModifiers.save(SizeUnit(payload.lineHeight), StyleRunModifiers.unitSaver, holder),
                        StyleRunModifiers.save(payload.indent, StyleRunModifiers.indentSaver, holder),
                        StyleRunModifiers.save(payload.platformStyle, ExtraSavers.platformStyleSaver, holder),
                        StyleRunModifiers.save(payload.lineHeightStyle, StyleRunModifiers.lineHeightStyleSaver, holder),
                        StyleRunModifiers.save(LineBreakMode(payload.lineBreak), ExtraSavers.lineBreakSaver, holder),
                        StyleRunModifiers.save(HyphenationMode(payload.hyphens), StyleRunModifiers.hyphensSaver, holder),
                        StyleRunModifiers.save(payload.motion, ExtraSavers.motionSaver, holder),
                    ),
                )
            }
            3 -> {
                first as ListItemState
                return (second as VerbatimHolder).value
            }
            // Saves fourteen character-level entries in a fixed order. The sixth is the literal -1
            // and the seventh is featureSettings stored as it is; every other entry passes through
            // a saver.
            4 -> {
                val holder = first as ListItemState
                // The foreground is read through colorValue while the background is used directly,
                // and both are wrapped in Color, so colorSaver gets the same type for both slots.
                val payload = second as CountdownPayload
                return kotlin.collections.c0_2.f(
                    arrayOf<Any?>(
                        StyleRunModifiers.save(Color(payload.foreground.colorValue()), StyleRunModifiers.colorSaver, holder),
                        StyleRunModifiers.save(SizeUnit(payload.fontSize), StyleRunModifiers.unitSaver, holder),
                        StyleRunModifiers.save(payload.weight, StyleRunModifiers.weightSaver, holder),
                        StyleRunModifiers.save(payload.style, StyleRunModifiers.styleSaver, holder),
                        StyleRunModifiers.save(payload.synthesis, StyleRunModifiers.synthesisSaver, holder),
                        // slot stored without a saved value
                        -1,
                        payload.featureSettings,
                        StyleRunModifiers.save(SizeUnit(payload.letterSpacing), StyleRunModifiers.unitSaver, holder),
                        StyleRunModifiers.save(payload.baselineShift, StyleRunModifiers.baselineShiftSaver, holder),
                        StyleRunModifiers.save(payload.geometricTransform, StyleRunModifiers.geometricTransformSaver, holder),
                        StyleRunModifiers.save(payload.localeList, StyleRunModifiers.localeListSaver, holder),
                        StyleRunModifiers.save(Color(payload.background), StyleRunModifiers.colorSaver, holder),
                        StyleRunModifiers.save(payload.decoration, StyleRunModifiers.decorationSaver, holder),
                        StyleRunModifiers.save(payload.shadow, StyleRunModifiers.shadowSaver, holder),
                    ),
                )
            }
            // Saves the four interaction states in the order default, focused, hovered and
            // pressed, all with the same payloadSaver.
            5 -> {
                val holder = first as ListItemState
                val states = second as PayloadStates
                return kotlin.collections.c0_2.f(
                    arrayOf<Any?>(
                        StyleRunModifiers.save(states.style, StyleRunModifiers.payloadSaver, holder),
                        StyleRunModifiers.save(states.focusedStyle, StyleRunModifiers.payloadSaver, holder),
                        StyleRunModifiers.save(states.hoveredStyle, StyleRunModifiers.payloadSaver, holder),
                        StyleRunModifiers.save(states.pressedStyle, StyleRunModifiers.payloadSaver, holder),
                    ),
                )
            }
            // Builds a two-entry array. The tag goes first and unsaved, followed by the click
            // value wrapped in ClickCallback and passed through clickSaver.
            6 -> {
                val holder = first as ListItemState
                val click = second as TaggedClick
                return kotlin.collections.c0_2.f(
                    arrayOf<Any?>(
                        click.tag,
                        StyleRunModifiers.save(ClickCallback(click.clickValue), ExtraSavers.clickSaver, holder),
                    ),
                )
            }
            7 -> {
                first as ListItemState
                return (second as ClickCallback).value
            }
            8 -> {
                first as ListItemState
                return (second as LineBreakMode).value
            }
            // Builds a two-entry array. The image mode is wrapped as MotionMode and saved, and
            // flag is stored after it as it is.
            9 -> {
                val holder = first as ListItemState
                val imagePayload = second as ImagePayload
                return kotlin.collections.c0_2.f(
                    arrayOf<Any?>(
                        StyleRunModifiers.save(MotionMode(imagePayload.mode), ExtraSavers.motionModeSaver, holder),
                        imagePayload.flag,
                    ),
                )
            }
            10 -> {
                first as ListItemState
                return (second as MotionMode).value
            }
            // Fails the DataStore's pending completion with the given error. If the error is null,
            // a java.util.concurrent CancellationException is used instead, so
            // completeExceptionally always receives a non-null Throwable.
            11 -> {
                first as DataStoreData
                val error = second as Throwable?
                first.completion.completeExceptionally(
                    error ?: CancellationException(
                        "DataStore scope was cancelled before updateData could complete",
                    ),
                )
                // Function2 must return a value, so the side-effect branches return Unit.
                return Unit
            }
            // Draws a 40 by 60 image with no content description when the composer reports that it
            // should execute.
            12 -> {
                val composer = first as Composer
                // Only the low two bits of the changed-flags Int are kept. For example, second = 6
                // gives flags = 2 and second and 1 = 0, so shouldExecute is called with 0 and
                // false. Any value whose low two bits are not 2 passes true.
                val flags = (second as Int) and 3
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(second and 1, flags != 2)) {
                    // The icon is read from DrawableCatalog on each execution and cast to
                    // DrawableResource, so a stored value of another type throws here.
                    val icon = DrawableCatalog.iconResource.value as DrawableResource
                    ComposeUtils.image(
                        ResourcePainters.painterResource(icon, composerImpl, 0),
                        null,
                        SizeModifiers.size(
                            BaseModifier,
                            40,
                            60,
                        ),
                        null,
                        BackgroundColor.Default,
                        0.0f,
                        null,
                        composerImpl,
                        25016,
                        104,
                    )
                } else {
                    // Skipping keeps the content this group emitted before, instead of redrawing
                    // the image.
                    composerImpl.skipToGroupEnd()
                }
                return Unit
            }
            // Kinds 13 to 15 each call one WebViewerUtils preview with the composer and
            // updateChangedFlags(1). The incoming Int is only type-checked and never forwarded.
            13 -> {
                first as Composer
                second as Int
                WebViewerUtils.primaryPreview(first, StringUtils.updateChangedFlags(1))
                return Unit
            }
            14 -> {
                first as Composer
                second as Int
                WebViewerUtils.secondaryPreview(first, StringUtils.updateChangedFlags(1))
                return Unit
            }
            15 -> {
                first as Composer
                second as Int
                WebViewerUtils.tertiaryPreview(first, StringUtils.updateChangedFlags(1))
                return Unit
            }
            // Builds a LorviRelViewModel from the String at parameter position 0, used as pujaId,
            // and seven dependencies resolved from the scope with no qualifier.
            16 -> {
                val scope = first as DefinitionScope
                val params = second as DefinitionParameters
                // Values are resolved in the written order, the last two inside the constructor's
                // argument list, which Kotlin also evaluates left to right.
                val pujaId = params.elementAt(0, String::class) as String
                val apiClient = scope.get(ApiClient::class, null) as ApiClient
                val checkoutRequester = scope.get(CheckoutRequester::class, null) as CheckoutRequester
                val parsePrefill = scope.get(ParsePrefill::class, null) as ParsePrefill
                val validateForm = scope.get(ValidateForm::class, null) as ValidateForm
                val pinValidator = scope.get(PinCodeValidator::class, null) as PinCodeValidator
                return LorviRelViewModel(
                    pujaId,
                    apiClient,
                    checkoutRequester,
                    parsePrefill,
                    validateForm,
                    pinValidator,
                    scope.get(BookingPayloadBuilder::class, null) as BookingPayloadBuilder,
                    scope.get(AppPreferences::class, null) as AppPreferences,
                )
            }
            // From this kind on, most branches only type-check the parameters and build one
            // object, fetching any constructor arguments from the scope.
            17 -> {
                val scope = first as DefinitionScope
                second as DefinitionParameters
                // ApiClient is constructed here from a scope-resolved HttpClient. Kinds 16, 18 and
                // 23 fetch ApiClient through scope.get rather than building their own.
                return ApiClient(scope.get(HttpClient::class, null) as HttpClient)
            }
            18 -> {
                val scope = first as DefinitionScope
                second as DefinitionParameters
                return CartApi(scope.get(ApiClient::class, null) as ApiClient)
            }
            // Resolves CartApi, CartStore and SessionStore in that order and passes them in the
            // same order.
            19 -> {
                val scope = first as DefinitionScope
                second as DefinitionParameters
                return CartManager(
                    scope.get(CartApi::class, null) as CartApi,
                    scope.get(CartStore::class, null) as CartStore,
                    scope.get(SessionStore::class, null) as SessionStore,
                )
            }
            20 -> {
                val scope = first as DefinitionScope
                second as DefinitionParameters
                return CheckoutRequester(scope.get(AppPreferences::class, null) as AppPreferences)
            }
            21 -> {
                first as DefinitionScope
                second as DefinitionParameters
                return ParsePrefill()
            }
            22 -> {
                first as DefinitionScope
                second as DefinitionParameters
                return ValidateForm()
            }
            23 -> {
                val scope = first as DefinitionScope
                second as DefinitionParameters
                return PinCodeValidator(scope.get(ApiClient::class, null) as ApiClient)
            }
            24 -> {
                val scope = first as DefinitionScope
                second as DefinitionParameters
                return BookingPayloadBuilder(
                    scope.get(AppPreferences::class, null) as AppPreferences,
                    scope.get(UtmAttributionReader::class, null) as UtmAttributionReader,
                )
            }
            // Takes three Strings from parameter positions 0, 1 and 2, in that order, followed by
            // CartApi and CartStore from the scope. Swapping two parameter positions would swap
            // the constructor arguments without any type error.
            25 -> {
                val scope = first as DefinitionScope
                val params = second as DefinitionParameters
                return AddonsViewModel(
                    params.elementAt(0, String::class) as String,
                    params.elementAt(1, String::class) as String,
                    params.elementAt(2, String::class) as String,
                    scope.get(CartApi::class, null) as CartApi,
                    scope.get(CartStore::class, null) as CartStore,
                )
            }
            // The String here is looked up with the qualifier returned by FlowUtils.named. Every
            // other lookup in this class passes null, so this is the only qualified resolution.
            26 -> {
                val scope = first as DefinitionScope
                second as DefinitionParameters
                val httpClient = scope.get(HttpClient::class, null) as HttpClient
                val tag = FlowUtils.named("appVersionCode")
                return GenericScreenApi(
                    httpClient,
                    scope.get(String::class, tag) as String,
                )
            }
            // Creates a new SyncAlarmsPushHandler with no dependencies and a
            // TransactionPushHandler over the resolved NotificationDisplayer. Both are passed, in
            // that order, as one PushHandler array.
            27 -> {
                val scope = first as DefinitionScope
                second as DefinitionParameters
                val syncHandler = SyncAlarmsPushHandler()
                val notificationDisplayer = scope.get(NotificationDisplayer::class, null) as NotificationDisplayer
                return kotlin.collections.c0_2.k(
                    arrayOf<PushHandler>(
                        syncHandler,
                        TransactionPushHandler(notificationDisplayer),
                    ),
                )
            }
            // Returns a new EventEmitter on every call and uses nothing from the scope.
            28 -> {
                first as DefinitionScope
                second as DefinitionParameters
                return EventEmitter()
            }
            else -> {
                // Any kind not matched above, negative values and values above 28 included, ends
                // here. After the casts require a DefinitionScope and DefinitionParameters, it
                // returns a new NotificationHelper.
                first as DefinitionScope
                second as DefinitionParameters
                return NotificationHelper()
            }
        }
    }
}

/*
 * Holds two Compose functions written directly against the composer: OtpTextField, a field capped
 * at four digits, and OtpScreen, a permission gate shown during onboarding. Each opens a restart
 * group, builds change flags from its arguments, and either runs its body or skips to the group
 * end. Values that must outlive a recomposition are kept with rememberedValue and
 * updateRememberedValue, checked against the EMPTY marker. Slots are read in call order, so
 * adding, removing or reordering a remembered value shifts every later slot. At the end each
 * function gives its restart scope a restarter holding its arguments.
 */
package app.auth.otp

import analytics4.AnalyticsTracker
import analytics4.PermissionAnalytics
import animation.AnimationSpecs
import androidx.compose.animation.core.RepeatMode
import androidx.compose.runtime.internal.ComposableLambda
import composables.ComposableLambdas
import dicompose.ScopeProvider
import effects.ScreenEntryEffect
import app.focus.DialogState
import focus.DialogStateModifier
import forwarding.ValueForwarder
import foundation.ComposeHelpers
import graphics.Palette
import androidx.compose.ui.graphics.SolidColor as SolidBrush
import handlers.StateUpdater
import androidx.compose.ui.geometry.MutableRect
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import app.permission.tracker.OnboardingPermissionRequester
import app.cart.SwitchingLambda
import platform.CompositionKey
import androidx.compose.ui.text.input.PlatformImeOptions
import restart.OtpTextFieldRestarter
import androidx.compose.runtime.Composer
import runtime.ComposerEngine
import runtime.Composers
import androidx.compose.runtime.snapshots.SnapshotMutableState
import runtime.SnapshotStates
import saveable.SaveableState
import app.ui6.AppScreens
import textinput.BasicTextFields
import app.ui.KeyboardOptions
import androidx.compose.ui.text.TextStyle
import ui.typography.Typography
import theme.TypographyLocals
import app.analytics8.ToggleCallback
import ui.UiModifier

/**
 * Top-level field, so this composable lambda is built once rather than on each composition.
 */
@JvmField
val cachedContent: ComposableLambda = ComposableLambda(ToggleCallback(11, 0.toByte()), false, -786486056)

/**
 * Shows digits in boxes drawn by OtpDigitBoxes and always caps the content at four digits; when
 * the body runs, 4 rather than digitCount is handed to the restarter.
 */
fun OtpTextField(
    value: String,
    onValueChange: Function2<*, *, *>,
    modifier: UiModifier,
    enabled: Boolean,
    digitCount: Int,
    selectTextOnFocus: DialogState?,
    composer: Composer,
    changed: Int
) {
    val composerEngine = composer as ComposerEngine
    composerEngine.startRestartGroup(-2019616512)
    // Change flags: which arguments differ from the previous composition.
    val dirtyBase = (if (composerEngine.changed(value)) 4 else 2) or changed or
        (if (composerEngine.changedInstance(onValueChange)) 32 else 16)
    // The modifier is compared only when the caller left bits 0x180 clear; enabled is always
    // compared.
    val dirty = (if ((changed and 0x180) == 0) dirtyBase or (if (composerEngine.changed(modifier)) 256 else 128) else dirtyBase) or
        (if (composerEngine.changedBoolean(enabled)) 2048 else 1024) or 0x6000
    var length = digitCount
    // shouldExecute uses the low bit and the change mask to decide between running the body and
    // skipping the whole group.
    if (composerEngine.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
        val empty = Composers.EMPTY
        val focus: DialogState
        // Without a caller-supplied DialogState, one is created on first composition and
        // remembered.
        if (selectTextOnFocus == null) {
            composerEngine.startReplaceGroup(1801611397)
            var created = composerEngine.rememberedValue()
            if (created === empty) {
                created = DialogState()
                composerEngine.updateRememberedValue(created)
            }
            focus = created as DialogState
            composerEngine.endGroup(false)
        } else {
            // This branch opens an empty replace group, so its slot layout stays apart from the
            // branch that remembers a DialogState.
            composerEngine.startReplaceGroup(473757935)
            composerEngine.endGroup(false)
            focus = selectTextOnFocus
        }
        val rememberedSource = composerEngine.rememberedValue()
        val interactionSource = (if (rememberedSource === empty) ComposeHelpers.rememberInteractionSource(composerEngine) else rememberedSource) as MutableRect
        val imeOptions = composerEngine.consume(CompositionKey.localImeOptions) as PlatformImeOptions
        var focusedValue = composerEngine.rememberedValue()
        if (focusedValue === empty) {
            // The focus flag starts false. It is passed to the StateUpdater that handles state
            // changes and to the digit boxes.
            focusedValue = SnapshotStates.mutableStateOf(false)
            composerEngine.updateRememberedValue(focusedValue)
        }
        val focused = focusedValue as SnapshotMutableState
        // Blinking cursor: alpha goes from 1 to 0 and back.
        val cursorAlpha = AnimationSpecs.animateFloat(
            AnimationSpecs.rememberInfiniteTransition("otp_cursor", composerEngine, 0), 1.0f, 0.0f,
            AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(500, 6, null), RepeatMode.Reverse, 0L, 4),
            "otp_cursor_alpha", composerEngine, 29112, 0
        )
        // Value bits equal to 4 mean value changed, so the digits are recomputed only then or on
        // first composition.
        val valueChanged = (dirty and 0xe) == 4
        var digitsValue = composerEngine.rememberedValue()
        if (valueChanged || digitsValue === empty) {
            // Keep only the digits and at most four of them.
            val builder = StringBuilder()
            for (index in 0 until value.length) {
                val ch = value[index]
                if (Character.isDigit(ch)) {
                    builder.append(ch)
                }
            }
            // For "12-3456" the digits are "123456" and take(4) leaves "1234"; an empty or
            // digit-free value gives an empty string.
            digitsValue = builder.toString().take(4)
            composerEngine.updateRememberedValue(digitsValue)
        }
        val digits = digitsValue as String
        val focusModifier = DialogStateModifier.withDialogState(modifier, focus)
        var focusHandler = composerEngine.rememberedValue()
        if (focusHandler === empty) {
            focusHandler = StateUpdater(focused, 20)
            composerEngine.updateRememberedValue(focusHandler)
        }
        val fieldModifier = DialogStateModifier.onStateChanged(focusModifier, focusHandler as Function1<*, *>)
        val keyboardOptions = KeyboardOptions(8, 0, 123)
        val baseStyle = (composerEngine.consume(TypographyLocals.LocalTypography) as Typography).titleStyle()
        val color = Palette.foreground
        // The title style is copied with the foreground colour, which also colours the cursor
        // brush.
        val textStyle = TextStyle.copyWith(baseStyle, color, 0L, null, null, 0L, 0L, 0L, null, null, 16777214)
        val cursorBrush = SolidBrush(color)
        // Callback bits equal to 32 mean onValueChange changed; the forwarder is then rebuilt so
        // it does not hold an old callback.
        val callbackChanged = (dirty and 0x70) == 32
        var filter = composerEngine.rememberedValue()
        if (callbackChanged || filter === empty) {
            // Edits reach onValueChange only through this ValueForwarder, never directly.
            filter = ValueForwarder(9, onValueChange)
            composerEngine.updateRememberedValue(filter)
        }
        // The boxes get the same filtered digits as the field, along with focus, enabled and the
        // cursor alpha, so both show the same string.
        val decoration = ComposableLambdas.composableLambda(
            -1690530205,
            OtpDigitBoxes(interactionSource, focus, imeOptions, digits, enabled, focused, cursorAlpha),
            composerEngine
        )
        // The field holds the filtered digits, not the raw value.
        BasicTextFields.basicTextField(
            digits, filter as Function1<*, *>, fieldModifier, false, textStyle, keyboardOptions, null, true, 0, 0,
            null, null, null, cursorBrush, decoration, composerEngine, 102236160, 221184, 16024
        )
        length = 4
    } else {
        composerEngine.skipToGroupEnd()
    }
    // When a restart scope is returned, it gets a restarter that recomposes this field with the
    // same arguments.
    val scope = composerEngine.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = OtpTextFieldRestarter(value, onValueChange, modifier, enabled, length, selectTextOnFocus, changed)
    }
}

/**
 * Gates onboarding on a permission prompt. A saveable finished flag ends the screen early. A
 * launched effect handles screen entry. When shouldRequest is true, a permission request is
 * launched with a handler that holds finished, promptShown, the coroutine scope, the requester and
 * onComplete.
 */
fun OtpScreen(
    currentScreen: String,
    onComplete: Function0<*>,
    analyticsTracker: AnalyticsTracker?,
    permissionRequester: OnboardingPermissionRequester?,
    composer: Composer,
    changed: Int
) {
    val composerEngine = composer as ComposerEngine
    composerEngine.startRestartGroup(1396120287)
    // onComplete is compared only when the caller left bits 0x30 clear.
    val dirty = (if ((changed and 0x30) == 0) changed or (if (composerEngine.changedInstance(onComplete)) 32 else 16) else changed) or 0x480
    val tracker: AnalyticsTracker?
    val requester: OnboardingPermissionRequester?
    if (composerEngine.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
        composerEngine.startDefaults()
        val empty = Composers.EMPTY
        val resolvedDirty: Int
        // When the caller marked defaults as supplied and they are still valid, the given tracker
        // and requester are kept as they are.
        if ((changed and 1) != 0 && !composerEngine.defaultsInvalid()) {
            composerEngine.skipToGroupEnd()
            resolvedDirty = dirty and 0x1f80.inv()
            tracker = analyticsTracker
            requester = permissionRequester
        } else {
            // Both dependencies are always taken from the current scope here.
            val trackerScope = ScopeProvider.currentScope(composerEngine)
            val trackerKeysChanged = composerEngine.changed(null) or composerEngine.changed(trackerScope)
            val rememberedTracker = composerEngine.rememberedValue()
            // The tracker is remembered and resolved again only when the scope changes or on first
            // use.
            tracker = (if (trackerKeysChanged || rememberedTracker === empty) ComposeHelpers.resolve(AnalyticsTracker::class.java, trackerScope, null, composerEngine) else rememberedTracker) as AnalyticsTracker
            val requesterScope = ScopeProvider.currentScope(composerEngine)
            val requesterKeysChanged = composerEngine.changed(null) or composerEngine.changed(requesterScope)
            val rememberedRequester = composerEngine.rememberedValue()
            requester = (if (requesterKeysChanged || rememberedRequester === empty) ComposeHelpers.resolve(OnboardingPermissionRequester::class.java, requesterScope, null, composerEngine) else rememberedRequester) as OnboardingPermissionRequester
            resolvedDirty = dirty and 0x1f80.inv()
        }
        composerEngine.endDefaults()
        var finishedInit = composerEngine.rememberedValue()
        if (finishedInit === empty) {
            // finished and promptShown are kept with rememberSaveable, and their first values come
            // from these remembered SaveableStateFactory instances.
            finishedInit = SaveableStateFactory(13)
            composerEngine.updateRememberedValue(finishedInit)
        }
        val finished = SaveableState.rememberSaveable(arrayOf<Any>(), finishedInit as Function0<*>, composerEngine, 48) as SnapshotMutableState
        var shouldRequestValue = composerEngine.rememberedValue()
        if (shouldRequestValue === empty) {
            // shouldRequest starts as null; only true launches the request below, and null or
            // false leave it idle.
            shouldRequestValue = SnapshotStates.mutableStateOf(null)
            composerEngine.updateRememberedValue(shouldRequestValue)
        }
        val shouldRequest = shouldRequestValue as SnapshotMutableState
        var promptShownInit = composerEngine.rememberedValue()
        if (promptShownInit === empty) {
            promptShownInit = SaveableStateFactory(14)
            composerEngine.updateRememberedValue(promptShownInit)
        }
        val promptShown = SaveableState.rememberSaveable(arrayOf<Any>(), promptShownInit as Function0<*>, composerEngine, 48) as SnapshotMutableState
        var scopeValue = composerEngine.rememberedValue()
        if (scopeValue === empty) {
            scopeValue = SnapshotStates.createCoroutineScope(EmptyCoroutineContext, composerEngine)
            composerEngine.updateRememberedValue(scopeValue)
        }
        val coroutineScope = scopeValue as CoroutineScope
        val trackerChanged = composerEngine.changed(tracker)
        var analyticsValue = composerEngine.rememberedValue()
        if (trackerChanged || analyticsValue === empty) {
            // Rebuilt whenever the tracker changes, so events go to the current tracker.
            analyticsValue = PermissionAnalytics(tracker)
            composerEngine.updateRememberedValue(analyticsValue)
        }
        val permissionAnalytics = analyticsValue as PermissionAnalytics
        // Once finished is true, the group is closed and the function returns before any effect or
        // request, registering its restarter with 0 instead of 1.
        if (finished.value as Boolean) {
            val scope = composerEngine.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = PermissionGateRestarter(currentScreen, onComplete, tracker, requester, changed, 0)
                return
            }
            return
        }
        val finishedChanged = composerEngine.changed(finished)
        val callbackChanged = (resolvedDirty and 0x70) == 32
        val effectKeysChanged = finishedChanged or callbackChanged or composerEngine.changed(promptShown) or composerEngine.changedInstance(permissionAnalytics)
        var effect = composerEngine.rememberedValue()
        if (effectKeysChanged || effect === empty) {
            // The effect receives finished, promptShown and shouldRequest, and it is rebuilt when
            // any of its keys change.
            effect = ScreenEntryEffect(currentScreen, onComplete, permissionAnalytics, finished, promptShown, shouldRequest, null, 8)
            composerEngine.updateRememberedValue(effect)
        }
        // Keyed on Unit, the effect launches once on entering composition; a rebuilt lambda does
        // not relaunch it.
        SnapshotStates.launchedEffect(Unit, effect as Function2<*, *, *>, composerEngine)
        // The nullable cast lets a null value count as not requested.
        if ((shouldRequest.value as Boolean?) == true) {
            composerEngine.startReplaceGroup(-641630203)
            val handlerKeysChanged = composerEngine.changed(finished) or composerEngine.changedInstance(permissionAnalytics) or
                composerEngine.changed(promptShown) or composerEngine.changedInstance(coroutineScope) or
                composerEngine.changedInstance(requester) or callbackChanged
            var handler = composerEngine.rememberedValue()
            // The handler is rebuilt when any state, scope, requester or callback it holds
            // changes.
            if (handlerKeysChanged || handler === empty) {
                handler = SwitchingLambda(currentScreen, permissionAnalytics, coroutineScope, finished, promptShown, requester, onComplete)
                composerEngine.updateRememberedValue(handler)
            }
            AppScreens.launchPermissionRequest(handler as Function1<*, *>, composerEngine, 0)
            composerEngine.endGroup(false)
        } else {
            composerEngine.startReplaceGroup(-639602493)
            composerEngine.endGroup(false)
        }
    } else {
        composerEngine.skipToGroupEnd()
        tracker = analyticsTracker
        requester = permissionRequester
    }
    // The normal exit registers the restarter with 1, while the early finished exit uses 0.
    val scope = composerEngine.endRestartGroup() ?: return
    scope.updateBlock = PermissionGateRestarter(currentScreen, onComplete, tracker, requester, changed, 1)
}

/*
 * Routes one-argument calls to many unrelated handlers through a single function-reference class.
 * The integer dispatchIndex, fixed at construction, decides which branch of invoke runs and how
 * the bound receiver and the argument are cast. The constructors supply the owner class, name and
 * JVM signature that FunctionReferenceImpl reports, either inline or through the companion
 * lookups. invoke ignores that metadata and switches only on the index. The branches cover key
 * handling for an editable text field, notifying registered entries, profile and search input,
 * splash and payment flows, building an HTTP client, reading and formatting fields, and paywall
 * analytics events.
 */
package app.ui

import android.view.KeyCharacterMap
import android.view.View
import android.view.Window
import androidx.lifecycle.viewModelScope
import analytics4.CamAnalyticsTracker
import app.calendar3.Dependencies
import app.checkout.PaymentViewModel
import app.compose2.Providers
import androidx.compose.runtime.IntState
import app.coroutine.state.CancelPressJob
import app.coroutine.state.SelectionBase
import app.cta.CtaUtils
import app.di4.RequestTimeoutConfig
import app.editing.CommitTextEdit
import app.editing.TextFieldContent
import app.format.AlwaysTrue
import app.format.FieldAccessor
import app.format.NamedValueFormat
import app.format.ValuePredicate
import app.formatvalue.FieldValue
import app.geometry.PackedOffset
import app.keys.KeyCode
import app.keys.KeyEventUtils
import app.keys.WrappedKeyEvent
import app.listeners.ListenerRegistry
import app.logging2.Logger2
import app.navigation.LanvomexAnalytics
import app.navigation2.ScreenElement
import app.navstate.PendingScreen
import app.network.HttpClientHolder
import app.nodes.NodeLocals
import app.payment.LiveTeltazaOrder
import app.payment2.LiveSlotIneligible
import app.paywall.PaywallTracker
import app.paywall.PaywallTrackerConfig
import paywall3.PaywallCheckoutState
import paywall3.PaywallViewModel2
import app.profile.ProfileEditor
import app.profile.ProfileFieldUpdate
import app.search2.SearchViewModel
import app.searchtasks.SearchTask
import app.selection.PreparedTextSelection
import app.text.TextRanges
import app.lorsanix.detail.CalendarSource
import app.audio.HomeViewModel
import app.tracking.EventTracking
import app.ui.state2.SplashRequest
import app.ui.state2.SplashScreenState
import app.work2.CloseableUtils
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import java.util.concurrent.TimeUnit
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.Dispatcher
import paywall.model.FilterItemV0
import paywall.model.TabList

/**
 * Bound function references sharing one class; [dispatchIndex] selects the referenced function.
 */
class ReferenceDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchIndex: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Index 24 ignores its argument and always returns true. The receiver is AlwaysTrue, and the
     * metadata names its test method.
     */
    constructor() : this(1, AlwaysTrue, AlwaysTrue::class.java, "test", "test(Ljava/lang/Object;)Z", 0, 24)
    /**
     * Builds index 6. Its branch in invoke runs the retry steps directly against the
     * PaymentViewModel's state rather than calling the method named in the metadata.
     */
    constructor(u_: PaymentViewModel) : this(
        1,
        u_,
        PaymentViewModel::class.java,
        "placeOrderForNextLiveSlot",
        "placeOrderForNextLiveSlot(Lcom/fennevia/features/payment/orchestrator/PaymentFlowState\$LiveSlotIneligible;)V",
        0,
        6,
    )
    /**
     * Builds index 13, whose branch reads the language state held by the bound Dependencies.
     */
    constructor(e0: Dependencies) : this(1, e0, Dependencies::class.java, "onLanguageDone", "onLanguageDone(Z)V", 0, 13)
    /**
     * The metadata comes from the companion lookups keyed by the same index. Any index without its
     * own entry there is reported as ProfileEditor.onNameChange, whatever its branch actually
     * does.
     */
    constructor(o: Any?, i1: Int) : this(1, o, ownerOf(i1), nameOf(i1), signatureOf(i1), 0, i1)

    /**
     * Each branch casts receiver and input to the types it expects, and a wrong type fails at that
     * cast. Most branches return Unit. Indexes 0 and 15 return a Boolean, 18 returns a built
     * client, and 20 to 26 return a value read from the input. Every index outside 0 to 28 takes
     * the final else branch, which behaves like index 8.
     */
    override fun invoke(input: Any?): Any? = when (dispatchIndex) {
        0 -> {
            // Returns true when the key press was consumed. A printable key press is committed as
            // text first. Any other key is mapped to an editing command, checking modifier
            // combinations from the most specific to the least.
            val bVar = input as WrappedKeyEvent
            val result = receiver as TagListResult
            val pendingRawChar = result.preparedSelectionState
            val isStandalone = result.editable
            // Action 0 is KeyEvent.ACTION_DOWN. A unicodeChar of 0 or any control code fails the
            // isISOControl test and goes on to command mapping.
            val message = if (bVar.nativeEvent.action == 0 && !Character.isISOControl(bVar.nativeEvent.unicodeChar)) {
                val modifierState = result.deadKeyCombiner
                val ch = bVar.nativeEvent.unicodeChar
                // A dead key is remembered and combined with the next typed character.
                val resolved: Int? = if (ch and Int.MIN_VALUE != 0) { modifierState.pendingDeadChar = ch and Int.MAX_VALUE; null } else {
                    val pendingDeadKey = modifierState.pendingDeadChar
                    // A stored dead key is cleared and passed to getDeadChar together with the new
                    // character. When getDeadChar returns 0, meaning the two have no combined
                    // form, the plain character is committed alone.
                    if (pendingDeadKey != null) { modifierState.pendingDeadChar = null; (KeyCharacterMap.getDeadChar(pendingDeadKey, ch).takeIf { it != 0 } ?: ch) } else ch
                }
                // The resolved code point becomes a one-element commit. appendCodePoint writes a
                // supplementary character as a surrogate pair, so the string may have length 2.
                resolved?.let { CommitTextEdit(StringBuilder().appendCodePoint(it).toString(), 1) }
            } else null
            if (message != null) {
                // Text is committed only on an editable field, and cachedX is cleared after the
                // commit. On a read-only field the press is reported as not handled.
                if (isStandalone) { result.applyCommands(listOf(message)); pendingRawChar.cachedX = null; true } else false
            } else if (KeyEventUtils.typeOf(bVar.nativeEvent) == 2) {
                val keyCode = bVar.nativeEvent
                val key = KeyEventUtils.keyFromCode(keyCode.keyCode)
                // Shift+Alt and Alt with an arrow key are checked first. Any other key under these
                // modifiers yields null here and falls through to the table below.
                val action: DeeplinkExecutorCallback? = if (keyCode.isShiftPressed && keyCode.isAltPressed) {
                    when {
                        KeyCode.matches(key, KeyCode.DirectionLeft) -> DeeplinkExecutorCallback.SELECT_LINE_LEFT
                        KeyCode.matches(key, KeyCode.DirectionRight) -> DeeplinkExecutorCallback.SELECT_LINE_RIGHT
                        KeyCode.matches(key, KeyCode.DirectionUp) -> DeeplinkExecutorCallback.SELECT_HOME
                        KeyCode.matches(key, KeyCode.DirectionDown) -> DeeplinkExecutorCallback.SELECT_END
                        else -> null
                    }
                } else if (keyCode.isAltPressed) {
                    when {
                        KeyCode.matches(key, KeyCode.DirectionLeft) -> DeeplinkExecutorCallback.LINE_LEFT
                        KeyCode.matches(key, KeyCode.DirectionRight) -> DeeplinkExecutorCallback.LINE_RIGHT
                        KeyCode.matches(key, KeyCode.DirectionUp) -> DeeplinkExecutorCallback.HOME
                        KeyCode.matches(key, KeyCode.DirectionDown) -> DeeplinkExecutorCallback.END
                        else -> null
                    }
                } else null
                val eventResult = action ?: run {
                    val defaultAction: DeeplinkExecutorCallback? = when {
                        // The order of the checks decides which command wins. Shift+Ctrl is tested
                        // before Ctrl, and Ctrl before Shift and Alt. So Ctrl+Alt+Backspace gives
                        // DELETE_PREV_WORD from the Ctrl row, and an unmatched Ctrl key returns
                        // null without trying the Alt row.
                        keyCode.isShiftPressed && keyCode.isCtrlPressed -> when {
                            KeyCode.matches(key, KeyCode.DirectionLeft) -> DeeplinkExecutorCallback.SELECT_LEFT_WORD
                            KeyCode.matches(key, KeyCode.DirectionRight) -> DeeplinkExecutorCallback.SELECT_RIGHT_WORD
                            KeyCode.matches(key, KeyCode.DirectionUp) -> DeeplinkExecutorCallback.SELECT_PREV_PARAGRAPH
                            KeyCode.matches(key, KeyCode.DirectionDown) -> DeeplinkExecutorCallback.SELECT_NEXT_PARAGRAPH
                            else -> null
                        }
                        keyCode.isCtrlPressed -> when {
                            KeyCode.matches(key, KeyCode.DirectionLeft) -> DeeplinkExecutorCallback.LEFT_WORD
                            KeyCode.matches(key, KeyCode.DirectionRight) -> DeeplinkExecutorCallback.RIGHT_WORD
                            KeyCode.matches(key, KeyCode.DirectionUp) -> DeeplinkExecutorCallback.PREV_PARAGRAPH
                            KeyCode.matches(key, KeyCode.DirectionDown) -> DeeplinkExecutorCallback.NEXT_PARAGRAPH
                            KeyCode.matches(key, KeyCode.LetterH) -> DeeplinkExecutorCallback.DELETE_PREV_CHAR
                            KeyCode.matches(key, KeyCode.Delete) -> DeeplinkExecutorCallback.DELETE_NEXT_WORD
                            KeyCode.matches(key, KeyCode.Backspace) -> DeeplinkExecutorCallback.DELETE_PREV_WORD
                            KeyCode.matches(key, KeyCode.Backslash) -> DeeplinkExecutorCallback.DESELECT
                            else -> null
                        }
                        keyCode.isShiftPressed -> when {
                            KeyCode.matches(key, KeyCode.MoveHome) -> DeeplinkExecutorCallback.SELECT_LINE_START
                            KeyCode.matches(key, KeyCode.MoveEnd) -> DeeplinkExecutorCallback.SELECT_LINE_END
                            else -> null
                        }
                        keyCode.isAltPressed -> when {
                            KeyCode.matches(key, KeyCode.Backspace) -> DeeplinkExecutorCallback.DELETE_FROM_LINE_START
                            KeyCode.matches(key, KeyCode.Delete) -> DeeplinkExecutorCallback.DELETE_TO_LINE_END
                            else -> null
                        }
                        else -> null
                    }
                    defaultAction ?: run {
                        // This runs only when no modifier table matched. isShortcutKey comes from
                        // the default key mapping and is called with a fresh WrappedKeyEvent
                        // around the same native event.
                        val isShortcutKey = (KeyMappings.defaultMapping.mapping as ShortcutKeyMapping).isShortcutKey as (Any?) -> Any?
                        when {
                            // With Shift held, a shortcut key yields REDO only for Z. Any other
                            // Shift+shortcut combination returns null rather than falling through
                            // to copy or paste.
                            isShortcutKey(WrappedKeyEvent(keyCode)) as Boolean && keyCode.isShiftPressed ->
                                if (KeyCode.matches(key, KeyCode.LetterZ)) DeeplinkExecutorCallback.REDO else null
                            isShortcutKey(WrappedKeyEvent(keyCode)) as Boolean -> {
                                val shortcut = KeyEventUtils.keyOf(keyCode)
                                when {
                                    KeyCode.matches(shortcut, KeyCode.LetterC) || KeyCode.matches(shortcut, KeyCode.Insert) -> DeeplinkExecutorCallback.COPY
                                    KeyCode.matches(shortcut, KeyCode.LetterV) -> DeeplinkExecutorCallback.PASTE
                                    KeyCode.matches(shortcut, KeyCode.LetterX) -> DeeplinkExecutorCallback.CUT
                                    KeyCode.matches(shortcut, KeyCode.LetterA) -> DeeplinkExecutorCallback.SELECT_ALL
                                    KeyCode.matches(shortcut, KeyCode.LetterY) -> DeeplinkExecutorCallback.REDO
                                    KeyCode.matches(shortcut, KeyCode.LetterZ) -> DeeplinkExecutorCallback.UNDO
                                    else -> null
                                }
                            }
                            // This is reached only when the key is not a shortcut and Ctrl is up.
                            // Shift picks the selecting variants, and Shift+Insert pastes.
                            !keyCode.isCtrlPressed -> if (keyCode.isShiftPressed) {
                                when {
                                    KeyCode.matches(key, KeyCode.DirectionLeft) -> DeeplinkExecutorCallback.SELECT_LEFT_CHAR
                                    KeyCode.matches(key, KeyCode.DirectionRight) -> DeeplinkExecutorCallback.SELECT_RIGHT_CHAR
                                    KeyCode.matches(key, KeyCode.DirectionUp) -> DeeplinkExecutorCallback.SELECT_UP
                                    KeyCode.matches(key, KeyCode.DirectionDown) -> DeeplinkExecutorCallback.SELECT_DOWN
                                    KeyCode.matches(key, KeyCode.PageUp) -> DeeplinkExecutorCallback.SELECT_PAGE_UP
                                    KeyCode.matches(key, KeyCode.PageDown) -> DeeplinkExecutorCallback.SELECT_PAGE_DOWN
                                    KeyCode.matches(key, KeyCode.MoveHome) -> DeeplinkExecutorCallback.SELECT_LINE_START
                                    KeyCode.matches(key, KeyCode.MoveEnd) -> DeeplinkExecutorCallback.SELECT_LINE_END
                                    KeyCode.matches(key, KeyCode.Insert) -> DeeplinkExecutorCallback.PASTE
                                    else -> null
                                }
                            } else {
                                when {
                                    KeyCode.matches(key, KeyCode.DirectionLeft) -> DeeplinkExecutorCallback.LEFT_CHAR
                                    KeyCode.matches(key, KeyCode.DirectionRight) -> DeeplinkExecutorCallback.RIGHT_CHAR
                                    KeyCode.matches(key, KeyCode.DirectionUp) -> DeeplinkExecutorCallback.UP
                                    KeyCode.matches(key, KeyCode.DirectionDown) -> DeeplinkExecutorCallback.DOWN
                                    KeyCode.matches(key, KeyCode.DirectionCenter) -> DeeplinkExecutorCallback.CENTER
                                    KeyCode.matches(key, KeyCode.PageUp) -> DeeplinkExecutorCallback.PAGE_UP
                                    KeyCode.matches(key, KeyCode.PageDown) -> DeeplinkExecutorCallback.PAGE_DOWN
                                    KeyCode.matches(key, KeyCode.MoveHome) -> DeeplinkExecutorCallback.LINE_START
                                    KeyCode.matches(key, KeyCode.MoveEnd) -> DeeplinkExecutorCallback.LINE_END
                                    // Enter and NumPadEnter both produce NEW_LINE.
                                    KeyCode.matches(key, KeyCode.Enter) -> DeeplinkExecutorCallback.NEW_LINE
                                    KeyCode.matches(key, KeyCode.NumPadEnter) -> DeeplinkExecutorCallback.NEW_LINE
                                    KeyCode.matches(key, KeyCode.Backspace) -> DeeplinkExecutorCallback.DELETE_PREV_CHAR
                                    KeyCode.matches(key, KeyCode.Delete) -> DeeplinkExecutorCallback.DELETE_NEXT_CHAR
                                    KeyCode.matches(key, KeyCode.Paste) -> DeeplinkExecutorCallback.PASTE
                                    KeyCode.matches(key, KeyCode.Cut) -> DeeplinkExecutorCallback.CUT
                                    KeyCode.matches(key, KeyCode.Copy) -> DeeplinkExecutorCallback.COPY
                                    KeyCode.matches(key, KeyCode.Tab) -> DeeplinkExecutorCallback.TAB
                                    else -> null
                                }
                            }
                            else -> null
                        }
                    }
                }
                // Commands that edit text are skipped on a read-only field, while navigation and
                // selection commands still run. An unmatched key returns false.
                if (eventResult != null && (!eventResult.editsText || isStandalone)) {
                    // editApplied starts as true and is handed to the runner. Whatever value it
                    // holds after the runner finishes becomes the result of the key event.
                    val editApplied = Ref.BooleanRef().apply { element = true }
                    val runner = KeyCommandRunner(eventResult, result, editApplied, 3)
                    val value = result.value
                    // The command works on a PreparedTextSelection built from the current value,
                    // the offset mapping, the current layout and the shared selection state. The
                    // text and selection are then read back from that object.
                    val selection = PreparedTextSelection(value, result.offsetMapping, result.state.layoutResult(), pendingRawChar)
                    runner.invoke(selection)
                    val sameSelection = TextRanges.rangesEqual(selection.selection, value.selection)
                    val newText = selection.text
                    // onValueChange fires only when the text or the selection differs. A command
                    // that leaves both as they were sends no update.
                    if (!sameSelection || newText != value.text) {
                        result.onValueChange.invoke(TextFieldContent.copyWith(value, newText, selection.selection, 4))
                    }
                    // forceNextSnapshot is set after every command that ran, whether or not the
                    // value changed.
                    result.undoManager?.forceNextSnapshot = true
                    editApplied.element
                } else false
            } else false
        }
        1 -> {
            // Receives a set of ids and calls back each registered entry whose id list intersects
            // it.
            val ids = input as Set<Int>
            val nVar = receiver as androidx.room.n_2
            // The map values are copied while lock e is held. The loop below then runs without the
            // lock, so registrations added or removed during the callbacks do not affect this
            // pass.
            val observers = nVar.e.withLock { nVar.d.values.toList() }
            for (observer in observers) {
                val tableIds = observer.b
                // An entry with no ids never matches. With one id, the whole set observer.d is
                // used when that id is present. With several ids, the loop collects observer.c at
                // each matching index: b = [4, 9], c = ["x", "y"] and ids = {9} give {"y"}.
                val invalidated = when (tableIds.size) {
                    0 -> emptySet()
                    1 -> if (ids.contains(tableIds[0])) observer.d else emptySet()
                    else -> buildSet {
                        tableIds.forEachIndexed { idx, tableId -> if (ids.contains(tableId)) add(observer.c[idx]) }
                    }
                }
                // The callback runs only when at least one name matched.
                if (invalidated.isNotEmpty()) {
                    observer.a.a(invalidated)
                }
            }
            Unit
        }
        // Indexes 2 and 3 both pass the string to updateState through ProfileFieldUpdate and
        // differ only in its last argument.
        2 -> { val editor = receiver as ProfileEditor; editor.updateState(ProfileFieldUpdate(editor, input as String, 0)); Unit }
        3 -> { val editor = receiver as ProfileEditor; editor.updateState(ProfileFieldUpdate(editor, input as String, 1)); Unit }
        4 -> {
            // The packed long inside the PackedOffset is passed on unchanged to both SplashRequest
            // and SplashExitJob.
            val boolVal = (input as PackedOffset).packedValue
            val sss = receiver as SplashScreenState
            val sdkProvider = NodeLocals.currentValueOf(sss, Providers.primaryProvider)
            // When the provider lookup returns null, nothing is launched and the call has no
            // effect.
            if (sdkProvider != null) {
                val request = SplashRequest(sss, boolVal)
                sss.coroutineScope.launch(block = SplashExitJob(sss, boolVal, sdkProvider, request, null))
            }
            Unit
        }
        // The argument is registered as a handler on the receiver's listeners.
        5 -> { val eventDelegate = (receiver as ListenerRegistry).listeners; val handlerVal = input as ((Any?) -> Unit)
            eventDelegate.register(handlerVal); Unit }
        6 -> {
            val eligibility = input as LiveSlotIneligible
            val vm = receiver as PaymentViewModel
            // While isOrderInProgress is true, the event is dropped entirely.
            if (!(vm.checkoutState.value as PaywallCheckoutState).isOrderInProgress) {
                val pendingRequest = vm.pendingOrderRequest
                if (pendingRequest != null) {
                    // The pending request is replaced before the launch. The coroutine is then
                    // built from the updated request, and pendingOrderRequest keeps it for any
                    // later call.
                    val updatedRequest = Logger2.withSlotState(pendingRequest, eligibility)
                    vm.pendingOrderRequest = updatedRequest
                    val id = eligibility.eventId
                    // Only a non-null eventId rewrites liveOrder. All other fields are copied into
                    // the new order, and a null order stays null.
                    if (id != null) {
                        vm.liveOrder.update { it?.let { order -> LiveTeltazaOrder(order.storeId, order.serviceType, order.serviceFfType, id, order.itemIds) } }
                    }
                    // This launch runs only when a pending request existed, so an event without
                    // one changes nothing.
                    vm.viewModelScope.launch(block = io.ktor.client.engine.cio.q_2(6, vm, updatedRequest, null))
                }
                // Without a pending order there is nothing to retry.
            }
            Unit
        }
        // Indexes 7 and 27 take the same path, as do 8 and the else branch.
        7 -> { (receiver as PaywallTracker).onWidgetImpression(input as ScreenElement); Unit }
        8 -> { (receiver as PaywallViewModel2).placeOrderForNextLiveSlot(input as LiveSlotIneligible); Unit }
        // Indexes 9 and 10 take identical paths and return the call's result as is.
        9 -> { (receiver as io.ktor.utils.io.p0_2).d(input as Continuation<Any?>) }
        10 -> { (receiver as io.ktor.utils.io.p0_2).d(input as Continuation<Any?>) }
        11 -> { (receiver as SearchViewModel).let { vm -> val query = input as String
            val uiState = vm.uiState
            // The typing event is tracked at most once per view model: the first time a non-blank
            // query arrives. hasTrackedTyping is never reset in this branch.
            if (query.isNotBlank() && !vm.hasTrackedTyping) {
                vm.hasTrackedTyping = true
                val s = uiState.value
                EventTracking.track(vm.eventTracker, "data_field", "search_bar", query, "Search_bar", "type_initiated", s.listItems.size, query)
            }
            // A blank query clears activeQuery, and both isSearching and results follow the
            // three-character threshold.
            uiState.update { s ->
                s.copy(query = query, activeQuery = if (query.isBlank()) "" else s.activeQuery, isSearching = query.length >= 3, results = if (query.length < 3) emptyList() else s.results)
            }
            // For "ab", any running search is cancelled and the results are cleared. For "abc",
            // the previous job is cancelled and a new SearchTask starts, so only the latest
            // query's search keeps running.
            if (query.length < 3) { vm.searchJob?.cancel(); uiState.update { it.copy(isSearching = false, results = emptyList()) } } else { vm.searchJob?.cancel(); vm.searchJob = vm.viewModelScope.launch(block = SearchTask(1, vm, query, null)) }; Unit } }
        // Keeps the highest position seen so far. With maxPosition 4, input 7 raises it to 7, and
        // a later 2 leaves it at 7.
        12 -> { (receiver as LanvomexAnalytics).let { val position = (input as Number).toInt(); if (position > it.maxPosition) { it.maxPosition = position } }; Unit }
        13 -> { (receiver as Dependencies).let { dep -> val isVisible = input as Boolean
            val languageState = dep.languageState
            val latestDate = dep.currentSelection.invoke() as String
            val lastQueryResult = dep.currentLanguage.invoke() as String
            // The pending pair is always consumed, whether or not anything else happens. When
            // visible, PendingScreen.kind is set. When not visible, selectedKind changes only if
            // the pending pair differs from the current (selection, language) pair, so an equal
            // pair just clears the pending value.
            val pending = languageState.pendingSelection as Pair<*, *>?
            if (pending != null) { languageState.pendingSelection = null; if (isVisible || pending != Pair(latestDate, lastQueryResult)) {
                if (isVisible) PendingScreen.kind = "Calendar" else (languageState.selectedKind as IntState).setValue(CalendarSource.Calendar)
            } }; Unit } }
        // The month is stored before reload runs.
        14 -> { (receiver as HomeViewModel).let { vm -> vm.selectedMonth = input as String
            vm.reload() }; Unit }
        // Returns true only for a non-null view that is its own root view and is laid out, shown
        // and attached. Any failed check gives false.
        15 -> { val view = input as View?; view != null && view == view.rootView && view.isLaidOut && view.isShown && view.isAttachedToWindow }
        // Looks up the mWindow field by the view's class name and reads it from the view. The as?
        // cast gives null when no field is found or its value is not a Window.
        16 -> { (input as View).let { v -> CloseableUtils.findField(v.javaClass.name, "mWindow")?.get(v) as? Window } }
        // true initializes the interactions. false cancels and clears them, then calls
        // onFocusLost.
        17 -> { (receiver as SelectionBase).let { vm -> val weh = input as Boolean
            val twm = vm.keyPressInteractions
            if (weh) vm.initializeInteractions() else {
                // Cancel jobs are launched only when interactionSource is set. The map is cleared,
                // pressInteraction is nulled and onFocusLost runs in every false case.
                if (vm.interactionSource != null) {
                    twm.forEachValue { value -> vm.coroutineScope.launch(block = CancelPressJob(vm, value, null, 0)) }
                    vm.pressInteraction?.let { s -> vm.coroutineScope.launch(block = CancelPressJob(vm, s, null, 1)) }
                }
                // Each CancelPressJob got its interaction as a constructor argument before this
                // clear, so clearing the map does not take the value away from the job.
                twm.clear()
                vm.pressInteraction = null
                vm.onFocusLost()
            }; Unit } }
        18 -> {
            val iden = input as RequestTimeoutConfig?
            val engineConfig = (receiver as HttpClientHolder).engineConfig
            // Each call builds a new client from the default client's builder rather than changing
            // the default.
            val settings = HttpClientHolder.defaultClient.value.newBuilder()
            // A fresh Dispatcher replaces the one copied from the default client. configure then
            // runs and may replace it again. The timeouts are applied last, so they override
            // whatever configure set.
            settings.dispatcher(Dispatcher())
            engineConfig.configure.invoke(settings)
            if (iden != null) {
                val connectTimeout = iden.connectTimeoutMillis
                if (connectTimeout != null) {
                    val millis = connectTimeout.toLong()
                    // Long.MAX_VALUE stands for "no timeout", which the client expresses as 0.
                    settings.connectTimeout(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                }
                // The socket timeout sets both the read and the write timeout. For example, 15000
                // gives 15000 ms for each, and Long.MAX_VALUE gives 0 for each.
                val socketTimeout = iden.socketTimeoutMillis
                if (socketTimeout != null) {
                    val millis = socketTimeout.toLong()
                    settings.readTimeout(if (millis == Long.MAX_VALUE) 0L else millis, TimeUnit.MILLISECONDS)
                    settings.writeTimeout(if (millis != Long.MAX_VALUE) millis else 0L, TimeUnit.MILLISECONDS)
                }
            }
            settings.build()
        }
        19 -> { (receiver as PaywallTracker).let { vm -> val filter = input as FilterItemV0
            // Finds the first TabList in the flattened screen elements that contains the filter.
            // When none does, position is -1 and navType is "deity".
            val tab = CtaUtils.flattenElements(vm.screenElements).filterIsInstance<TabList>().firstOrNull { it.items.contains(filter) }
            val analytics = vm.analytics
            val position = tab?.items?.indexOf(filter) ?: -1
            val variantName = vm.variantName
            val navType = tab?.navType ?: "deity"
            // The name, id and variant keys are added only when present, and the map is logged as
            // a paywall nested-nav click.
            val properties = buildMap {
                put(EventProperty.ELEMENT_TYPE, "Nested_nav")
                put(EventProperty.ELEMENT_POSITION, position.toString())
                filter.name?.let { put(EventProperty.ELEMENT_NAME, it) }
                put(EventProperty.SECTION_NAME, "Nested_nav_diety")
                put(EventProperty.CURRENT_SCREEN, "Paywall")
                filter.id?.let { put(EventProperty.ELEMENT_ID, it) }
                put(EventProperty.NAV_TYPE, navType)
                if (variantName != null) put(EventProperty.VARIANT_NAME, variantName)
            }
            (analytics.tracker as CamAnalyticsTracker).logEvent(ScreenName.PAYWALL, Widget.NESTED_NAV, Action.CLICK, properties); Unit } }
        // Indexes 20, 25 and 26 read through getterNotNull and cast the result, while 22 reads the
        // accessor's property directly.
        20 -> (receiver as FieldAccessor).getterNotNull(input) as FieldValue?
        21 -> (receiver as NamedValueFormat).let { e -> val field = e.field
            // The numeric value is turned into a name by its offset from minValue. With minValue 1
            // and value 3 the result is names[2]. A value out of range returns the descriptive
            // message string instead of throwing.
            val rawEnumName = (field.accessor.getterNotNull(input) as Number).toInt()
            e.names.getOrNull(rawEnumName - field.minValue) ?: "The value $rawEnumName of ${field.name} does not have a corresponding string representation" }
        22 -> (receiver as FieldAccessor).property.get(input)
        23 -> (receiver as ValuePredicate).test(input)
        24 -> true
        25 -> (receiver as FieldAccessor).getterNotNull(input) as Int?
        26 -> (receiver as FieldAccessor).getterNotNull(input) as Int?
        27 -> { (receiver as PaywallTracker).onWidgetImpression(input as ScreenElement); Unit }
        // Logs a paywall bottom-sheet dismiss with the given exit type. The payment type and
        // variant are added only when non-null.
        28 -> { (receiver as PaywallTrackerConfig).let { config -> val exitType = input as String
            val analytics = config.analytics
            val paymentType = config.paymentType
            val variantName = config.variantName
            val properties = buildMap {
                put(EventProperty.ELEMENT_TYPE, "Dismiss")
                put(EventProperty.ELEMENT_NAME, "Dismiss")
                put(EventProperty.SECTION_NAME, "Guilt_popup")
                put(EventProperty.CURRENT_SCREEN, "Paywall")
                if (paymentType != null) put(EventProperty.PAYMENT_TYPE, paymentType)
                put(EventProperty.EXIT_TYPE, exitType)
                if (variantName != null) put(EventProperty.VARIANT_NAME, variantName)
            }
            (analytics.tracker as CamAnalyticsTracker).logEvent(ScreenName.PAYWALL, Widget.BOTTOMSHEET, Action.DISMISS, properties) }; Unit }
        else -> { (receiver as PaywallViewModel2).placeOrderForNextLiveSlot(input as LiveSlotIneligible); Unit }
    }

    companion object {
        /**
         * These lookups supply metadata only to the (o, i1) constructor. Indexes without their own
         * entry get the ProfileEditor owner, the onNameChange name and its signature.
         */
        private fun ownerOf(dispatchIndex: Int): Class<*> = when (dispatchIndex) {
            3 -> ProfileEditor::class.java
            4 -> SplashScreenState::class.java
            7, 27 -> PaywallTracker::class.java
            8 -> PaywallViewModel2::class.java
            14 -> HomeViewModel::class.java
            26 -> FieldAccessor::class.java
            28 -> PaywallTrackerConfig::class.java
            else -> ProfileEditor::class.java
        }

        /**
         * Each name must stay paired with the owner and signature chosen for the same index.
         */
        private fun nameOf(dispatchIndex: Int): String = when (dispatchIndex) {
            3 -> "onAboutChange"
            4 -> "tryShowContextMenu"
            7, 27 -> "onWidgetImpression"
            8 -> "placeOrderForNextLiveSlot"
            14 -> "loadMonth"
            26 -> "getterNotNull"
            28 -> "onDismiss"
            else -> "onNameChange"
        }

        /**
         * The signatures use JVM descriptors. Index 4's carries a Kotlin mangled name suffix and a
         * long parameter, the form Kotlin uses for functions that take a value-class argument.
         */
        private fun signatureOf(dispatchIndex: Int): String = when (dispatchIndex) {
            3 -> "onAboutChange(Ljava/lang/String;)V"
            4 -> "tryShowContextMenu-k-4lQ0M(J)V"
            7, 27 -> "onWidgetImpression(Lorg/a4b/tatva/components/ScreenElement;)V"
            8 -> "placeOrderForNextLiveSlot(Lcom/fennevia/features/payment/orchestrator/PaymentFlowState\$LiveSlotIneligible;)V"
            14 -> "loadMonth(Ljava/lang/String;)V"
            26 -> "getterNotNull(Ljava/lang/Object;)Ljava/lang/Object;"
            28 -> "onDismiss(Ljava/lang/String;)V"
            else -> "onNameChange(Ljava/lang/String;)V"
        }
    }
}

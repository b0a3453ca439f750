/*
 * One Function1 class covers many unrelated callbacks. Seven untyped slots hold the captured
 * values, and switchCaseIndex picks which branch of invoke runs and how those slots are cast. The
 * secondary constructors take typed arguments and reorder them into the slots, and four of them
 * fix the index themselves (3, 8, 9 and 11), so a slot's meaning depends wholly on the case. The
 * branches cover form name edits with one-time analytics, cart quantity changes with nudge
 * handling, category switches, navigation transitions with z-index bookkeeping, list content
 * building, permission results and payment completion. All mutable state lives in the
 * MutableState, map and Ref objects the caller passes in.
 */
package app.cart

import analytics.mandir.MandirAnalytics
import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import carousel.CarouselViewModel
import carouselui.CarouselActions
import carouselui.CarouselUiState
import teltaza.TeltazaCartAnalytics
import teltaza.TeltazaFormAnalytics
import checkout.CheckoutStore
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.navigation.DeeplinkNavigator
import com.fennevia.common.navigation.Screen
import content.ScreenListContent
import effects.ItemKeyFactory
import effects.PermissionResultTask
import history.HistoryFilter
import historyitems.HistoryItemContent
import historyui.PreviousSetItem
import keys.PagingItemKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import lambdas.ItemKeyLambda
import loading.LoadingSingletons
import mandir.GodViewModel
import mandir.TaskGodViewModel
import navopts.NavOptionsLambda
import nudge.CartNudgeController
import offerings.CartItem
import offerings.OfferingCart
import payment.PaymentStore
import analytics4.DenialReason
import analytics4.PermissionAnalytics
import analytics4.PermissionDecision
import permission.PermissionPrompt
import analytics4.PermissionType
import analytics4.PromptStyle
import prefs.PermissionPreferences
import rows.CarouselRowItem
import rows.ContentTypeLambda
import screens.ScreenUiState
import session.SessionManager
import sets.SetEntry
import mandir.network.response.ToolCategory
import mandir.network.response.ToolsData
import tracking.ScreenTracker

/**
 * Each slot is cast only inside invoke, so a value in the wrong slot or a wrong index shows up as
 * a ClassCastException when that branch first runs, not at construction. Indexes 0 to 12 have
 * their own branches, and every other index falls into the payment completion branch.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingLambda(
    val what: Any?,
    val why: Any?,
    val which: Any?,
    val `when`: Any?,
    val where: Any?,
    val whose: Any?,
    val who: Any?,
    val switchCaseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Fills the slots for case 8. inPredictiveBack goes to where, sizeTransform to whose and
     * visibleEntries to who, matching the casts in that branch.
     */
    constructor(
        zIndices: MutableObjectFloatMap<String>,
        composeNavigator: ComposeNavigator,
        enterTransition: Function1<*, *>,
        exitTransition: Function1<*, *>,
        sizeTransform: Function1<*, *>,
        visibleEntries: State<*>,
        inPredictiveBack: MutableState<*>
    ) : this(zIndices, composeNavigator, enterTransition, exitTransition, inPredictiveBack, sizeTransform, visibleEntries, 8)

    /**
     * Builds a case 3 cart callback. item, screenName and source fill the first three slots,
     * analytics goes to when, cartState to where, nudge to whose and nudgeItemState to who.
     */
    constructor(
        item: OfferingCardData,
        analytics: TeltazaCartAnalytics,
        screenName: String,
        source: String,
        nudge: CartNudgeController,
        cartState: MutableState<*>,
        nudgeItemState: State<*>
    ) : this(item, screenName, source, analytics, cartState, nudge, nudgeItemState, 3)

    /**
     * Passes the caller's index through. Only the argument order differs from the primary
     * constructor, with when moved to the last State parameter.
     */
    constructor(
        what: Any?,
        why: Any?,
        which: Any?,
        where: MutableState<*>,
        whose: MutableState<*>,
        who: MutableState<*>,
        `when`: State<*>,
        switchCaseIndex: Int
    ) : this(what, why, which, `when`, where, whose, who, switchCaseIndex)

    /**
     * Like the previous overload, but which must be a State, the shape case 1 casts it to. Kotlin
     * picks between the overloads from the static types of the arguments.
     */
    constructor(
        what: Any?,
        why: Any?,
        where: MutableState<*>,
        whose: MutableState<*>,
        who: MutableState<*>,
        which: State<*>,
        `when`: State<*>,
        switchCaseIndex: Int
    ) : this(what, why, which, `when`, where, whose, who, switchCaseIndex)

    /**
     * Fixes the index at 11. permissionAnalytics goes to what and flow to why, the reverse of
     * their parameter order, and preferences goes to when.
     */
    constructor(
        flow: String,
        permissionAnalytics: PermissionAnalytics,
        scope: CoroutineScope,
        handledState: MutableState<*>,
        requestCountState: MutableState<*>,
        preferences: PermissionPreferences,
        onResult: Function0<*>
    ) : this(permissionAnalytics, flow, scope, preferences, handledState, requestCountState, onResult, 11)

    /**
     * Fixes the index at 9 and uses named arguments, so the slot for each carousel value is
     * explicit and matches the casts in case 9.
     */
    constructor(
        uiState: MutableState<*>,
        viewModel: CarouselViewModel,
        indexState: r2.y0_2,
        selectionState: MutableState<*>,
        actions: CarouselActions,
        visibilityState: MutableState<*>,
        progressState: MutableState<*>
    ) : this(
        what = viewModel,
        why = indexState,
        which = actions,
        `when` = progressState,
        where = uiState,
        whose = selectionState,
        who = visibilityState,
        switchCaseIndex = 9
    )

    /**
     * The input type depends on the case: a String for name edits, an Int quantity, a
     * ToolCategory, a transition scope, a list scope, a Boolean grant result or a nullable
     * deeplink. Branches that only cause effects return Unit.
     */
    override fun invoke(input: Any?): Any? =
        when (switchCaseIndex) {
            // Returns a new EffectDisposer built from the captured tracker, three strings and
            // three states. The input is ignored.
            0 -> EffectDisposer(
                what as ScreenTracker,
                why as String,
                which as String,
                `when` as String,
                where as MutableState<*>,
                whose as MutableState<*>,
                who as MutableState<*>
            )

            // Handles a text change in the first form's name field. The two state writes happen on
            // every call, but the analytics event is sent only on a call that finds trackedState
            // false.
            1 -> {
                val analytics = what as TeltazaFormAnalytics
                val sourceScreen = why as String
                val nameState = where as MutableState<String>
                val editedState = whose as MutableState<Boolean>
                val trackedState = who as MutableState<Boolean>
                val screenState = which as State<String>
                val text = input as String
                nameState.value = text
                editedState.value = true
                // trackedState is set before the tracking call, so later edits skip this block
                // even if that call throws.
                if (!trackedState.value) {
                    trackedState.value = true
                    // The screen is read from the state at edit time, not captured when the
                    // instance was built.
                    val screen = screenState.value
                    // A blank source screen is reported as null. A blank name is also sent as
                    // null, while the raw text still goes into properties: input "  " gives
                    // enteredName null and name "  ".
                    val previousScreen = if (sourceScreen.isBlank()) null else sourceScreen
                    val enteredName = if (!text.isBlank()) text else null
                    val properties = buildJsonObject {
                        put("name", text)
                        put("fill_type", "manual")
                    }
                    analytics.trackFormEvent(
                        screen,
                        ScreenName.TELTAZA_L1,
                        previousScreen,
                        "name_field",
                        "Data_entry",
                        enteredName,
                        properties.toString()
                    )
                }
                Unit
            }

            // Follows the same flow as case 1 for the second form. Here screen and previous screen
            // are fixed strings, and previousScreen is sent as given even when blank.
            2 -> {
                val analytics = what as TeltazaFormAnalytics
                val screen = why as String
                val previousScreen = which as String
                val nameState = where as MutableState<String>
                val editedState = whose as MutableState<Boolean>
                val trackedState = who as MutableState<Boolean>
                val text = input as String
                nameState.value = text
                editedState.value = true
                if (!trackedState.value) {
                    trackedState.value = true
                    val enteredName = if (!text.isBlank()) text else null
                    val properties = buildJsonObject {
                        put("name", text)
                        put("fill_type", "manual")
                    }
                    analytics.trackFormEvent(
                        screen,
                        ScreenName.TELTAZA_L2,
                        previousScreen,
                        "name_field",
                        "Data_entry",
                        enteredName,
                        properties.toString()
                    )
                }
                Unit
            }

            // Applies the new absolute quantity for one offering to the cart map and reports it.
            // The previous quantity is read before the write, so the action and nudge checks
            // compare against the old value.
            3 -> {
                val item = what as OfferingCardData
                val analytics = `when` as TeltazaCartAnalytics
                val screenName = why as String
                val source = which as String
                val nudge = whose as CartNudgeController
                val cartState = where as MutableState<Map<String, CartItem>>
                val nudgeItemState = who as State<String?>
                val quantity = input as Int
                val itemId = item.id
                val details = item.details
                val previousQuantity = cartState.value[itemId]?.quantity ?: 0
                // Zero removes the item's key. Any other value replaces the entry with a copy of
                // the item's cartItem template that carries the new quantity, so the map holds at
                // most one entry per item id.
                cartState.value = if (quantity == 0) {
                    cartState.value - itemId
                } else {
                    val cart = cartState.value
                    val template = item.cartItem
                    cart + (itemId to CartItem(
                        template.id,
                        template.name,
                        quantity,
                        template.price,
                        template.discountedPrice,
                        template.imageUrl,
                        template.description
                    ))
                }
                // For example, 0 to 2 gives Add, 1 to 3 gives Add, 3 to 1 gives Remove and 2 to 0
                // gives Remove.
                val action =
                    if (previousQuantity == 0 && quantity > 0 || quantity != 0 && quantity > previousQuantity) "Add" else "Remove"
                // A blank nudge sourceId is sent as null.
                val sourceId = nudge.sourceId
                analytics.trackQuantityChange(
                    screenName,
                    itemId,
                    details.title ?: "",
                    item.price,
                    quantity,
                    action,
                    item.category,
                    item.originalPrice,
                    source,
                    if (!sourceId.isBlank()) sourceId else null,
                    nudge.sourceType
                )
                // The nudge is shown only when an item goes from absent to present, and it
                // receives the updated cart keys. Setting an item to zero dismisses the nudge only
                // if the nudge's current item is that one; any other change leaves the nudge
                // untouched.
                if (previousQuantity == 0 && quantity > 0) {
                    nudge.show(cartState.value.keys.toList(), details.isPopular, screenName, itemId)
                } else if (quantity == 0 && nudgeItemState.value == itemId) {
                    nudge.dismiss()
                }
                Unit
            }

            // Handles a category tab tap for the task view model. The event is sent first, then
            // the selected category flow is set to the tapped category whatever it held before.
            // The where, whose, who, which and when slots must hold the states that
            // trackCategorySwitch casts.
            4 -> {
                val analytics = what as MandirAnalytics
                val viewModel = why as TaskGodViewModel
                val category = input as ToolCategory
                trackCategorySwitch(analytics, category)
                viewModel.selectedCategory.update { category }
                Unit
            }

            // Returns a new EffectDisposer. Cases 5 and 6 pass the same slots and differ only in
            // the view model type and the trailing 1 or 2.
            5 -> EffectDisposer(
                what as TaskGodViewModel,
                why as w1.d0_2,
                which as List<*>,
                where as MutableState<*>,
                whose as MutableState<*>,
                who as MutableState<*>,
                `when` as MutableState<*>,
                1
            )

            6 -> EffectDisposer(
                what as GodViewModel,
                why as w1.d0_2,
                which as List<*>,
                where as MutableState<*>,
                whose as MutableState<*>,
                who as MutableState<*>,
                `when` as MutableState<*>,
                2
            )

            // Does the same as case 4, but for GodViewModel.
            7 -> {
                val analytics = what as MandirAnalytics
                val viewModel = why as GodViewModel
                val category = input as ToolCategory
                trackCategorySwitch(analytics, category)
                viewModel.selectedCategory.update { category }
                Unit
            }

            // Computes the AnimatedContent transform for a navigation change. zIndices keeps a
            // z-index per back stack entry id, so a screen reached by forward navigation draws
            // above the one it came from.
            8 -> {
                val zIndices = what as MutableObjectFloatMap<String>
                val composeNavigator = why as ComposeNavigator
                val enterTransition = which as Function1<Any?, Any?>
                val exitTransition = `when` as Function1<Any?, Any?>
                val sizeTransform = whose as Function1<Any?, Any?>
                val visibleEntries = who as State<List<NavBackStackEntry>>
                val inPredictiveBack = where as State<Boolean>
                val scope = input as AnimatedContentTransitionScope<NavBackStackEntry>
                // If the initial entry is no longer in the visible list, the change gets no
                // animation at all.
                if (visibleEntries.value.contains(scope.initialState)) {
                    // getOrPut stores 0 for an entry seen for the first time. For example,
                    // starting at 0, a forward navigation gives the target 1, and a pop or
                    // predictive back from 1 gives 0. When target and initial share an id, the
                    // z-index is copied unchanged.
                    var targetZIndex = zIndices.getOrPut(scope.initialState.id) { 0f }
                    if (scope.targetState.id != scope.initialState.id) {
                        if (!composeNavigator.isPop.value && !inPredictiveBack.value) {
                            targetZIndex += 1f
                        } else {
                            targetZIndex -= 1f
                        }
                    }
                    // The target's z-index is written back, so the next transition that starts
                    // from it builds on this value.
                    zIndices[scope.targetState.id] = targetZIndex
                    // The passed lambdas compute the enter, exit and size transforms from the same
                    // scope. A null size transform is accepted.
                    ContentTransform(
                        enterTransition(scope) as EnterTransition,
                        exitTransition(scope) as ExitTransition,
                        targetZIndex,
                        sizeTransform(scope) as SizeTransform?
                    )
                } else {
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }

            // Fills a list scope with carousel rows for the current items. items is read once, so
            // the count, the key factory and the content type all use the same list.
            9 -> {
                val uiState = where as MutableState<CarouselUiState>
                val viewModel = what as CarouselViewModel
                val indexState = why as r2.y0_2
                val selectionState = whose as MutableState<*>
                val actions = which as CarouselActions
                val visibilityState = who as MutableState<*>
                val progressState = `when` as MutableState<*>
                val scope = input as t1.g
                val items = uiState.value.items
                val keyLambda = ItemKeyLambda(28)
                val size = items.size
                val keyFactory = ItemKeyFactory(26, keyLambda, items)
                val contentType = ContentTypeLambda(items, 25)
                val rowItem = CarouselRowItem(
                    items,
                    uiState,
                    viewModel,
                    indexState,
                    selectionState,
                    actions,
                    visibilityState,
                    progressState
                )
                scope.r(size, keyFactory, contentType, z2.d_2(rowItem, true, 802480018))
                Unit
            }

            // Adds one item holding the screen's list content, built from the captured UI state,
            // session, navigation controller and the four callbacks.
            10 -> {
                val uiState = what as ScreenUiState
                val sessionManager = why as SessionManager
                val navController = which as NavController
                val onAction = `when` as Function1<*, *>
                val onSelect = where as Function1<*, *>
                val onBack = whose as Function0<*>
                val onRetry = who as Function0<*>
                val scope = input as t1.g
                val content =
                    ScreenListContent(uiState, sessionManager, navController, onAction, onSelect, onBack, onRetry)
                t1.g.q(scope, null, z2.d_2(content, true, -929781502), 3)
                Unit
            }

            // Handles the notification permission result on the pre-login flow. When handledState
            // is already true, the branch returns Unit with no analytics and no task.
            11 -> {
                val flow = why as String
                val permissionAnalytics = what as PermissionAnalytics
                val scope = which as CoroutineScope
                val handledState = where as MutableState<Boolean>
                val requestCountState = whose as State<Number>
                val preferences = `when` as PermissionPreferences
                val onResult = who as Function0<*>
                val granted = input as Boolean
                if (handledState.value) {
                    Unit
                } else {
                    val message = "[PreLogin/$flow] result | granted=$granted"
                    val type = PermissionType.NOTIFICATION
                    val typeValue = type.value
                    val style = PromptStyle.SYSTEM_POPUP
                    val styleValue = style.value
                    val prompt = PermissionPrompt.NOTIFICATION_PERMISSION
                    // The result event carries the request count from requestCountState, truncated
                    // to an integer and sent as text (2.0 becomes "2"), along with ALLOW or DENY.
                    permissionAnalytics.trackPermissionResult(
                        typeValue,
                        "Login",
                        styleValue,
                        prompt.value,
                        requestCountState.value.toInt().toString(),
                        (if (granted) PermissionDecision.ALLOW else PermissionDecision.DENY).value
                    )
                    // A second event follows from the outcome: a grant event, or a denial with
                    // DENIED_BY_USER as the reason.
                    if (granted) {
                        permissionAnalytics.trackPermissionGranted(type.value, "Login", style.value, prompt.value)
                    } else {
                        permissionAnalytics.trackPermissionDenied(
                            type.value,
                            "Login",
                            DenialReason.DENIED_BY_USER.value,
                            style.value,
                            prompt.value
                        )
                    }
                    // The remaining work runs in a coroutine on the caller's scope.
                    // PermissionResultTask receives the preferences, the grant flag, onResult and
                    // handledState; handledState is handed to the task rather than written here.
                    scope.launch(
                        block = PermissionResultTask(preferences, granted, onResult, handledState, null)
                                as suspend CoroutineScope.() -> Unit
                    )
                    Unit
                }
            }

            // Builds the history list in order: an optional previous set item, then one item per
            // paging entry, then a loader while the next page is appended.
            12 -> {
                val previousSet = what as SetEntry?
                val pagingItems = why as LazyPagingItems<*>
                val currentSet = which as SetEntry?
                val filter = `when` as HistoryFilter
                val onOpen = where as Function2<*, *, *>
                val onDelete = whose as Function2<*, *, *>
                val expandedState = who as State<*>
                val scope = input as t1.g
                // The previous set item is added only when one exists. Its key is "previous_set_"
                // plus the set's id, so id 42 gives "previous_set_42".
                if (previousSet != null) {
                    val key = "previous_set_" + previousSet.id
                    val previousItem = PreviousSetItem(previousSet, currentSet, filter, onOpen, onDelete, expandedState, 11)
                    t1.g.q(scope, key, z2.d_2(previousItem, true, 1005232894), 2)
                }
                // The count, the key lambda and the row content all come from the same
                // pagingItems, and the rows also receive both sets, the filter and the callbacks.
                val count = pagingItems.itemCount
                val itemKey = PagingItemKey(pagingItems, 5)
                val historyItem =
                    HistoryItemContent(pagingItems, previousSet, currentSet, filter, onOpen, onDelete, expandedState)
                t1.g.s(scope, count, itemKey, z2.d_2(historyItem, true, -154014484), 4)
                // Trailing loader while the next page is being appended
                if (pagingItems.loadState.append is LoadState.Loading) {
                    t1.g.q(scope, null, LoadingSingletons.loaderItem, 3)
                }
                Unit
            }

            else -> {
                // Handles the end of a payment for every index not matched above. The state inside
                // handledRef is a one-shot guard: it is set to true before any work, so a second
                // call does nothing.
                val handledRef = what as Ref.ObjectRef<MutableState<Boolean>>
                val offeringCart = why as OfferingCart
                val checkoutStore = which as CheckoutStore
                val paymentStore = `when` as PaymentStore
                val navController = where as NavHostController
                val deeplinkNavigator = whose as DeeplinkNavigator
                val gateway = who as Screen.PaymentGateway
                val deeplink = input as String?
                if (handledRef.element.value) {
                    Unit
                } else {
                    handledRef.element.value = true
                    // The offering cart and the checkout and payment stores are emptied before any
                    // navigation happens.
                    offeringCart.clear()
                    checkoutStore.clear()
                    paymentStore.reset()
                    // A non-empty deeplink pops the back stack down to Home, keeping Home, and
                    // then opens the deeplink. A null or empty deeplink falls back to the booking
                    // history screen.
                    if (deeplink != null && deeplink.length != 0) {
                        navController.popBackStack(Screen.Home::class, false)
                        deeplinkNavigator.navigate(deeplink, false)
                    } else {
                        // A blank gateway source is passed to the booking history screen as null.
                        val source = gateway.source
                        val bookingSource = if (source.isBlank()) null else source
                        navController.navigate(Screen.BookingHistoryWebView(bookingSource), NavOptionsLambda(17))
                    }
                    Unit
                }
            }
        }

    /**
     * Sends the category selected event for cases 4 and 7 using states held in the slots. The
     * previous id comes from selectedCategoryState and is sent as empty when nothing was selected.
     */
    private fun trackCategorySwitch(analytics: MandirAnalytics, category: ToolCategory) {
        val selectedCategoryState = where as State<ToolCategory?>
        val activeToolsState = whose as State<Map<String, *>>
        val playingAudioState = who as State<String?>
        val toolsDataState = which as State<ToolsData>
        val selectedToolsState = `when` as State<Set<*>>
        val from = selectedCategoryState.value?.id
        val to = category.id
        val cleaningToolKeys = activeToolsState.value.keys.filter { it.startsWith("tool_") }
        val stoppingAudio = playingAudioState.value != null
        val message =
            "[Category] Switched: from=$from to=$to, cleaningToolKeys=$cleaningToolKeys, stoppingAudio=$stoppingAudio"
        // The position is the category's index in the loaded tools data, as text. With categories
        // a, b and c, choosing c gives "2"; an id not in the list gives "".
        val index = toolsDataState.value.categories.indexOfFirst { it.id == category.id }
        val position = index.takeIf { it >= 0 }?.toString() ?: ""
        val previousCategoryId = selectedCategoryState.value?.id ?: ""
        analytics.trackCategorySelected(
            category.id,
            position,
            previousCategoryId = previousCategoryId,
            newCategoryId = category.id,
            tabId = category.id,
            selectedTools = selectedToolsState.value,
            source = "tab"
        )
    }
}

/*
 * Wraps one of six suspend tasks behind a single function object that takes a CoroutineScope. The
 * secondary constructor chosen captures its arguments in a lambda stored as body, and invoke
 * simply runs that lambda. The tasks live in the private companion: streaming address form state
 * into a collector, submitting an address and logging the click, logging the tip widget impression
 * and seeding tip defaults, recording page-load data with an entry event, running a block under a
 * mutation guard's mutex, and saving ringtone data with a failure callback. Only runExclusive
 * reads the scope; the other tasks ignore it. Results go back to the caller through the Compose
 * State holders it passes in.
 */
package app.cart

import analytics.ActionType
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import com.fennevia.common.analytics.CurrentScreenHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import teltaza.data.AddressData
import model.AddressForm
import model.CartResponse
import mutation.Mutation
import mutation.MutationGuard
import mutation.MutationPriority
import player.RingtonePlayer
import profile.ProfileRepository
import ringtone.RingtoneViewModel
import alarm.RingtoneSaver
import app.analytics2.CartEventTracker
import app.checkout.AddressFormViewModel
import viewmodel.CartViewModel
import widget.ItemWidget
import widget.TipWidget

/**
 * Suspend block for the cart, address form and ringtone screens; the constructor used picks the task it runs.
 */
class CartTrackingCoroutine private constructor(
    private val body: suspend (CoroutineScope) -> Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * Builds a task that never returns normally: collectAddressForm is typed Nothing, so it ends
     * only by cancellation or an exception.
     */
    constructor(
        viewModel: AddressFormViewModel,
        form: AddressForm,
        tracker: CartEventTracker,
        storeId: String,
        previousScreen: String?,
        sourceScreen: String?,
        sourceSection: String?,
        formValues: State<Map<String, Any?>>,
        fillType: State<Map<String, Any?>>
    ) : this({ _ ->
        collectAddressForm(
            viewModel, form, tracker, storeId, previousScreen, sourceScreen, sourceSection, formValues, fillType
        )
    })

    /**
     * Builds a one-shot submit task whose output is selectedAddress, written only when submission
     * yields an address.
     */
    constructor(
        viewModel: AddressFormViewModel,
        tracker: CartEventTracker,
        storeId: String,
        previousScreen: String?,
        sourceScreen: String?,
        sourceSection: String?,
        formValues: State<Map<String, Any?>>,
        fillType: State<Map<String, Any?>>,
        selectedAddress: MutableState<AddressData?>
    ) : this({ _ ->
        setSubmitState(
            viewModel, tracker, storeId, previousScreen, sourceScreen, sourceSection, formValues, fillType,
            selectedAddress
        )
    })

    /**
     * trackCart does not suspend, so this task completes in one step without suspending.
     */
    constructor(
        cart: CartResponse,
        tipWidget: TipWidget,
        tracker: CartEventTracker,
        storeId: String,
        sectionPosition: Int,
        previousScreen: String?,
        prasadBox: Triple<String?, String?, String?>?,
        cartViewModel: CartViewModel,
        selectedTip: State<Int?>,
        quantities: State<Map<String, Int>>
    ) : this({ _ ->
        trackCart(
            cart, tipWidget, tracker, storeId, sectionPosition, previousScreen, prasadBox, cartViewModel,
            selectedTip, quantities
        )
    })

    /**
     * screenSnapshot, loadStartTime, itemCount and label are outputs that the task overwrites.
     */
    constructor(
        repository: ProfileRepository,
        tracker: CartEventTracker,
        storeId: String,
        previousScreen: String?,
        cartViewModel: CartViewModel,
        screenSnapshot: MutableState<Map<ScreenProperty, String>>,
        loadStartTime: MutableState<Long>,
        itemCount: MutableIntState,
        label: MutableState<String>
    ) : this({ _ ->
        loadSessionData(
            repository, tracker, storeId, previousScreen, cartViewModel, screenSnapshot, loadStartTime,
            itemCount, label
        )
    })

    /**
     * This is the only form whose task uses the scope passed to invoke; it reads that scope's Job.
     */
    constructor(
        priority: MutationPriority,
        guard: MutationGuard,
        block: suspend (Any?) -> Any?,
        receiver: Any?
    ) : this({ scope -> runExclusive(scope, priority, guard, block, receiver) })

    /**
     * Builds a task that saves ringtone data and reports a failed save through the given state
     * holders.
     */
    constructor(
        saver: RingtoneSaver,
        ringtoneViewModel: RingtoneViewModel,
        params: Map<String, Any?>,
        player: RingtonePlayer,
        screenState: MutableState<Any?>,
        dialogState: MutableState<Any?>,
        message: String,
        progressState: MutableState<Any?>,
        resultState: MutableState<Any?>
    ) : this({ _ ->
        saveRingtoneDataSafe(
            saver, ringtoneViewModel, params, player, screenState, dialogState, message, progressState,
            resultState
        )
    })

    /**
     * Delegates to the lambda the chosen constructor built, passing the scope through and
     * returning its result.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = body(scope)

    private companion object {

        suspend fun collectAddressForm(
            viewModel: AddressFormViewModel,
            form: AddressForm,
            tracker: CartEventTracker,
            storeId: String,
            previousScreen: String?,
            sourceScreen: String?,
            sourceSection: String?,
            formValues: State<Map<String, Any?>>,
            fillType: State<Map<String, Any?>>
        ): Nothing {
            // Each emission of formState goes to an AddressFormCollector built with this call's
            // arguments; because collect here returns Nothing, the function can be declared
            // Nothing.
            viewModel.formState.collect(
                AddressFormCollector(
                    form, tracker, storeId, previousScreen, sourceScreen, sourceSection, formValues, fillType
                )
            )
        }

        suspend fun setSubmitState(
            viewModel: AddressFormViewModel,
            tracker: CartEventTracker,
            storeId: String,
            previousScreen: String?,
            sourceScreen: String?,
            sourceSection: String?,
            formValues: State<Map<String, Any?>>,
            fillType: State<Map<String, Any?>>,
            selectedAddress: MutableState<AddressData?>
        ) {
            // A null result tracks no click and leaves selectedAddress unchanged.
            val address = viewModel.submitAddress()
            if (address != null) {
                // The cast throws ClassCastException if full_name holds a non-String value; a
                // blank name is sent as null. The click properties are the form values plus a
                // fill_type entry holding the whole fillType map, and Map plus Pair replaces any
                // existing fill_type key.
                val fullName = formValues.value["full_name"] as String?
                tracker.trackClick(
                    storeId,
                    "Submit",
                    "CTA",
                    fullName?.takeIf { !it.isBlank() },
                    formValues.value + ("fill_type" to fillType.value),
                    previousScreen,
                    null,
                    sourceScreen,
                    sourceSection
                )
                // Set after trackClick, so the click is sent before selectedAddress changes.
                selectedAddress.value = address
            }
        }

        fun trackCart(
            cart: CartResponse,
            tipWidget: TipWidget,
            tracker: CartEventTracker,
            storeId: String,
            sectionPosition: Int,
            previousScreen: String?,
            prasadBox: Triple<String?, String?, String?>?,
            cartViewModel: CartViewModel,
            selectedTip: State<Int?>,
            quantities: State<Map<String, Int>>
        ) {
            val options = tipWidget.options
            // The default option's amount is used only when nothing is selected; a selected 0
            // stays 0.
            var tipAmount = selectedTip.value
            val cartItems = buildCartItems(quantities.value)
            // Non-positive quantities are dropped from the total: {a=2, b=0, c=-1} gives 2.
            val quantity = quantities.value.values.filter { it > 0 }.sum()
            // Price of the first ItemWidget among the cart's widgets, or null when there is none
            // or its price is null.
            val itemPrice = cart.widgets.filterIsInstance<ItemWidget>().firstOrNull()?.price?.value
            val defaultOption = options.firstOrNull { it.isDefault }
            if (tipAmount == null) {
                tipAmount = defaultOption?.amount
            }
            // Example: nothing selected and a default option of 51 tagged Popular gives
            // TIP_SELECTED 1, TIP_AMOUNT 51, TIP_FLAG Popular; a selected 0 gives 0, 0 and NA.
            val tipSelected = tipAmount != null && tipAmount > 0
            var tipFlag = "NA"
            if (tipSelected) {
                // The flag stays NA when no option has exactly this amount or the matching
                // option's tag has no text.
                options.firstOrNull { it.amount == tipAmount }?.tag?.text?.let { tipFlag = it }
            }
            val prasadBoxName = prasadBox?.first
            val prasadBoxPrice = prasadBox?.second
            val prasadBoxDiscountedPrice = prasadBox?.third
            // A null amount, which happens when nothing is selected and there is no default
            // option, is sent as 0.
            val tipAmountText = tipAmount?.toString() ?: "0"
            // A blank fulfilment type becomes null, so the map below leaves it out.
            val fulfilmentType = cartViewModel.fulfilmentType.takeUnless { it.isBlank() }
            val poweredBy = cartViewModel.poweredBy()

            val action = Action.IMPRESSION
            // Keys mix EventProperty and ScreenProperty, hence Map<Any, Any>. Optional values are
            // left out rather than sent as null.
            val properties = buildMap<Any, Any> {
                put(EventProperty.ACTION_TYPE, action.value)
                put(EventProperty.ELEMENT_TYPE, "Widget")
                put(EventProperty.SECTION_NAME, "Pandit_tip")
                put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
                put(EventProperty.STORE_ID, storeId)
                if (poweredBy != null && !poweredBy.isBlank()) {
                    put(EventProperty.POWERED_BY, poweredBy)
                }
                if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                    put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                }
                put(EventProperty.QUANTITY, quantity.toString())
                if (previousScreen != null) {
                    put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                }
                if (prasadBoxName != null) {
                    put(EventProperty.PRASAD_BOX_NAME, prasadBoxName)
                }
                if (prasadBoxPrice != null) {
                    put(EventProperty.PRASAD_BOX_PRICE, prasadBoxPrice)
                }
                if (prasadBoxDiscountedPrice != null) {
                    put(EventProperty.PRASAD_BOX_DISCOUNTED_PRICE, prasadBoxDiscountedPrice)
                }
                if (cartItems != null) {
                    put(EventProperty.CART_ITEMS, cartItems)
                }
                if (itemPrice != null) {
                    put(EventProperty.ITEM_PRICE, itemPrice)
                }
                // Same total as QUANTITY, but stored as an Int instead of a String.
                put(EventProperty.ITEM_QUANTITY, quantity)
                put(EventProperty.TIP_SELECTED, if (tipSelected) "1" else "0")
                put(EventProperty.TIP_AMOUNT, tipAmountText)
                put(EventProperty.TIP_FLAG, tipFlag)
            }
            // The impression is sent before the view model's tip state is touched, so it reflects
            // the values computed above.
            tracker.analytics.track(ScreenName.TELTAZA_CART, Widget.PANDIT_TIP, action, properties)

            // The view model's tip is set to the default only while it is still null, so a tip
            // already chosen is kept. defaultAmount equals defaultOption?.amount from above.
            val defaultAmount = options.firstOrNull { it.isDefault }?.amount
            if (cartViewModel.tipAmount.value == null) {
                cartViewModel.tipAmount.value = defaultAmount
            }
            // Overwritten from the widget on every call.
            cartViewModel.tipEnabled.value = tipWidget.isTipEnabled
        }

        suspend fun loadSessionData(
            repository: ProfileRepository,
            tracker: CartEventTracker,
            storeId: String,
            previousScreen: String?,
            cartViewModel: CartViewModel,
            screenSnapshot: MutableState<Map<ScreenProperty, String>>,
            loadStartTime: MutableState<Long>,
            itemCount: MutableIntState,
            label: MutableState<String>
        ) {
            // Snapshot and start time are set before the suspending summary load, so the start
            // time comes before the repository call.
            screenSnapshot.value = CurrentScreenHolder.snapshotFor(ScreenName.TELTAZA_CART.value)
            loadStartTime.value = System.currentTimeMillis()
            val summary = repository.loadSummary()
            // count is parsed from text: "3" gives 3, while a null summary, a null count or "abc"
            // gives 0.
            itemCount.intValue = summary?.count?.toIntOrNull() ?: 0
            label.value = summary?.label ?: ""

            val fulfilmentType = cartViewModel.fulfilmentType.takeUnless { it.isBlank() }
            val poweredBy = cartViewModel.poweredBy()
            // The event action is ENTRY, while its ACTION_TYPE property is VIEWED.
            val action = Action.ENTRY
            val properties = buildMap<Any, Any> {
                put(EventProperty.ACTION_TYPE, ActionType.VIEWED.value)
                put(EventProperty.ELEMENT_TYPE, "Page_load")
                put(EventProperty.SECTION_NAME, "Page")
                // The value here is "Teltaza_cart", while trackCart sends "Teltaza_Cart"; the
                // two events carry different casing.
                put(EventProperty.CURRENT_SCREEN, "Teltaza_cart")
                put(EventProperty.STORE_ID, storeId)
                if (poweredBy != null && !poweredBy.isBlank()) {
                    put(EventProperty.POWERED_BY, poweredBy)
                }
                if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                    put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                }
                if (previousScreen != null) {
                    put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                }
            }
            // Sent only after the summary load returns, so itemCount and label are already
            // updated.
            tracker.analytics.track(ScreenName.TELTAZA_CART, Widget.PAGE, action, properties)
        }

        // Runs the block under the guard's lock and clears the current mutation afterwards.
        suspend fun runExclusive(
            scope: CoroutineScope,
            priority: MutationPriority,
            guard: MutationGuard,
            block: suspend (Any?) -> Any?,
            receiver: Any?
        ): Any? {
            // The scope's context must contain a Job, or the !! throws before anything runs. The
            // Mutation pairs the priority with that Job.
            val mutation = Mutation(priority, scope.coroutineContext[Job]!!)
            // tryMutate is called before the mutex is awaited, so it runs even while another block
            // holds the lock.
            MutationGuard.tryMutate(guard, mutation)
            return guard.mutex.withLock {
                try {
                    block(receiver)
                } finally {
                    // The current mutation is cleared only if it still holds this one, so a newer
                    // mutation registered meanwhile stays. This runs even when block throws.
                    guard.current.compareAndSet(mutation, null)
                }
            }
        }

        suspend fun saveRingtoneDataSafe(
            saver: RingtoneSaver,
            ringtoneViewModel: RingtoneViewModel,
            params: Map<String, Any?>,
            player: RingtonePlayer,
            screenState: MutableState<Any?>,
            dialogState: MutableState<Any?>,
            message: String,
            progressState: MutableState<Any?>,
            resultState: MutableState<Any?>
        ) {
            // The key is the ringtone id with a ringtone: prefix; for example, id 42 gives
            // ringtone:42.
            val saved = saver.save("ringtone:${ringtoneViewModel.ringtone.id}", params)
            // Only a false result calls onSaveFailed, which receives every state holder, the
            // message and params.
            if (!saved) {
                RingtoneViewModel.onSaveFailed(
                    player, screenState, dialogState, message, progressState, resultState, params
                )
            }
        }
    }
}

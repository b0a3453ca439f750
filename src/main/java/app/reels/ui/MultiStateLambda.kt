/*
 * Packs many unrelated coroutine bodies into one suspend function object. The constructor stores a
 * case number and up to two captured values. invoke uses that number to cast the captured values
 * and the invoke argument to the types the case needs, then runs the matching private method. The
 * cases cover a reels progress ticker, flow collection into Compose state, a payment gateway
 * request with optional card encryption, image fetching, session and preference storage, checkout
 * and order calls, deeplink storage, pin code and form handling, and reward coin updates. Cases
 * share no state, and pairing a case number with the wrong arguments fails with a
 * ClassCastException at the cast.
 */
package app.reels.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.edit
import app.addons.AddonsViewModel
import analytics.events.AddonEventTracker
import app.analytics7.AttributionReporter
import app.checkout.CheckoutViewModel
import app.checkout.ProgressContent
import app.coins.CoinsReward
import app.content.ContentSource
import app.content.action.ContentAction
import app.deeplink2.FacebookDeeplinkHandler
import app.flow.EventCollector
import app.gestures.Gestures
import app.http.ResponseScope
import app.image.network.NetworkImageFetcher
import app.image.network.NetworkResponse
import app.image.result.SourceResult
import app.image.source.DataOrigin
import app.input.ScreenCallbacks
import app.listing.OptionItem
import app.model.JsonPayload
import app.form.summary.CryptoUtils
import app.offerings.OfferingCartState
import app.offerings.OfferingListState
import app.panel.PanelState
import payment.PaymentToken
import app.pg.gateway.PaymentGateway
import app.pg.log.PgLogger
import app.pg.model.PaymentMode
import app.sdk.EventTracker
import app.pg.sdk.ObjectFactory
import app.pg.sdk.SdkProvider
import pg.viewmodel.B2bPgBaseViewModel
import pg.viewmodel.PgApiCallCoroutine
import app.pointer.PointerScope
import app.preferences.TokenManager
import app.preferences.UserPreferencesStore
import lorvirel.PinCodeInput
import app.puja.form.LorviRelContent
import lorvirel.LorviRelViewModel
import puja.model.StoreCardPayload
import app.reward.ui.RewardsController
import app.selection.SelectionGroup
import app.session.SessionDataCollector
import app.sheet.BottomSheetController
import app.sheet.MessageHost
import app.storage.PreferenceWriter
import app.sync2.ReelsViewModel
import app.audio.HomeViewModel
import app.audio.StoriesViewModel
import app.ui3.PointerEventHandler
import app.ui3.StateCollector
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import com.a4b.cam.constants.UserProperty
import com.facebook.applinks.AppLinkData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import org.json.JSONObject

/**
 * Suspend lambda holding several coroutine bodies; [caseIndex] selects the body that runs.
 * The invoke argument is the lambda's receiver (a scope or an emitted value, depending on the case).
 */
class MultiStateLambda(
    private val caseIndex: Int,
    private var label: Int,
    private var firstArg: Any?,
    private var secondArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Form for cases that use both captured values; label starts at 0.
     */
    constructor(caseIndex: Int, firstArg: Any?, secondArg: Any?) : this(caseIndex, 0, firstArg, secondArg)

    /**
     * Form for cases that use only secondArg; firstArg stays null, which case 28 treats as its
     * do-nothing branch.
     */
    constructor(secondArg: Any?, caseIndex: Int) : this(caseIndex, 0, null, secondArg)

    /**
     * Form that takes a function as firstArg and an explicit label; only cases 10 and 23 read
     * label, forwarding it as the Int argument of their callback.
     */
    constructor(function: Function<*>, secondArg: Any?, label: Int, caseIndex: Int) :
        this(caseIndex, label, function, secondArg)

    /**
     * The invoke argument is read only by cases 1, 3, 4, 5, 7, 21 and 25; only cases 4 and 14
     * return something other than Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke(scope: Any?): Any? = when (caseIndex) {
        0 -> runAnimation(
            firstArg as Animatable<Float, AnimationVector1D>,
            secondArg as MutableState<() -> Unit>,
        )
        1 -> runLoop(scope as CoroutineScope, secondArg as ReelsPlayerController)
        2 -> runStateFlow(firstArg as ScreenCallbacks, secondArg as MutableState<*>)
        3 -> runEncryptionFlow(secondArg as B2bPgBaseViewModel, scope as CoroutineScope)
        // Here the invoke argument is the network response itself, and the built SourceResult
        // becomes the lambda's result.
        4 -> runFetchSource(secondArg as NetworkImageFetcher, scope as NetworkResponse)
        5 -> runSessionLoad(secondArg as TokenManager, scope as CoroutineScope)
        6 -> runStoreValue(firstArg as UserPreferencesStore, secondArg as String)
        7 -> runAttribution(secondArg as AttributionReporter, scope as String)
        8 -> runAddonImpression(firstArg as AddonsViewModel, secondArg as MessageHost)
        9 -> runAddonClick(firstArg as AddonsViewModel, secondArg as AddonEventTracker)
        10 -> runCallback(firstArg as (OptionItem, Int) -> Unit, secondArg as OptionItem, label)
        11 -> runCheckoutAction(firstArg as CheckoutViewModel, secondArg as Map<*, *>)
        12 -> runPlaceOrder(firstArg as CheckoutViewModel, secondArg as JsonPayload)
        13 -> runPointerInput(firstArg as PointerScope, secondArg as ScreenCallbacks)
        // Whatever fn returns is passed through unchanged as this lambda's result.
        14 -> runHttpResponse(firstArg as suspend (ResponseScope) -> Any?, secondArg as ResponseScope)
        15 -> runDeeplink(firstArg as FacebookDeeplinkHandler, secondArg as AppLinkData)
        16 -> runOfferings(firstArg as OfferingListState, secondArg as List<*>)
        17 -> runGodOfferings(firstArg as OfferingCartState, secondArg as List<*>)
        18 -> runLoadEntry(firstArg as ReelsViewModel, secondArg as String)
        19 -> runReferral(firstArg as ContentSource, secondArg as ContentAction)
        20 -> runSuspendFlow(firstArg as StateFlow<*>, secondArg as MutableState<*>)
        21 -> runPinCode(scope as PinCodeInput?, secondArg as LorviRelViewModel)
        22 -> runFormSubmit(firstArg as LorviRelViewModel, secondArg as LorviRelContent)
        23 -> runFormUpdate(firstArg as (Any?, Int) -> Unit, secondArg as SelectionGroup, label)
        24 -> runCoinsDelay(firstArg as CoinsReward, secondArg as RewardsController)
        // The invoke argument supplies the scope handed to the reward event collector.
        25 -> runRewardsCollect(secondArg as RewardsController, scope as CoroutineScope)
        26 -> runViewedStories(firstArg as HomeViewModel, secondArg as String)
        27 -> runStoriesLoad(firstArg as StoriesViewModel, secondArg as Map<*, *>)
        28 -> runBooleanBranch(secondArg as PanelState, firstArg as Boolean?)
        else -> runSimple(firstArg as BottomSheetController, secondArg as () -> Unit)
    }

    private suspend fun runAnimation(
        animatable: Animatable<Float, AnimationVector1D>,
        state: MutableState<() -> Unit>,
    ) {
        // Animates linearly to 4200 over 4200 ms, so when started from 0 the value equals the
        // elapsed milliseconds; if the coroutine is cancelled, animateTo throws and the callback
        // below never runs.
        animatable.animateTo(4200f, tween(4200, easing = LinearEasing))
        // The callback is read from state only after the animation ends, so it picks up any
        // replacement assigned while the animation was running.
        state.value.invoke()
    }

    private suspend fun runLoop(scope: CoroutineScope, controller: ReelsPlayerController) {
        // isActive is checked before each pass, and delay also throws on cancellation, so the loop
        // ends as soon as the scope is cancelled.
        while (scope.isActive) {
            for (player in controller.playerPool.players) {
                player.updateProgress()
            }
            // With 250 ms between passes, each player is updated about four times a second; a pool
            // of 3 players gets about 12 updates per second.
            delay(250L)
        }
    }

    private suspend fun runStateFlow(owner: ScreenCallbacks, state: MutableState<*>) {
        // Suspends for as long as the event source emits; each event is handed to a collector that
        // writes into the given Compose state.
        owner.eventSource.events.collect(StateCollector(state, 11))
    }

    /**
     * Card payments first fetch an encryption key and rebuild paymentRequest with card details,
     * then every mode sends the main request and routes the result to onSuccess or onFailure. Each
     * analytics send has its own try block, so a tracker failure is only logged and never stops
     * the payment path.
     */
    private suspend fun runEncryptionFlow(vm: B2bPgBaseViewModel, scope: CoroutineScope) {
        try {
            SdkProvider.objectFactory.get(EventTracker::class.java).run {
                send(createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_STARTED"))
            }
        } catch (e: Exception) {
            PgLogger.logError("EventDebug", "error in send event")
        }

        // paymentMode is held as a string, so it is compared against the enum's name.
        if (vm.paymentRequest.paymentMode == PaymentMode.CARD.name) {
            // Awaiting at once keeps the steps in order, so the main request below always sees the
            // rewritten paymentRequest.
            val encryptionResult = scope.async(block = PgApiCallCoroutine(vm, null, 1)).await()
            if (!encryptionResult.isSuccess) {
                PgLogger.logInfo("PgV2Vm", "card encryption api call failure", null)
                try {
                    SdkProvider.objectFactory.get(EventTracker::class.java).run {
                        send(createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_FAILED"))
                    }
                } catch (e: Exception) {
                    PgLogger.logError("EventDebug", "error in send event")
                }

                // When the key call fails, the main request is skipped and the key call's code and
                // body go to onFailure.
                vm.onFailure(encryptionResult.code, encryptionResult.body)
                return
            } else {
                PgLogger.logInfo("PgV2Vm", "card encryption api call success", null)
                try {
                    SdkProvider.objectFactory.get(EventTracker::class.java).run {
                        send(createEvent("B2B_PG_FETCH_ENCRYPTION_KEY_API_CALL_SUCCESS"))
                    }
                } catch (e: Exception) {
                    PgLogger.logError("EventDebug", "error in send event")
                }

                // optString and optLong do not throw on a missing field; they fall back to an
                // empty string and 0, and those defaults go into buildCardDetails.
                val keyResponse = JSONObject(encryptionResult.body)
                val fetchedKey = keyResponse.optString("encryptionKey")
                val keyId = keyResponse.optLong("keyId")
                val card = B2bPgBaseViewModel.buildCardDetails(vm.paymentRequest.paymentModeJson, keyId, fetchedKey)
                val cvv = card.cvv
                val cardNumber = card.cardNumber
                val paymentModeJson = JSONObject()
                paymentModeJson.put("type", card.type.name)
                paymentModeJson.put("authMode", "3DS")
                val cardDetailsJson = JSONObject()
                val encryptionKey = card.encryptionKey
                // A null or blank key sends the number as plain cardNumber; otherwise only
                // encryptedCardNumber is set, so exactly one of the two fields is present.
                if (encryptionKey == null || encryptionKey.isBlank()) {
                    cardDetailsJson.put("cardNumber", cardNumber)
                } else {
                    cardDetailsJson.put("encryptedCardNumber", CryptoUtils.encrypt(cardNumber, encryptionKey))
                }
                // The CVV follows the same rule: plain cvv without a usable key, encryptedCvv with
                // one.
                if (encryptionKey == null || encryptionKey.isBlank()) {
                    cardDetailsJson.put("cvv", cvv)
                } else {
                    cardDetailsJson.put("encryptedCvv", CryptoUtils.encrypt(cvv, encryptionKey))
                }
                // encryptionKeyId is added only when the card carries one, and is converted with
                // toLong.
                card.encryptionKeyId?.let {
                    cardDetailsJson.put("encryptionKeyId", it.toLong())
                }
                cardDetailsJson.put("cardHolderName", card.cardHolderName)
                val expiryJson = JSONObject()
                expiryJson.put("month", card.expiryMonth)
                expiryJson.put("year", card.expiryYear)
                cardDetailsJson.put("expiry", expiryJson)
                paymentModeJson.put("cardDetails", cardDetailsJson)
                paymentModeJson.put("merchantUserId", card.merchantUserId)
                val requestId = vm.paymentRequest.requestId
                val paymentModeJsonString = paymentModeJson.toString()
                val paymentMode = vm.paymentRequest.paymentMode
                // The request is replaced, not mutated: requestId and paymentMode are kept, and
                // paymentModeJson becomes the JSON built above, for example type, authMode 3DS,
                // cardDetails with a nested expiry of month and year, and merchantUserId.
                vm.paymentRequest = PaymentToken(requestId, paymentModeJsonString, paymentMode)
            }
        }

        // The request is sent here in every mode; card mode reaches it only after the key call has
        // succeeded.
        val result = scope.async(block = PgApiCallCoroutine(vm, null, 0)).await()
        // A failed main request attaches the response code and body text to the failure event,
        // hands the code and body to onFailure, and stops.
        if (!result.isSuccess) {
            PgLogger.logInfo("PgV2Vm", "api call failure", null)
            try {
                SdkProvider.objectFactory.get(EventTracker::class.java).run {
                    val params = mapOf(
                        "responseCode" to result.code.toString(),
                        "error" to result.body.toString(),
                    )
                    val event = createEvent("B2B_PG_API_CALL_FAILED")
                    for ((key, value) in params) {
                        event.putAttribute(value, key)
                    }
                    send(event)
                }
            } catch (e: Exception) {
                PgLogger.logError("EventDebug", "error in send event")
            }

            vm.onFailure(result.code, result.body)
            return
        }

        PgLogger.logInfo("PgV2Vm", "api call success", null)
        // Every mode except PAY_PAGE finishes here with the response body; pay page mode first
        // fills payPageContext.
        if (vm.paymentRequest.paymentMode != PaymentMode.PAY_PAGE.name) {
            vm.onSuccess(result.body)
            return
        }

        PgLogger.logInfo("PgV2Vm", "updating pay page context", null)
        val mappingId = PaymentGateway.fetchMappingId(vm.objectFactory)
        // contextJson holds only the mappingId field, serialized as a JSON string.
        vm.payPageContext.contextJson = JSONObject().put("mappingId", mappingId).toString()
        // A missing or null cached flowId becomes an empty string; a cached value that is not a
        // String would throw at the cast.
        val flowId = (ObjectFactory.getCached("flowId") as String?) ?: ""
        vm.payPageContext.flowId = flowId
        vm.onSuccess(result.body)
    }

    /**
     * A null body throws IllegalStateException instead of producing a result. The MIME type comes
     * from the fetcher URL together with the Content-Type header, and the origin is always marked
     * as network.
     */
    private suspend fun runFetchSource(fetcher: NetworkImageFetcher, response: NetworkResponse): SourceResult {
        val body = response.body ?: throw IllegalStateException("body == null")
        val source = fetcher.toSource(body)
        val mimeType = NetworkImageFetcher.getMimeType(fetcher.url, response.headers.contentType())
        return SourceResult(source, mimeType, DataOrigin.NETWORK)
    }

    /**
     * Order matters: loading and syncing finish before initialized is completed, so anything
     * awaiting it sees synced data. collectLatest then keeps running while the data store emits,
     * and each new emission cancels the collector's work on the previous one.
     */
    private suspend fun runSessionLoad(manager: TokenManager, scope: CoroutineScope) {
        manager.loadInitialData()
        manager.syncData()
        manager.initialized.complete(Unit)
        manager.dataStore.data.collectLatest(SessionDataCollector(18, manager, scope, null))
    }

    private suspend fun runStoreValue(store: UserPreferencesStore, value: String) {
        // Empty or whitespace-only values are never written.
        if (!value.isBlank()) {
            store.dataStore.edit(PreferenceWriter(value, null, 4))
        }
    }

    /**
     * The user id is set on the tracker every time, but user properties only when there is no
     * current session or the session is new.
     */
    private suspend fun runAttribution(reporter: AttributionReporter, userId: String) {
        reporter.camTracker.setUserId(userId)
        val session = reporter.tokenManager.currentSession()
        if (session == null || session.isNew) {
            reporter.camTracker.setUserProperties(mapOf(UserProperty.USER_ID to userId))
        }
        org.slf4j.helpers.q_2.u().sync(reporter.tokenManager, reporter.userPreferencesManager)
    }

    private suspend fun runAddonImpression(vm: AddonsViewModel, host: MessageHost) {
        // Collection lasts as long as uiEvents emits, and each event is forwarded to the message
        // host.
        vm.uiEvents.collect(EventCollector(host, 4))
    }

    private suspend fun runAddonClick(vm: AddonsViewModel, event: AddonEventTracker) {
        // Each tracking event is passed to a collector bound to the addon event tracker.
        vm.trackingEvents.collect(EventCollector(event, 5))
    }

    private suspend fun runCallback(fn: (OptionItem, Int) -> Unit, item: OptionItem, index: Int) {
        fn.invoke(item, index)
    }

    /**
     * Observers see LoadingState first and then the raw result. onActionSuccess runs only for
     * ApiStateSuccess, and any other result just stays in actionState.
     */
    private suspend fun runCheckoutAction(vm: CheckoutViewModel, map: Map<*, *>) {
        val events = vm.actionState
        events.value = LoadingState
        val result = vm.checkoutUseCase.repository.submit(map)
        events.value = result
        if (result is ApiStateSuccess) {
            vm.onActionSuccess(result.data)
        }
    }

    /**
     * Progress is set to ProgressContent(13) before the call and to ProgressContent(15) once a
     * success or a backend error arrives; a LoadingState result leaves it at 13.
     */
    private suspend fun runPlaceOrder(vm: CheckoutViewModel, body: JsonPayload) {
        val progress = vm.orderProgress
        progress.value = ProgressContent(13)
        val result = vm.orderRepository.placeOrder(body)
        when (result) {
            is ApiStateSuccess -> {
                progress.value = ProgressContent(15)
                // Successful order data and backend error messages go to separate flows, so
                // collectors can tell them apart.
                vm.orderResults.emit(result.data)
            }
            is BackendError -> {
                progress.value = ProgressContent(15)
                vm.orderErrors.emit(result.message)
            }
            is LoadingState -> Unit
        }
    }

    private suspend fun runPointerInput(pointerScope: PointerScope, owner: ScreenCallbacks) {
        // Suspends while gestures are detected on the pointer scope, passing pointer events to a
        // handler bound to owner.
        Gestures.detectGestures(pointerScope, PointerEventHandler(owner, null, 4))
    }

    private suspend fun runHttpResponse(fn: suspend (ResponseScope) -> Any?, response: ResponseScope): Any? {
        return fn.invoke(response)
    }

    /**
     * Saves a JSON snapshot of the app link as one string preference. A missing URI, ref or
     * promotion code becomes an empty string, so those three keys are always present, while
     * argument_bundle appears only when a bundle exists.
     */
    private suspend fun runDeeplink(handler: FacebookDeeplinkHandler, data: AppLinkData) {
        val payload = JSONObject()
        val targetUri = data.targetUri
        payload.put("target_uri", targetUri?.toString() ?: "")
        val ref = data.ref
        payload.put("ref", ref ?: "")
        val promotionCode = data.promotionCode
        payload.put("promotion_code", promotionCode ?: "")
        val argumentBundle = data.argumentBundle
        if (argumentBundle != null) {
            val argumentsJson = JSONObject()
            for (key in argumentBundle.keySet()) {
                // Every bundle value is stored as its toString text, and null values as empty
                // strings, so nested values become flat strings.
                val value = argumentBundle.get(key)?.toString() ?: ""
                argumentsJson.put(key, value)
            }
            payload.put("argument_bundle", argumentsJson)
        }
        val payloadString = payload.toString()
        handler.preferencesStore.dataStore.edit(PreferenceWriter(payloadString, null, 12))
    }

    private suspend fun runOfferings(vm: OfferingListState, list: List<*>) {
        // Forwards the new list to the list state unchanged.
        vm.onListUpdated(list)
    }

    private suspend fun runGodOfferings(vm: OfferingCartState, list: List<*>) {
        // Forwards the new list to the cart state unchanged.
        vm.onListUpdated(list)
    }

    private suspend fun runLoadEntry(vm: ReelsViewModel, key: String) {
        // A null result means no file details were found for this key, and no update is made.
        val reelFileDetails = vm.reelFileLoader.load(key)
        if (reelFileDetails != null) {
            vm.onReelFilesLoaded(key, reelFileDetails.files, reelFileDetails.metadata)
        }
        // The key leaves loadingKeys whether or not details were found, so the same key can be
        // requested again later.
        vm.loadingKeys.remove(key)
    }

    private suspend fun runReferral(source: ContentSource, action: ContentAction) {
        com.bumptech.glide.d_2.s(source, action)
    }

    private suspend fun runSuspendFlow(flow: StateFlow<*>, state: MutableState<*>) {
        // StateFlow collection never completes on its own, so this suspends until the coroutine is
        // cancelled.
        flow.collect(StateCollector(state, 12))
    }

    /**
     * A null input returns at once.
     */
    private suspend fun runPinCode(input: PinCodeInput?, vm: LorviRelViewModel) {
        if (input == null) return
        val value = input.pinCode
        // Only a six-character pin made entirely of digits is looked up: 560001 triggers
        // lookupPinCode, while 56000 or 56000A do nothing. Character.isDigit also accepts
        // non-ASCII digits.
        if (value.length == 6) {
            var allDigits = true
            for (i in value.indices) {
                if (!Character.isDigit(value[i])) {
                    allDigits = false
                    break
                }
            }
            if (allDigits) {
                vm.lookupPinCode(input.fieldKey, value)
            }
        }
    }

    /**
     * Clears errorMessage with a compare-and-set loop: if another writer changes uiState between
     * the read and the write, the state is read again and the step is retried. A state that is not
     * LorviRelContent is written back unchanged.
     */
    private suspend fun runFormSubmit(vm: LorviRelViewModel, form: LorviRelContent) {
        val state = vm.uiState
        while (true) {
            val current = state.value
            val next = if (current is LorviRelContent) {
                current.copy(errorMessage = null)
            } else {
                current
            }
            if (state.compareAndSet(current, next)) {
                break
            }
        }
        // Submission starts only after the error has been cleared, so the UI never shows a stale
        // error next to the new attempt.
        val result = vm.submitFormUseCase.submit(form, vm.pujaId)
        // The submission result is sent on only as its toString text inside StoreCardPayload.
        vm.events.emit(StoreCardPayload(result.toString()))
    }

    private suspend fun runFormUpdate(fn: (Any?, Int) -> Unit, group: SelectionGroup, index: Int) {
        // Passes the group's current option, with the constructor's label as the index.
        fn.invoke(group.option, index)
    }

    private suspend fun runCoinsDelay(reward: CoinsReward, controller: RewardsController) {
        // Waits for the reward animation plus 500 ms, for example 1500 ms after a 1000 ms
        // animation, before crediting coins.
        delay(reward.animationDurationMs + 500L)
        val balance = controller.coinsBalanceStore
        // A zero or negative reward leaves the balance counter untouched.
        if (reward.coins > 0) {
            balance.counter.add(reward.coins)
        }
    }

    private suspend fun runRewardsCollect(controller: RewardsController, scope: CoroutineScope) {
        // Suspends for as long as the repository's reward event flow emits, with each event
        // handled together with the given scope and controller.
        controller.rewardsRepository.rewardEvents.collect(androidx.room.p_2(23, scope, controller))
    }

    private suspend fun runViewedStories(vm: HomeViewModel, key: String) {
        // Marks the story with this key as viewed through the repository.
        vm.storiesRepository.markViewed(key)
    }

    private suspend fun runStoriesLoad(vm: StoriesViewModel, map: Map<*, *>) {
        // The token is read first, and the stories request uses the view model's date and story
        // type along with the given map.
        val token = vm.preferencesStore.readToken()
        vm.storiesService.getStories(vm.date, map, token, vm.storyType)
            .collect(EventCollector(vm, 9))
    }

    private suspend fun runBooleanBranch(panel: PanelState, flag: Boolean?) {
        // true shows the panel with false as its argument, false hides it, and null leaves it
        // unchanged.
        when (flag) {
            true -> panel.show(false)
            false -> panel.hide()
            null -> Unit
        }
    }

    private suspend fun runSimple(controller: BottomSheetController, fn: () -> Unit) {
        // The callback runs only after hide returns, so fn always sees the sheet already hidden.
        controller.hide()
        fn.invoke()
    }
}

/*
 * Bundles about thirty small actions into one class, and an integer id picks which one runs. Each
 * instance carries a subject and a captured value. invoke passes in a receiver, create builds a
 * fresh instance from it, and invokeSuspend runs the branch for that id. The actions cover Compose
 * state updates, analytics impressions, DataStore preference writes, an MQTT reconnect check,
 * payment-result handling, a Binder call to a bridge service and image prefetching. The id 22
 * branch returns a Boolean; every other branch that completes returns Unit.
 */
package app.calendar3

import android.content.Context
import android.media.MediaPlayer
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import analytics4.CamAnalyticsTracker
import app.audio.StoriesViewModel
import app.banner.BannerItem
import app.bridge.SdkServiceConnection
import app.bridge.aidl.MerchantBridge
import app.bridge.aidl.MerchantBridgeProxy
import app.coins.model.PlaylistCoins
import app.coins.sync.SaveCoinBalanceTask
import app.coins.ui.CoinBalanceObserver
import app.dashboard.BannerContent
import app.dashboard.CardContent
import app.dashboard.CarouselContent
import app.dashboard.EmptyContent
import app.dashboard.ExploreItem
import app.dashboard.GridContent
import app.dashboard.HeroContent
import app.dashboard.IconContent
import app.dashboard.ImageContent
import app.deeplink.AppsFlyerDeeplink
import app.feature.MqttService
import app.content.InteractionCallbacks
import app.lastviewed.CartStore
import app.lastviewed.LastViewedPuja
import app.lastviewed.LastViewedPujaData
import app.lastviewed.PujaCartItem
import app.location.LocationPickerState
import app.mqtt2.MqttSessionManager
import app.navigation.AudioGuideTracker
import app.options.OptionListResult
import app.lanvomex.model.AudioGuidePayload
import app.payment.BookingData
import payment.model.Cancelled as PaymentCancelled
import payment.model.Error as PaymentError
import payment.model.PaymentResultBase
import payment.model.Success as PaymentSuccess
import payment.viewmodel.PaymentViewModel
import app.reaction.type.StoriesUiState
import app.playback.SharingRequest
import app.playlist.PlaylistContent
import app.playlist.PlaylistStatus
import app.playlist.PlaylistUiState
import alarm.ui.PlaylistViewModel
import app.product.ProductViewModel
import app.reaction.type.StoryMediaType
import app.reaction.type.StoryPost
import app.reaction.type.StoryViewState
import app.reward.ui.RewardsController
import app.sdk.log.SdkLogger
import app.stories.StoryAnalyticsTracker
import app.story.chrome.StoryPlaybackState
import app.storydetails.storyElementDetails
import app.tasks.FeatureRequestTask
import app.lorsanix.detail.AnimateStepCoroutine
import app.lorsanix.detail.AnimatedValues
import app.lorsanix.detail.FilterChipsState
import app.lorsanix.detail.LoadStatus
import app.lorsanix.detail.SelectionKind
import app.ui.Membership
import app.membership.MembershipState
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import app.webview.CamGlobalTracker
import app.worker.TaskRunner
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.appsflyer.AppsFlyerLib
import com.obvaria.mqtt.client.model.ConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.flow9.d_2
import app.flow9.g1_2
import kotlin.time.TimeSource

/**
 * id selects the branch in invokeSuspend. subject and captured are untyped, and each branch casts
 * them to the types it expects, so a mismatched pair for an id throws ClassCastException.
 */
internal class SuspendActionLambda(
    private val id: Int,
    @JvmField var subject: Any?,
    @JvmField val captured: Any?
) {

    /**
     * Builds a new instance instead of changing this one, so the stored subject is still there for
     * later calls. For ids outside the list, the receiver is ignored entirely.
     */
    private fun create(receiver: Any?): SuspendActionLambda = when (id) {
        // These lambdas work on their receiver, the others on what they captured.
        6, 7, 9, 11, 13, 14, 15, 16, 17, 22 -> SuspendActionLambda(id, receiver, captured)
        else -> SuspendActionLambda(id, subject, captured)
    }

    /**
     * Nothing in invokeSuspend suspends. Asynchronous work is launched as coroutines instead.
     * Example: on id 6, invoke("u1") runs the reconnect check against "u1".
     */
    suspend fun invoke(receiver: Any?): Any = create(receiver).invokeSuspend()

    private fun invokeSuspend(): Any {
        when (this.id) {
            0 -> {
                val state = this.subject as LocationPickerState
                val text = (this.captured as MutableState<String?>).value
                // Reacts only while the picker still waits for input and the text is non-blank and
                // differs from the initial query. Text equal to the initial query therefore does
                // not end the wait.
                if (state.isAwaitingInput.value &&
                    text != null && !text.isBlank() &&
                    text != state.initialQuery
                ) {
                    // Clearing the flag first means this fires once. Later text changes fail the
                    // first check.
                    state.isAwaitingInput.value = false
                    state.selectedKind.value = SelectionKind.Location
                }
            }
            1 -> {
                val callback = this.subject as (String, Int, String) -> Unit
                val redirectUrl = (this.captured as BannerItem).redirectUrl
                // The callback takes a non-null String, so a null redirect URL is passed as an
                // empty string. The position argument is always 0.
                callback("Banner", 0, redirectUrl ?: "")
            }
            2 -> {
                val callback = this.subject as (String, Int, String) -> Unit
                val data = this.captured as String?
                callback("Banner", 0, data ?: "")
            }
            3 -> {
                val lifecycleState = (this.captured as MutableState<Lifecycle.State>).value
                // Pauses whenever the lifecycle is below STARTED, for example CREATED. STARTED and
                // RESUMED leave playback running.
                if (!lifecycleState.isAtLeast(Lifecycle.State.STARTED)) {
                    (this.subject as StoriesUiState).pause()
                }
            }
            4 -> {
                val state = this.captured as MutableState<StoryViewState>
                // With no current story nothing is tracked.
                val post = state.value.currentStory()
                if (post != null) {
                    val analytics = this.subject as StoryAnalyticsTracker
                    // Only VIDEO maps to video. LIVE_VIDEO, a null attachment and every other type
                    // map to image.
                    val storyType = when (post.attachment?.type) {
                        StoryMediaType.VIDEO -> "video"
                        else -> "image"
                    }
                    // Position is 1-based: currentIndex 0 gives 1. The same number is sent as both
                    // element position and story position.
                    val position = state.value.currentIndex + 1
                    val storyId = post.id
                    val storyName = post.name
                    val details = storyElementDetails(post, state.value)

                    val tracker = analytics.tracker
                    val event = buildMap<EventProperty, Any?> {
                        put(EventProperty.ELEMENT_TYPE, storyType.ifBlank { "image" })
                        put(EventProperty.ELEMENT_POSITION, position)
                        // A blank id or name is left out of the map rather than sent as an empty
                        // value. The same applies to the story id and type below.
                        if (!storyId.isBlank()) put(EventProperty.ELEMENT_ID, storyId)
                        if (!storyName.isBlank()) put(EventProperty.ELEMENT_NAME, storyName)
                        put(EventProperty.ELEMENT_DETAILS, details)
                        put(EventProperty.SECTION_NAME, "Story")
                        put(EventProperty.CURRENT_SCREEN, "Stories")
                        put(EventProperty.TYPE, analytics.type)
                        put(EventProperty.SELECTED_GOD_ELEMENT_NAME, "Default")
                        put(EventProperty.SELECTED_GOD_ID, "default")
                        put(EventProperty.STORY_POSITION, position)
                        if (!storyId.isBlank()) put(EventProperty.STORY_ID, storyId)
                        if (!storyType.isBlank()) put(EventProperty.STORY_TYPE, storyType)
                    }

                    (tracker as CamAnalyticsTracker).track(
                        ScreenName.STORY,
                        Widget.PAGE,
                        Action.IMPRESSION,
                        event
                    )
                }
            }
            5 -> {
                val post = this.subject as StoryPost?
                val type = post?.attachment?.type
                (this.captured as MutableState<Boolean>).value = type == StoryMediaType.LIVE_VIDEO
            }
            6 -> {
                val userId = this.subject as String
                val rewards = this.captured as RewardsController
                val session = rewards.sessionManager() as MqttSessionManager
                val connectedUserId = session.connectedUserId
                val clientHolder = session.clientHolder
                // A session without a client holder counts as not connected.
                val connectionState = if (clientHolder != null) clientHolder.client.getConnectionState() else null
                // The connected user only counts while the client reports CONNECTED, so a dropped
                // connection forces a reconnect even for the same user.
                val currentUserId = if (connectionState == ConnectionState.CONNECTED) connectedUserId else null
                // Example: if the session is CONNECTED as "a" and the receiver is "b",
                // connect("b") is called. If it is CONNECTED as "b", nothing happens.
                if (currentUserId != userId) {
                    (rewards.sessionManager() as MqttSessionManager).connect(userId)
                }
            }
            7 -> {
                val player = this.captured as MediaPlayer
                // Any exception from release is swallowed, so teardown carries on.
                runCatching { player.release() }
            }
            8 -> {
                // A blank audio URL marks the tracker NO_FILE. A non-blank one leaves its status
                // unchanged.
                if ((this.subject as AudioGuidePayload).audioUrl.isBlank()) {
                    (this.captured as MutableState<AudioGuideTracker>).value.updateStatus(LoadStatus.NO_FILE)
                }
            }
            9 -> {
                val scope = this.subject as CoroutineScope
                // An underdamped spring (damping ratio 0.5) with high stiffness. All three
                // launches below share this spec.
                val anim = spring<Float>(dampingRatio = 0.5f, stiffness = 1500.0f)
                val values = this.captured as AnimatedValues
                // Three separate coroutines, for indexes 0 to 2, animate the values concurrently
                // rather than one after another.
                scope.launch(block = AnimateStepCoroutine(values, anim, null, 0))
                scope.launch(block = AnimateStepCoroutine(values, anim, null, 1))
                scope.launch(block = AnimateStepCoroutine(values, anim, null, 2))
            }
            10 -> {
                val target = this.captured as MutableState<Boolean>
                // Mirrors the chips' expanded flag into the target state each time this runs.
                val expanded = (this.subject as FilterChipsState).isExpanded.value
                target.value = expanded
            }
            11 -> {
                val vm = this.captured as PaymentViewModel
                val bookingState = vm.bookingState
                when (this.subject as PaymentResultBase) {
                    is PaymentSuccess -> Unit
                    is PaymentError -> {
                        // Polling starts only if the booking already loaded successfully and
                        // carries both polling details and polling data. If any of these is
                        // missing, nothing happens.
                        val success = bookingState.value as? ApiStateSuccess
                        val bookingData = success?.data as BookingData?
                        if (bookingData != null) {
                            val pollingDetails = bookingData.pollingDetails
                            if (pollingDetails != null) {
                                val pollingData = pollingDetails.pollingData
                                if (pollingData != null) {
                                    val referenceId = pollingDetails.referenceId
                                    // Launched in viewModelScope, so the polling task is cancelled
                                    // when the view model is cleared.
                                    vm.viewModelScope.launch(block = TaskRunner(vm, pollingData, referenceId, null, 4))
                                }
                            }
                        }
                    }
                    is PaymentCancelled -> {
                        // On cancellation, both the pending payment and the stored result are
                        // reset.
                        vm.pendingPayment.value = null
                        vm.paymentResult.value = null
                    }
                }
            }
            12 -> {
                val callback = this.subject as (Int, String) -> Unit
                val size = (this.captured as OptionListResult).options.size
                // Reports how many options were loaded, tagged as "image".
                callback(size, "image")
            }
            13 -> {
                val preferences = this.subject as MutablePreferences
                val payload = this.captured as LastViewedPujaData

                // All four keys are overwritten on every save, so the previous puja's values never
                // mix with the new ones.
                preferences[LastViewedPuja.idKey] = payload.id
                preferences[LastViewedPuja.storeIdKey] = payload.storeId
                preferences[LastViewedPuja.titleKey] = payload.title
                preferences[LastViewedPuja.deeplinkKey] = payload.deeplink
            }
            14 -> {
                val preferences = this.subject as MutablePreferences

                val item = this.captured as PujaCartItem
                // Required fields are always written. Each optional field below is removed when
                // null, so a previous item's promo does not linger.
                preferences[CartStore.storeIdKey] = item.storeId
                preferences[CartStore.productIdKey] = item.productId
                preferences[CartStore.serviceTypeKey] = item.serviceType
                preferences[CartStore.pujaNameKey] = item.pujaName
                preferences[CartStore.priceKey] = item.price
                val promoType = item.promoType
                if (promoType != null) {
                    preferences[CartStore.promoTypeKey] = promoType
                } else {
                    preferences.remove(CartStore.promoTypeKey)
                }
                val promoText = item.promoText
                if (promoText != null) {
                    preferences[CartStore.promoTextKey] = promoText
                } else {
                    preferences.remove(CartStore.promoTextKey)
                }
                val promoIconUrl = item.promoIconUrl
                if (promoIconUrl != null) {
                    preferences[CartStore.promoIconUrlKey] = promoIconUrl
                } else {
                    preferences.remove(CartStore.promoIconUrlKey)
                }

                val storeCloseEpoch = item.storeCloseEpoch
                // A close time of zero or less counts as none and removes the key. For example, 0
                // removes it and 5000 stores 5000.
                if (storeCloseEpoch > 0L) {
                    preferences[CartStore.storeCloseEpochKey] = storeCloseEpoch
                } else {
                    preferences.remove(CartStore.storeCloseEpochKey)
                }
                preferences[CartStore.packageNameKey] = item.packageName
            }
            15 -> {
                val customerId = this.subject as String
                val deeplink = this.captured as AppsFlyerDeeplink
                // A blank customer id does nothing.
                if (!customerId.isBlank()) {
                    if (!deeplink.customerIdLogged) {
                        // The first non-blank id sets the user, logs a session and stops the SDK
                        // waiting for a customer id. The flag then makes later calls only update
                        // the id.
                        AppsFlyerLib.getInstance().setCustomerIdAndLogSession(customerId, deeplink.context)
                        AppsFlyerLib.getInstance().waitForCustomerUserId(false)
                        deeplink.customerIdLogged = true
                    } else {
                        AppsFlyerLib.getInstance().setCustomerUserId(customerId)
                    }
                }
            }
            16 -> {
                val state = this.subject as ApiState
                if (state is ApiStateSuccess) {
                    // A missing summary or a missing balance yields 0 coins.
                    val summary = (state.data as PlaylistCoins).summary
                    var coins = 0
                    if (summary != null) {
                        val balance = summary.balance
                        if (balance != null) {
                            coins = balance
                        }
                    }
                    val syncer = (this.captured as CoinBalanceObserver).syncer
                    // The in-memory balance updates at once. Saving runs on Dispatchers.IO in a
                    // new CoroutineScope that no lifecycle owns.
                    syncer.balance.value = coins
                    CoroutineScope(Dispatchers.IO).launch(block = SaveCoinBalanceTask(syncer, coins, null, 2))
                }
            }
            17 -> {
                val state = this.subject as ApiState
                val uiState = (this.captured as PlaylistViewModel).uiState
                val next: PlaylistUiState = when (state) {
                    // LoadingState is matched by equality.
                    LoadingState -> PlaylistStatus.LOADING
                    is ApiStateSuccess -> {
                        // CRLF is normalised first so the regex only sees \n. Every run of
                        // newlines then becomes exactly one blank line, and trim strips the ends.
                        // Example: "a\r\nb\n\n\nc\n" becomes "a\n\nb\n\nc".
                        val raw = (state.data as String).replace("\r\n", "\n")
                        val cleaned = Regex("\n+").replace(raw, "\n\n").trim()
                        PlaylistContent(cleaned)
                    }
                    is BackendError -> PlaylistStatus.ERROR
                }
                uiState.value = next
            }
            18 -> {
                val connection = this.subject as SdkServiceConnection
                val sdk = connection.sdk
                // Stays null on any failure. The outer finally delivers it either way.
                var response: String? = null
                try {
                    val request = connection.request
                    val api = request.api as String
                    val constraints = request.constraints()
                    SdkLogger.log("SdkToApp", "Making req : $api", null)
                    SdkLogger.debug("SdkToApp", "sending constraints: $constraints")
                    val binder = this.captured as IBinder?
                    // Same lookup as the AIDL stub's asInterface.
                    val bridge: MerchantBridge? = if (binder == null) {
                        null
                    } else {
                        // A binder from the same process returns its local implementation.
                        // Otherwise a proxy wraps the binder.
                        val local: IInterface? = binder.queryLocalInterface("com.valdano.app.external.sdksupport.MerchantBridge")
                        if (local is MerchantBridge) local else MerchantBridgeProxy(binder)
                    }
                    val packageName = sdk.context.packageName
                    // The transaction always goes through a MerchantBridgeProxy's remote binder. A
                    // local bridge that is not a proxy is wrapped around the same binder.
                    val proxy = bridge as? MerchantBridgeProxy ?: MerchantBridgeProxy(binder as IBinder)
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        // The interface token comes first, then api, constraints and the caller's
                        // package name. The receiving side reads them in this order.
                        data.writeInterfaceToken("com.valdano.app.external.sdksupport.MerchantBridge")
                        data.writeString(api)
                        data.writeString(constraints)
                        data.writeString(packageName)
                        // Transaction code 1 with flags 0 is a blocking two-way call.
                        // readException rethrows an exception reported in the reply, and the catch
                        // below handles it.
                        proxy.remote.transact(1, data, reply, 0)
                        reply.readException()
                        response = reply.readString()
                    } finally {
                        // Both parcels are recycled even when the transaction or a read throws.
                        reply.recycle()
                        data.recycle()
                    }
                    // Runs only when the whole exchange succeeded.
                    sdk.handleResponse(response, api)
                } catch (e: Exception) {
                    SdkLogger.log("SdkToApp", "error in communication", e)
                } finally {
                    // Runs after success and after errors alike. The caller gets the response,
                    // which is null after an error, and the connection is unbound.
                    connection.deliverResult(response)
                    connection.unbind()
                }
            }
            19 -> {
                val connection = this.subject as SdkServiceConnection
                // Forwards the captured string to the connection's result callback.
                connection.onResult.invoke(this.captured as String)
            }
            20 -> {
                val hasLoaded = this.captured as MutableState<Boolean>
                // Sends the page-load impression only while the page has not yet been marked
                // loaded.
                if (!hasLoaded.value) {
                    val analytics = this.subject as CamGlobalTracker
                    val dispatcher = analytics.tracker
                    val action = Action.IMPRESSION
                    val pairs = arrayOf(
                        EventProperty.ACTION_TYPE to action.value,
                        EventProperty.ELEMENT_TYPE to "Page_Load",
                        EventProperty.SECTION_NAME to "Page",
                        EventProperty.CURRENT_SCREEN to analytics.screenName,
                        EventProperty.PAGE_LOAD_TIME_MS to 0L.toString()
                    )
                    val event = mapOf(*pairs)
                    (dispatcher as CamAnalyticsTracker).track(
                        ScreenName.WEBVIEW,
                        Widget.PAGE,
                        action,
                        event
                    )
                }
            }
            21 -> {
                val viewModel = this.subject as ProductViewModel
                val params = this.captured as Map<String, String>

                // Reloads when the params differ from the last load or the last load ended in
                // BackendError. Map equality compares contents, so an equal new map with a
                // non-error state skips the call.
                if (viewModel.lastParams != params || viewModel.uiState.value is BackendError) {
                    viewModel.load(params)
                }
            }
            22 -> {
                val state = this.subject as g1_2<*>
                // True only when the state is a d_2 whose a is at most the captured d_2's a; any
                // other g1_2 gives false. Example: a of 3 against a captured 5 gives true, and 6
                // gives false.
                return state is d_2<*> && state.a <= (this.captured as d_2<*>).a
            }
            23 -> {
                val handleCollapse = this.subject as (Boolean) -> Unit
                val notifyCollapsedChange = this.captured as () -> Unit
                // Collapse is applied first, then listeners are notified of the change.
                handleCollapse(false)
                notifyCollapsedChange()
            }
            24 -> {
                val lastTimestamp = this.captured as MutableState<Long>
                // A value of 0 means no timestamp was recorded, so onScrollEnd is never called
                // with 0.
                if (lastTimestamp.value > 0L) {
                    val onScrollEnd = (this.subject as InteractionCallbacks).onScrollEnd
                    onScrollEnd(lastTimestamp.value)
                }
            }
            25 -> {
                val service = this.subject as MqttService
                val request = this.captured as SharingRequest
                val functionality = request.functionality
                val subFunctionality = request.subFunctionality
                val version = request.version
                val metadata = request.metadata
                val identifier = request.identifier
                val payload = request.payload
                // The request's fields are unpacked and handed to a task launched in the service's
                // viewModelScope.
                service.viewModelScope.launch(
                    block = FeatureRequestTask(service, functionality, subFunctionality, version, metadata, identifier, payload, null)
                )
            }
            26 -> {
                val viewModel = this.subject as StoriesViewModel
                // Passes the captured params straight to refresh on every run.
                viewModel.refresh(this.captured as Map<String, String>)
            }
            27 -> {
                val context = this.subject as Context
                val imageLoader = SingletonImageLoader.get(context)
                val items = this.captured as ArrayList<ExploreItem>
                // Collects image URLs for each content kind. Null single fields are dropped, lists
                // skip null entries, and empty content adds nothing.
                val urls = items.flatMap { item ->
                    when (val content = item.content) {
                        is ImageContent -> listOfNotNull(content.imageUrl)
                        is BannerContent -> listOfNotNull(content.imageUrl)
                        is IconContent -> listOfNotNull(content.iconUrl)
                        is CardContent -> listOfNotNull(content.imageUrl, content.thumbnailUrl)
                        is CarouselContent -> content.items.mapNotNull { it.imageUrl }
                        is GridContent -> content.items.mapNotNull { it.imageUrl }
                        is EmptyContent -> emptyList()
                        is HeroContent -> {
                            val media = content.media
                            // Hero content contributes one media URL, chosen by useAlternate,
                            // placed after its action icons.
                            val mediaUrls = listOfNotNull(if (media.useAlternate) media.alternateImageUrl else media.imageUrl)
                            content.actions.mapNotNull { it.iconUrl } + mediaUrls
                        }
                    }
                }.filter { !it.isBlank() }
                // Prefetch every image into the loader's cache.
                for (url in urls) {
                    // enqueue returns at once. Loading runs in the background, and the results are
                    // not used here.
                    val request = ImageRequest.Builder(context).data(url).build()
                    imageLoader.enqueue(request)
                }
            }
            28 -> {
                val state = this.subject as StoryPlaybackState
                val effect = this.captured as () -> Unit
                // The effect runs only while the story is visible.
                if (state.isVisible.value) {
                    effect()
                }
            }
            else -> {
                val membership = this.subject as Membership
                // The supplier is called before the entry time is stamped. Its result, possibly
                // null, goes with the ENTRY event, and the completion callback is empty.
                val value = (this.captured as () -> MembershipState?).invoke()
                // Uses a monotonic mark, so elapsed time measured from it is unaffected by
                // wall-clock changes.
                membership.entryTime = TimeSource.Monotonic.markNow()
                membership.track(Action.ENTRY, value) { }
            }
        }
        // Every branch except 22 ends here with Unit.
        return Unit
    }
}

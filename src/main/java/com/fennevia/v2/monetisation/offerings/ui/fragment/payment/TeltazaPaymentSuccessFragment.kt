/*
 * Runs the screen shown after a successful offerings payment. getNavArgs copies the navigation
 * arguments into fields that every later step reads. The screen then logs impression and Branch
 * purchase events built from the store's cart items, clears the cart, and fills the header,
 * booking and price views from productMetaData. For a video cover it also starts an ExoPlayer.
 * startTime and exoPlayer are shared with onDestroy, which logs time spent and releases the
 * player. Every exit path (success icon, close icon and the companion back-press lambda) goes
 * through navigateSuccessStatus. That method picks a deeplink, a back-stack pop or the offerings
 * main screen, based on the CTA metadata and the deeplink stored in OfferingsTabMainFragment.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import databinding.ChadhavaPaymentSuccessBinding
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsStepsAdapter
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPaymentSuccessViewModel
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.payment.data.model.status.PaymentSuccessPageMetaData
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import io.branch.referral.util.ProductCategory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment whose view binding is nullable, so every view access goes through binding?. and
 * silently does nothing once the view is gone.
 */
class TeltazaPaymentSuccessFragment : BaseFragment<ChadhavaPaymentSuccessBinding>() {

    /**
     * Injected separately from prefs; this one supplies the mannat deeplink id in
     * fireImpressionEvent and the logged-in flag in showLogin.
     */
    private val prefsInstance: AppPreferences by inject()


    companion object {
        // Set by listenForBackPress to a lambda that calls navigateSuccessStatus on this instance.
        // Because it lives in the companion object, the most recent fragment to assign it replaces
        // any earlier value, and the lambda keeps a reference to that fragment until it is
        // replaced.
        var paymentSuccessBackpressListener: (() -> Unit)? = null
    }

    /**
     * Zero means no video cover was started. setUpCoverUi stamps it when a video begins, and
     * onDestroy sends a time-spent event only when it is positive; for example, 1000 and 6500 give
     * "5500".
     */
    private var startTime: Long = 0
    private var endTime: Long = 0

    var source = ""

    /**
     * Both default to an empty string when the nav arg is null; storeId is the key for every cart
     * lookup through the view model.
     */
    private var storeName = ""
    private var storeId = ""

    private val offeringsPaymentSuccessViewModel: OfferingsPaymentSuccessViewModel by viewModel()

    private var cardPosition = ""
    /**
     * Source of rzOrderId, bookingId and orderId for events and navigation bundles; every access
     * is null-safe, so a missing response sends null values rather than failing.
     */
    private var placeOrderResponse: PlaceOrderResponse? = null

    private val analytics: Analytics by inject()
    private val prefs: AppPreferences by inject()

    /**
     * Placed into the transaction value text exactly as received, with no parsing or formatting.
     */
    private var totalPrice: String? = null
    /**
     * Supplies the currency code and symbol, the success-page metadata (header, icon, cover media,
     * CTA) and the CTA deeplink type that navigateSuccessStatus branches on.
     */
    private var productMetaData: ProductMetaData? = null

    private val paymentSuccessFragmentNavArgs
            : TeltazaPaymentSuccessFragmentArgs by navArgs()

    /**
     * Created in setUpRecyclerView, which onViewCreated runs before callStepsApi, so the steps
     * result has an adapter to go to.
     */
    private var adapter: OfferingsStepsAdapter? = null

    /**
     * Stays null until autoPlayVideo builds a player for a video cover; all later uses are
     * null-safe, and onDestroy releases it.
     */
    private var exoPlayer: ExoPlayer? = null

    private var store: Store? = null

    /**
     * Activity-scoped, so it is shared with other screens; it carries the login sheet flags and
     * the network-reconnected callback that this fragment overwrites.
     */
    private val mainViewModel: MainViewModel by activityViewModel()

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ChadhavaPaymentSuccessBinding {
        // Inflated without attaching to the container, as the Fragment framework adds the root
        // view itself.
        return ChadhavaPaymentSuccessBinding.inflate(inflater, container, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigns binding here directly, so the binding used by every later method comes from this
        // inflate.
        binding = ChadhavaPaymentSuccessBinding.inflate(inflater, container, false)
        return binding?.root
    }


    /**
     * Order matters. getNavArgs must run first because the events, the UI and the steps header all
     * read the fields it sets. setUpRecyclerView precedes callStepsApi so results have an adapter.
     * showLogin runs last-but-one and also attaches the login-sheet observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        fireImpressionEvent()

        fireBranchSuccessImpressionEvent()
        savePaymentInfo()
        updateUi()
        setUpRecyclerView()
        onClicks()
        callStepsApi()
        startShineAnimation()
        setBaseFragmentValues()
        listenNetworkReconnection()
        showLogin()
        listenForBackPress()
    }


    /**
     * Logs the video-player impression, and is called only from setUpCoverUi when the cover is a
     * video. Inside a lifecycleScope coroutine it reads the store's cart items, derives SKU arrays
     * and totals, and sends them in one analytics call. Each use of getItemsWithStoreIdOnce in the
     * payload is a separate call.
     */
    private fun firePlayerImpressionEvent() {
        try {
            lifecycleScope.launch {
                val skuNameJson = JSONArray()
                val skuCostJson = JSONArray()
                val nonDiscountedSkuCostJson = JSONArray()
                val multiQuantitySkuJson = JSONArray()
                // Running sum of prices of items whose isDiscounted is not true; a null price adds
                // 0.
                var cartValueNonDiscounted = 0F
                val storeCartItemList = offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)
                // For each item: if isDiscounted is true, its price goes to
                // nonDiscountedSkuCostJson; otherwise it adds to cartValueNonDiscounted. Names of
                // items with quantity above 1 go to multiQuantitySkuJson. Every item's name and
                // price are appended. Example: A 100 discounted, B 50 ×2 not discounted, C null
                // price → discounted [100], sum 50.0, multi [B].
                storeCartItemList.forEach {
                    if (it.isDiscounted == true) {
                        nonDiscountedSkuCostJson.put(it.price)
                    } else {
                        cartValueNonDiscounted += it.price ?: 0F
                    }
                    if (it.addedQuantity > 1L) {
                        multiQuantitySkuJson.put(it.name)
                    }
                    skuNameJson.put(it.name)
                    skuCostJson.put(it.price)
                }

                // changedCleverTapName is picked from returnServiceType: "teltaza" and "puja" each
                // get their own name, and any other value gets the plain
                // "payment_success_impression". source_location falls back to "temple_list" when
                // the stored value is empty.
                analytics.logEvent(
                    "teltaza_post_payment_videoplayer_imp",
                    "user",
                    "impression",
                    "mandir",
                    location = storeName,
                    attr1 = storeId,
                    attr2 = offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString(),
                    attr3 = OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)),
                    attr4 = placeOrderResponse?.paymentInfo?.rzOrderId,
                    attr5 = placeOrderResponse?.bookingId?.toString(),
                    attr6 = "payment_success_impression_teltaza",
                    isMixpanelEvent = true,
                    mixpanel =
                    JSONObject()
                        .put("mandir_name", storeName)
                        .put("mandir_id", storeId)
                        .put("cart_item_count", offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString())
                        .put("cart_value", OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)))
                        .put("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                        .put("teltaza_booking_id", placeOrderResponse?.bookingId?.toString())
                        .put("cart_items_sku", skuNameJson)
                        .put("cart_items_sku_cost", skuCostJson)
                        .put("temple_position_vertical", prefs.getString("card_vertical_positoin", ""))
                        .put("temple_position_horizontal", prefs.getString("card_horizontal_position", ""))
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put("source_location", prefs.getString("source_location_offerings", "")
                            .takeIf { it.isNotEmpty() } ?: "temple_list")
                        .put("service_name", returnServiceType())
                        .put("is_multi_quantity_sku_added", if (multiQuantitySkuJson.length() > 0) "multi_quantity_sku" else "no_multi_quantity_sku")
                        .put("is_discounted_sku_added", if (nonDiscountedSkuCostJson.length() > 0) "discounted_sku" else "non_discounted_sku")
                        .put("cart_items_sku_cost_discounted", nonDiscountedSkuCostJson)
                        .put("cart_value_non_discounted", cartValueNonDiscounted.toString())
                        .put("cohort_id", prefs.getCohortId())
                        .put("currency_code", productMetaData?.currency ?: ""),
                    isCleverTapEvent = true,
                    changedCleverTapName = if (returnServiceType() == "teltaza") "payment_success_impression_teltaza"
                    else if (returnServiceType() == "puja") "payment_success_impression_pooja"
                    else "payment_success_impression",
                    clevertapAdditionalAttr = returnServiceType()
                )

            }
        } catch (_: Exception) {

        }
    }


    /**
     * Builds a progressive media source from mediaUrl, using an empty string when it is null. It
     * then creates a new player that starts on readiness from position 0. The listener is added
     * before prepare so the first state changes reach it. The player is attached to the view only
     * once it reports READY, so the progress bar covers the buffering period.
     */
    private fun autoPlayVideo(mediaUrl: String?) {
        binding?.apply {
            paymentProgressBar.visibility = View.VISIBLE
            eventVideoPlayer.setShowBuffering(StyledPlayerView.SHOW_BUFFERING_ALWAYS)
            val mediaSource = ProgressiveMediaSource.Factory(
                DefaultHttpDataSource.Factory()
            ).createMediaSource(MediaItem.fromUri(Uri.parse(mediaUrl ?: "")))


            exoPlayer = ExoPlayer.Builder(requireContext()).setMediaSourceFactory(
                DefaultMediaSourceFactory(requireContext())
            ).build()
            // With playWhenReady set before prepare, playback starts by itself once enough data is
            // buffered, without a separate play call.
            exoPlayer?.playWhenReady = true
            exoPlayer?.seekTo(0, 0L)
            // The true argument resets the position to the default start of the new source.
            exoPlayer?.setMediaSource(mediaSource, true)

            // Only onPlaybackStateChanged has behaviour; every other callback is an empty
            // override.
            val playerListener = object : Player.Listener {
                override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {

                }

                override fun onAudioSessionIdChanged(audioSessionId: Int) {

                }

                override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {

                }

                override fun onCues(cueGroup: CueGroup) {

                }

                @Deprecated("Deprecated in Java")
                override fun onCues(cues: MutableList<Cue>) {

                }

                override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {

                }

                override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {


                }

                override fun onEvents(
                    player: Player,
                    events: Player.Events
                ) {
                }

                override fun onIsLoadingChanged(isLoading: Boolean) {

                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {


                }

                @Deprecated("Deprecated in Java")
                override fun onLoadingChanged(isLoading: Boolean) {


                }

                override fun onMaxSeekToPreviousPositionChanged(
                    maxSeekToPreviousPositionMs: Long
                ) {


                }

                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {


                }

                override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {


                }

                override fun onMetadata(metadata: Metadata) {

                }

                override fun onPlayWhenReadyChanged(
                    playWhenReady: Boolean,
                    reason: Int
                ) {
                }

                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {


                }

                override fun onPlaybackStateChanged(playbackState: Int) {
                    // BUFFERING and IDLE show the spinner, READY hides it and binds the player to
                    // the view, and any other state (such as ENDED) just hides the spinner.
                    when (playbackState) {
                        Player.STATE_BUFFERING,
                        Player.STATE_IDLE -> {
                            binding?.paymentProgressBar?.visibility = View.VISIBLE
                        }

                        Player.STATE_READY -> {
                            binding?.paymentProgressBar?.visibility = View.GONE
                            // Binding here rather than at build time keeps the view empty until
                            // the first frame can render; later READY transitions assign the same
                            // player again.
                            binding?.eventVideoPlayer?.player = exoPlayer
                        }

                        else -> {
                            binding?.paymentProgressBar?.visibility = View.GONE
                        }
                    }
                }

                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {


                }

                override fun onPlayerError(error: PlaybackException) {


                }

                override fun onPlayerErrorChanged(error: PlaybackException?) {


                }

                @Deprecated("Deprecated in Java")
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {


                }

                override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {


                }

                @Deprecated("Deprecated in Java")
                override fun onPositionDiscontinuity(reason: Int) {


                }

                override fun onPositionDiscontinuity(
                    oldPosition: Player.PositionInfo,
                    newPosition: Player.PositionInfo,
                    reason: Int
                ) {


                }

                override fun onRenderedFirstFrame() {

                }

                override fun onRepeatModeChanged(repeatMode: Int) {

                }

                override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {


                }

                override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {


                }

                @Deprecated("Deprecated in Java")
                fun onSeekProcessed() {

                }

                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

                }

                override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {


                }

                override fun onSurfaceSizeChanged(width: Int, height: Int) {

                }

                override fun onTimelineChanged(timeline: Timeline, reason: Int) {

                }

                override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {

                }

                override fun onTracksChanged(tracks: Tracks) {

                }

                override fun onVideoSizeChanged(videoSize: VideoSize) {

                }

                override fun onVolumeChanged(volume: Float) {


                }
            }

            // Registering before prepare ensures the IDLE→BUFFERING→READY sequence is observed
            // from the start.
            exoPlayer?.addListener(playerListener)
            exoPlayer?.prepare()

        }
    }

    /**
     * Logs a click on the login nudge; called only from the "No thanks" button handler, after
     * showLogin.
     */
    private fun fireLoginNudgeEvent() {
        analytics.logEvent(
            "chdadhava_horizontal_login",
            "user",
            "click",
            "mandir",
            location = "payment success page",
            isMixpanelEvent = true,
            mixpanel = JSONObject()
                .put("source_location", "payment success page")
        )
    }

    /**
     * Logs the payment-success impression with the same cart-derived payload as
     * firePlayerImpressionEvent. The one difference is the category: "source:mannat" when a mannat
     * deeplink id is stored, otherwise "mandir". It then clears the cart in the same coroutine,
     * after the event has read it.
     */
    private fun fireImpressionEvent() {
        // Read synchronously before the coroutine starts, so the category reflects the preference
        // at view creation.
        val mannatId = prefsInstance.getString("mannat_id_deeplink", "")


        try {
            lifecycleScope.launch {
                val skuNameJson = JSONArray()
                val skuCostJson = JSONArray()
                val nonDiscountedSkuCostJson = JSONArray()
                val multiQuantitySkuJson = JSONArray()
                var cartValueNonDiscounted = 0F
                val storeCartItemList = offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)
                storeCartItemList.forEach {
                    if (it.isDiscounted == true) {
                        nonDiscountedSkuCostJson.put(it.price)
                    } else {
                        cartValueNonDiscounted += it.price ?: 0F
                    }
                    if (it.addedQuantity > 1L) {
                        multiQuantitySkuJson.put(it.name)
                    }
                    skuNameJson.put(it.name)
                    skuCostJson.put(it.price)
                }

                analytics.logEvent(
                    "teltaza_payment_transaction_success_impression",
                    "user",
                    "impression",
                    if (mannatId != "") "source:mannat" else "mandir",
                    location = storeName,
                    attr1 = storeId,
                    attr2 = offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString(),
                    attr3 = OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)),
                    attr4 = placeOrderResponse?.paymentInfo?.rzOrderId,
                    attr5 = placeOrderResponse?.bookingId?.toString(),
                    attr6 = "payment_success_impression_teltaza",
                    isMixpanelEvent = true,
                    mixpanel =
                    JSONObject()
                        .put("mandir_name", storeName)
                        .put("mandir_id", storeId)
                        .put("cart_item_count", offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString())
                        .put("cart_value", OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)))
                        .put("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                        .put("teltaza_booking_id", placeOrderResponse?.bookingId?.toString())
                        .put("cart_items_sku", skuNameJson)
                        .put("cart_items_sku_cost", skuCostJson)
                        .put("temple_position_vertical", prefs.getString("card_vertical_positoin", ""))
                        .put("temple_position_horizontal", prefs.getString("card_horizontal_position", ""))
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put("source_location", prefs.getString("source_location_offerings", "")
                            .takeIf { it.isNotEmpty() } ?: "temple_list")
                        .put("service_name", returnServiceType())
                        .put("is_multi_quantity_sku_added", if (multiQuantitySkuJson.length() > 0) "multi_quantity_sku" else "no_multi_quantity_sku")
                        .put("is_discounted_sku_added", if (nonDiscountedSkuCostJson.length() > 0) "discounted_sku" else "non_discounted_sku")
                        .put("cart_items_sku_cost_discounted", nonDiscountedSkuCostJson)
                        .put("cart_value_non_discounted", cartValueNonDiscounted.toString())
                        .put("cohort_id", prefs.getCohortId())
                        .put("currency_code", productMetaData?.currency ?: ""),
                    isCleverTapEvent = true,
                    changedCleverTapName = if (returnServiceType() == "teltaza") "payment_success_impression_teltaza"
                    else if (returnServiceType() == "puja") "payment_success_impression_pooja"
                    else "payment_success_impression",
                    clevertapAdditionalAttr = returnServiceType()
                )
                // Runs after logEvent in this coroutine, so this event's item counts and prices
                // come from the cart before deletion.
                clearCart()

            }
        } catch (_: Exception) {

        }
    }

    private fun fireBranchSuccessImpressionEvent() {
        try {
            lifecycleScope.launch {
                try {
                    val skuNameJson = JSONArray()
                    val skuCostJson = JSONArray()

                    val nonDiscountedSkuCostJson = JSONArray()
                    val multiQuantitySkuJson = JSONArray()

                    var cartValueNonDiscounted = 0F
                    // observe items only once
                    val storeCartItemList =
                        offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)

                    storeCartItemList.forEach {
                        if (it.isDiscounted == true) {
                            nonDiscountedSkuCostJson.put(it.price)
                        } else {
                            cartValueNonDiscounted += it.price ?: 0F
                        }

                        if (it.addedQuantity > 1L) {
                            multiQuantitySkuJson.put(it.name)
                        }

                        skuNameJson.put(it.name)
                        skuCostJson.put(it.price)
                    }

                    // Carries the content metadata (total price, category, item count) attached to
                    // the event through addContentItems.
                    val buo = BranchUniversalObject()
                    val contentMetadata = ContentMetadata()
                        .setPrice(
                            OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)).toDouble(),
                            if (productMetaData?.currency == "INR") CurrencyType.INR else CurrencyType.USD
                        )
                        .setProductCategory(ProductCategory.RELIGIOUS_AND_CEREMONIAL)
                        .setQuantity(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toDouble())

                    buo.setContentMetadata(contentMetadata)
                    // The coroutine resumes after the cart lookups, so the fragment may have been
                    // detached by then. This check keeps requireContext from throwing; when
                    // detached, nothing is sent.
                    if (isAdded && context != null) {
                        BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                            .setCustomerEventAlias(returnServiceType())
                            .setCurrency(
                                if (productMetaData?.currency == "INR") {
                                    CurrencyType.INR
                                } else {
                                    CurrencyType.USD
                                }
                            )
                            .setRevenue(OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)).toDouble())
                            .addCustomDataProperty("mandir_name", storeName)
                            .addCustomDataProperty(
                                "mandir_id", storeId
                            )
                            .addCustomDataProperty(
                                "cart_item_count",
                                offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString()
                            )
                            .addCustomDataProperty(
                                "cart_value",
                                OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId))
                            )
                            .addCustomDataProperty("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                            .addCustomDataProperty("teltaza_booking_id", placeOrderResponse?.bookingId?.toString())
                            .addCustomDataProperty("cart_items_sku", skuNameJson.toString())
                            .addCustomDataProperty("cart_items_sku_cost", skuCostJson.toString())
                            .addCustomDataProperty("temple_position_vertical", prefs.getString("card_vertical_positoin", ""))
                            .addCustomDataProperty(
                                "temple_position_horizontal",
                                prefs.getString("card_horizontal_position", "")
                            )
                            .addCustomDataProperty(
                                "temple_display_title", store?.displayTitle
                            )
                            .addCustomDataProperty(
                                "temple_display_subtitle", store?.subTitle
                            )
                            .addCustomDataProperty(
                                "source_location",
                                prefs.getString(
                                    "source_location_offerings",
                                    ""
                                ).takeIf { it.isNotEmpty() } ?: "temple_list"
                            )
                            .addCustomDataProperty("service_name", returnServiceType())
                            .addCustomDataProperty(
                                "is_multi_quantity_sku_added",
                                if (multiQuantitySkuJson.length() > 0) "multi_quantity_sku" else "no_multi_quantity_sku"
                            )
                            .addCustomDataProperty(
                                "is_discounted_sku_added",
                                if (nonDiscountedSkuCostJson.length() > 0) "discounted_sku" else "non_discounted_sku"
                            )
                            .addCustomDataProperty("cart_items_sku_cost_discounted", nonDiscountedSkuCostJson.toString())
                            .addCustomDataProperty("cart_value_non_discounted", cartValueNonDiscounted.toString())
                            .addCustomDataProperty(
                                "cohort_id",
                                prefs.sharedPreferences.getInt("cohort_id", 0).toString()
                            )
                            .addCustomDataProperty(
                                "currency_code",
                                productMetaData?.currency ?: ""
                            )
                            .addContentItems(buo)
                            .logEvent(requireContext().applicationContext)
                    }


                } catch (_: Exception) {

                }

            }
        } catch (_: Exception) {

        }
    }

    /**
     * Removes all cart items through the view model; no store id is passed.
     */
    private fun clearCart() {
        offeringsPaymentSuccessViewModel.deleteAllItems()
    }


    /**
     * Offerings uses the plain header; any other service type gets it as a suffix. For example,
     * "puja" gives "payment_successful_page_puja", and an empty preference gives
     * "payment_successful_page_". The LiveData is observed for the view's lifetime.
     */
    private fun callStepsApi() {
        val stepsHeader =
            if (isServiceTypeOfferings())
                "payment_successful_page"
            else
                "payment_successful_page_" + prefs.getString("offerings_service_type", "")
        offeringsPaymentSuccessViewModel.loadPaymentSuccessSteps(stepsHeader)
            .observe(viewLifecycleOwner) { resource ->
                if (resource.status == ResourceStatus.SUCCESS) {
                    onStepsApiSuccess(resource)
                }

            }
    }

    /**
     * Shows the steps title and divider only when the response has at least one step; a null
     * response, null steps or an empty list hide them. The list, possibly null, is then handed to
     * the adapter.
     */
    private fun onStepsApiSuccess(resource: Resource<OfferingsStepsResponse>) {
        if (resource.data?.steps.isNullOrEmpty()) {
            binding?.apply {
                stepsTitle.visibility = View.GONE
                stepsDivider.visibility = View.GONE
            }
        } else {
            binding?.apply {
                stepsTitle.visibility = View.VISIBLE
                stepsDivider.visibility = View.VISIBLE
            }
        }
        adapter?.submitList(resource.data?.steps)
    }


    private fun savePaymentInfo() {
        // Stored as true and never reset in this screen.
        prefs.putBoolean("offerings_payment_done", true)
    }

    /**
     * Nullable string arguments become empty strings, while object arguments (price, order
     * response, store, metadata) stay nullable.
     */
    private fun getNavArgs() {
        storeId = paymentSuccessFragmentNavArgs.storeId ?: ""
        storeName = paymentSuccessFragmentNavArgs.storeName ?: ""
        totalPrice = paymentSuccessFragmentNavArgs.totalPrice
        placeOrderResponse = paymentSuccessFragmentNavArgs.placeOrderResponse
        source = paymentSuccessFragmentNavArgs.source ?: ""
        store = paymentSuccessFragmentNavArgs.store
        cardPosition = paymentSuccessFragmentNavArgs.position ?: ""
        productMetaData = paymentSuccessFragmentNavArgs.productMetaData
    }


    /**
     * When productMetaData has success-page metadata, the header, icon (with a bundled fallback
     * drawable), description, CTA text and cover media are applied. The booking id and price lines
     * are set in every case.
     */
    @SuppressLint("SetTextI18n")
    private fun updateUi() {
        binding?.apply {

            productMetaData?.paymentSuccessPageMetaData?.let {
                tvTitle.text = it.header
                ivPaymentDone.loadImageSvgOrNormal(it.iconUrl ?: "", R.drawable.ic_payement_status_done)
                tvSubtitle.text = it.description
                // cta is read without a null check, so this metadata must always include it.
                tvViewStatus.text = it.cta.text
                setUpCoverUi(it)

            }

            // Produces text like "<booking label> - 12345"; a null bookingId appears as the text
            // "null" through string interpolation.
            currentTime.text = "${getString(R.string.offerings_booking_id)} - ${placeOrderResponse?.bookingId?.toString()}"
            // Joins the currency symbol and the raw totalPrice with a space, e.g. "₹ 499".
            tvTransactionValue.text = "${productMetaData?.currencySymbol} $totalPrice"


        }
    }

    /**
     * getBackStackEntry throws when the destination is not on the back stack, so the catch turns
     * absence (or any other failure) into false.
     */
    fun isFragmentInBackStack(destinationId: Int) =
        try {
            findNavController().getBackStackEntry(destinationId)
            true
        } catch (e: Exception) {
            false
        }


    /**
     * An "image" cover shows the header image and the close icon. A "video" cover hides both, so
     * leaving the screen relies on the success icon or back press, and it starts playback, stamps
     * startTime and logs the player impression. Any other or null media type leaves the layout
     * defaults.
     */
    private fun setUpCoverUi(paymentSuccessPageMetaData: PaymentSuccessPageMetaData) {
        binding?.apply {
            if (paymentSuccessPageMetaData.media?.mediaType == "image") {
                ivHeader.visibility = View.VISIBLE
                eventVideoPlayer.visibility = View.GONE
                ivClosePaymentSuccessFragment.visibility = View.VISIBLE
                ivHeader.loadImageSvgOrNormal(paymentSuccessPageMetaData.media?.mediaUrl ?: "")
            } else if (paymentSuccessPageMetaData.media?.mediaType == "video") {
                ivHeader.visibility = View.GONE
                eventVideoPlayer.visibility = View.VISIBLE
                ivClosePaymentSuccessFragment.visibility = View.GONE
                autoPlayVideo(paymentSuccessPageMetaData.media?.mediaUrl)

                // Stamped when playback is requested, not when the first frame shows, so the time
                // spent includes buffering.
                startTime = System.currentTimeMillis()
                firePlayerImpressionEvent()
            }
        }
    }


    /**
     * Wires the steps adapter, which shares analytics and prefs, into the recycler view before any
     * steps arrive.
     */
    private fun setUpRecyclerView() {
        binding?.apply {
            adapter = OfferingsStepsAdapter(analytics, prefs)
            paymentProductDetailsRecyclerView.adapter = adapter
        }
    }

    private fun onClicks() {
        // The CTA event is logged from a one-shot observer on the cart LiveData, while
        // navigateSuccessStatus is called right away and does not wait for that observer.
        binding?.ivSuccessIcon?.setOnClickListener {
            try {
                offeringsPaymentSuccessViewModel.getItemsWithStoreId(storeId).observeOnce(viewLifecycleOwner) { list ->
                    analytics.logEvent(
                        "teltaza_payment_transaction_success_cta",
                        "user",
                        "click",
                        "mandir",
                        location = storeName,
                        attr1 = storeId,
                        attr2 = list.size.toString(),
                        attr3 = OfferingsUtil.getTotalPrice(list),
                        attr4 = placeOrderResponse?.paymentInfo?.rzOrderId,
                        attr5 = placeOrderResponse?.bookingId?.toString(),
                        isMixpanelEvent = true,
                        mixpanel =
                        JSONObject()
                            .put("mandir_name", storeName)
                            .put("mandir_id", storeId)
                            .put("cart_item_count", list.size.toString())
                            .put("cart_value", OfferingsUtil.getTotalPrice(list))
                            .put("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                            .put("teltaza_booking_id", placeOrderResponse?.bookingId?.toString())
                            .put("service_name", OfferingsUtil.getTeltazaEventAttrName(store?.serviceType))
                            .put("service_name", returnServiceType())
                    )
                }

            } catch (e: Exception) {
            }
            navigateSuccessStatus()
        }

        binding?.ivClosePaymentSuccessFragment?.setOnClickListener {

            try {
                // Dismiss is logged the same way as the CTA, with the dismiss event name, then
                // follows the same navigation.
                offeringsPaymentSuccessViewModel.getItemsWithStoreId(storeId).observeOnce(viewLifecycleOwner) { list ->
                    analytics.logEvent(
                        "teltaza_payment_transaction_success_dismiss",
                        "user",
                        "click",
                        "mandir",
                        location = storeName,
                        attr1 = storeId,
                        attr2 = list.size.toString(),
                        attr3 = OfferingsUtil.getTotalPrice(list),
                        attr4 = placeOrderResponse?.paymentInfo?.rzOrderId,
                        attr5 = placeOrderResponse?.bookingId?.toString(),
                        isMixpanelEvent = true,
                        mixpanel =
                        JSONObject()
                            .put("mandir_name", storeName)
                            .put("mandir_id", storeId)
                            .put("cart_item_count", list.size.toString())
                            .put("cart_value", OfferingsUtil.getTotalPrice(list))
                            .put("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                            .put("teltaza_booking_id", placeOrderResponse?.bookingId?.toString())
                            .put("service_name", returnServiceType())
                    )
                }

            } catch (e: Exception) {
            }
            navigateSuccessStatus()
        }

        // Tapping the video toggles playback; the ivPlay overlay appears when paused and hides
        // when resumed, and each toggle logs a player action.
        binding?.eventVideoPlayer?.setOnClickListener {
            if (exoPlayer?.isPlaying == true) {
                binding?.ivPlay?.visibility = View.VISIBLE
                exoPlayer?.pause()
                firePlayerActionEvent("pause")
            } else {
                exoPlayer?.play()
                firePlayerActionEvent("play")
                binding?.ivPlay?.visibility = View.GONE
            }
        }

        // The overlay only resumes playback, so it is hidden right away and a "play" action is
        // logged.
        binding?.ivPlay?.setOnClickListener {
            exoPlayer?.play()
            binding?.ivPlay?.visibility = View.GONE

            firePlayerActionEvent("play")
        }

        // Runs showLogin again, which navigates to login only for a logged-out user while this
        // screen is current, then logs the nudge.
        binding?.noThanksButton?.setOnClickListener {
            showLogin()
            fireLoginNudgeEvent()
        }
    }

    /**
     * Logs a player action ("play" or "pause") with the same cart-derived payload as the player
     * impression, plus action_type, under the videoplayer_action event name.
     */
    private fun firePlayerActionEvent(action: String) {
        try {
            lifecycleScope.launch {
                val skuNameJson = JSONArray()
                val skuCostJson = JSONArray()
                val nonDiscountedSkuCostJson = JSONArray()
                val multiQuantitySkuJson = JSONArray()
                var cartValueNonDiscounted = 0F
                val storeCartItemList = offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)
                storeCartItemList.forEach {
                    if (it.isDiscounted == true) {
                        nonDiscountedSkuCostJson.put(it.price)
                    } else {
                        cartValueNonDiscounted += it.price ?: 0F
                    }
                    if (it.addedQuantity > 1L) {
                        multiQuantitySkuJson.put(it.name)
                    }
                    skuNameJson.put(it.name)
                    skuCostJson.put(it.price)
                }

                analytics.logEvent(
                    "teltaza_post_payment_videoplayer_action",
                    "user",
                    "click",
                    "mandir",
                    location = storeName,
                    attr1 = storeId,
                    attr2 = offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString(),
                    attr3 = OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)),
                    attr4 = placeOrderResponse?.paymentInfo?.rzOrderId,
                    attr5 = placeOrderResponse?.bookingId?.toString(),
                    attr6 = "payment_success_impression_teltaza",
                    isMixpanelEvent = true,
                    mixpanel =
                    JSONObject()
                        .put("mandir_name", storeName)
                        .put("mandir_id", storeId)
                        .put("cart_item_count", offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString())
                        .put("cart_value", OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)))
                        .put("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                        .put("teltaza_booking_id", placeOrderResponse?.bookingId?.toString())
                        .put("cart_items_sku", skuNameJson)
                        .put("cart_items_sku_cost", skuCostJson)
                        .put("temple_position_vertical", prefs.getString("card_vertical_positoin", ""))
                        .put("temple_position_horizontal", prefs.getString("card_horizontal_position", ""))
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put(
                            "source_location", prefs.getString(
                                "source_location_offerings", ""
                            ).takeIf { it.isNotEmpty() } ?: "temple_list"
                        )
                        .put("service_name", returnServiceType())
                        .put(
                            "is_multi_quantity_sku_added",
                            if (multiQuantitySkuJson.length() > 0) "multi_quantity_sku" else "no_multi_quantity_sku"
                        )
                        .put(
                            "is_discounted_sku_added",
                            if (nonDiscountedSkuCostJson.length() > 0) "discounted_sku" else "non_discounted_sku"
                        )
                        .put("cart_items_sku_cost_discounted", nonDiscountedSkuCostJson)
                        .put("cart_value_non_discounted", cartValueNonDiscounted.toString())
                        .put("cohort_id", prefs.getCohortId())
                        .put("currency_code", productMetaData?.currency ?: "")
                        .put("action_type", action),
                    isCleverTapEvent = true,
                    changedCleverTapName = if (returnServiceType() == "teltaza") "payment_success_impression_teltaza"
                    else if (returnServiceType() == "puja") "payment_success_impression_pooja"
                    else "payment_success_impression",
                    clevertapAdditionalAttr = returnServiceType()
                )

            }
        } catch (_: Exception) {

        }
    }

    /**
     * Uses the same event name and payload as firePlayerActionEvent, but adds time_in_milliseconds
     * instead of action_type; its only caller is onDestroy.
     */
    private fun firePlayerTimeSpentEvent(timeSpent: String) {
        try {
            lifecycleScope.launch {
                val skuNameJson = JSONArray()
                val skuCostJson = JSONArray()
                val nonDiscountedSkuCostJson = JSONArray()
                val multiQuantitySkuJson = JSONArray()
                var cartValueNonDiscounted = 0F
                val storeCartItemList = offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)
                storeCartItemList.forEach {
                    if (it.isDiscounted == true) {
                        nonDiscountedSkuCostJson.put(it.price)
                    } else {
                        cartValueNonDiscounted += it.price ?: 0F
                    }
                    if (it.addedQuantity > 1L) {
                        multiQuantitySkuJson.put(it.name)
                    }
                    skuNameJson.put(it.name)
                    skuCostJson.put(it.price)
                }

                analytics.logEvent(
                    "teltaza_post_payment_videoplayer_action",
                    "user",
                    "click",
                    "mandir",
                    location = storeName,
                    attr1 = storeId,
                    attr2 = offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString(),
                    attr3 = OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)),
                    attr4 = placeOrderResponse?.paymentInfo?.rzOrderId,
                    attr5 = placeOrderResponse?.bookingId?.toString(),
                    attr6 = "payment_success_impression_teltaza",
                    isMixpanelEvent = true,
                    mixpanel =
                    JSONObject()
                        .put("mandir_name", storeName)
                        .put("mandir_id", storeId)
                        .put("cart_item_count", offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId).size.toString())
                        .put("cart_value", OfferingsUtil.getTotalPrice(offeringsPaymentSuccessViewModel.getItemsWithStoreIdOnce(storeId)))
                        .put("transaction_id", placeOrderResponse?.paymentInfo?.rzOrderId)
                        .put("teltaza_booking_id", placeOrderResponse?.bookingId?.toString())
                        .put("cart_items_sku", skuNameJson)
                        .put("cart_items_sku_cost", skuCostJson)
                        .put("temple_position_vertical", prefs.getString("card_vertical_positoin", ""))
                        .put("temple_position_horizontal", prefs.getString("card_horizontal_position", ""))
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put(
                            "source_location", prefs.getString(
                                "source_location_offerings", ""
                            ).takeIf { it.isNotEmpty() } ?: "temple_list"
                        )
                        .put("service_name", returnServiceType())
                        .put(
                            "is_multi_quantity_sku_added",
                            if (multiQuantitySkuJson.length() > 0) "multi_quantity_sku" else "no_multi_quantity_sku"
                        )
                        .put(
                            "is_discounted_sku_added",
                            if (nonDiscountedSkuCostJson.length() > 0) "discounted_sku" else "non_discounted_sku"
                        )
                        .put("cart_items_sku_cost_discounted", nonDiscountedSkuCostJson)
                        .put("cart_value_non_discounted", cartValueNonDiscounted.toString())
                        .put("cohort_id", prefs.getCohortId())
                        .put("currency_code", productMetaData?.currency ?: "")
                        .put("time_in_milliseconds", timeSpent),
                    isCleverTapEvent = true,
                    changedCleverTapName = if (returnServiceType() == "teltaza") "payment_success_impression_teltaza"
                    else if (returnServiceType() == "puja") "payment_success_impression_pooja"
                    else "payment_success_impression",
                    clevertapAdditionalAttr = returnServiceType()
                )

            }
        } catch (_: Exception) {

        }
    }

    /**
     * For a logged-out user, opens the login screen with a bundle for the teltaza add-to-cart
     * source. This happens only while this fragment is current, so a repeat call from "No thanks"
     * does not navigate twice. The inline login sheet is then driven by the shared MainViewModel
     * flags.
     */
    private fun showLogin() {
        if (!prefsInstance.sharedPreferences.getBoolean("is_user_logged_in", false)) {
            try {
                if (findNavController().checkCurrentDestinationFragment(R.id.teltazaPaymentSuccessFragment
                    )
                ) {
                    val bundle = bundleOf(
                        "source" to "teltaza_add_to_cart",
                        "title" to getString(R.string.offering_login_alert_subtitle),
                        "subTitle" to "",
                        "iconUrl" to ""
                    )

                    findNavController().navigate(
                        R.id.action_paymentSuccess_to_navigation_login,
                        bundle
                    )

                }

                // Reached for a logged-out user whether or not navigation happened; the inline
                // sheet starts hidden until dismissLogin says otherwise.
                binding?.loginBottomSheetLayout?.visibility = View.GONE
            } catch (_: Exception) {
            }
        } else {
            binding?.loginBottomSheetLayout?.visibility = View.GONE
        }

        // dismissLogin true shows the inline sheet and false hides it; isLoginFinished only ever
        // hides it. The observers are tied to the view lifecycle.
        mainViewModel.dismissLogin.observe(viewLifecycleOwner) {
            binding?.loginBottomSheetLayout?.visibility =
                if (it) View.VISIBLE else View.GONE
        }
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner) {
            if (it) {
                binding?.loginBottomSheetLayout?.visibility = View.GONE
            }
        }

    }

    /**
     * Plays the shine animation on the card overlay. The listener restarts the same animation each
     * time it ends, so it loops for as long as the view exists. Any failure, such as a missing
     * binding, is swallowed.
     */
    private fun startShineAnimation() {
        try {
            binding?.cardLightAnimation?.visibility = View.VISIBLE
            val animation: Animation =
                AnimationUtils.loadAnimation(
                    binding?.root?.context,
                    R.anim.left_to_right_anim_offerings
                )
            binding?.cardLightAnimation?.startAnimation(animation)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    // Restarting from onAnimationEnd, rather than setting a repeat count, is what
                    // makes the loop endless.
                    binding?.cardLightAnimation?.startAnimation(animation)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        } catch (_: Exception) {

        }
    }

    /**
     * Replaces the activity view model's reconnect callback with one that resumes the player
     * whenever it is not playing. That includes a video the user paused, and the ivPlay overlay is
     * not hidden in that case.
     */
    private fun listenNetworkReconnection() {
        try {
            mainViewModel.networkReconnectedListener = {
                try {
                    exoPlayer?.let {
                        if (!it.isPlaying) {
                            exoPlayer?.play()
                        }
                    }
                } catch (_: Exception) {

                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Decides whether callStepsApi uses the plain or the suffixed steps header.
     */
    private fun isServiceTypeOfferings() =
        prefs.getString("offerings_service_type", "") == "offerings"

    private fun isServiceTypePromoter() =
        prefs.getString("offerings_service_type", "") == "promoter"

    /**
     * Maps the stored service type through OfferingsUtil. The callers compare the result to
     * "teltaza" and "puja" to pick the event name, and send it as service_name.
     */
    private fun returnServiceType(): String {
        val serviceType = prefs.getString("offerings_service_type", "")
        return OfferingsUtil.getTeltazaEventAttrName(serviceType)
    }

    /**
     * Sets the screen name and entry time kept by BaseFragment; calling it again from onResume
     * makes entryTime mark the latest return to this screen.
     */
    private fun setBaseFragmentValues() {
        screen = "teltaza_payment_success"
        entryTime = System.currentTimeMillis()
    }

    override fun onResume() {
        super.onResume()
        setBaseFragmentValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sends the time spent only if a video cover was started (startTime > 0), then releases the
     * player. Its time is measured up to fragment destruction, not up to the view being torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (startTime > 0L) {
                endTime = System.currentTimeMillis()
                firePlayerTimeSpentEvent((endTime - startTime).toString())
            }
        } catch (_: Exception) {

        }
        exoPlayer?.release()
    }

    private fun listenForBackPress() {
        // Overwrites the shared companion lambda, so a back press handled through it runs this
        // fragment's navigateSuccessStatus.
        paymentSuccessBackpressListener = {
            navigateSuccessStatus()
        }
    }

    /**
     * Picks where to go after success. A "static" CTA deeplink pops two destinations and opens
     * that deeplink. Otherwise it publishes a "paymentSuccess" fragment result with the order
     * details, then navigates based on the deeplink stored in OfferingsTabMainFragment. Each
     * branch sets that fragment's action to "NIL" before leaving.
     */
    private fun navigateSuccessStatus() {
        if (this.productMetaData?.paymentSuccessPageMetaData?.cta?.deeplink?.type == "static") {
            OfferingsTabMainFragment.setAction("NIL")
            // The two pops come before the deeplink navigation, so the deeplink opens on top of
            // the stack left after them.
            findNavController().navigateUp()
            findNavController().navigateUp()
            val deeplink = productMetaData?.paymentSuccessPageMetaData?.cta?.deeplink?.deeplink
            findNavController().safeNavigateToDeepLink(Uri.parse(deeplink),
                requireContext()
            )

        } else {
            OfferingsTabMainFragment.setAction("NIL")
            val orderId = placeOrderResponse?.orderId
            val serviceType =
                prefs.getString("offerings_service_type", "")
            val apiVersion =
                productMetaData?.paymentSuccessPageMetaData?.cta?.orderHistoryL2API
            val bundle = bundleOf(
                "data" to "paymentSuccess",
                "orderId" to orderId,
                "storeType" to serviceType,
                "apiVersion" to apiVersion
            )
            // Delivered to any listener registered for "paymentSuccess" on the same
            // FragmentManager. The bundle carries the order id, the stored service type and the
            // CTA's order-history API value.
            setFragmentResult("paymentSuccess", bundle)
            if (OfferingsTabMainFragment.getWholeDeeplink().isNotEmpty()) {
                // The four-level pop applies only when the stored deeplink's "sourceDeeplink"
                // query parameter equals "punya_mudra_teltaza_source". Any other non-empty
                // deeplink goes to the offerings main fragment instead.
                if (Uri.parse(OfferingsTabMainFragment.getWholeDeeplink())
                        .getQueryParameter("sourceDeeplink") == "punya_mudra_teltaza_source"
                ) {
                    OfferingsTabMainFragment.setAction("NIL")
                    lifecycleScope.launch {
                        OfferingsTabMainFragment.setAction("NIL")
                        // The pops run after a 200 ms pause inside a lifecycle coroutine; if the
                        // fragment is destroyed first, the coroutine is cancelled and no pops
                        // happen.
                        delay(200L)
                        findNavController().navigateUp()
                        findNavController().navigateUp()
                        findNavController().navigateUp()
                        findNavController().navigateUp()
                    }
                } else {
                    lifecycleScope.launch {
                        OfferingsTabMainFragment.setAction("NIL")
                        delay(20L)
                        // Pops back to fragment_main_mandir, keeping it on the stack, before
                        // showing the offerings main screen. This takes the payment screens off
                        // the stack.
                        val navOptions = NavOptions.Builder()
                            .setPopUpTo(
                                R.id.fragment_main_mandir,
                                false
                            )
                            .build()
                        // Navigation happens only if this fragment is still the current
                        // destination, so a second tap, or a back press after a tap, does not
                        // navigate twice.
                        if (findNavController().checkCurrentDestinationFragment(R.id.teltazaPaymentSuccessFragment
                            )
                        ) {
                            val action =
                                TeltazaPaymentSuccessFragmentDirections.actionPaymentSuccessFragmentToOfferingsMainFragment(
                                    "payment_success"
                                )
                            findNavController().navigate(
                                R.id.action_paymentSuccessFragment_to_offeringsMainFragment,
                                bundleOf(
                                    "source" to "payment_success",
                                    "orderId" to placeOrderResponse?.orderId,
                                    "storeType" to prefs.getString("offerings_service_type", ""),
                                    "apiVersion" to productMetaData?.paymentSuccessPageMetaData?.cta?.orderHistoryL2API
                                ),
                                navOptions
                            )
                        }
                    }
                }
            } else {
                // With no stored deeplink, it waits 200 ms and then pops two destinations from a
                // nested coroutine in the same scope.
                lifecycleScope.launch {
                    delay(200L)
                    lifecycleScope.launch {
                        findNavController().navigateUp()
                        findNavController().navigateUp()
                    }
                }
            }
        }
    }
}

/*
 * Shows the services feed: a RecyclerView of service cards loaded from OfferingsServicesViewModel
 * with the deeplink's query parameters, plus tap handlers that navigate by deeplink or nav action
 * and log analytics. onViewCreated reads feed_source, builds the adapter with the fragment as all
 * seven listeners, shows a shimmer and starts the load. Large pooja cards play their cover video
 * in one shared ExoPlayer: starting a video releases the previous player, and a scroll listener
 * releases it once the playing card leaves the screen. The player is released again when the view
 * and the fragment are destroyed.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import databinding.ItemOfferingsPoojaListItemLargeBinding
import databinding.ItemOfferingsStoreBinding
import databinding.OfferingsServicesInfoMediaSmallItemBinding
import cn.OfferingsServicesFeedBinding
import cn.PlayerBinding
import cn.ThumbnailStubHelper
import com.airbnb.lottie.LottieAnimationView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem as ExoMediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsServicesItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsServicesMandirServicesAdapter
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsServicesPromotionsAdapter
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsTodayImportanceTeltazaAdapter
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsTodayImportancePoojaItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.services.OnOfferingsServiceInfoMediaSmallItemListener
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem
import com.fennevia.v2.monetisation.offerings.model.servicesModel.InfoMediaSmall
import com.fennevia.v2.monetisation.offerings.model.servicesModel.MediaItem
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Promotion
import com.fennevia.v2.monetisation.offerings.model.servicesModel.ServiceOrderInfo
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Services
import com.fennevia.v2.monetisation.offerings.model.servicesModel.TodayImportance
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil.Companion.modifyTeltazaAndSafeNavigateToDeeplink
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsServiceOrderInfoViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsServiceTodayImportanceViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList.OfferingsTodayImportancePoojaViewHolder
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsServicesViewModel
import app.preferences.AppPreferences
import network.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The same string that newInstance and getNavArgs use as the source argument key.
 */
private const val FEED_SOURCE = "feed_source"

class OfferingsServicesFeedFragment : BaseFragment<OfferingsServicesFeedBinding>(),
    OfferingsServiceTodayImportanceViewHolder.OfferingsServiceTodayImportanceClickListener,
    OfferingsServicesPromotionsAdapter.OnOfferingsServicePromotionsAndBannerClickListener,
    OfferingsServicesMandirServicesAdapter.OnOfferingsMandirServicesClicksListener,
    OfferingsTodayImportanceTeltazaAdapter.OfferingsTodayImportanceTeltazaListener,
    OfferingsTodayImportancePoojaItemAdapter.OnOfferingsTodayImportancePoojaClickListener,
    OnOfferingsServiceInfoMediaSmallItemListener,
    OfferingsServiceOrderInfoViewHolder.OfferingsServicesOrderInfoListener {

    private var source = ""
    /**
     * Filled from the deeplink in onViewCreated and passed unchanged to every services load.
     * Nothing here adds paging keys to it.
     */
    val queryParamMap = HashMap<String, String>()
    /**
     * The position, inside its inner list, of the card whose video started last, or -1 before any
     * play. The scroll listener matches it against getChildAdapterPosition of each inner card.
     */
    private var playingVideoPosition = -1
    private var playingVideoVerticalCardPosition: Int? = -1
    private val viewModel: OfferingsServicesViewModel by viewModel()
    /**
     * Refers to at most one player. Each play releases the old one before building its
     * replacement, and the scroll listener finds the playing card by comparing player views with
     * it by identity.
     */
    var exoPlayer: ExoPlayer? = null
    private val prefsInstance by inject<AppPreferences>()
    private val offeringsMainViewModel: OfferingsMainViewModel by activityViewModel()
    /**
     * Assigned in setUpRecyclerView only when binding is non-null. It must be set before
     * servicesApiSuccess runs.
     */
    private lateinit var offeringsServicesItemAdapter: OfferingsServicesItemAdapter

    /**
     * Inflates the layout itself and stores it in binding before returning the root. The !! relies
     * on the assignment just made.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = OfferingsServicesFeedBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    private fun getNavArgs() {
        source = arguments?.getString("feed_source") ?: ""
    }

    /**
     * The fragment fills all seven listener slots, so every card type calls back into the
     * overrides in this class.
     */
    private fun setUpRecyclerView() {
        binding?.let {
            offeringsServicesItemAdapter = OfferingsServicesItemAdapter(
                getAnalyticsInstance(),
                prefsInstance,
                source,
                this,
                this,
                this,
                this,
                this,
                this,
                this
            )
            it.recyclerView.adapter = offeringsServicesItemAdapter
        }
    }

    /**
     * Releasing before super stops playback while the player views still exist. Setting null makes
     * the next play, in a new view, build a fresh player.
     */
    override fun onDestroyView() {
        exoPlayer?.release()
        exoPlayer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released when the view is destroyed and again here when the fragment is. A
        // released player can still be referenced here until the next play replaces it.
        exoPlayer?.release()
    }

    override fun onResume() {
        super.onResume()
        // Resets the screen name and entryTime on every resume, not just the first.
        setBaseFragmentValues()
    }

    /**
     * getNavArgs must come before setUpRecyclerView because the adapter takes source.
     * getDeeplinkQueries must come before callServicesApi so the request carries the deeplink
     * parameters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        setUpRecyclerView()
        startShimmer()
        getDeeplinkQueries()
        callServicesApi()
        onClicks()
    }

    private fun startShimmer() {
        binding?.recyclerView?.showShimmerAdapter()
    }

    /**
     * Copies each deeplink query parameter into queryParamMap, storing a null value as "". An
     * exception part way keeps the entries already added.
     */
    private fun getDeeplinkQueries() {
        try {
            val uri = Uri.parse(OfferingsTabMainFragment.wholeDeeplink)
            uri.queryParameterNames.forEach {
                val value = uri.getQueryParameter(it) ?: ""
                queryParamMap[it] = value
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Retry calls callServicesApi again, which registers another observer with its own isSuccess
     * flag.
     */
    private fun onClicks() {
        binding?.noInternet?.retryButton?.setOnClickListener {
            callServicesApi()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): OfferingsServicesFeedBinding {
        return OfferingsServicesFeedBinding.inflate(inflater, container, false)
    }

    /**
     * Sets the screen name teltaza_services_tab and stamps entryTime with the current time in
     * milliseconds.
     */
    private fun setBaseFragmentValues() {
        setScreen("teltaza_services_tab")
        entryTime = System.currentTimeMillis()
    }

    /**
     * Adds a scroll listener that looks inside each attached
     * OfferingsTodayImportancePoojaViewHolder row for the playing video. servicesApiSuccess calls
     * this, so each render adds one more listener.
     */
    private fun checkAndHandleCoverMediaVideo() {
        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                try {
                    for (i in 0 until recyclerView.childCount) {
                        try {
                            val container = recyclerView.getChildAt(i)
                            val holder = recyclerView.getChildViewHolder(container)
                            if (holder is OfferingsTodayImportancePoojaViewHolder) {
                                val rv = holder.itemView.findViewById<RecyclerView>(R.id.rv_list_item_large)
                                // `playingVideoPosition` is compared with the adapter position of
                                // each card in the inner list.
                                for (i1 in 0 until rv.childCount) {
                                    val item = rv.getChildAt(i1)
                                    // A card with no view under R.id.playerView yields null and
                                    // fails the check below.
                                    val playerView =
                                        item.findViewById<StyledPlayerView>(R.id.playerView)
                                    val lottieAnimationView =
                                        item.findViewById<LottieAnimationView>(R.id.lottie_image)
                                    val playIcon = item.findViewById<ImageView>(R.id.iv_video_state)
                                    // Stop the playing video once its card scrolls out of sight
                                    if (playerView != null && playerView.player === exoPlayer &&
                                        rv.getChildAdapterPosition(item) == playingVideoPosition &&
                                        !playerView.getGlobalVisibleRect(Rect())) {
                                        // Only a player that is actually playing is released. The
                                        // cover animation and play icon come back in place of the
                                        // player view, while exoPlayer still refers to the
                                        // released instance.
                                        if (exoPlayer?.isPlaying == true) {
                                            exoPlayer?.release()
                                            playerView.visibility = View.GONE
                                            lottieAnimationView.visibility = View.VISIBLE
                                            playIcon.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            }
                        } catch (_: Exception) {
                        }
                    }
                } catch (_: Throwable) {
                }
            }
        })
    }

    private fun hideNoInternetUI() {
        binding?.noInternet?.root?.visibility = View.GONE
    }

    private fun showNoInternetUI() {
        binding?.noInternet?.root?.visibility = View.VISIBLE
    }

    /**
     * Ends the shimmer and hides the no-internet view. It submits a mutable copy of the service
     * models, where null clears the list, and adds the video scroll listener.
     */
    private fun servicesApiSuccess(response: OfferingsServicesResponse?) {
        binding?.recyclerView?.hideShimmerAdapter()
        hideNoInternetUI()
        val offeringsServicesList = response?.offeringsServicesModel?.toMutableList()
        offeringsServicesItemAdapter.submitList(offeringsServicesList)
        checkAndHandleCoverMediaVideo()
    }

    private fun servicesApiFailure(errorMsg: String?) {
    }

    /**
     * Loads only while attached with a view. Each emission is checked against connectivity first,
     * then by status. ERROR only ends the trace and shimmer, since servicesApiFailure has an empty
     * body.
     */
    fun callServicesApi() {
        if (isAdded && view != null) {
            System.currentTimeMillis()
            var isSuccess = false
            startDataLoadTrace()
            viewModel.loadOfferingsServices(queryParamMap)
                .observe(viewLifecycleOwner) { servicesResponseResource ->
                    // Offline: show whatever data is already available
                    servicesResponseResource.data?.let {
                        // Offline emissions with data render straight away and do not set
                        // isSuccess, so a SUCCESS arriving later still renders and ends the trace.
                        if (!DeviceDetails.isNetConnected(requireContext())) {
                            servicesApiSuccess(it)
                            hideNoInternetUI()
                        }
                    }
                    // Offline with no data at all shows the no-internet view. Emissions while
                    // connected skip this check.
                    if (servicesResponseResource.data == null && !DeviceDetails.isNetConnected(
                            requireContext()
                        )
                    ) {
                        showNoInternetUI()
                    }
                    when (servicesResponseResource.status) {
                        Resource.Status.ERROR -> {
                            stopDataLoadTrace()
                            binding?.recyclerView?.hideShimmerAdapter()
                            servicesApiFailure(servicesResponseResource.message)
                        }

                        Resource.Status.SUCCESS -> {
                            // Only the first SUCCESS renders. Later SUCCESS emissions from the
                            // same LiveData are ignored.
                            if (!isSuccess) {
                                stopDataLoadTrace()
                                startRenderTrace()
                                servicesApiSuccess(servicesResponseResource.data)
                                stopRenderTrace()
                                isSuccess = true
                            }
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Tries loadSVGImage inside a coroutine and falls back to loadImageSvgOrNormal when it throws.
     * The outer catch covers a failure of launch itself, and a null cover URL loads nothing.
     */
    override fun onOfferingsImagesShown(
        store: Store?,
        itemOfferingsStoreBinding: ItemOfferingsStoreBinding,
    ) {
        try {
            lifecycleScope.launch {
                try {
                    store?.coverMedia?.mediaUrl?.let {
                        itemOfferingsStoreBinding.ivCoverMedia.loadSVGImage(it)
                    }
                } catch (_: Exception) {
                    store?.coverMedia?.mediaUrl?.let {
                        itemOfferingsStoreBinding.ivCoverMedia.loadImageSvgOrNormal(it)
                    }
                }
            }
        } catch (_: Exception) {
            store?.coverMedia?.mediaUrl?.let {
                itemOfferingsStoreBinding.ivCoverMedia.loadImageSvgOrNormal(it)
            }
        }
    }

    /**
     * Every store tap goes to navigateToOfferingsLogin, whatever store was tapped.
     */
    override fun onOfferingsItemClicked(store: Store?) {
        navigateToOfferingsLogin()
    }

    override fun onOfferingsMandirServicesClicked(
        services: Services,
        position: Int,
        currentCardId: String?,
    ) {
        // A null deeplink skips navigation; a malformed one is passed straight to the util.
        // Analytics are still logged afterwards.
        services.cta?.action_attr?.deeplink?.let {
            val deeplinkUri = Uri.parse(it)
            findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
                deeplinkUri,
                "teltazaTab"
            )
        }

        // card_number is 1-based, so position 0 is sent as "1".
        try {
            val analyticsEventData = JSONObject()
                .put("card_number", "${position + 1}")
                .put("card_id", currentCardId)
                .put("cta_title", services.title)
                .put("cta_sub_title", services.sub_title)
            getAnalyticsInstance().logEvent(
                "punya_karya_tab2_cta",
                "user",
                "click",
                attr1 = "${position + 1}",
                attr2 = currentCardId,
                attr3 = services.title,
                attr4 = services.sub_title,
                mixpanel = analyticsEventData
            )
        } catch (_: Exception) {
        }
    }

    /**
     * redirection_card_id is used as an adapter position, 0 when absent. SNAP_TO_START brings that
     * card's top to the top of the list.
     */
    override fun onOfferingsServiceTodayImportanceClicked(
        todayImportance: TodayImportance?,
        currentCardId: String?,
    ) {
        try {
            val smoothScroller = object : LinearSmoothScroller(context) {

                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            // If the layout manager is not a LinearLayoutManager or the scroll fails, the catch
            // jumps there with scrollToPosition and returns before anything is logged.
            smoothScroller.targetPosition = todayImportance?.redirection_card_id ?: 0
            (binding?.recyclerView?.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        } catch (_: Exception) {
            // This is the jump without animation, to the same target position.
            binding?.recyclerView?.scrollToPosition(todayImportance?.redirection_card_id ?: 0)
            return
        }

        try {
            val analyticsEventData = JSONObject()
                .put("title", todayImportance?.title)
                .put("sub_title", todayImportance?.sub_title)
                .put("cta_text", todayImportance?.cta?.text)
                .put("tab_no", todayImportance?.redirection_card_id?.toString())
                .put("card_id", currentCardId)
            getAnalyticsInstance().logEvent(
                "punya_karya_tab1_cta1",
                "user",
                "click",
                attr1 = todayImportance?.title,
                attr2 = todayImportance?.sub_title,
                attr3 = todayImportance?.cta?.text,
                attr4 = todayImportance?.redirection_card_id?.toString(),
                attr5 = currentCardId,
                mixpanel = analyticsEventData
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Navigation runs before the analytics try and outside it, so an exception while navigating
     * means nothing is logged.
     */
    override fun onPromotionsAndBannerClicked(
        promotionList: Promotion,
        totalCards: Int,
        currentCardId: String?,
        cardPosition: Int,
    ) {
        // The promotion's deeplink is parsed as given, with no check before it is handed to the
        // util.
        val deeplinkUri = Uri.parse(promotionList.deeplink)
        findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
            deeplinkUri,
            "teltazaTab"
        )

        try {
            val analyticsEventData = JSONObject()
                .put("total_cards", "$totalCards")
                .put("card_id", currentCardId)
                .put("card_position", "$cardPosition")

            getAnalyticsInstance().logEvent(
                "punya_karya_tab1_cta2",
                "user",
                "click",
                attr1 = "$totalCards",
                attr2 = currentCardId,
                attr3 = "$cardPosition",
                mixpanel = analyticsEventData
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Returns before parsing when the order info or its deeplink is null, so nothing is navigated
     * or logged.
     */
    override fun onOfferingsServicesOrderInfoItemClicked(serviceOrderInfo: ServiceOrderInfo?) {
        val deeplinkUri = Uri.parse(serviceOrderInfo?.deeplink ?: return)
        findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
            deeplinkUri,
            "teltazaTab"
        )
    }

    /**
     * Navigates, then logs punya_karya_tab6_cta. category_header comes from smallItem, while attr3
     * carries the header the adapter passed.
     */
    override fun onOfferingsInfoMediaSmallClicked(
        mediaItem: MediaItem,
        header: String,
        smallItem: InfoMediaSmall?,
        cardId: String,
    ) {
        val deeplinkUri = Uri.parse(mediaItem?.cta?.action_attr?.deeplink)
        findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
            deeplinkUri,
            "teltazaTab"
        )
        try {
            val analyticsEventData = JSONObject()
                .put("title", mediaItem?.title)
                .put("sub_title", mediaItem?.sub_title)
                .put("category_header", smallItem?.header)
                .put("card_id", cardId)

            getAnalyticsInstance().logEvent(
                "punya_karya_tab6_cta",
                "user",
                "click",
                attr1 = mediaItem?.title,
                attr2 = mediaItem?.sub_title,
                attr3 = header,
                attr4 = cardId,
                mixpanel = analyticsEventData
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Opens the small video screen with a bundle of video URL, title, subtitle and CTA, but only
     * from offeringsMainTabFragment. The same event as an info-media tap is logged either way.
     */
    override fun onThumbnailClicked(
        mediaItem: MediaItem,
        header: String,
        smallItem: InfoMediaSmall?,
        cardId: String,
    ) {
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
            )
        ) {
            val data = Bundle().apply {
                putString("video_url", mediaItem?.media?.media_url)
                putString("title", mediaItem?.title)
                putString("subTitle", mediaItem?.sub_title)
                putString("cta_deeplink", mediaItem?.cta?.action_attr?.deeplink)
                putString("cta_text", mediaItem?.cta?.text)
            }
            findNavController().navigate(
                R.id.action_offeringsMainTabFragment_to_offeringsInfoMediaSmallVideoFragment,
                data
            )
        }
        try {
            val analyticsEventData = JSONObject()
                .put("title", mediaItem?.title)
                .put("sub_title", mediaItem?.sub_title)
                .put("category_header", smallItem?.header)
                .put("card_id", cardId)

            getAnalyticsInstance().logEvent(
                "punya_karya_tab6_cta",
                "user",
                "click",
                attr1 = mediaItem?.title,
                attr2 = mediaItem?.sub_title,
                attr3 = header,
                attr4 = cardId,
                mixpanel = analyticsEventData
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Reads one video frame on the IO dispatcher, then on the main thread sets it on
     * mediaImageVideo and forces a fixed height. A null frame clears the image but still sets the
     * height, and any exception leaves the view as it was.
     */
    override fun onMediaVideoThumbnailLoad(
        mediaItem: MediaItem,
        binding: OfferingsServicesInfoMediaSmallItemBinding,
    ) {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val videoMediaUrl = mediaItem?.media?.media_url
                    // The retriever is released even if `setDataSource` or the frame read throws.
                    val retriever = MediaMetadataRetriever()
                    val image = try {
                        retriever.setDataSource(videoMediaUrl, HashMap())
                        // getFrameAtTime takes microseconds, so 2 * 1000000L asks for the sync
                        // frame closest to 2 seconds.
                        retriever.getFrameAtTime(2 * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                    } finally {
                        retriever.release()
                    }
                    withContext(Dispatchers.Main) {
                        binding.mediaImageVideo?.setImageBitmap(image)
                        val layoutParams = binding.mediaImageVideo?.layoutParams
                        // The height is set in raw pixels, since layout params take pixels.
                        layoutParams?.height = 750
                        binding.mediaImageVideo?.layoutParams = layoutParams
                    }
                } catch (_: Exception) {
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Does nothing unless the current destination is offeringsMainTabFragment. It then logs, with
     * totalCardsCount sent as the card id, and opens details with the same arguments the pooja
     * list uses.
     */
    override fun onOfferingsPoojaCardClicked(
        listItemsItem: ListItemsItem,
        totalCardsCount: Int,
        position: Int,
        categoryHeader: String,
    ) {
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
            )
        ) {
            try {
                fireLargeItemCardOpenEvent(
                    pujaName = listItemsItem.title,
                    subTitle = listItemsItem.subTitle,
                    templeName = listItemsItem.title,
                    mandirId = listItemsItem.storeId,
                    category = categoryHeader,
                    cardId = totalCardsCount.toString(),
                    description = listItemsItem.description,
                    ctaText = listItemsItem.cta?.text
                )
            } catch (_: Exception) {
            }
            val action =
                OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsDetailsFragment(
                    listItemsItem.inventoryId,
                    "",
                    "",
                    source,
                    null,
                    "",
                    "pooja_temple_list",
                    "",
                    ""
                ).setStoreId(listItemsItem.storeId)
            findNavController().navigateWithAnimation(action
            )
        }
    }

    /**
     * Builds the same share variables and share sheet as the pooja store list. Missing fields
     * become empty strings and the CTA deeplink goes as the link.
     */
    override fun onPoojaItemLargeWhatsappShareClicked(
        listItemsItem: ListItemsItem,
        position: Int,
        verticalPosition: Int,
        header: String,
    ) {
        val shareData = hashMapOf(
            "pooja_name" to (listItemsItem.title ?: ""),
            "pooja_location" to (listItemsItem.location ?: ""),
            "pooja_date" to (listItemsItem.processDate ?: "")
        )
        SharingScreenBottomSheetFragment(
            "pooja_service",
            "pooja_store_list",
            "1",
            shareData,
            "default",
            listItemsItem.cta?.actionAttr?.deeplink,
            null,
            "TEXT",
            false
        ).show(childFragmentManager, "share_screen")
    }

    /**
     * Starting a video releases the previous player first, so only one card plays at a time. The
     * new player loops the card's cover media from the start and plays when ready. runCatching
     * swallows any failure while building, and playback errors are ignored.
     */
    override fun onOfferingsPoojaItemLargeVideoPlayClicked(
        listItemsItem: ListItemsItem,
        binding: ItemOfferingsPoojaListItemLargeBinding,
        position: Int,
        verticalPosition: Int?,
        header: String,
    ) {
        // playingVideoPosition is set before the player exists, so the scroll listener can match
        // the card as soon as the player view is attached.
        exoPlayer?.release()
        exoPlayer = null
        playingVideoPosition = position
        playingVideoVerticalCardPosition = verticalPosition
        // A ViewStub's parent is null once it has been inflated, so the loader is inflated only on
        // the first play in this card.
        if (binding.videoLoaderStub.parent != null) {
            val loaderView = binding.videoLoaderStub.inflate()
            // The inflated loader layout must contain its progress bar
            if (ViewBindings.findChildViewById<ProgressBar>(loaderView, R.id.progress_bar_inner) == null) {
                throw NullPointerException(
                    "Missing required view with ID: " +
                        loaderView.resources.getResourceName(R.id.progress_bar_inner)
                )
            }
            loaderView as ConstraintLayout
        }
        runCatching {
            val mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())
                .createMediaSource(ExoMediaItem.fromUri(Uri.parse(listItemsItem.coverMedia?.mediaUrl ?: "")))
            val player = ExoPlayer.Builder(requireContext())
                .setMediaSourceFactory(DefaultMediaSourceFactory(requireContext()))
                .build()
            exoPlayer = player
            // The listener attaches the player only on STATE_READY, after prepare has buffered
            // enough media.
            player.apply {
                playWhenReady = true
                seekTo(0, 0)
                repeatMode = Player.REPEAT_MODE_ALL
                setMediaSource(mediaSource, true)
                addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_READY -> {
                                // The player stub is inflated on the first ready state. Later
                                // plays find the already inflated StyledPlayerView by id.
                                val playerView = if (binding.playerStub.parent != null) {
                                    PlayerBinding.bind(binding.playerStub.inflate()).playerView
                                } else {
                                    binding.root.findViewById<StyledPlayerView>(R.id.playerView)
                                }
                                playerView?.player = exoPlayer
                                modifyCoverMediaUi(binding)
                            }
                        }
                    }

                    override fun onPlayerError(error: PlaybackException) {
                    }
                })
                prepare()
            }
        }
    }

    /**
     * Hides the cover image once the player view is showing the video.
     */
    internal fun modifyCoverMediaUi(binding: ItemOfferingsPoojaListItemLargeBinding) {
        binding.coverMedia.visibility = View.GONE
    }

    /**
     * Inflates the thumbnail stub only when a player exists and is paused. With no player,
     * isPlaying is null and nothing happens, and a stub inflated before makes inflate throw.
     */
    override fun onUpdatePlayUiInCoverMedia(listItemsItem: ListItemsItem, binding: ItemOfferingsPoojaListItemLargeBinding) {
        if (exoPlayer?.isPlaying == false) {
            ThumbnailStubHelper.bindThumbnail(binding.thumbnailStub.inflate())
        }
    }

    /**
     * Logs under the same event name as info-media taps, with source "card". pujaName fills title,
     * puja_name and attr1, and the service type is always puja.
     */
    private fun fireLargeItemCardOpenEvent(
        pujaName: String?,
        subTitle: String?,
        templeName: String?,
        mandirId: String?,
        category: String,
        cardId: String,
        description: String?,
        ctaText: String?,
    ) {
        try {
            val analyticsEventData = JSONObject()
                .put("title", pujaName)
                .put("sub_title", subTitle)
                .put("temple_name", templeName)
                .put("temple_description", description)
                .put("mandir_id", mandirId)
                .put("cta_text", ctaText)
                .put("service_type", "puja")
                .put("puja_name", pujaName)
            getAnalyticsInstance().logEvent(
                "punya_karya_tab6_cta",
                "user",
                "click",
                source = "card",
                attr1 = pujaName,
                attr2 = templeName,
                attr3 = description,
                attr4 = mandirId,
                attr5 = ctaText,
                attr6 = "puja",
                mixpanel = analyticsEventData
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Opens login with source teltaza_store_list and header texts from resources, but only from
     * offeringsMainTabFragment.
     */
    fun navigateToOfferingsLogin() {
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
            )
        ) {
            val data = Bundle().apply {
                putString("source", "teltaza_store_list")
                putString("title", getString(R.string.offerings_details_login_header))
                putString("subTitle", getString(R.string.offerings_details_login_subHeader))
                putString("iconUrl", "")
            }
            findNavController().navigate(
                R.id.action_offeringsMainFragment_to_navigation_login, data
            )
        }
    }

    /**
     * Same arithmetic as the pooja list's findColumn. 5 with a count of 2 gives 3, and a count of
     * 0 throws ArithmeticException.
     */
    fun findColumn(verticalPosition: Int, actualColumnCount: Int): Int {
        return ((verticalPosition) / (actualColumnCount) + 1)
    }

    companion object {
        /**
         * The source is stored under feed_source, which getNavArgs reads in onViewCreated.
         */
        @JvmStatic
        fun newInstance(source: String): OfferingsServicesFeedFragment {
            return OfferingsServicesFeedFragment().apply {
                arguments = Bundle().apply {
                    putString("feed_source", source)
                }
            }
        }
    }
}

/*
 * Shows the pooja store list: a paged RecyclerView of typed cards from
 * OfferingsPoojaStoreListViewModel, a row of tag filters above it, and analytics for impressions
 * and taps. onViewCreated copies the deeplink query parameters into queryParamMap, builds both
 * adapters, shows a shimmer and loads page 1. A scroll-to-end listener then asks for later pages
 * while isLoading and isLastPage are both exactly false. Picking a tag, in the row or through the
 * bottom sheet result in viewModel.tagList, rebuilds the list adapter and reloads page 1 with that
 * tag as pooja_filter. All loads share queryParamMap and overwrite page_no and pooja_filter before
 * each request.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.freshchat.consumer.sdk.FaqOptions
import com.freshchat.consumer.sdk.Freshchat
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaInfoMediaAdapter
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaListItemSmallAdapter
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaStoreListItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaStoreListMediaCardsAdapter
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaTagModel
import com.fennevia.v2.monetisation.offerings.adapter.poojaStore.OfferingsPoojaTagSelectorAdapter
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.TutorialStoreFeed
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.Media
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.MediaItemsItem
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListItemModel
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.SupportCard
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil.Companion.modifyTeltazaAndSafeNavigateToDeeplink
import com.fennevia.v2.monetisation.offerings.viewholder.faq.FaqViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStore.OfferingsPoojaStoreMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OfferingsPoojaInfoMediaViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OfferingsPoojaListItemSmallViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OfferingsSupportCardViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList.OnOfferingsPoojaListItemLargeClickListener
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsProductReviewViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsWhatsappShareViewHolder
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsPoojaStoreListViewModel
import databinding.CoverMediaBinding
import databinding.OfferingsPoojaStoreListBinding
import java.io.Serializable
import kotlinx.coroutines.launch
import logging.AppLogger
import network.ApiClient
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.preferences.AppPreferences

/**
 * The same key string that newInstance stores the source under and getArgs reads it back from.
 */
const val POOJA_STORE_LIST_SOURCE = "source"

/**
 * The fragment fills every listener slot of the list and tag adapters with itself, so taps from
 * any card type and from the tag row come back into the override methods below.
 */
class OfferingsPoojaStoreListFragment() :
    BaseFragment<OfferingsPoojaStoreListBinding>(),
    OnOfferingsPoojaListItemLargeClickListener,
    OfferingsPoojaStoreListMediaCardsAdapter.OnPoojaStoreListMediaCardsItemClickListener,
    OfferingsPoojaListItemSmallAdapter.OnOfferingsPoojaListItemSmallClickListener,
    OfferingsSupportCardViewHolder.OnSupportCardClickListener,
    OfferingsWhatsappShareViewHolder.OnShareCardClick,
    OfferingsPoojaTagSelectorAdapter.OnOfferingsPoojaTagSelectionListener {

    /**
     * Set only by the secondary constructor. When the fragment comes from newInstance or the
     * no-argument constructor it stays null, and the safe calls in filterAndRetrieveTutorialData
     * then report nothing.
     */
    private var offeringsPoojaStoreListFragmentListener: OfferingsPoojaStoreListFragmentListener? = null

    /**
     * getArgs overwrites this in onViewCreated with the "source" argument or an empty string, so a
     * value given to the secondary constructor does not survive once the view is created.
     */
    private var source: String = ""

    private var actionId: String = ""

    /**
     * Set only through the secondary constructor and otherwise empty. setMargin, the list adapter
     * and deeplink navigation all read it, and an empty value means setMargin resets the bottom
     * margin to 0.
     */
    private var sourceTab: String = ""

    /**
     * Nulled in onDestroyView and replaced on every tag change by initMoreRecyclerView, so every
     * use goes through a safe call and a late callback finds either the current adapter or
     * nothing.
     */
    private var offeringsPoojaStoreListAdapter: OfferingsPoojaStoreListItemAdapter? = null

    private var offeringsPoojaTagSelectorAdapter: OfferingsPoojaTagSelectorAdapter? = null

    /**
     * Cards of the latest first-page response. Tag reloads and later pages do not replace them, so
     * impression positions, the tag list and the scroll target are all computed from this
     * unfiltered first page.
     */
    private var offeringsStoreListCards: List<OfferingsPoojaStoreListItemModel?>? = null

    private var offeringsStoreListResponse: OfferingsPoojaStoreListResponse? = null

    private var layoutManager: LinearLayoutManager? = null

    /**
     * Holds the deeplink query parameters plus page_no and pooja_filter. Every load writes those
     * two keys just before handing the map to the view model, so the map carries whatever the
     * latest call set.
     */
    val queryParamMap = HashMap<String, String>()

    /**
     * The page last requested by the scroll-to-end listener. It starts at 1 because the first load
     * asks for page 1. It is reset to 1 on each tag reload and stepped back by one when its page
     * fails.
     */
    private var currentPageNumber = 1

    /**
     * Sent as pooja_filter for later pages. "all" means no filter, and a NIL_FIRST_POSITION choice
     * is stored as "all", never as itself.
     */
    private var currentSelectedTag: String = "all"

    /**
     * The scroll-to-end listener tests both flags with == false, so null blocks paging just as
     * true does. A response without isLastPage therefore stops further pages.
     */
    private var isLoading: Boolean? = false

    private var isLastPage: Boolean? = false

    /**
     * A tag reload sets this to true. From then on the observer in callPoojaStoreListApi ignores
     * every emission, retries included, until onDestroyView sets it back to false.
     */
    private var isFromListener: Boolean? = false

    private var isFromMoreListener: Boolean? = false

    /**
     * Obtained at activity scope, so tagList and the LiveData that loadPoojaStore returns outlive
     * this fragment's view and are shared with other fragments of the same activity.
     */
    private val viewModel: OfferingsPoojaStoreListViewModel by activityViewModel()

    private val analytics: Analytics by inject()

    private val prefs: AppPreferences by inject()

    private val mainViewModel: MainViewModel by activityViewModel()

    private val apiClient: ApiClient by inject()

    /**
     * Guards for the onScrolled impression scan. Once a holder of a card type has been handled,
     * its flag is true and that type is skipped until the scroll state next becomes idle.
     */
    private var isStoreMediaImpressionFired = false

    private var isInfoMediaImpressionFired = false

    private var isWhatsappShareImpressionFired = false

    private var isListItemLargeImpressionFired = false

    private var isListItemSmallImpressionFired = false

    private var isSupportCardImpressionFired = false

    private var isReviewImpressionFired = false

    private var isFaqImpressionFired = false

    /**
     * Runs the no-argument constructor first, then keeps the listener, ids and tab. Arguments
     * given here are not saved in the fragment's arguments Bundle.
     */
    constructor(
        offeringsPoojaStoreListFragmentListener: OfferingsPoojaStoreListFragmentListener?,
        source: String,
        actionId: String,
        sourceTab: String
    ) : this() {
        this.offeringsPoojaStoreListFragmentListener = offeringsPoojaStoreListFragmentListener
        this.source = source
        this.actionId = actionId
        this.sourceTab = sourceTab
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OfferingsPoojaStoreListBinding {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        return OfferingsPoojaStoreListBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("pooja_store_list")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The deeplink parameters must be in queryParamMap before the first load, which adds
        // page_no and pooja_filter on top of them.
        getDeeplinkQueries()
        // getArgs must run before initRecyclerView, because the list adapter is built with the
        // current value of source.
        getArgs()
        onClicks()
        setBaseFragmentValues("monetisation", "pooja")
        // Both adapters must exist before the first result arrives. The success handlers submit
        // through safe calls, which would silently drop the cards if an adapter were still null.
        initRecyclerView()
        initTagRecyclerView()
        // The shimmer placeholder stays until a success handler or onPoojaStoreListApiError calls
        // hideShimmerAdapter.
        startShimmer()
        callPoojaStoreListApi()
        getItems()
        // Registered last. If tagList already holds a non-empty value, LiveData delivers it once
        // the view lifecycle starts, and that triggers a tag reload right away.
        listenPoojaTagFilterBottomSheetResult()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped with the view. onViewCreated builds new ones, and any callback arriving in
        // between hits a null adapter through the safe calls and does nothing.
        offeringsPoojaStoreListAdapter = null
        offeringsPoojaTagSelectorAdapter = null
        isFromListener = false
        isFromMoreListener = isFromListener
        // The tag and paging state return to their defaults, matching the first-page load made
        // when the view is created again.
        currentSelectedTag = "all"
        currentPageNumber = 1
        isLoading = false
        isLastPage = false
    }

    /**
     * Integer division plus one. With a count of 2, positions 1, 2, 3 and 4 give 1, 2, 2 and 3. A
     * count of 0 throws ArithmeticException.
     */
    fun findColumn(verticalPosition: Int, actualColumnCount: Int): Int = (verticalPosition / actualColumnCount) + 1

    private fun modifyCoverMediaUi(it: CoverMediaBinding) {
        it.coverMediaView.isVisible = false
    }

    // Fires card impressions while scrolling; the flags are reset once scrolling stops
    private fun checkAndHandleCoverMediaVideo() {
        // Both success handlers call this method, and each call adds one more listener. All these
        // listeners share the fragment's flags, so within one gesture only the first listener to
        // meet a card type fires for it.
        binding?.rvOfferingsFeed?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // runCatching swallows anything the scan throws. The inner try also drops a
                // failure for one child, so the remaining children are still checked.
                runCatching {
                    // Only attached children are scanned, so a card that the RecyclerView has not
                    // laid out gets no impression.
                    for (i in 0 until recyclerView.childCount) {
                        try {
                            val child = recyclerView.getChildAt(i)
                            val holder = recyclerView.getChildViewHolder(child)
                            // Data comes from the first list_item_small card in the response,
                            // whichever small-list holder is on screen.
                            if (holder is OfferingsPoojaListItemSmallViewHolder && !isListItemSmallImpressionFired) {
                                isListItemSmallImpressionFired = true
                                val rvListSmall =
                                    holder.itemView.findViewById<RecyclerView>(R.id.rv_list_small)
                                val itemListSmall =
                                    offeringsStoreListCards?.find { it?.type == "list_item_small" }?.itemListSmall
                                // indexOfFirst gives -1 when there is no such card, so the
                                // position sent becomes "0". With no cards kept at all it becomes
                                // "null".
                                val position =
                                    offeringsStoreListCards?.indexOfFirst { it?.type == "list_item_small" }
                                for (subIndex in 0 until rvListSmall.childCount) {
                                    val rvListSmallSubChild = rvListSmall.getChildAt(subIndex)
                                    val cardManDirContainer =
                                        rvListSmallSubChild.findViewById<ConstraintLayout>(R.id.card)
                                    // getGlobalVisibleRect returns true as soon as any part of the
                                    // card is on screen, so a partly visible card counts as seen.
                                    if (cardManDirContainer.getGlobalVisibleRect(Rect())) {
                                        // get throws IndexOutOfBoundsException when more children
                                        // are attached than listItems holds. The per-child catch
                                        // then skips the rest of this holder.
                                        val itemListSmallItem = itemListSmall?.listItems?.get(subIndex)
                                        if (itemListSmall != null && itemListSmall.listItems?.get(subIndex) != null) {
                                            // The title goes in as both card title and mandir
                                            // name, and the list position goes in 1-based. The
                                            // third attached card of a 2-column list gives
                                            // findColumn(3, 2) = 2 as its horizontal position.
                                            fireItemListSmallImpression(
                                                itemListSmallItem?.title,
                                                itemListSmallItem?.subTitle,
                                                itemListSmallItem?.title,
                                                itemListSmallItem?.storeId,
                                                findColumn(subIndex + 1, itemListSmall.columnCount ?: 1).toString(),
                                                itemListSmall.header,
                                                "",
                                                (position?.plus(1)).toString()
                                            )
                                        }
                                    }
                                }

                            }
                            // The horizontal position is subIndex + 1 and the vertical one is the
                            // card's index + 1. With no media_cards card in the response, the let
                            // block is skipped.
                            if (holder is OfferingsPoojaStoreMediaViewHolder && !isStoreMediaImpressionFired) {
                                isStoreMediaImpressionFired = true
                                val position = offeringsStoreListCards?.indexOfFirst { it?.type == "media_cards" }
                                offeringsStoreListCards?.find { it?.type == "media_cards" }?.mediaCards?.let {
                                    val rvOfferingsStoreMedia =
                                        holder.itemView.findViewById<RecyclerView>(R.id.pooja_video_slide)
                                    for (subIndex in 0 until rvOfferingsStoreMedia.childCount) {
                                        val rvListSmallSubChild = rvOfferingsStoreMedia.getChildAt(subIndex)
                                        val cardManDirContainer =
                                            rvListSmallSubChild.findViewById<CardView>(R.id.card_image)
                                        if (cardManDirContainer.getGlobalVisibleRect(Rect())) {
                                            fireMediaCardsImpression(
                                                it.header,
                                                it.mediaItems?.get(subIndex),
                                                (subIndex + 1).toString(),
                                                position?.plus(1)?.toString()
                                            )
                                        }
                                    }
                                }
                            }
                            // Only StoreInfoImageViewHolder children are checked. The raw 0-based
                            // card index is passed as text, and fireInfoMediaImpressionEvent adds
                            // one to it.
                            if (holder is OfferingsPoojaInfoMediaViewHolder && !isInfoMediaImpressionFired) {
                                isInfoMediaImpressionFired = true
                                val position = offeringsStoreListCards?.indexOfFirst { it?.type == "info_media" }
                                offeringsStoreListCards?.find { it?.type == "info_media" }?.infoMedia?.let {
                                    val rvOfferingsInfoMedia =
                                        holder.itemView.findViewById<RecyclerView>(R.id.rv_info_media)
                                    for (subIndex in 0 until rvOfferingsInfoMedia.childCount) {
                                        val rvInfoMediaSubChild = rvOfferingsInfoMedia.getChildAt(subIndex)
                                        val view = rvOfferingsInfoMedia.getChildViewHolder(rvInfoMediaSubChild)
                                        if (view is OfferingsPoojaInfoMediaAdapter.StoreInfoImageViewHolder) {
                                            val card =
                                                rvInfoMediaSubChild.findViewById<CardView>(R.id.card_image)
                                            if (card.getGlobalVisibleRect(Rect()))
                                                fireInfoMediaImpressionEvent(
                                                    subIndex,
                                                    position.toString()
                                                )
                                        }
                                    }
                                }
                            }
                            // The share card's header and subHeader become the event's title and
                            // subtitle. Whether the card's image is on screen decides if the event
                            // fires.
                            if (holder is OfferingsWhatsappShareViewHolder && !isWhatsappShareImpressionFired) {
                                isWhatsappShareImpressionFired = true
                                val image = holder.itemView.findViewById<ImageView>(R.id.image)
                                val shareItem =
                                    offeringsStoreListCards?.find { it?.type == "whatsapp_share" }?.whatsappShare
                                val position =
                                    offeringsStoreListCards?.indexOfFirst { it?.type == "whatsapp_share" }
                                if (image.getGlobalVisibleRect(Rect())) {
                                    fireWhatsappImpressionEvent(shareItem?.header, shareItem?.subHeader, (position?.plus(1)).toString())
                                }
                            }
                            // Support, FAQ and review cards all use fireGenericImpressionEvent,
                            // which leaves out empty subtitles and category titles.
                            if (holder is OfferingsSupportCardViewHolder && !isSupportCardImpressionFired) {
                                isSupportCardImpressionFired = true
                                val image = holder.itemView.findViewById<ConstraintLayout>(R.id.card)
                                val supportItem =
                                    offeringsStoreListCards?.find { it?.type == "support_card" }?.supportCard
                                val position =
                                    offeringsStoreListCards?.indexOfFirst { it?.type == "support_card" }
                                if (image.getGlobalVisibleRect(Rect())) {
                                    fireGenericImpressionEvent(
                                        "support_card",
                                        supportItem?.title,
                                        supportItem?.subTitle,
                                        (position?.plus(1)).toString(),
                                        ""
                                    )
                                }
                            }
                            if (holder is FaqViewHolder && !isFaqImpressionFired) {
                                isFaqImpressionFired = true
                                val image = holder.itemView.findViewById<ConstraintLayout>(R.id.rv_faq)
                                val faqItem =
                                    offeringsStoreListCards?.find { it?.type == "faqs" }?.faqs
                                val position =
                                    offeringsStoreListCards?.indexOfFirst { it?.type == "faqs" }
                                if (image.getGlobalVisibleRect(Rect())) {
                                    fireGenericImpressionEvent("faqs", "", "", (position?.plus(1)).toString(), faqItem?.header)
                                }
                            }
                            if (holder is OfferingsProductReviewViewHolder && !isReviewImpressionFired) {
                                isReviewImpressionFired = true
                                val image = holder.itemView.findViewById<RecyclerView>(R.id.rv_info_slide)
                                val reviewItem =
                                    offeringsStoreListCards?.find { it?.type == "reviews" }?.reviews
                                val position =
                                    offeringsStoreListCards?.indexOfFirst { it?.type == "reviews" }
                                if (image.getGlobalVisibleRect(Rect())) {
                                    fireGenericImpressionEvent("reviews", "", "", (position?.plus(1)).toString(), reviewItem?.header)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only SCROLL_STATE_IDLE clears the flags. Dragging and settling keep them set, so
                // a continuous fling fires each type at most once.
                if (newState == RecyclerView.SCROLL_STATE_IDLE){
                    isStoreMediaImpressionFired = false
                    isInfoMediaImpressionFired = false
                    isWhatsappShareImpressionFired = false
                    isListItemLargeImpressionFired = false
                    isListItemSmallImpressionFired = false
                    isSupportCardImpressionFired = false
                    isReviewImpressionFired = false
                    isFaqImpressionFired = false
                }
            }
        })
    }

    /**
     * Appends a later page. It passes the cards to removeLoaderAndAppendList with a callback that
     * decides isLastPage. An empty or null page ends paging whatever the response flag says.
     */
    private fun onMoreStoreListApiSuccess(
        offeringsStoreList: OfferingsPoojaStoreListResponse?,
        lastPage: Boolean?
    ) {
        val list = offeringsStoreList?.cards
        if (list.isNullOrEmpty()){
            offeringsPoojaStoreListAdapter?.removeLoaderAndAppendList(offeringsStoreList?.cards) {
                isLastPage = true
            }

        }
        else {
            offeringsPoojaStoreListAdapter?.removeLoaderAndAppendList(offeringsStoreList?.cards) {
                // Only a lastPage of exactly false adds a new loading footer and keeps paging
                // open. Both true and null end paging.
                isLastPage = if (lastPage == false) {
                    offeringsPoojaStoreListAdapter?.addLoadingFooter()
                    false
                } else true
            }
        }
    }

    /**
     * Handles a first-page result. It hides the error view and shimmer, reports tutorial cards,
     * keeps the cards for impressions and tags, replaces the list, rebuilds the tag row and adds
     * an impression scanner.
     */
    private fun onPoojaStoreListApiSuccess(offeringsStoreList: OfferingsPoojaStoreListResponse?) {
        hideNoInternetUI()
        binding?.rvOfferingsFeed?.hideShimmerAdapter()
        filterAndRetrieveTutorialData(offeringsStoreList)
        offeringsStoreListCards = offeringsStoreList?.cards
        offeringsStoreListResponse = offeringsStoreList
        AppLogger.log("PoojaTimber: normalApiSuccess: " + offeringsStoreList?.cards?.map { it?.type })
        // Submitting null first empties the list, so the new cards appear as a fresh list instead
        // of being diffed against the old ones.
        offeringsPoojaStoreListAdapter?.submitList(null)
        offeringsPoojaStoreListAdapter?.submitList(offeringsStoreList?.cards)
        submitPoojaTagList(offeringsStoreList?.cards)
        checkAndHandleCoverMediaVideo()
    }

    /**
     * Handles a tag-reload result. It works like the first-page handler but leaves
     * offeringsStoreListCards and the tag row unchanged, so both still reflect the unfiltered
     * first page.
     */
    private fun onPoojaMoreStoreListApiSuccess(offeringsStoreList: OfferingsPoojaStoreListResponse?) {
        hideNoInternetUI()
        binding?.rvOfferingsFeed?.hideShimmerAdapter()
        filterAndRetrieveTutorialData(offeringsStoreList)
        AppLogger.log("PoojaTimber: moreListApiSuccess: " + offeringsStoreList?.cards?.map { it?.type })
        offeringsPoojaStoreListAdapter?.submitList(null)
        offeringsPoojaStoreListAdapter?.submitList(offeringsStoreList?.cards)
        checkAndHandleCoverMediaVideo()
    }

    /**
     * Reports only the first tutorial_onboarding card and the first tutorial_mini_q card, each
     * with its visible flag. A card without its payload, or a null listener, reports nothing.
     */
    private fun filterAndRetrieveTutorialData(
        offeringsStoreList: OfferingsPoojaStoreListResponse?
    ) {
        val tutorialCarousel =
            offeringsStoreList?.cards?.filter { it?.type == "tutorial_onboarding" }
        val tutorialMiniQuestions =
            offeringsStoreList?.cards?.filter { it?.type == "tutorial_mini_q" }
        tutorialCarousel?.let {
            if (it.isNotEmpty()) {
                tutorialCarousel[0]?.tutorialOnboarding?.let {
                    offeringsPoojaStoreListFragmentListener?.onTutorialOnboardingLoaded(
                        it,
                        tutorialCarousel[0]?.visible
                    )

                }
            }
        }
        tutorialMiniQuestions?.let {
            if (it.isNotEmpty()) {
                tutorialMiniQuestions[0]?.tutorialMini?.let {
                    offeringsPoojaStoreListFragmentListener?.onTutorialMiniQuestionLoaded(
                        it,
                        tutorialMiniQuestions[0]?.visible
                    )
                }
            }
        }

    }

    /**
     * Retry reloads page 1 with the "all" filter through the first-page path, whatever tag is
     * selected.
     */
    private fun onClicks() = binding?.let {
        it.layoutNoInternet.btnRetry.setOnClickListener {
            callPoojaStoreListApi()
        }
    }

    /**
     * Copies each query parameter of OfferingsTabMainFragment.wholeDeeplink into queryParamMap,
     * storing a null value as an empty string. An exception part way leaves the entries added so
     * far.
     */
    private fun getDeeplinkQueries() {
        try {
            val params = OfferingsTabMainFragment.wholeDeeplink

            val uri = Uri.parse(params)
            val pairs = uri.queryParameterNames
            pairs.forEach {
                queryParamMap[it] = uri.getQueryParameter(it) ?: ""
            }
        } catch (_: Exception) {
        }
    }

    private fun getArgs() {
        source = arguments?.getString("source") ?: ""
    }

    /**
     * Logs teltaza_feed_tab_card_open_video for a large pooja card. The title is sent as both
     * card_title and mandir_name, and the service is always puja.
     */
    private fun firstListItemLargeClickEvent(
        listItem: ListItemsItem,
        position: Int,
        categoryVerticalPosition: String?,
        categoryTitle: String?
    ) {
        // Like every analytics helper in this class, any exception from building or logging the
        // event is swallowed, so a tap or scroll is never interrupted by logging.
        try {
            analytics.logEvent(
                "teltaza_feed_tab_card_open_video", "user", "click", "card", null, null,
                "pooja_list_item_large", listItem.title, listItem.subTitle, listItem.title, listItem.storeId, "",
                null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type", "pooja_list_item_large")
                    .put("card_title", listItem.title)
                    .put("card_subtitle", listItem.subTitle)
                    .put("mandir_name", listItem.title)
                    .put("mandir_id", listItem.storeId)
                    .put("category_title", categoryTitle)
                    .put("category_vertical_position", categoryVerticalPosition)
                    .put("service_name", "puja")
            )
        } catch (e: Exception) {
        }
    }

    /**
     * category_vertical_position is filled from cardVerticalPosition. JSONObject.put with a null
     * value removes the key, so missing fields simply do not appear in the payload.
     */
    private fun fireItemListSmallImpression(
        cardTitle: String?,
        cardSubtitle: String?,
        mandirName: String?,
        mandirId: String?,
        horizontalPosition: String?,
        categoryTitle: String?,
        categoryVerticalPosition: String?,
        cardVerticalPosition: String?
    ) {

        try {
            analytics.logEvent(
                "teltaza_feed_tab_card_impression", "app", "impression", "card", null, null,
                "", "list_item_small", cardTitle, cardSubtitle, mandirName, mandirId,
                null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type", "list_item_small")
                    .put("card_title", cardTitle)
                    .put("mandir_name", mandirName)
                    .put("mandir_id", mandirId)
                    .put("card_horizontal_position", horizontalPosition)
                    .put("category_title", categoryTitle)
                    .put("category_vertical_position", cardVerticalPosition)
            )

        } catch (e: Exception) {
        }
    }

    /**
     * Values are sent in the order received. onPoojaStoreListCardItemClicked decides which
     * position and title land in each slot.
     */
    private fun fireMediaCardOpenEvent(
        mediaCards: String?,
        cardTitle: String?,
        cardSubTitle: String?,
        cardHorizontalPosition: String?,
        categoryTitle: String?,
        categoryVerticalPosition: String?
    ) {
        try {
            analytics.logEvent(
                "teltaza_feed_tab_card_open", "user", "click", "card", null, null,
                "", mediaCards, cardTitle, cardSubTitle, cardHorizontalPosition, categoryTitle,
                null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type", mediaCards)
                    .put("card_title", cardTitle)
                    .put("card_subtitle", cardSubTitle)
                    .put("card_horizontal_position", cardHorizontalPosition)
                    .put("category_title", categoryTitle)
                    .put("category_vertical_position", categoryVerticalPosition)
            )
        } catch (e: Exception) {
        }
    }

    private fun fireItemListSmallCardOpenEvent(
        cardType: String?,
        cardTitle: String?,
        cardSubtitle: String?,
        mandirName: String?,
        mandirId: String?,
        cardHorizontalPosition: String?,
        categoryTitle: String?,
        categoryVerticalPosition: String?,
        cardVerticalPosition: String?
    ) {
        try {

            analytics.logEvent(
                "teltaza_feed_tab_card_open", "user", "click", "card", null, null,
                "", cardType, cardTitle, cardSubtitle, mandirName, mandirId,
                null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type", cardType)
                    .put("card_title", cardTitle)
                    .put("mandir_name", mandirName)
                    .put("mandir_id", mandirId)
                    .put("card_horizontal_position", cardHorizontalPosition)
                    .put("category_title", categoryTitle)
                    .put("category_vertical_position", cardVerticalPosition)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Both positions arrive 0-based and are shifted here. subIndex 0 with card index "3" gives "1"
     * and "4", and a non-numeric category position gives "null".
     */
    private fun fireInfoMediaImpressionEvent(
        cardHorizontalPosition: Int?,
        categoryVerticalPosition: String?
    ) {
        try {

            analytics.logEvent(
                "teltaza_feed_tab_card_impression", "user", "click", "card", null, null,
                "", "info_media", (cardHorizontalPosition?.plus(1)).toString(), (categoryVerticalPosition?.toIntOrNull()?.plus(1)).toString(),
                null, null, null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type", "info_media")
                    .put("card_horizontal_position", (cardHorizontalPosition?.plus(1)).toString())
                    .put("category_vertical_position", (categoryVerticalPosition?.toIntOrNull()?.plus(1)).toString())
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The value passed as cardVerticalPosition is written as card_horizontal_position. The scan
     * passes subIndex + 1 in that slot.
     */
    private fun fireMediaCardsImpression(
        categoryTitle: String?,
        card_data: MediaItemsItem?,
        cardVerticalPosition: String?,
        categoryVerticalPosition: String?
    ) {
        try {
            analytics.logEvent(
                "teltaza_feed_tab_card_impression", "app", "impression", "card", null, null,
                "media_cards", null, null, null, null, null,
                null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type", "media_cards")
                    .put("card_title", card_data?.title)
                    .put("card_subtitle", card_data?.subTitle)
                    .put("card_horizontal_position", cardVerticalPosition)
                    .put("category_title", categoryTitle)
                    .put("category_vertical_position", categoryVerticalPosition)
            )
        } catch (e: Exception) {
        }
    }

    private fun fireWhatsappImpressionEvent(
        cardTitle: String?,
        cardSubtitle: String?,
        cardVerticalPosition: String?
    ) {
        try {

            analytics.logEvent(
                "teltaza_feed_tab_card_impression", "app", "impression", "card", null, null,
                cardTitle, cardSubtitle, null, null, null, null,
                null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type", "whatsapp_share")
                    .put("card_title", cardTitle)
                    .put("card_subtitle", cardSubtitle)
                    .put("category_vertical_position", cardVerticalPosition)
            )
        } catch (e: Exception) {
        }
    }

    /**
     * The payload is built before the try. card_type, card_title and category_vertical_position
     * always go in, while card_subtitle and category_title are added only when non-empty, so "" is
     * left out rather than sent.
     */
    private fun fireGenericImpressionEvent(
        cardType: String?,
        cardTitle: String?,
        cardSubtitle: String?,
        cardVerticalPosition: String?,
        categoryTitle: String?
    ){
        val bundle =  JSONObject().put("card_type" , cardType).put("card_title", cardTitle).put("category_vertical_position", cardVerticalPosition)
        if (cardSubtitle.isNullOrEmpty().not()){
            bundle.put("card_subtitle", cardSubtitle)
        }
        if (categoryTitle.isNullOrEmpty().not()){
            bundle.put("category_title", categoryTitle)
        }
        try {

            analytics.logEvent(
                "teltaza_feed_tab_card_impression", "app", "impression", "card", null, null,
                cardTitle, cardSubtitle, null, null, null, null,
                null, null, false, null, false, false, null,
                bundle
            )
        } catch (e: Exception) {
        }

    }

    private fun fireListItemLargeImpressionEvent(
        listItem: ListItemsItem,
        position: Int,
        categoryVerticalPosition: String?,
        categoryTitle: String?
    ) {

        try {
            val eventProperties = JSONObject()
                .put("card_type", "pooja_list_item_large")
                .put("card_title", listItem.title)
                .put("card_subtitle", listItem.subTitle)
                .put("mandir_name", listItem.title)
                .put("mandir_id", listItem.storeId)
                .put("category_title", categoryTitle)
                .put("category_vertical_position", categoryVerticalPosition)
                .put("service_name", "puja")

            analytics.logEvent(
                "teltaza_feed_tab_card_impression", "app", "impression", "card", null, null,
                "pooja_list_item_large", listItem.title, listItem.subTitle, listItem.title, listItem.storeId, "",
                null, null, false, null, false, false, null,
                eventProperties
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Loads page 1 through the first-page path. It returns early without a view because observing
     * with viewLifecycleOwner needs one.
     */
    private fun callPoojaStoreListApi(
        pageNo: String = "1",
        poojaFilter: String = "all"
    ) {

        if (!isAdded || view == null) return

        startDataLoadTrace()

        queryParamMap["page_no"] = pageNo
        queryParamMap["pooja_filter"] = poojaFilter

        // The same LiveData emits ERROR again whenever the cached list is rewritten, so the
        // no-internet layout is shown for the first ERROR only.
        var isErrorShown = false
        // Each call registers a new observer tied to the view lifecycle. The observer is dropped
        // when the view is destroyed.
        viewModel.loadPoojaStore(queryParamMap)
            .observe(viewLifecycleOwner) { resource ->
                if (isFromListener == false) {
                    when (resource.status) {
                        // This path has no once-only guard for SUCCESS, so every SUCCESS emission
                        // re-renders the first page and adds another impression scanner.
                        ResourceStatus.SUCCESS -> {
                            stopDataLoadTrace()
                            startRenderTrace()
                            onPoojaStoreListApiSuccess(resource.data)
                            stopRenderTrace()
                        }
                        ResourceStatus.ERROR -> {
                            stopDataLoadTrace()
                            onPoojaStoreListApiError(resource.message)
                            if (!isErrorShown) {
                                isErrorShown = true
                                showNoInternetUI()
                            }
                        }
                        else -> {}
                    }
                }
            }
    }

    /**
     * Loads a later page for the scroll-to-end listener. isLoading clears on the first result, and
     * the page counter is rolled back on failure.
     */
    private fun callMorePoojaStoreListApi(
        pageNo: String = "1",
        poojaFilter: String = "all"
    ) {

        if (!isAdded || view == null) return

        startDataLoadTrace()

        queryParamMap["page_no"] = pageNo
        queryParamMap["pooja_filter"] = poojaFilter

        var isRolledBack = false
        viewModel.loadPoojaStore(queryParamMap)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        isLoading = false
                        val response = resource.data
                        // The response flag is stored first. The callback in
                        // onMoreStoreListApiSuccess then replaces it, and an empty page forces it
                        // to true.
                        isLastPage = response?.isLastPage
                        stopDataLoadTrace()
                        startRenderTrace()
                        AppLogger.log("PoojaTimber: addListApiSuccess: " + response?.cards?.map { it?.type })
                        onMoreStoreListApiSuccess(response, response?.isLastPage)
                        stopRenderTrace()
                    }
                    ResourceStatus.ERROR -> {
                        isLoading = false
                        stopDataLoadTrace()
                        // The failed page is asked for again on the next scroll. The same LiveData
                        // emits ERROR again whenever the cached list is rewritten, so only once.
                        if (!isRolledBack && currentPageNumber.toString() == pageNo) {
                            // If page 3 fails while currentPageNumber is 3, the counter drops to 2
                            // and the next scroll to the end asks for 3 again. If page 4 was
                            // already requested, the counter is left alone.
                            currentPageNumber--
                        }
                        isRolledBack = true
                        onPoojaStoreListApiError(resource.message)
                        // The footer goes but isLastPage stays false, and isLoading has just been
                        // reset, so scrolling back to the end retries.
                        offeringsPoojaStoreListAdapter?.removeLoadingFooter {}
                    }
                    else -> {}
                }
            }
    }

    /**
     * Reloads page 1 for a newly chosen tag. It resets the page counter and shows the progress
     * bar. It also sets isFromListener so the first-page observer stops rendering.
     */
    private fun callPoojaStoreMoreListApi(
        pageNo: String = "1",
        poojaFilter: String = "all"
    ) {

        if (!isAdded || view == null)
            return

        currentPageNumber = 1
        binding?.progressBar?.visibility = View.VISIBLE

        startDataLoadTrace()

        queryParamMap["page_no"] = pageNo
        queryParamMap["pooja_filter"] = poojaFilter

        var isSuccess = true
        // Set before observing, so any later emission to the first-page observer is ignored from
        // this point on.
        isFromListener = true

        viewModel.loadPoojaStore(queryParamMap)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        // isSuccess lets only the first SUCCESS render. An ERROR hides the
                        // progress bar each time it arrives.
                        if (isSuccess) {
                            stopDataLoadTrace()
                            startRenderTrace()
                            binding?.progressBar?.visibility = View.GONE
                            onPoojaMoreStoreListApiSuccess(resource.data)
                            stopRenderTrace()
                            isSuccess = false
                        }
                    }
                    ResourceStatus.ERROR -> {
                        stopDataLoadTrace()
                        onPoojaStoreListApiError(resource.message)
                        binding?.progressBar?.visibility = View.GONE
                    }
                    else -> {}
                }
            }

    }

    override fun onPoojaStoreListCardItemClicked(
        mediaCard: MediaItemsItem,
        cardVerticalPosition: String,
        cardHorizontalPosition: String?,
        categoryTitle: String
    ) {

        // A video opens the in-app player and youtube opens YoutubeActivity. Any other media type,
        // or no media at all, only logs the tap.
        when (mediaCard.media?.mediaType) {

            "video" -> navigateToHomeVideoPlayer(mediaCard, mediaCard.media)
            "youtube" -> navigateToYoutubeActivity(mediaCard.media)
        }

        // The interface passes (card position, category title, category vertical position) in
        // these three slots, whatever the parameter names here say, so they go on in that order.
        fireMediaCardOpenEvent("media_cards", mediaCard.title, mediaCard.subTitle, cardVerticalPosition, cardHorizontalPosition, categoryTitle)
    }

    /**
     * Returns without navigating unless checkCurrentDestinationFragment accepts
     * offeringsMainTabFragment. The title, subtitle and media URL go as action arguments.
     */
    private fun navigateToHomeVideoPlayer(
        item: MediaItemsItem,
        media: Media?
    ) {
        if (!findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment))
            return
        val action =
            OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToHomeVideoPlayerFragment(
                item.title,
                item.subTitle,
                media?.mediaUrl
            )
        findNavController().navigate(action)
    }

    /**
     * Starts YoutubeActivity with the media URL under "url" and the fixed source offerings_pooja.
     * A null URL is still passed as the extra.
     */
    private fun navigateToYoutubeActivity(media: Media?) {
        val intent = Intent(requireContext(), YoutubeActivity::class.java).apply{
            putExtra("url", media?.mediaUrl)
            putExtra("source", "offerings_pooja")
        }
        requireContext().startActivity(intent)
    }

    /**
     * item is force-unwrapped, so a null item throws NullPointerException. columnCount fills the
     * position slot of the click event and position fills the category position slot.
     */
    override fun onPoojaItemLargeWhatsappShareClicked(
        item: ListItemsItem?,
        columnCount: Int,
        position: Int,
        header: String
    ) {
        val listItemsItem = item!!
        firstListItemLargeClickEvent(listItemsItem, columnCount, position.toString(), header)

        // A missing title, location or date becomes an empty string, so all three share variables
        // are always present.
        val shareVariableMap = hashMapOf(
            "pooja_name" to (listItemsItem.title.orEmpty()),
            "pooja_location" to (listItemsItem.location.orEmpty()),
            "pooja_date" to (listItemsItem.processDate.orEmpty())
        )
        val deeplink = listItemsItem.cta?.actionAttr?.deeplink

        // Shown on the child fragment manager under the tag share_screen. The item's CTA deeplink,
        // possibly null, is passed as the share link.
        SharingScreenBottomSheetFragment(
            "pooja_service",
            "pooja_store_list",
            "1",
            shareVariableMap,
            "default",
            deeplink,
            null,
            "TEXT",
            false
        ).show(childFragmentManager, "share_screen")
    }

    /**
     * Opens the common pooja share sheet with no share variables and the card's shareText in the
     * link slot.
     */
    override fun setOnShareCardClick(message: String, shareText: String?) {
        SharingScreenBottomSheetFragment(
            "pooja_service",
            "pooja_common_share",
            "1",
            HashMap<String, String>(),
            "default",
            shareText,
            null,
            "TEXT",
            false
        ).show(childFragmentManager, "share_screen")

    }

    /**
     * A non-empty deeplink navigates through modifyTeltazaAndSafeNavigateToDeeplink with
     * sourceTab. A missing or empty one opens the Freshchat FAQ screen with contact-us shown and
     * categories in a grid.
     */
    override fun onSupportCardClicked(card: SupportCard) {
        if (card?.deeplink?.isNullOrEmpty() == false) {
            val uri = Uri.parse(card.deeplink)

            findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
                uri,
                sourceTab
            )
        } else {
            val fcOptions = FaqOptions()
                .showContactUsOnFaqScreens(true)
                .showFaqCategoriesAsGrid(true)

            fcOptions.shouldShowContactUsOnFaqNotHelpful()
            Freshchat.showFAQs(requireContext(), fcOptions)
        }
    }

    /**
     * item is force-unwrapped, so null throws NullPointerException. Nothing happens unless the
     * current destination is offeringsMainTabFragment.
     */
    override fun onOfferingsPoojaCardClicked(
        item: ListItemsItem?,
        columnCount: Int,
        position: Int,
        categoryHeader: String
    ) {
        val listItemsItem = item!!
        if (!findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment)) return

        // Logging and navigation have separate try blocks, so a logging failure does not block
        // navigation. A navigation failure is also swallowed.
        try {
            fireLargeItemCardOpenEvent("pooja_list_item_large", listItemsItem.title, listItemsItem.subTitle, listItemsItem.title, listItemsItem.storeId, categoryHeader, columnCount.toString())
        } catch (e: Exception) {

        }

        try {
            // The details screen receives the inventory id, the fragment's source and the fixed
            // origin pooja_temple_list. The store id is set on the directions object.
            val action =
                OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsDetailsFragment(
                    listItemsItem.inventoryId, "", "", source, null, "", "pooja_temple_list", "", ""
                ).setStoreId(listItemsItem.storeId)
            findNavController().navigate(action)
        } catch (e: Exception) {

        }
    }

    /**
     * Unlike the large-card tap, navigate runs outside any try, so an exception from it propagates
     * to the caller.
     */
    override fun onOfferingsPoojaSmallListCardClicked(
        listItemsItem: ListItemsItem,
        columnCount: Int,
        position: Int,
        sectionPosition: Int,
        categoryHeader: String
    ) {
        if (!findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment))
            return
        val action =
            OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsDetailsFragment(
                listItemsItem.inventoryId, "", "", source, null, "", "pooja_temple_list", "", ""
            ).setStoreId(listItemsItem.storeId)
        try {
            // findColumn(position - 1, sectionPosition) gives the horizontal position. Position 3
            // with sectionPosition 2 gives findColumn(2, 2) = 2, and a sectionPosition of 0 throws
            // inside this try.
            fireItemListSmallCardOpenEvent("list_item_small", listItemsItem.title, listItemsItem.subTitle, listItemsItem.title, listItemsItem.storeId, findColumn(position - 1, sectionPosition).toString(), categoryHeader, "", columnCount.toString())
        } catch (e: Exception) {

        }

        // The directions were built before logging, so a logging failure does not change where
        // this goes.
        findNavController().navigate(action)
    }

    /**
     * Builds the tag row from the poojaTagItems of the first pooja_tag_items card. With tags, the
     * row is shown with every tag unselected, and an empty or missing tag list hides the row.
     */
    private fun submitPoojaTagList(cards: List<OfferingsPoojaStoreListItemModel?>?) {
        binding?.let { binding ->
            val poojaTagList: MutableList<String?>
            val offeringsPoojaTagList = mutableListOf<OfferingsPoojaTagModel>()

            try {
                // When cards has no pooja_tag_items card, get(0) throws, and the method returns
                // with the row left as it was. Null cards give an empty list instead.
                poojaTagList =
                    cards?.filter { it?.type == "pooja_tag_items" }?.get(0)?.poojaTagItems?.toMutableList()
                        ?: mutableListOf()
            } catch (e: Exception) {
                return
            }

            try {

                if (poojaTagList.isNotEmpty()) {
                    binding.rvPoojaTags.isVisible = true
                    // A NIL_FIRST_POSITION entry is put in front, so tags [A, B] become
                    // [NIL_FIRST_POSITION, A, B]. A null tag name becomes "".
                    poojaTagList.add(0, "NIL_FIRST_POSITION")
                    poojaTagList.forEach {
                        offeringsPoojaTagList.add(
                            OfferingsPoojaTagModel(it ?: "", false)
                        )
                    }
                    offeringsPoojaTagSelectorAdapter?.submitList(null)
                    offeringsPoojaTagSelectorAdapter?.submitList(offeringsPoojaTagList)
                } else {
                    binding.rvPoojaTags.isVisible = false
                }

            } catch (e: Exception) {

            }
        }
    }

    /**
     * The bottom sheet result is a list whose element 0 is the chosen tag and element 1 its
     * position as text. After applying it, the observer clears the list in place when it is a
     * MutableList, so a redelivery of the same now-empty value is skipped.
     */
    private fun listenPoojaTagFilterBottomSheetResult() {
        viewModel.tagList.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                val selectedTag = list[0] ?: ""
                // toInt throws NumberFormatException for non-numeric text. A list with a single
                // element throws IndexOutOfBoundsException here.
                val position = list[1]?.toInt() ?: 0
                updateInventoryListAfterTagSelection(selectedTag, position)
                updateTagListUi(list)
                (viewModel.tagList.value as? MutableList<String>)?.clear()
            }
        }
    }

    /**
     * Rebuilds the tag row around list[0]. Tags from the view model are sorted with the match
     * first, and any NIL_FIRST_POSITION entry is dropped, then a fresh one goes at index 0. For
     * tags [A, B, C] and list ["B"], the row becomes NIL_FIRST_POSITION selected, B selected, then
     * A and C.
     */
    private fun updateTagListUi(list: List<String?>?) {
        val aiPujaTagList = viewModel.getOfferingsPoojaTagSelectorList(offeringsStoreListCards).sortedByDescending { it == list?.get(0) }.toMutableList()
        val offeringsPoojaTagList = mutableListOf<OfferingsPoojaTagModel>()

        aiPujaTagList.forEach {
            if (list?.get(0) == it)
                offeringsPoojaTagList.add(OfferingsPoojaTagModel(it, true))
            else
                offeringsPoojaTagList.add(OfferingsPoojaTagModel(it, false))
        }

        if (offeringsPoojaTagList.map { it.tagName }.contains("NIL_FIRST_POSITION"))
            offeringsPoojaTagList.removeAt(offeringsPoojaTagList.map {
                it.tagName
            }.indexOf("NIL_FIRST_POSITION"))

        // The leading entry is marked selected only when list[0] is a real tag. An empty value, or
        // NIL_FIRST_POSITION itself, leaves every entry unselected.
        if (list?.get(0).isNullOrEmpty().not())
            if (list?.get(0) != "NIL_FIRST_POSITION")
                offeringsPoojaTagList.add(0, OfferingsPoojaTagModel("NIL_FIRST_POSITION", true))
            else
                offeringsPoojaTagList.add(0, OfferingsPoojaTagModel("NIL_FIRST_POSITION", false))
        else
            offeringsPoojaTagList.add(0, OfferingsPoojaTagModel("NIL_FIRST_POSITION", false))


        offeringsPoojaTagSelectorAdapter?.submitList(null)
        offeringsPoojaTagSelectorAdapter?.submitList(offeringsPoojaTagList)
    }

    /**
     * Builds the list adapter with the fragment in all five listener slots. The new
     * LinearLayoutManager is kept in layoutManager for the scroll-to-end listener.
     */
    private fun initRecyclerView() = binding?.run {

        offeringsPoojaStoreListAdapter = OfferingsPoojaStoreListItemAdapter(
            analytics,
            prefs,
            source,
            sourceTab,
            this@OfferingsPoojaStoreListFragment,
            this@OfferingsPoojaStoreListFragment,
            this@OfferingsPoojaStoreListFragment,
            this@OfferingsPoojaStoreListFragment,
            this@OfferingsPoojaStoreListFragment
        )

        val linearLayoutManager = LinearLayoutManager(requireContext())
        layoutManager = linearLayoutManager
        rvOfferingsFeed.layoutManager =
            linearLayoutManager
        rvOfferingsFeed.adapter = offeringsPoojaStoreListAdapter
        // Must follow the layoutManager assignment above. addRecyclerViewListener adds nothing
        // while layoutManager is null.
        addRecyclerViewListener()
    }

    /**
     * The tag row adapter gets the fragment as its selection listener, so taps arrive in
     * onPoojaTagSelected.
     */
    private fun initTagRecyclerView() = binding?.run {
        val adapter = OfferingsPoojaTagSelectorAdapter(analytics, prefs, this@OfferingsPoojaStoreListFragment)
        offeringsPoojaTagSelectorAdapter = adapter
        rvPoojaTags.adapter = adapter
    }

    /**
     * Runs on every tag change. It replaces the list adapter and layout manager, resets paging to
     * page 1 with both flags false, and adds a scroll-to-end listener bound to the new manager.
     */
    private fun initMoreRecyclerView() = binding?.run{
        offeringsPoojaStoreListAdapter = OfferingsPoojaStoreListItemAdapter(
            analytics,
            prefs,
            source,
            sourceTab,
            this@OfferingsPoojaStoreListFragment,
            this@OfferingsPoojaStoreListFragment,
            this@OfferingsPoojaStoreListFragment,
            this@OfferingsPoojaStoreListFragment,
            this@OfferingsPoojaStoreListFragment
        )

        val linearLayoutManager = LinearLayoutManager(requireContext())
        layoutManager = linearLayoutManager
        rvOfferingsFeed.layoutManager = linearLayoutManager
        rvOfferingsFeed.adapter = null
        rvOfferingsFeed.adapter = offeringsPoojaStoreListAdapter
        currentPageNumber = 1
        isLoading = false
        isLastPage = isLoading

        addRecyclerViewListener()
        // The new adapter starts empty, and callPoojaStoreMoreListApi fills it when its result
        // arrives.
        offeringsPoojaStoreListAdapter?.submitList(null)
    }

    // Loads the next page once the list is scrolled to its end
    private fun addRecyclerViewListener() {
        // The manager is captured once, so this listener keeps reading the one that was current
        // when it was added.
        val linearLayoutManager = layoutManager ?: return
        binding?.rvOfferingsFeed?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = linearLayoutManager.childCount
                val totalItemCount = linearLayoutManager.itemCount
                val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                // Fires when the last visible position reaches the item count. For example, 5
                // children shown from position 15 of 20 items gives 5 + 15 >= 20. With nothing
                // visible, findFirstVisibleItemPosition returns -1, which the last test excludes.
                if (isLoading == false && isLastPage == false &&
                    visibleItemCount + firstVisibleItemPosition >= totalItemCount &&
                    firstVisibleItemPosition >= 0
                ) {
                    // isLoading is set at once, so further scroll events in the same gesture do
                    // not ask for the same page again.
                    isLoading = true
                    currentPageNumber = currentPageNumber.inc()
                    // The page uses currentSelectedTag, which is "all" until a tag is chosen.
                    callMorePoojaStoreListApi(currentPageNumber.toString(), currentSelectedTag)
                }
            }
        })
    }

    /**
     * Only ends the shimmer placeholder. The no-internet layout is left to the callers.
     */
    private fun onPoojaStoreListApiError(s: String?) {
        binding?.rvOfferingsFeed?.hideShimmerAdapter()
    }


    /**
     * Handles three cases. Tapping the tag that is already current clears the filter back to "all"
     * and unselects the row. Position 0, the NIL_FIRST_POSITION entry, opens the filter bottom
     * sheet. Any other position applies currentTag and logs it.
     */
    override fun onPoojaTagSelected(
        selectedTag: String,
        currentTag: String,
        position: Int,
        selectedPosition: Int?
    ) {
        if (selectedTag == currentTag) {
            currentSelectedTag = "all"
            fireFilterRemovedEvent(selectedTag ?: "")
            updateTagListUi(listOf(""))
            updateInventoryListAfterTagSelection("NIL_FIRST_POSITION", position)
            return
        }

        // The entry at position 0 never filters by itself; it only opens the bottom sheet, whose
        // result comes back through viewModel.tagList.
        if (position == 0) {
            openFilterBottomSheet(selectedPosition, selectedTag)
            fireFilterBottomSheetExpandEvent()
        }
        else {
            currentSelectedTag = currentTag ?: ""
            updateInventoryListAfterTagSelection(currentTag ?: "", position)
            updateTagListUi(listOf(currentTag))
            filterFilterAppliedEvent(currentTag?: "")
        }
    }

    private fun fireFilterBottomSheetExpandEvent() = try {
        analytics.logEvent("puja_category_bottom_sheet_expansion", "user", "click")
    } catch (e: Exception){}

    /**
     * An empty filter value is reported as ALL. The applied event always gives tag as its source
     * location, and the removed event below carries only the value.
     */
    private fun filterFilterAppliedEvent(filterValue: String) = try{
        val value = filterValue.ifEmpty { "ALL" }
        val eventProperties = JSONObject().put("filter_value", value).put("source_location", "tag")
        analytics.logEvent(
            "puja_category_filter_applied", "user", "click", null, null, null,
            value, "tag", null, null, null, null,
            null, null, false, null, false, false, null,
            eventProperties
        )
    } catch (e: Exception){}

    private fun fireFilterRemovedEvent(filterValue: String) = try{
        val value = filterValue.ifEmpty { "ALL" }
        val eventProperties = JSONObject().put("filter_value", value)
        analytics.logEvent(
            "puja_category_filter_removed", "user", "click", null, null, null,
            value, null, null, null, null, null,
            null, null, false, null, false, false, null,
            eventProperties
        )
    } catch (e: Exception){

    }

    /**
     * Applies a tag. It rebuilds the list, stores the tag with NIL_FIRST_POSITION meaning "all",
     * and requests page 1 for it. Both lists are then scrolled. Any exception silently skips the
     * remaining steps.
     */
    private fun updateInventoryListAfterTagSelection(
        currentSelectedTag: String,
        position: Int
    ) {
        try{
        // The adapter is rebuilt before the request, so stale cards are cleared while the new page
        // loads.
        initMoreRecyclerView()
        val selectedTag = if(currentSelectedTag == "NIL_FIRST_POSITION"){
            "all"
        } else {
            currentSelectedTag
        }
        this.currentSelectedTag = selectedTag
        callPoojaStoreMoreListApi("1", selectedTag)
        // This is the index, among cards marked visible, of the first pooja_list_item_large card.
        // For visible types [banner, tags, large] it is 2. It is -1 when there is none, and 0 when
        // no first page was kept.
        val listCount = offeringsStoreListCards?.filter{ it?.visible == true }?.map{ it?.type }?.indexOfFirst {
            it == "pooja_list_item_large"
        }
        scrollRvToFirstPosition(listCount ?: 0)
        scrollTagRvToDesiredPosition()
        } catch (e: Exception){}
    }

    /**
     * Scrolls the tag row back to its first entry, where updateTagListUi puts NIL_FIRST_POSITION
     * followed by the selected tag.
     */
    private fun scrollTagRvToDesiredPosition() {
        binding?.let {
            lifecycleScope.launch {
                it.rvPoojaTags.scrollToPosition(0)
            }
        }
    }

    /**
     * The cast throws when the feed's layout manager is not a LinearLayoutManager. The try in
     * updateInventoryListAfterTagSelection catches it.
     */
    private fun scrollRvToFirstPosition(position: Int) {
        binding?.let {
            (it.rvOfferingsFeed.layoutManager as LinearLayoutManager).scrollToPosition(position)
        }
    }

    /**
     * Builds the bottom sheet arguments from the tag row's current entries, sorted by tag name in
     * descending order. Any failure, including a failed navigation, is swallowed.
     */
    private fun openFilterBottomSheet(selectedPosition: Int?, selectedTag: String?) {
        try{
        val sortedData = offeringsPoojaTagSelectorAdapter?.currentList?.sortedByDescending { it.tagName }?.toList()
        if (!findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment))
            return
        // The second argument is -1 only when selectedTag is exactly empty, and 1 otherwise.
        val action =
            OfferingsTabMainFragmentDirections.actionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet(
                sortedData?.map { it.tagName }?.toTypedArray(),
                if (selectedTag == "") -1 else  1
            )
        findNavController().navigate(action)
        } catch (e: Exception){}
    }

    /**
     * updateUiAfterDelay calls this with 0 or 220. It does nothing without a view or while the
     * fragment is detached. A null binding or a parent whose params are not
     * FrameLayout.LayoutParams makes the cast throw, and the throw is swallowed.
     */
    fun setMargin(margin: Int) {
        if (view != null && isAdded) {
            val isTeltazaTab = sourceTab == "teltazaTab"
            try {
                // A bottom margin is applied only when the host tab is "teltazaTab"; other tabs
                // reset it to 0.
                if (isTeltazaTab) {
                    val params = binding?.rootLayout?.layoutParams as FrameLayout.LayoutParams
                    params.setMargins(0, 0, 0, margin)
                    binding?.rootLayout?.layoutParams = params
                } else {
                    val params = binding?.rootLayout?.layoutParams as FrameLayout.LayoutParams
                    params.setMargins(0, 0, 0, 0)
                    binding?.rootLayout?.layoutParams = params
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun showNoInternetUI() {
        binding?.layoutNoInternet?.root?.isVisible = true
    }

    private fun hideNoInternetUI() {
        binding?.layoutNoInternet?.root?.isVisible = false
    }

    private fun startShimmer() = binding?.run {
        rvOfferingsFeed.showShimmerAdapter()
    }

    /**
     * onOfferingsPoojaCardClicked passes the column count as categoryVerticalPosition. The
     * subtitle is used for matching the signature but only the title goes in as card_title and
     * mandir_name.
     */
    private fun fireLargeItemCardOpenEvent(
        cardType: String,
        cardTitle: String?,
        cardSubtitle: String?,
        mandirName: String?,
        mandirId: String?,
        categoryTitle: String?,
        categoryVerticalPosition: String?
    ){
        try {
            analytics.logEvent(
                "teltaza_feed_tab_card_open", "user", "click", "card", null, null,
                "", cardType, cardTitle, cardSubtitle, mandirName, mandirId,
                null, null, false, null, false, false, null,
                JSONObject()
                    .put("card_type", cardType)
                    .put("card_title", cardTitle)
                    .put("mandir_name", mandirName)
                    .put("mandir_id", mandirId)
                    .put("category_title", categoryTitle)
                    .put("category_vertical_position", categoryVerticalPosition)
            )
        } catch (e: Exception) {
        }
    }
    
    /**
     * Runs on lifecycleScope, so the delayed margin change is cancelled if the fragment is
     * destroyed first.
     */
    private fun updateUi(list: List<Product>) {
        lifecycleScope.launch {
            updateUiAfterDelay(list, this@OfferingsPoojaStoreListFragment)
        }

    }

    /**
     * Observes the cart items. The first item's shortName is checked, or "null" when the list is
     * empty or that name is null or empty.
     */
    private fun getItems() {
        viewModel.getAllItems().observe(viewLifecycleOwner) {
            val firstShortName = it.takeIf { items -> items.isNotEmpty() }?.get(0)?.shortName
            val shortName = if (firstShortName != null && firstShortName != "") firstShortName else "null"
            // This is a substring test, so LEVEL_1, LEVEL_2 and LEVEL_3 all match and pass an
            // empty list onward instead of the items. The fallback "null" does not match.
            if ("LEVEL_1LEVEL_2LEVEL_3".contains(shortName)) {
                updateUi(emptyList())
            } else {
                updateUi(it)
            }
        }
    }

    /**
     * Extends Serializable. It receives the first tutorial onboarding and mini question cards
     * found in a first-page or tag-reload response, together with their visible flags.
     */
    interface OfferingsPoojaStoreListFragmentListener: Serializable {
       fun onTutorialOnboardingLoaded(tutorialCard: TutorialStoreFeed, visible: Boolean?)

       fun onTutorialMiniQuestionLoaded(tutorialCard: TutorialStoreFeed, visible: Boolean?)
    }

    companion object {
        /**
         * Only the source argument is set. The listener stays null and sourceTab stays empty, so
         * setMargin always resets the margin for fragments built this way.
         */
        @JvmStatic
        fun newInstance(source: String) : OfferingsPoojaStoreListFragment {
            val fragment = OfferingsPoojaStoreListFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            fragment.arguments = bundle
            return fragment
        }
    }
}

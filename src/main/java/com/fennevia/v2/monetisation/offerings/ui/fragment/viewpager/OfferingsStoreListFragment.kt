/*
 * Shows the temple store list: a paged RecyclerView of store, banner, tutorial and share cards
 * from OfferingsStoreListViewModel, with a bottom margin driven by the cart. onViewCreated reads
 * source and source_tab, builds the adapter, shows a shimmer, copies the deeplink parameters plus
 * is_tutorial_played into queryParamMap and loads page 1. A PaginationScrollListener then asks for
 * the next page through callMoreStoresApi. Both loaders share queryParamMap and write page_no
 * before each request, and callStoresApi resets the page counter so a retry or reconnect starts
 * paging over. Banner and reorder taps route by deeplink, and tutorial thumbnails are read from
 * videos off the main thread.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.exoplayer2.ExoPlayer
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.customlisteners.PaginationScrollListener
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannersAdapter
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsStoreListItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.store.OnOfferingsItemClickListener
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.storeList.BannerList
import com.fennevia.v2.monetisation.offerings.model.storeList.Banners
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListModel
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil.Companion.modifyTeltazaAndSafeNavigateToDeeplink
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsTutorialViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList.OfferingsWhatsappShareViewHolder
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsStoreListViewModel

import cn.FragmentOfferingsListBinding
import databinding.ItemOfferingsStoreBinding

import app.preferences.AppPreferences

import network.ResourceStatus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONObject

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.google.android.exoplayer2.DefaultRenderersFactory

import java.util.HashMap

/**
 * Key names matching the ones newInstance writes and getNavArgs reads.
 */
private const val SOURCE_TAB = "source_tab"
private const val SOURCE = "source"

class OfferingsStoreListFragment : BaseFragment<FragmentOfferingsListBinding>(),
    OnOfferingsItemClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener,
    OfferingsTutorialViewHolder.OfferingsTutorialListener,
    OfferingsWhatsappShareViewHolder.OnShareCardClick,
    OfferingsBannersAdapter.OnOfferingsBannerClickListener {

    private lateinit var offeringsStoreListItemAdapter: OfferingsStoreListItemAdapter
    private var layoutManager: LinearLayoutManager? = null
    private var source = ""
    private var sourceTab = ""
    val queryParamMap: HashMap<String, String> = HashMap<String, String>()
    /**
     * The full card list of the latest first-page response, before tutorial_mini cards are
     * removed. This is the list handed to the main fragment's listener.
     */
    private var storeListCards: List<OfferingsStoreListModel>? = null

    /**
     * Scoped to this fragment, while offeringsMainViewModel and mainViewModel are shared at
     * activity scope.
     */
    private val viewModel: OfferingsStoreListViewModel by viewModel()
    private val offeringsMainViewModel: OfferingsMainViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val prefsInstance: AppPreferences by inject()
    private val analytics: Analytics by inject()
    /**
     * Built on first access with a DefaultRenderersFactory. requireContext means that first access
     * must happen while the fragment is attached.
     */
    private val exoPlayer: ExoPlayer? by lazy {
        val renderersFactory = DefaultRenderersFactory(requireContext())
        ExoPlayer.Builder(requireContext()).setRenderersFactory(renderersFactory).build()
    }

    companion object {
        @JvmStatic
        fun newInstance(source: String, sourceTab: String): OfferingsStoreListFragment {
            val fragment = OfferingsStoreListFragment()
            val args = Bundle()
            args.putString("source", source)
            args.putString("source_tab", sourceTab)
            fragment.arguments = args
            return fragment
        }

        var offeringsStoreCardImpressionListener: ((Int) -> Unit)? = null
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentOfferingsListBinding.inflate(inflater, container, false)

    /**
     * Copies each deeplink query parameter, storing a null value as "". An exception part way
     * keeps what was added.
     */
    private fun getDeeplinkQueries() {
        try {
            val uri: Uri = Uri.parse(OfferingsTabMainFragment.wholeDeeplink)
            val queryParameterNames = uri.queryParameterNames
            queryParameterNames.forEach { queryParameterName ->
                val queryParamValue = uri.getQueryParameter(queryParameterName) ?: ""
                queryParamMap[queryParameterName] = queryParamValue
            }
            // Added after the deeplink parameters as "true" or "false", so it overrides a deeplink
            // parameter of the same name.
            queryParamMap["is_tutorial_played"] =
                prefsInstance.getBoolean("is_tutorial_played").toString()
        } catch (e: Exception) {
        }
    }

    private fun getItems() {
        viewModel.getAllItems().observe(viewLifecycleOwner) { cartItems -> onProductsLoaded(cartItems) }
    }

    /**
     * shortName is the first item's shortName, or "null" when the list is empty or that name is
     * null or empty.
     */
    private fun onProductsLoaded(cartItems: List<Product>) {
        val cartItemName =
            cartItems.takeIf { it.isNotEmpty() }?.get(0)?.shortName
        var shortName = "null"
        if (cartItemName != null &&
            (cartItems.takeIf { it.isNotEmpty() }?.get(0)?.shortName ?: "null") != ""
        ) {
            shortName = cartItems.takeIf { it.isNotEmpty() }?.get(0)?.shortName ?: "null"
        }

        // Unlike the pooja list's substring test, this is an exact match. Only LEVEL_1, LEVEL_2 or
        // LEVEL_3 replace the cart items with an empty list.
        updateUi(
            if (shortName in listOf("LEVEL_1", "LEVEL_2", "LEVEL_3")) {
                emptyList()
            } else {
                cartItems
            }
        )
    }


    private fun getNavArgs() {
        source = arguments?.getString("source") ?: ""
        sourceTab = arguments?.getString("source_tab") ?: ""
    }

    private fun hideNoInternetUI() {
        binding?.layoutNoInternet?.root?.visibility = View.GONE
    }

    /**
     * When offeringsViewPagerListener is null nothing is observed. An index of 0 scrolls the list
     * back to its top.
     */
    private fun listenChanges() {
        offeringsMainViewModel.offeringsViewPagerListener?.observe(viewLifecycleOwner) { index ->
            onPagerPositionChanged(index)
        }
    }

    private fun onPagerPositionChanged(index: Int?) {
        if (index == 0) {
            binding?.rvOfferingsList?.scrollToPosition(0)
        }
    }

    private fun moreStoresApiSuccess(response: OfferingsStoreListResponse?) {
        populateRv(response?.cards, response?.isLastPage)
    }

    // Reload the store list shortly after the connection comes back
    private fun networkReconnectedListener() {
        // The listener on the shared MainViewModel is replaced, so only the fragment that set it
        // last is reloaded. The delayed call is dropped if this fragment's lifecycleScope is
        // cancelled first.
        mainViewModel.networkReconnectedListener = {
            lifecycleScope.launch(Dispatchers.Main) {
                delay(100)
                callStoresApi()
            }
        }
    }

    private fun onClicks() {
        binding?.layoutNoInternet?.retryButton?.setOnClickListener {
            onRetryClicked(it)
        }
    }

    private fun onRetryClicked(it: View?) {
        callStoresApi()
    }

    /**
     * Hands a later page to removeLoaderAndAppendList with a callback that decides isLastPage. An
     * empty or null page always ends paging.
     */
    private fun populateRv(response: List<OfferingsStoreListModel>?, lastPage: Boolean?) {
        if (response.isNullOrEmpty()) {
            offeringsStoreListItemAdapter.removeLoaderAndAppendList(response) {
                isLastPage = true
            }
        } else {
            offeringsStoreListItemAdapter.removeLoaderAndAppendList(response) {
                // Only a lastPage of exactly false adds a footer and keeps paging open. A null
                // flag ends it.
                if (lastPage == false) {
                    offeringsStoreListItemAdapter.addLoadingFooter()
                    isLastPage = false
                } else {
                    isLastPage = true
                }
            }
        }
    }

    private fun setBaseFragmentValues() {
        screen = "teltaza_temple_list"
        entryTime = System.currentTimeMillis()
    }

    /**
     * Does nothing without a view or while detached. A null binding, or params that are not
     * FrameLayout.LayoutParams, makes the cast throw, and the throw is swallowed.
     */
    private fun setMargin(marginPixels: Int) {
        if (view == null || !isAdded) {
            return
        }

        if (sourceTab == "teltazaTab") {
            try {
                val layoutParams = binding?.rootLayout?.layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, marginPixels)
                binding?.rootLayout?.layoutParams = layoutParams
            } catch (e: Exception) {
                // do nothing
            }
        } else {
            try {
                val layoutParams = binding?.rootLayout?.layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
                binding?.rootLayout?.layoutParams = layoutParams
            } catch (e: Exception) {
                // do nothing
            }
        }
    }


    /**
     * getDeeplinkQueries reads this flag, so the next store request built from a new view sends
     * is_tutorial_played=true.
     */
    private fun setOfferingsTutorialPrefs() {
        prefsInstance.putBoolean("is_tutorial_played", true)
    }

    /**
     * The adapter gets requireContext and the fragment in five listener slots. The paging listener
     * needs layoutManager, so it is added after the manager is set.
     */
    private fun setUpRecyclerView() {
        binding?.let { safeBinding ->
            offeringsStoreListItemAdapter = OfferingsStoreListItemAdapter(
                analytics, prefsInstance, source, sourceTab, requireContext(), this,
                this, this, this, this
            )
            layoutManager = LinearLayoutManager(requireContext())
            safeBinding.rvOfferingsList.layoutManager = layoutManager
            safeBinding.rvOfferingsList.adapter = offeringsStoreListItemAdapter

            addRecyclerViewListener()
        }
    }

    /**
     * Here a null isLastPage or isLoading counts as false, so paging continues after a response
     * that omits the last-page flag.
     */
    private fun addRecyclerViewListener() {
        layoutManager?.let { safeLayoutManager ->
            binding?.rvOfferingsList?.addOnScrollListener(object :
                PaginationScrollListener(safeLayoutManager) {
                override fun isLastPage(): Boolean {
                    return isLastPage ?: false
                }

                override fun isLoading(): Boolean {
                    return isLoading ?: false
                }

                override fun loadMoreItems() {
                    isLoading = true
                    // The page counter moves forward before the request is made. On an ERROR it is
                    // rolled back, so the next scroll asks for that page again.
                    currentPageNumber++
                    callMoreStoresApi(currentPageNumber.toString())
                }
            })
        }
    }

    /**
     * currentPageNumber is the last page requested. callStoresApi sets it from its argument and
     * clears isLastPage, and a failed page rolls it back.
     */
    private var currentPageNumber = 1
    private var isLoading: Boolean? = false
    private var isLastPage: Boolean? = false

    /**
     * Appends a later page. It returns early without a view because observing needs
     * viewLifecycleOwner.
     */
    fun callMoreStoresApi(currentPageNumber: String = "1") {
        if (!isAdded || view == null) return
        val startApiTimeInMillis = System.currentTimeMillis()
        // One flag covers both outcomes. After the first SUCCESS or ERROR, later emissions neither
        // append again nor roll the page back again, though each ERROR still clears isLoading and
        // removes the footer.
        var successFlag = false
        startDataLoadTrace()
        queryParamMap["page_no"] = currentPageNumber
        viewModel.loadOfferingsStore(queryParamMap).observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    if (!successFlag) {
                        isLoading = false
                        stopDataLoadTrace()
                        successFlag = true
                        val response = resource.data
                        // The response flag is stored first, then replaced inside populateRv's
                        // callback, and an empty page forces it to true.
                        isLastPage = response?.isLastPage
                        moreStoresApiSuccess(response)
                    }
                }
                ResourceStatus.ERROR -> {
                    isLoading = false
                    stopDataLoadTrace()
                    // The same LiveData emits ERROR again whenever the cached list is rewritten,
                    // so only the first ERROR rolls back, and only while this page is the current one.
                    if (!successFlag && this@OfferingsStoreListFragment.currentPageNumber.toString() == currentPageNumber) {
                        this@OfferingsStoreListFragment.currentPageNumber--
                    }
                    successFlag = true
                    // Removing the footer while isLastPage stays false lets the next scroll to the
                    // end retry the same page.
                    offeringsStoreListItemAdapter.removeLoadingFooter {}
                }
                else -> {}
            }
        })
    }

    /**
     * Loads the first page and replaces the whole list. Unlike callMoreStoresApi, an ERROR here
     * only ends the trace, because storesApiFailure has an empty body.
     */
    fun callStoresApi(currentPageNumber: String = "1") {
        if (!isAdded || view == null) return
        val startApiTimeInMillis = System.currentTimeMillis()
        var successFlag = false


        startDataLoadTrace()
        queryParamMap["page_no"] = currentPageNumber
        // An unparsable page string falls back to 1; for example, "x" becomes 1.
        this.currentPageNumber = currentPageNumber.toIntOrNull() ?: 1
        // Cleared so the paging listener can ask for the page after this one once the list is
        // replaced.
        isLastPage = false



        // This shares queryParamMap with pagination and overwrites page_no. A retry or reconnect
        // asks for page 1 and resets currentPageNumber and isLastPage, so the next scroll asks
        // for the page after it.
        viewModel.loadOfferingsStore(queryParamMap).observe(viewLifecycleOwner, { resource ->
            val apiData = resource.data
            val apiDataSuccess = resource.data
            when {
                // Offline emissions with data render immediately and do not set successFlag, so a
                // later SUCCESS still renders and logs its load time.
                apiData != null && !DeviceDetails.isNetConnected(requireContext()) -> {
                    storesApiSuccess(apiDataSuccess)
                    hideNoInternetUI()
                }
                apiDataSuccess == null && !DeviceDetails.isNetConnected(requireContext()) ->
                    showNoInternetUI()
            }

            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    if (!successFlag) {
                        stopDataLoadTrace()
                        startRenderTrace()
                        storesApiSuccess(apiDataSuccess)
                        stopRenderTrace()
                        successFlag = true

                        // Measured from the start of this call to the first SUCCESS, as converted
                        // by calculateLoadTimeInSeconds.
                        val loadTimeInSeconds =
                            OfferingsUtil.calculateLoadTimeInSeconds(startApiTimeInMillis).toString()
                        fireApiSuccessEvent(loadTimeInSeconds)
                    }
                }
                ResourceStatus.ERROR -> {
                    stopDataLoadTrace()
                    storesApiFailure(resource.message)
                }
                else -> {}
            }
        })
    }

    private fun showNoInternetUI() {
        binding?.layoutNoInternet?.root?.visibility = View.VISIBLE
    }

    private fun startShimmer() {
        binding?.rvOfferingsList?.showShimmerAdapter()
    }
    /**
     * Ends the shimmer, hides the no-internet view, informs the main fragment of the cards and
     * submits the list to the adapter.
     */
    private fun storesApiSuccess(response: OfferingsStoreListResponse?) {
        binding?.rvOfferingsList?.hideShimmerAdapter()
        hideNoInternetUI()

        val listWhatsappShare = response?.cards?.toMutableList()

        // Reads offerings_payment_done from the raw preferences with false as the default. When it
        // is true, tutorial_mini cards are removed from the shown copy only.
        if (prefsInstance.preferences.getBoolean("offerings_payment_done", false)) {
            listWhatsappShare?.removeIf { isTutorialMiniCard(it) }
        }

        // The main fragment still receives the full card list, tutorial_mini cards included.
        storeListCards = response?.cards
        updateStoreListCardsInMainFragment(storeListCards)
        offeringsStoreListItemAdapter.submitList(listWhatsappShare)
    }

    private fun isTutorialMiniCard(model: OfferingsStoreListModel) = model.type == "tutorial_mini"

    private fun updateStoreListCardsInMainFragment(cards: List<OfferingsStoreListModel>?) {
        OfferingsTabMainFragment.storeListCardUpdateListener?.invoke(cards)
    }

    private fun storesApiFailure(it: String?) {

    }

    /**
     * Waits 500 ms on lifecycleScope, so the update is dropped if the fragment is destroyed first.
     * It then passes the items to the main fragment's cart CTA listener and sets the margin.
     */
    private fun updateUi(cartItems: List<Product>) {
        lifecycleScope.launch {
            delay(500)
            OfferingsTabMainFragment.addToCartCTAVisibilityListener?.invoke(cartItems)
            if (cartItems.isEmpty()) {
                setMargin(0)
            } else {
                // 150 is passed to setMargins as raw pixels, not dp. It is applied only when
                // sourceTab is "teltazaTab"; otherwise the bottom margin is reset to 0.
                setMargin(150)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("monetisation", "teltaza")
    }

    /**
     * getNavArgs comes before setUpRecyclerView so the adapter gets source and sourceTab.
     * setUpRecyclerView comes before callStoresApi because storesApiSuccess uses the lateinit
     * adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        setUpRecyclerView()
        startShimmer()
        getDeeplinkQueries()
        callStoresApi()
        listenChanges()
        getItems()
        onClicks()
        networkReconnectedListener()
    }

    override fun onResume() {
        super.onResume()
        setBaseFragmentValues()
    }

    override fun onPause() {
        super.onPause()
        if (exoPlayer != null) {
            exoPlayer?.release()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //Share Card click
    override fun setOnShareCardClick(shareText: String, shareImageUrl: String?) {
        // Opens the share sheet with origin temple_list. shareImageUrl goes in the slot the other
        // share sheets use for a link.
        SharingScreenBottomSheetFragment(
            "teltaza",
            "temple_list",
            "1",
            HashMap(),
            "default",
            shareImageUrl,
            null,
            "TEXT",
            false
        ).show(childFragmentManager, "share_screen")
    }

    //Offerings Store CTA Click
    override fun onOfferingsItemClicked(store: Store) {
        showLogin()
    }

    /**
     * Opens login with source teltaza_store_list and header texts from resources, but only while
     * on offeringsMainTabFragment.
     */
    fun showLogin() {
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
            )
        ) {
            val args = bundleOf(
                "source" to "teltaza_store_list",
                "title" to getString(R.string.offerings_details_login_header),
                "subTitle" to getString(R.string.offerings_details_login_subHeader),
                "iconUrl" to ""
            )
            findNavController().navigate(R.id.action_offeringsMainFragment_to_navigation_login, args)
        }
    }



    // Offerings Banner Large CTA Click
    override fun onOfferingsBannerClicked(banners: Banners) {
        // Reads screen, sub_screen, title and sub_title from the banner's deeplink. For a deeplink
        // with screen=teltaza, sub_screen=youtube_player and video_url=X, this opens
        // YoutubeActivity with url X.
        val deeplink = Uri.parse(banners.deeplink)
        val screenName = deeplink?.getQueryParameter("screen")
        val subScreen = deeplink?.getQueryParameter("sub_screen")
        val title = deeplink?.getQueryParameter("title")
        val sub_title = deeplink?.getQueryParameter("sub_title")

        // Both sides are lowercased, so TELTAZA, Teltaza and teltaza all match. A missing screen
        // parameter gives null, which never equals it, and the deeplink goes to the util instead.
        if (screenName?.lowercase().equals("TELTAZA".lowercase())) {
            if (subScreen?.lowercase() == "in_app_player") {
                val videoId = deeplink.getQueryParameter("video_url")

                // On the in-app player path the tutorial is marked as played only when navigation
                // actually happens. The YouTube path marks it unconditionally.
                if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
                    )
                ) {
                    setOfferingsTutorialPrefs()
                    val action =
                        OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToHomeVideoPlayerFragment(
                            title ?: "",
                            sub_title ?: "",
                            videoId
                        )

                    findNavController().navigate(action)
                }

            } else if (subScreen?.lowercase() == "youtube_player") {
                // video_url is passed to YoutubeActivity as url, and a missing one is passed as
                // null.
                val videoId = deeplink.getQueryParameter("video_url")
                setOfferingsTutorialPrefs()

                val intent = Intent(requireContext(), YoutubeActivity::class.java).apply {
                    putExtra("url", videoId)
                    putExtra("source", "offerings_pooja")
                }
                requireActivity().startActivity(intent)

            } else
                findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
                    deeplink,
                    sourceTab
                )
        } else
            findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
                deeplink,
                sourceTab
            )
    }

    //Reorder Card CTA Click
    override fun onOfferingsDeeplink(bannnerList: BannerList, location: String) {
        // Navigates first when the CTA has a deeplink, then logs teltaza_reorder_card_cta from a
        // coroutine that reads the cart.
        val deeplink = bannnerList.cta?.actionAttr?.deeplink
        var itemsArray = JSONArray()
        var pricesArray = JSONArray()
        var multiQuantityItemsArray = JSONArray()

        // With no CTA deeplink, nothing is navigated and the event is still logged.
        deeplink?.let {
            findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
                Uri.parse(it),
                sourceTab
            )
        }

        try {
            itemsArray = JSONArray()
            pricesArray = JSONArray()
            multiQuantityItemsArray = JSONArray()
            // The cart is read once to fill the arrays and a second time for cart_value inside the
            // event payload.
            lifecycleScope.launch {
                val list = viewModel.getAllItemsFlow()

                // Each item's name and price are added in cart order. Any item with addedQuantity
                // above 1 also lands in multiQuantityItemsArray, so quantities [1, 2] give
                // multi_quantity_sku.
                list.forEach { cartItem ->
                    if (cartItem.addedQuantity > 1) {
                        multiQuantityItemsArray.put(cartItem.name)
                    }
                    itemsArray.put(cartItem.name)
                    pricesArray.put(cartItem.price)
                }

                // The positional arguments place the location and CTA text in the first two
                // attribute slots. The JSONObject carries the cart arrays, the multi-quantity
                // marker and the total.
                analytics.logEvent(
                    "teltaza_reorder_card_cta",
                    "user",
                    "click",
                    "mandir",
                    null,
                    "templeTab",
                    location,
                    bannnerList.cta?.text,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    null,
                    false,
                    false,
                    null,
                    JSONObject()
                        .put("click_location", location)
                        .put("cta_text", bannnerList.cta?.text)
                        .put("cart_items_sku", itemsArray)
                        .put("cart_items_sku_cost", pricesArray)
                        .put(
                            "is_multi_quantity_sku_added",
                            if (multiQuantityItemsArray.length() > 0)
                                "multi_quantity_sku"
                            else "no_multi_quantity_sku"
                        )
                        .put("cart_value", OfferingsUtil.getTotalPrice(viewModel.getAllItemsFlow())),
                    false,
                    null,
                    null,
                )

            }
        } catch (e: Exception) {
        }
    }

    /**
     * Each of the three paths calls loadImageSvgOrNormal on the cover URL, and a null URL loads
     * nothing.
     */
    override fun onOfferingsImagesShown(store: Store, itemOfferingsStoreBinding: ItemOfferingsStoreBinding) {
        try {
            lifecycleScope.launch {
                try {
                    val mediaUrl = store.coverMedia?.mediaUrl
                    mediaUrl?.let { itemOfferingsStoreBinding.ivCoverMedia.loadImageSvgOrNormal(it) }
                } catch (e: Exception) {
                    val mediaUrl = store.coverMedia?.mediaUrl
                    mediaUrl?.let { itemOfferingsStoreBinding.ivCoverMedia.loadImageSvgOrNormal(it) }
                }
            }
        } catch (e: Exception) {
            val mediaUrl = store.coverMedia?.mediaUrl
            mediaUrl?.let { itemOfferingsStoreBinding.ivCoverMedia.loadImageSvgOrNormal(it) }
        }
    }


    override fun loadOfferingsTutorialThumbnail(url: String, imageView: ImageView) {
        try {
            // Reads the frame on the IO dispatcher and hands it, possibly null, to imageView on
            // the main thread. lifecycleScope cancels the work with the fragment.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val retriever = MediaMetadataRetriever()
                    val bitmap: Bitmap? = try {
                        retriever.setDataSource(url, HashMap<String, String>())
                        //  Extract the frame two seconds into the video as the thumbnail
                        retriever.getFrameAtTime(
                            2000000,
                            MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                        )
                    } finally {
                        // release runs whether or not the frame could be extracted.
                        retriever.release()
                    }
                    withContext(Dispatchers.Main) {
                        imageView.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Returns true when the view is shown and its visible rectangle overlaps a screen rectangle
     * built from the default display size. A null or hidden view returns false.
     */
    fun isVisible(view: View?): Boolean {
        if (view == null) {
            return false
        }
        if (!view.isShown) {
            return false
        }
        val actualPosition = Rect()
        view.getGlobalVisibleRect(actualPosition)
        val getDeviceScreenWidth =
            Point().apply {
                val display: Display = requireActivity().windowManager.defaultDisplay
                display.getSize(this)
            }.x
        val getDeviceScreenHeight =
            Point().apply {
                val display: Display = requireActivity().windowManager.defaultDisplay
                display.getSize(this)
            }.y
        val screen = Rect(0, 0, getDeviceScreenWidth, getDeviceScreenHeight)
        // A view with no visible part keeps an empty Rect, which does not intersect the screen.
        // intersect also shrinks actualPosition to the overlap.
        return actualPosition.intersect(screen)
    }


    /**
     * Logs the first-page load time in seconds, both as the first attribute and as load_time in
     * the payload.
     */
    fun fireApiSuccessEvent(loadTime: String) {
        try {
            analytics.logEvent(
                "teltaza_store_list_api_success",
                "app",
                null,
                "mandir",
                null,
                "templeTab",
                loadTime,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                false,
                false,
                null,
                JSONObject().put("load_time", loadTime),
                false,
                null,
                null
            )
        } catch (e: Exception) {

        }
    }
}

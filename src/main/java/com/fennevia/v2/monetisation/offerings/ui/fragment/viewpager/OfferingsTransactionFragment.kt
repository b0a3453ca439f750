/*
 * Shows the user's booking history, with a row of service types across the top. Offerings and
 * pooja orders share one paged list, and astro calls use a second list. showOrHideFilterView
 * stores the chosen type, swaps which list is visible and loads it. The order list then pages
 * through a PaginationScrollListener that calls loadMoreTransactionsApiItems. Loads share
 * queryParamMap, which carries the deeplink parameters plus filter, order_type and page_no. Empty
 * results, failures and logged-out users switch the empty-state layout, and login completion or a
 * payment success from the activity-scoped view models triggers a reload or navigation.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.google.gson.Gson
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.customlisteners.PaginationScrollListener
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.glide.CustomGlideUrl
import com.bumptech.glide.Glide
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.adapter.transactions.AstroTransactionAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsServiceSelectorAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsTransactionAdapter
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.AstroTransactionResponse
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.CallListItem
import com.fennevia.v2.monetisation.offerings.model.serviceSelector.ServiceSelectorModel
import com.fennevia.v2.monetisation.offerings.model.transactions.NoOrderInfo
import com.fennevia.v2.monetisation.offerings.model.transactions.OfferingsTransactionsResponse
import com.fennevia.v2.monetisation.offerings.model.transactions.Order
import com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount
import com.fennevia.v2.monetisation.offerings.ui.customViews.CustomHorizontalScrollRecyclerView
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil.Companion.modifyTeltazaAndSafeNavigateToDeeplink
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsTransactionViewModel
import databinding.NoInternetStateBinding
import databinding.EmptyStateBinding
import databinding.FragmentOfferingsTransactionBinding
import network.Resource
import network.ResourceStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.AppPreferences
import java.util.ArrayList
import java.util.HashMap

/**
 * Key names matching those newInstance writes and getNavArgs reads.
 */
private const val SOURCE_TAB = "sourceTab"
private const val SOURCE = "source"

class OfferingsTransactionFragment : BaseFragment<FragmentOfferingsTransactionBinding>(),
    OfferingsTransactionAdapter.OnTransactionItemClickListener,
    OfferingsServiceSelectorAdapter.OnOfferingsServiceClickListener,
    AstroTransactionAdapter.OnAstroTransactionItemClickListener {

    companion object {

        @JvmStatic
        fun newInstance(source: String, sourceTab: String) = OfferingsTransactionFragment().apply {
            arguments = Bundle().apply {
                putString("source", source)
                putString("sourceTab", sourceTab)
            }
        }
    }

    /**
     * Shared at activity scope. It carries the pager position and the payment success callback
     * used below.
     */
    private val offeringsMainViewModel: OfferingsMainViewModel by activityViewModel()

    private val viewModel: OfferingsTransactionViewModel by viewModel()
    private val analytics: Analytics by inject()
    private val prefs: AppPreferences by inject()

    /**
     * Built in the setUp methods and kept nullable, so a callback arriving without them does
     * nothing.
     */
    private var offeringsAdapter: OfferingsTransactionAdapter? = null
    private var astroTransactionAdapter: AstroTransactionAdapter? = null
    private var serviceSelectorAdapter: OfferingsServiceSelectorAdapter? = null


    private var source: String = ""
    private var sourceTab: String = ""
    private val queryParamMap = HashMap<String, String>()

    /**
     * Holds one of offerings, pooja or astro as sent by the service row. astro switches to the
     * call list, and any other value is sent as order_type.
     */
    private var selectedServiceType: String = "offerings"

    /**
     * Needed by addRecyclerViewListener and set in setUpOfferingsRecyclerView.
     */
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Orders of the latest first-page result, with completed orders moved last.
     */
    private var sortedList: MutableList<Order> = ArrayList()

    /**
     * Paging state for the order list. callTransactionsApi resets it after each first-page
     * success.
     */
    private var currentPageNumber = 1
    private var isLastPage: Boolean? = false
    private var isLoading: Boolean? = false
    private val mainViewModel: MainViewModel by activityViewModel()

    /**
     * Obtained with the AndroidX activityViewModels delegate rather than the Koin delegate used
     * for the other shared view models.
     */
    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()



    /**
     * Here a null isLastPage or isLoading counts as false, so paging continues when a response
     * omits lastPage.
     */
    private fun addRecyclerViewListener() {

        layoutManager?.let {
            binding?.rvOfferingsTransactions?.addOnScrollListener(object :
                PaginationScrollListener(it) {
                override fun isLastPage(): Boolean =
                    this@OfferingsTransactionFragment.isLastPage ?: false
                override fun isLoading(): Boolean =
                    this@OfferingsTransactionFragment.isLoading ?: false

                override fun loadMoreItems() {
                    this@OfferingsTransactionFragment.isLoading = true
                    // The page number is bumped before the request. On error it is rolled back,
                    // so the same page is requested on the next scroll.
                    currentPageNumber++
                    loadMoreTransactionsApiItems(
                        selectedServiceType,
                        currentPageNumber.toString()
                    )

                }
            })

        }

    }


    /**
     * Offline, it shows only the no-internet view. Online, it shows the empty state without its
     * book button.
     */
    private fun astroTransactionApiFailure() {
        val isNetConnected = DeviceDetails.isNetConnected(requireContext())
        if (!isNetConnected) {
            binding?.layoutEmptyState?.layoutEmptyState?.visibility = View.GONE
            showNoInternetUI()
        } else {
            hideNoInternetUI()
            binding?.layoutEmptyState?.layoutEmptyState?.visibility = View.VISIBLE
            binding?.layoutEmptyState?.tvBookOfferings?.visibility = View.GONE
        }
    }

    /**
     * An empty call list shows the empty state without the book button. The adapter is cleared
     * before the new list is submitted.
     */
    private fun astroTransactionApiSuccess(resource: Resource<AstroTransactionResponse>) {
        hideNoInternetUI()
        // A null call list counts as non-empty here, so the empty state stays hidden and the
        // adapter ends up empty.
        val isOrderEmpty = resource.data?.callList?.isEmpty() ?: false
        if (isOrderEmpty) {
            binding?.layoutEmptyState?.layoutEmptyState?.visibility = View.VISIBLE

            binding?.layoutEmptyState?.tvBookOfferings?.visibility = View.GONE

        } else {
            binding?.layoutEmptyState?.layoutEmptyState?.visibility = View.GONE
        }


        astroTransactionAdapter?.submitList(null)
        astroTransactionAdapter?.submitList(resource.data?.callList)
    }


    /**
     * Loads astro calls with its own once-only guard. It also clears isLoading, which only the
     * order list's paging reads.
     */
    private fun callAstroTransactionsApi() {
        val startTime = System.currentTimeMillis()
        var isCalled = false
        binding?.rvAstroTransactions?.showShimmerAdapter()
        startDataLoadTrace()
        // Sends queryParamMap as the last order load left it, so that load's filter, order_type
        // and page_no go along with this request.
        getViewModel().loadAstroTransactions(queryParamMap).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    if (!isCalled) {
                        this.isLoading = false
                        stopDataLoadTrace()
                        binding?.rvAstroTransactions?.hideShimmerAdapter()
                        startRenderTrace()
                        astroTransactionApiSuccess(resource)
                        stopRenderTrace()
                        isCalled = true
                        fireApiSuccessEvent(
                            OfferingsUtil.calculateLoadTimeInSeconds(startTime).toString()
                        )
                    }
                }

                ResourceStatus.ERROR -> {
                    isLoading = false
                    stopDataLoadTrace()
                    binding?.rvAstroTransactions?.hideShimmerAdapter()
                    // The same LiveData emits ERROR again whenever the cached list is rewritten,
                    // so the error state is shown for the first ERROR only.
                    if (!isCalled) astroTransactionApiFailure()
                    isCalled = true
                }

                else -> {

                }
            }
        }
    }

    /**
     * Loads page 1 of one order type and replaces the list on the first SUCCESS only.
     */
    private fun callTransactionsApi(
        filterId: String = "offerings",
        pageNumber: String = "1"
    ) {
        var isCalled = false
        val startTime = System.currentTimeMillis()
        // filter is always all; order_type carries the service type.
        queryParamMap["filter"] = "all"
        queryParamMap["order_type"] = filterId
        queryParamMap["page_no"] = pageNumber
        binding?.rvOfferingsTransactions?.showShimmerAdapter()
        startDataLoadTrace()
        getViewModel().loadTransactions(queryParamMap).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    if (!isCalled) {
                        stopDataLoadTrace()
                        binding?.rvOfferingsTransactions?.hideShimmerAdapter()
                        startRenderTrace()
                        transactionApiSuccess(resource)
                        stopRenderTrace()
                        isCalled = true
                        fireApiSuccessEvent(
                            OfferingsUtil.calculateLoadTimeInSeconds(startTime).toString()
                        )
                        // Paging resets only after a first page is shown, and a paging listener is
                        // added then, so scrolling can only page once that page is on screen.
                        currentPageNumber = 1
                        isLastPage = false
                        isLoading = false
                        addRecyclerViewListener()
                    }
                }

                ResourceStatus.ERROR -> {
                    stopDataLoadTrace()
                    binding?.rvOfferingsTransactions?.hideShimmerAdapter()
                    // The same LiveData emits ERROR again whenever the cached list is rewritten,
                    // so the error state is shown for the first ERROR only.
                    if (!isCalled) transactionApiFailure()
                    isCalled = true
                }

                else -> {

                }
            }
        }
    }


    /**
     * Logs the first-page load time in seconds as an attribute and as load_time.
     */
    private fun fireApiSuccessEvent(loadTimeInSeconds: String) {
        try {
            getAnalytics().logEvent(
                "teltaza_booking_history_api_success",
                "app",
                null,
                "mandir",
                null,
                "templeTab",
                loadTimeInSeconds,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("load_time", loadTimeInSeconds)
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Reports the impression with the unwatched-video count for that type. offerings is sent as
     * teltaza, and other codes are sent as they are.
     */
    private fun fireImpressionEvent(filterCode: String) {
        try {
            getAnalytics().logEvent(
                "teltaza_booking_history_tab_impression",
                "user",
                "impression",
                "mandir",
                null,
                "templeTab",
                source,
                "all_time",
                getNudgeCount(filterCode),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("source_location", source)
                    .put("sorting_view_state", "all_time")
                    .put("nudge_count", getNudgeCount(filterCode))
                    .put(
                        "service_name",
                        if (filterCode == "offerings") "teltaza" else filterCode
                    )
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Plain accessor with an explicit JVM name. The fragment reads analytics, prefs and the view
     * models through accessors like this one.
     */
    @JvmName("analyticsValue")
    private fun getAnalytics() = analytics

    /**
     * Copies each deeplink query parameter into queryParamMap, storing a null value as "". An
     * exception part way keeps what was added.
     */
    private fun getDeeplinkQueries() {
        try {
            val uri = Uri.parse(OfferingsTabMainFragment.wholeDeeplink)
            val queryNames = uri.queryParameterNames


            for (query in queryNames) {
                queryParamMap[query] = uri.getQueryParameter(query) ?: ""
            }

        } catch (e: Exception) {
        }
    }

    @JvmName("mainViewModelValue")
    private fun getMainViewModel(): MainViewModel {
        return mainViewModel
    }

    /**
     * apply runs on a possibly null Bundle, so with no arguments both fields become empty strings.
     */
    private fun getNavArgs() {
        arguments.apply {
            this@OfferingsTransactionFragment.source = this?.getString("source") ?: ""
            this@OfferingsTransactionFragment.sourceTab =
                this?.getString("sourceTab") ?: ""

        }
    }

    /**
     * Returns "0" unless show_unwatched_video_count is set and the user is logged in. Then it
     * returns the stored count for pooja or offerings as text, and "0" for any other code.
     */
    private fun getNudgeCount(filterCode: String): String {
        if (prefs.isKeySet("show_unwatched_video_count")) {
            if (prefs.getBoolean("is_user_logged_in")) {
                val videoCountJson =
                    prefs.sharedPreferences.getString("unwatched_video_json", "{}")
                // Gson leaves counts missing from the JSON as null, which becomes 0;
                // {"puja_count":3} gives "3" for pooja and "0" for offerings. Malformed JSON
                // throws, and the impression event's try catches it.
                val videoUnWatchedCount: VideoUnWatchedCount =
                    Gson().fromJson(videoCountJson, VideoUnWatchedCount::class.java)
                return when (filterCode) {
                    "pooja" -> {
                        (videoUnWatchedCount.puja_count ?: 0).toString()
                    }

                    "offerings" -> {
                        (videoUnWatchedCount.offerings_count ?: 0).toString()
                    }

                    else -> {
                        "0"
                    }
                }
            } else return "0"
        } else return "0"
    }


    @JvmName("offeringsMainViewModelValue")
    private fun getOfferingsMainViewModel(): OfferingsMainViewModel {
        return offeringsMainViewModel
    }

    @JvmName("prefsValue")
    private fun getPrefs(): AppPreferences {
        return prefs
    }

    @JvmName("sharedViewModelValue")
    private fun getSharedViewModel(): MainActivitySharedViewModel {
        return sharedViewModel
    }

    @JvmName("viewModelValue")
    private fun getViewModel(): OfferingsTransactionViewModel {
        return viewModel
    }

    private fun hideNoInternetUI() {
        binding?.layoutNoInternet?.root?.visibility = View.GONE
    }

    private fun listenLoginChanges() {
        // Once login finishes, the current service tab is reloaded so the empty state switches
        // from the login prompt to the logged-in content.
        // A value already set when the view is created is delivered once on observe; the first
        // load in onViewCreated covers it, so only later values reload.
        var skipCurrentValue = getMainViewModel().isLoginFinished.value != null
        getMainViewModel().isLoginFinished.observe(viewLifecycleOwner) {
            if (it == true && !skipCurrentValue) {
                showOrHideFilterView(selectedServiceType)
            }
            skipCurrentValue = false
        }
        // The payment callback receives a list. Element 0 must be a Boolean, and elements 2, 1 and
        // 3 become order type, booking id and icon URL, in that order. After 1 s on lifecycleScope
        // it opens the status screen.
        getOfferingsMainViewModel().offeringsPaymentSuccessListener = {
            if (it[0] as Boolean) {
                lifecycleScope.launch {
                    delay(1000)
                    navigateBasedOnStoreType(
                        it[2].toString(),
                        it[1].toString(),
                        it[3].toString()
                    )
                }
            }
        }
    }

    /**
     * Public, with defaults of the current service type and page 1. The first SUCCESS appends
     * through populateRv and records lastPage.
     */
    fun loadMoreTransactionsApiItems(
        orderType: String = selectedServiceType,
        currentPageNumber: String = "1"
    ) {
        var isCalled = false
        queryParamMap["filter"] = "all"
        queryParamMap["order_type"] = orderType
        queryParamMap["page_no"] = currentPageNumber
        startDataLoadTrace()

        getViewModel().loadTransactions(queryParamMap).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                ResourceStatus.SUCCESS -> {
                    if (!isCalled) {
                        isLoading = false
                        stopDataLoadTrace()
                        isCalled = true
                        val response = resource.data
                        // The response flag is stored first, then replaced by the callback in
                        // populateRv, and an empty page forces it to true.
                        isLastPage = response?.lastPage
                        moreTransactionApiSuccess(response)
                    }
                }

                ResourceStatus.ERROR -> {
                    isLoading = false
                    stopDataLoadTrace()
                    // A failed page rolls currentPageNumber back, so the next scroll asks for the
                    // same page again.
                    // The same LiveData emits ERROR again whenever the cached orders are rewritten,
                    // so only the first ERROR rolls back.
                    if (!isCalled && this@OfferingsTransactionFragment.currentPageNumber.toString() == currentPageNumber) {
                        this@OfferingsTransactionFragment.currentPageNumber--
                    }
                    isCalled = true
                    // Removing the footer while isLastPage stays false lets the next scroll to the
                    // end retry.
                    offeringsAdapter?.removeLoadingFooter {
                    }
                }

                else -> {

                }
            }
        }
    }

    private fun moreTransactionApiSuccess(response: OfferingsTransactionsResponse?) {
        populateRv(response?.orders, response?.lastPage)
    }

    /**
     * Navigates through the activity's nav_host_fragment_activity_main controller, and only when
     * the view's context is MainActivity and that controller is on offeringsMainTabFragment. This
     * passes true where an order tap passes false.
     */
    private fun navigateBasedOnStoreType(orderType: String, bookingId: String, iconUrl: String) {
        if (this.view?.context is MainActivity && ((view?.context as MainActivity).findNavController(R.id.nav_host_fragment_activity_main)).checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
            )
        ) {
            val direction =
                OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsPoojaStatusFragment(
                    bookingId,
                    false,
                    orderType,
                    true,
                    sourceTab
                )


            if (context is MainActivity) {
                (context as MainActivity).findNavController(R.id.nav_host_fragment_activity_main)
                    .navigate(direction)
            }
        }
    }

    private fun networkReconnectedListener() {


        getMainViewModel().networkReconnectedListener = {

            callTransactionsApi()


        }
    }

    /**
     * Any change to the unwatched count rebinds every entry of the service row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeUnwatchedVideoCountVisibility() {
        // The observer is tied to the view lifecycle, so it is removed when the view is destroyed.
        getSharedViewModel().unWatchedVideoCount.observe(viewLifecycleOwner) {
            serviceSelectorAdapter?.notifyDataSetChanged()
        }
    }

    private fun onClicks() {

        binding?.apply {
            // Retry reloads the currently selected service type through showOrHideFilterView.
            layoutNoInternet.btnRetry.setOnClickListener {
                showOrHideFilterView(selectedServiceType)
            }

            layoutEmptyState.tvBookOfferings.setOnClickListener {
                // Logged-out users get the login sheet. Logged-in users are sent to the matching
                // booking list tab, and the target index depends on whether the screen was opened
                // from the teltaza tab.
                if (!getPrefs().getBoolean("is_user_logged_in")) {
                    if (findNavController().checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
                        )
                    ) {
                        val dir =
                            OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToLoginBottomSheet2()
                                .apply {
                                    setSource("teltaza")
                                    setTitle(
                                        this@OfferingsTransactionFragment.getString(
                                            R.string.offerings_login_title
                                        )
                                    )
                                    setSubtitle(
                                        this@OfferingsTransactionFragment.getString(
                                            R.string.offerings_login_subtitle
                                        )
                                    )
                                }
                        findNavController().navigate(dir)

                    }
                } else {
                    // Only offerings and pooja have a target page. For astro the button only logs.
                    if (selectedServiceType == "offerings") {
                        offeringsMainViewModel.offeringsViewPagerListener?.value =
                            if (sourceTab == "teltazaTab") {
                                offeringsMainViewModel.TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
                            } else {
                                offeringsMainViewModel.TELTAZA_NORMAL_FLOW_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
                            }

                    } else if (selectedServiceType == "pooja") {
                        offeringsMainViewModel.offeringsViewPagerListener?.value =
                            if (sourceTab == "teltazaTab") {
                                offeringsMainViewModel.TELTAZA_TAB_POSITION_POOJA_LIST_BOTTOM_TAB
                            } else {
                                offeringsMainViewModel.TELTAZA_NORMAL_FLOW_POSITION_POOJA_LIST_BOTTOM_TAB
                            }
                    }


                }
                try {
                    getAnalytics().logEvent(
                        "teltaza_booking_history_tab_cta",
                        "user",
                        "click",
                        "mandir",
                        null,
                        "templeTab"
                    )
                } catch (_: Exception) {

                }
            }

        }
    }

    /**
     * Hands a later page of orders, with the current service type, to removeLoaderAndAppendList.
     * An empty or null page always ends paging.
     */
    private fun populateRv(response: List<Order>?, lastPage: Boolean?) {
        if (!response.isNullOrEmpty()) {
            offeringsAdapter?.removeLoaderAndAppendList(response, selectedServiceType) {
                // A null lastPage is treated as the last page, so paging stops if the response
                // leaves it out.
                isLastPage = if (lastPage == false) {
                    offeringsAdapter?.addLoadingFooter(selectedServiceType)
                    false
                } else {

                    true
                }
            }
        } else offeringsAdapter?.removeLoaderAndAppendList(response, selectedServiceType) {
            isLastPage = true
        }
    }

    /**
     * Sets the screen name teltaza_order_history and stamps entryTime with the current time.
     */
    private fun setBaseFragmentValues() {
        screen = "teltaza_order_history"
        entryTime = System.currentTimeMillis()
    }

    private fun setMargin() {


        // The 170 bottom margin is in raw pixels, as setMargins takes them. It is applied only
        // when the screen is opened from the teltaza tab.
        val bottomMargin = if (sourceTab == "teltazaTab") {
            170
        } else {
            0
        }
        val layoutParams =
            binding?.layoutEmptyState?.root?.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
            0, 0, 0, bottomMargin
        )
        binding?.layoutEmptyState?.root?.layoutParams = layoutParams
    }


    /**
     * Fills the empty-state texts. When logged in, it uses the server header, description and
     * icon, with a button labelled for offerings or for pooja. When logged out, it shows fixed
     * login texts and icon and a visible green login button.
     */
    private fun setTexts(noOrderInfo: NoOrderInfo?) {

        // A missing binding or noOrderInfo leaves the texts from the previous call in place.
        if (binding == null || noOrderInfo == null) return

        val isUserLoggedIn = prefs.getBoolean("is_user_logged_in")


        binding?.layoutEmptyState?.apply {

            if (isUserLoggedIn) {
                tvEmptyTitle.text = noOrderInfo.header
                tvEmptyDesc.text = noOrderInfo.description

                try {
                    Glide.with(requireContext())
                        .load(CustomGlideUrl(noOrderInfo.iconUrl ?: ""))
                        .into(ivEmptyState)
                } catch (_: Exception) {

                }

                // Any type other than offerings gets the pooja label, astro included.
                if (selectedServiceType == "offerings")
                    tvBookOfferings.text = getString(R.string.offerings_book_offerings)
                else
                    tvBookOfferings.text = getString(R.string.offerings_book_pooja)


                tvBookOfferings.background =
                    ContextCompat.getDrawable(requireContext(), R.drawable.button_bg_gradient)

            } else {
                tvEmptyTitle.text = getString(R.string.offerings_empty_title)
                tvEmptyDesc.text = getString(R.string.offerings_empty_state)
                ivEmptyState.setImageResource(R.drawable.ic_non_logged_in)
                tvBookOfferings.visibility = View.VISIBLE
                tvBookOfferings.text = getString(R.string.offerings_login)
                tvBookOfferings.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.button_bg_gradient_green
                )
            }
        }

    }

    /**
     * The astro list gets its own adapter and LinearLayoutManager. It has no paging listener, so
     * it shows a single load.
     */
    private fun setUpAstroRecyclerView() {

        binding?.apply {
            astroTransactionAdapter = AstroTransactionAdapter(getAnalytics(), prefs, this@OfferingsTransactionFragment)
            rvAstroTransactions.adapter = astroTransactionAdapter
            rvAstroTransactions.layoutManager = LinearLayoutManager(requireContext())
        }


    }


    /**
     * Builds the order list, then the service row. It also adds a paging listener, which needs the
     * layoutManager set here.
     */
    private fun setUpOfferingsRecyclerView() {
        binding?.apply {

            offeringsAdapter = OfferingsTransactionAdapter(getAnalytics(), prefs, this@OfferingsTransactionFragment)

            // Assigned before addRecyclerViewListener further down, which returns without a
            // listener while layoutManager is null.
            layoutManager = LinearLayoutManager(requireContext())

            rvOfferingsTransactions.adapter = offeringsAdapter
            rvOfferingsTransactions.layoutManager = layoutManager


            serviceSelectorAdapter =
                OfferingsServiceSelectorAdapter(getAnalytics(), getPrefs(), this@OfferingsTransactionFragment)
            rvServiceCategories.adapter = serviceSelectorAdapter
            // This listener exists from setup on, in addition to the ones callTransactionsApi adds
            // after each successful first page.
            addRecyclerViewListener()
            submitServiceSelectorRv()
        }
    }


    private fun setUpServiceSelectionRecyclerView() {

    }

    private fun showNoInternetUI() {
        binding?.layoutNoInternet?.root?.visibility = View.VISIBLE
    }

    /**
     * Records the type, shows only the matching list and loads it. For a non-astro type it loads
     * page 1 of those orders.
     */
    private fun showOrHideFilterView(serviceType: String?) {
        binding?.apply {
            // A null type falls back to offerings for both the stored type and the order_type
            // sent.
            val filterIdType = serviceType ?: "offerings"
            selectedServiceType = filterIdType
            val showAstro = selectedServiceType == "astro"
            val rvAstroTransactions = rvAstroTransactions
            val rvOrderTransactions = rvOfferingsTransactions
            if (showAstro) {
                rvOrderTransactions.visibility = View.GONE
                rvAstroTransactions.visibility = View.VISIBLE
                callAstroTransactionsApi()
            } else {
                rvOrderTransactions.visibility = View.VISIBLE
                rvAstroTransactions.visibility = View.GONE
                callTransactionsApi(filterId = serviceType ?: "offerings")
            }
        }
    }

    /**
     * Replaces the list with the first page sorted so completed orders come last, and may show the
     * login nudge.
     */
    private fun sortListByCompletedState(resource: Resource<OfferingsTransactionsResponse>) {

        // completed orders are listed after the pending ones
        sortedList = resource.data?.orders?.sortedBy {
            it.orderStatus == "completed"
        }?.toMutableList() ?: ArrayList()


        // Submitting null first clears the adapter, so the new orders appear fresh instead of
        // being diffed against those of the previous type.
        offeringsAdapter?.submitList(null)
        offeringsAdapter?.submitList(sortedList)

        // The login nudge is only shown for non-empty teltaza lists. onViewCreated hides it
        // first.
        if (!resource.data?.orders.isNullOrEmpty() && selectedServiceType == "offerings")
            OfferingsTabMainFragment.showLoginNudgeListener
                ?.invoke(true)
    }


    /**
     * When Utils.isGlobalUser is true, the row offers offerings and pooja; otherwise astro is
     * added as a third entry. Nothing is submitted without a binding.
     */
    private fun submitServiceSelectorRv() {


        if (binding != null) {

            // Both branches start with the same two entries in the same order, so positions 0 and
            // 1 mean the same type either way.
            val servicesArrayList = if (Utils.isGlobalUser(getPrefs())) {
                arrayListOf(
                    ServiceSelectorModel(
                        "offerings",
                        getString(R.string.teltaza_order)
                    ),
                    ServiceSelectorModel(
                        "pooja",
                        getString(R.string.pooja_order)
                    )
                )
            } else {
                arrayListOf(
                    ServiceSelectorModel(
                        "offerings",
                        getString(R.string.teltaza_order)
                    ),
                    ServiceSelectorModel(
                        "pooja",
                        getString(R.string.pooja_order)
                    ),
                    ServiceSelectorModel(
                        "astro",
                        getString(R.string.astro_order)
                    )
                )


            }

            serviceSelectorAdapter?.submitList(servicesArrayList)
        }

    }


    /**
     * Offline, it shows only the no-internet view. Online, it shows the empty state with its book
     * button, unlike the astro failure.
     */
    private fun transactionApiFailure() {
        val isNetConnected = DeviceDetails.isNetConnected(requireContext())
        if (!isNetConnected) {
            binding?.layoutEmptyState?.layoutEmptyState?.visibility = View.GONE
            showNoInternetUI()
        } else {
            hideNoInternetUI()
            binding?.layoutEmptyState?.layoutEmptyState?.visibility = View.VISIBLE
            binding?.layoutEmptyState?.tvBookOfferings?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the empty state with its button and server texts when the first page has no orders.
     * sortListByCompletedState then runs in either case.
     */
    private fun transactionApiSuccess(resource: Resource<OfferingsTransactionsResponse>) {
        hideNoInternetUI()
        // A null orders list counts as non-empty, so the empty state is hidden.
        val isOrderEmpty = resource.data?.orders?.isEmpty() ?: false


        if (isOrderEmpty) {
            binding?.layoutEmptyState?.layoutEmptyState?.visibility = View.VISIBLE

            binding?.layoutEmptyState?.tvBookOfferings?.visibility = View.VISIBLE


            val contents = resource.data?.content


            setTexts(
                contents?.noOrderInfo
            )

        } else {
            binding?.layoutEmptyState?.layoutEmptyState?.visibility = View.GONE
        }

        sortListByCompletedState(resource)
    }


    /**
     * Does nothing when the call's CTA has no deeplink. Otherwise it navigates with the fragment's
     * sourceTab.
     */
    override fun onAstroTransactionItemClicked(item: CallListItem?) {
        item?.cta?.actionAttr?.deeplink?.let { deeplink ->
            findNavController().modifyTeltazaAndSafeNavigateToDeeplink(
                Uri
                    .parse(deeplink), sourceTab
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setBaseFragmentValues()

    }

    /**
     * Logs the chosen filter code with the fragment's source, both as attributes and in the
     * payload.
     */
    fun fireFilterClickEvent(currentFilterCode: String) {
        try {
            getAnalytics().logEvent(
                "teltaza_booking_history_tab_sorting_filter",
                "user",
                "click",
                "mandir",
                null,
                "templeTab",
                source,
                currentFilterCode,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("source_location", source)
                    .put("sorting_view_state", currentFilterCode)
            )
        } catch (_: Exception) {

        }
    }

    fun getLastSelectedFilterId(): String {
        return getPrefs().getString("last_order_history_selected_filter_code", "")
            .toString()
    }

    fun getQueryParamMap(): HashMap<String, String> {
        return queryParamMap
    }

    /**
     * Binds the layout by hand. It inflates it, then looks up each required child in turn. The
     * empty-state children are searched inside layout_empty_state, and the no-internet view and
     * lists inside the root.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentOfferingsTransactionBinding {
        val view = inflater.inflate(R.layout.fragment_offerings_transaction, container, false)
        // missingId and missingChildId are moved to the next id before each lookup, so the
        // NullPointerException names the first view that was not found; for example, a missing
        // tv_empty_desc is reported by that id.
        var missingId = R.id.layout_empty_state
        val layoutEmpty = ViewBindings.findChildViewById<View>(view, R.id.layout_empty_state)
        if (layoutEmpty != null) {
            val emptyRoot = layoutEmpty as ConstraintLayout
            var missingChildId = R.id.iv_empty_state
            val ivEmptyState = ViewBindings.findChildViewById<ImageView>(layoutEmpty, R.id.iv_empty_state)
            if (ivEmptyState != null) {
                missingChildId = R.id.tv_book_offerings
                val tvBookOfferings =
                    ViewBindings.findChildViewById<TextView>(layoutEmpty, R.id.tv_book_offerings)
                if (tvBookOfferings != null) {
                    missingChildId = R.id.tv_empty_desc
                    val tvEmptyDesc = ViewBindings.findChildViewById<TextView>(layoutEmpty, R.id.tv_empty_desc)
                    if (tvEmptyDesc != null) {
                        missingChildId = R.id.tv_empty_title
                        val tvEmptyTitle =
                            ViewBindings.findChildViewById<TextView>(layoutEmpty, R.id.tv_empty_title)
                        if (tvEmptyTitle != null) {
                            missingChildId = R.id.view
                            if (ViewBindings.findChildViewById<View>(layoutEmpty, R.id.view) != null) {
                                // emptyRoot fills three of the binding's view slots, alongside the
                                // four looked-up children.
                                val layoutEmptyState = EmptyStateBinding(
                                    emptyRoot,
                                    emptyRoot,
                                    ivEmptyState,
                                    tvBookOfferings,
                                    tvEmptyDesc,
                                    tvEmptyTitle,
                                    emptyRoot
                                )
                                missingId = R.id.layout_no_internet
                                val noInternetView =
                                    ViewBindings.findChildViewById<View>(view, R.id.layout_no_internet)
                                if (noInternetView != null) {
                                    val layoutNoInternet = NoInternetStateBinding.bind(noInternetView)
                                    missingId = R.id.rv_astro_transactions
                                    val rvAstroTransactions = ViewBindings.findChildViewById<ShimmerRecyclerView>(
                                        view,
                                        R.id.rv_astro_transactions
                                    )
                                    if (rvAstroTransactions != null) {
                                        missingId = R.id.rv_offerings_transactions
                                        val rvOfferingsTransactions =
                                            ViewBindings.findChildViewById<ShimmerRecyclerView>(
                                                view,
                                                R.id.rv_offerings_transactions
                                            )
                                        if (rvOfferingsTransactions != null) {
                                            missingId = R.id.rv_service_categories
                                            val rvServiceCategories =
                                                ViewBindings.findChildViewById<CustomHorizontalScrollRecyclerView>(
                                                    view,
                                                    R.id.rv_service_categories
                                                )
                                            if (rvServiceCategories != null) {
                                                return FragmentOfferingsTransactionBinding(
                                                    view as ConstraintLayout,
                                                    layoutEmptyState, layoutNoInternet,
                                                    rvAstroTransactions,
                                                    rvOfferingsTransactions,
                                                    rvServiceCategories
                                                )
                                            }
                                        }
                                    }
                                }
                                // Reached when one of the root-level views is missing; missingId
                                // names it.
                                throw NullPointerException(
                                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                                )
                            }
                        }
                    }
                }
            }
            throw NullPointerException(
                "Missing required view with ID: " + layoutEmpty.resources.getResourceName(missingChildId)
            )
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Scrolls the row to the tapped entry, then switches and reloads the lists and logs an
     * impression. A null model type loads offerings and logs an empty code.
     */
    override fun onServiceClicked(serviceModel: ServiceSelectorModel, position: Int) {
        try {
            binding?.rvServiceCategories?.smoothScrollToPosition(position)
        } catch (_: Exception) {

        }
        showOrHideFilterView(serviceModel?.type)
        fireImpressionEvent(serviceModel?.type ?: "")
    }

    /**
     * Uses the same MainActivity and destination check as the payment path. Opens the status
     * screen with the order id, type and whether the video was tapped.
     */
    override fun onTransactionItemClicked(order: Order, isVideoClicked: Boolean?) {
        if (this.view?.context is MainActivity && ((view?.context as MainActivity).findNavController(
                    R.id.nav_host_fragment_activity_main
                )).checkCurrentDestinationFragment(R.id.offeringsMainTabFragment
            )
        ) {
            // A missing isVideoClicked is sent as false. The fourth argument is false here and
            // true on the payment path.
            val direction =
                OfferingsTabMainFragmentDirections.actionOfferingsMainFragmentToOfferingsPoojaStatusFragment(
                    order?.id, isVideoClicked ?: false, order?.type, false, sourceTab
                )


            if (context is MainActivity) {
                (context as MainActivity).findNavController(R.id.nav_host_fragment_activity_main)
                    .navigate(direction)
            }

        }
        // Logged whether or not navigation happened. Completed orders are reported as
        // completed_booking with card state completed-collapsed, and all others as upcoming.
        try {
            getAnalytics().logEvent(
                "teltaza_booking_history_tab_booking_card_open",
                "user",
                "click",
                "mandir",
                null,
                "templeTab",
                if (order?.orderStatus == "completed") "completed_booking" else "upcoming_booking",
                order?.storeName,
                order?.storeId,
                order?.itemCount.toString(),
                order?.totalAmount.toString(),
                order?.completedDate.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put(
                        "booking_category",
                        if (order?.orderStatus == "completed") "completed_booking" else "upcoming_booking"
                    )
                    .put("mandir_name", order?.storeName)
                    .put("mandir_id", order?.storeId)
                    .put("cart_item_count", order?.itemCount.toString())
                    .put("cart_value", order?.totalAmount.toString())
                    .put("teltaza_completed_date", order?.completedDate.toString())
                    .put("teltaza_booking_id", order?.bookingId.toString())
                    .put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(
                            order?.type
                        )
                    )
                    .put(
                        "card_state",
                        when (order?.orderStatus) {
                            "completed" -> {
                                "completed-collapsed"
                            }

                            else -> {
                                "upcoming"
                            }
                        }
                    )
            )
        } catch (_: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The nudge is hidden until a non-empty teltaza list loads.
        OfferingsTabMainFragment.showLoginNudgeListener
            ?.invoke(false)
        // getNavArgs must run before setMargin, which chooses the margin from sourceTab.
        getNavArgs()

        setMargin()

        setBaseFragmentValues(
            "monetisation", "orders"
        )

        // Both lists must be set up before the first load, which submits to them through safe
        // calls.
        setUpOfferingsRecyclerView()
        setUpAstroRecyclerView()
        setUpServiceSelectionRecyclerView()
        getDeeplinkQueries()
        onClicks()
        listenLoginChanges()
        // The first load uses selectedServiceType, which is offerings until the row changes it.
        showOrHideFilterView(selectedServiceType)
        observeUnwatchedVideoCountVisibility()


    }

    /**
     * Logs an impression for the current type each time the fragment's menu is made visible, as
     * pagers do for the page being shown.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            fireImpressionEvent(selectedServiceType)
        }
    }

}

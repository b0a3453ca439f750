/*
 * Shows the wallet passbook: the balance, a row of filter tabs and a paged list of transactions
 * loaded from PassbookInfoViewModel as LiveData for one filter and page at a time. onViewCreated
 * wires the lists and buttons and then requests the first page. A page-1 result rebuilds the whole
 * screen through populateUI, while later pages are appended. The scroll listener, a tab click and
 * the retry button each start a new request through setData. These paths share the filter,
 * currentPage, isLoading and isLastPage fields.
 */
package com.fennevia.v2.wallet.ui.screen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import databinding.FragmentPassbookInfoBinding

import com.fennevia.R
import com.fennevia.model.common.TabListHeaderModel
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.common.adapter.TabListHeaderAdapter
import com.fennevia.v2.common.customlisteners.PaginationScrollListener
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.wallet.data.model.Invoice
import com.fennevia.v2.wallet.data.model.PassbookInfoModel
import com.fennevia.v2.wallet.ui.adapter.PassbookParentAdapter
import com.fennevia.v2.wallet.ui.viewmodel.PassbookInfoViewModel

import app.preferences.AppPreferences

import network.Resource
import network.ResourceStatus as Status

import logging.AppLogger

import org.json.JSONObject
import org.koin.android.ext.android.inject

class PassbookInfoFragment :
    BaseFragment<FragmentPassbookInfoBinding>(), TabListHeaderAdapter.OnTabTagItemClickListener {
    /**
     * Injected through Koin; setData asks it for each page's LiveData.
     */
    private val passbookInfoViewModel: PassbookInfoViewModel by inject()
    val prefsInstance: AppPreferences by inject()
    private lateinit var passbookParentAdapter: PassbookParentAdapter
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    private lateinit var headerAdapter: TabListHeaderAdapter
    /**
     * Set by loadMoreItems and cleared by both the SUCCESS and ERROR branches, so at most one
     * extra page is in flight.
     */
    private var isLoading = false
    private var headerList = arrayListOf<TabListHeaderModel>()
    /**
     * An empty string means the "all" tab; otherwise it holds the tab type of the selected tab.
     */
    var filter = ""
    /**
     * Starts true, so scrolling loads nothing until a non-empty page arrives and sets it to false.
     */
    private var isLastPage = true
    /**
     * The page most recently asked for by scrolling; ERROR moves it back one page.
     */
    private var currentPage = 1
    private var startPage = 1
    /**
     * Sent with every request and set to false after the first page that has transactions.
     */
    var firstDataLoaded = true
    /**
     * Removes the observers from the previous request's LiveData, so an older request cannot keep
     * updating the views after a newer one starts.
     */
    private var detachPending: (() -> Unit)? = null

    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentPassbookInfoBinding {
        return FragmentPassbookInfoBinding.inflate(inflater, container, false)
    }

    /**
     * Must run before setData, because populateUI and setHeaderList use the lateinit adapters
     * created here.
     */
    private fun initRv() {
        // Back Button
        binding?.backButtonLibTabCatList?.setOnClickListener {
            this.findNavController().popBackStack()
        }

        // headerList is handed over as the same instance, so later changes made by setHeaderList
        // show up after notifyDataSetChanged.
        headerAdapter = TabListHeaderAdapter(headerList, requireContext(), this)
        binding?.tagListRv?.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            this.adapter = headerAdapter
        }
        // Tapping an invoice in a transaction row calls back here with that invoice.
        passbookParentAdapter = PassbookParentAdapter(analyticsInstance, requireContext(), prefsInstance) {
            downloadAndOpenInvoice(it)
        }
        binding?.rvPassbookItem?.adapter = passbookParentAdapter

        // Pagination
        val layoutManager = binding?.rvPassbookItem?.layoutManager as LinearLayoutManager
        binding?.rvPassbookItem?.addOnScrollListener(object : PaginationScrollListener(layoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                // Setting isLoading first stops the listener from firing again until SUCCESS
                // clears it. An ERROR clears it and steps the page back, so the failed page is
                // requested again on the next scroll.
                isLoading = true
                currentPage++
                setData(filter, currentPage)
            }
        })

    }
    /**
     * Downloads nothing itself: it passes the invoice URL to the PDF view destination and ignores
     * invoices whose URL is empty.
     */
    private fun downloadAndOpenInvoice(invoice: Invoice) {
        if (invoice.url.isNotEmpty()) {
            val action = PassbookInfoFragmentDirections
                .actionPassbookInfoFragmentToPDFViewFragment(invoice.url, "Your Invoice")
            // Navigates only while the current destination is still this fragment.
            if (this.findNavController().checkCurrentDestinationFragment(R.id.passbookInfoFragment))
                findNavController().navigateWithAnimation(action)
        }
    }
    /**
     * Used only for page 1 or for cached data on an error. It replaces the adapter's list and
     * builds the scroller that tab clicks need.
     */
    private fun populateUI(passbookModel: PassbookInfoModel) {
        // It snaps to start, so the target tab lines up with the left edge of the tab row.
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        showWalletBalance(passbookModel.balance)
        setHeaderList(passbookModel)
        passbookParentAdapter.submitList(passbookModel.transactions)
    }

    /**
     * Inside the observer, currentPage means this parameter, the page that was requested, and
     * this.currentPage means the field. showLoading is not read.
     */
    private fun setData(filter: String, currentPage: Int, showLoading: Boolean = false) {
        // Detaching first means only the newest request's result reaches the views.
        detachPending?.invoke()
        val liveData = passbookInfoViewModel.getPassbookData(filter, currentPage, firstDataLoaded)
        val owner = viewLifecycleOwner
        detachPending = { liveData.removeObservers(owner) }
        liveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding?.shimmerTab?.stopShimmer()
                    binding?.shimmerTab?.isVisible = false
                    binding?.noInternetStateLayout?.root?.isVisible = false
                    isLoading = false
                    it.data?.let { passbookModel ->
                        setHeader(passbookModel.header ?: "आपकी पासबुक")
                        // An empty page ends paging. The empty-balance view appears only when the
                        // field says page 1, not when a later page simply runs out.
                        if (passbookModel.transactions.isNullOrEmpty() || passbookModel.transactions?.size == 0) {
                            isLastPage = true
                            if (this.currentPage == 1) {
                                binding?.noPassbookBalance?.root?.isVisible = true
                                setNoTransactionData(passbookModel)
                            }
                        } else {
                            firstDataLoaded = false
                            binding?.noPassbookBalance?.root?.isVisible = false
                            isLastPage = false
                            // ListAdapter compares against a new list instance, so the current
                            // items are copied before the page is added. For example, 20 shown
                            // plus 20 fetched submits a list of 40.
                            if (currentPage==1) populateUI(passbookModel)
                            else {
                                passbookModel.transactions?.let { data ->
                                    val currentList = passbookParentAdapter.currentList.toMutableList()
                                    currentList.addAll(data)
                                    passbookParentAdapter.submitList(currentList)
                                }
                                binding?.rvPassbookItem?.isVisible = true
                            }

                        }
                    } ?: run {
                        // A success with no data on the first page falls back to the no-internet
                        // layout.
                        if (it.data == null && this.currentPage == 1) handleNoInternetState(it)
                    }
                    binding?.rvPassbookItem?.isVisible = true
                    // Detaching after a final status stops any later emission from this LiveData
                    // from being handled again.
                    liveData.removeObservers(viewLifecycleOwner)
                }
                Status.ERROR -> {
                    binding?.shimmerTab?.stopShimmer()
                    binding?.shimmerTab?.isVisible = false
                    isLoading = false
                    // For example, if scrolling raised the field to 3 and page 3 fails, it becomes
                    // 2, so the next scroll asks for 3 again. Page 1 stays at 1.
                    if (currentPage > 1) this.currentPage = currentPage - 1
                    handleNoInternetState(it)
                    // An error may still carry cached data, which is shown only for the first
                    // page.
                    it.data?.let { passbookModel ->
                        if (currentPage == 1) populateUI(passbookModel)
                    }
                    AppLogger.e("Error")
                    AppLogger.d(it.message.toString())
                    liveData.removeObservers(viewLifecycleOwner)
                }
                Status.LOADING -> {
                    binding?.shimmerTab?.startShimmer()
                    binding?.shimmerTab?.isVisible = true
                    binding?.noInternetStateLayout?.root?.isVisible = false
                    // The list is hidden only for the first page, so rows already shown stay
                    // visible while a later page loads.
                    if (currentPage == 1) binding?.rvPassbookItem?.isVisible = false
                    binding?.noPassbookBalance?.root?.isVisible = false
                }
            }
        }
    }

    private fun setHeader(headerText: String) {
        binding?.heading?.text = headerText
    }

    private fun setNoTransactionData(model: PassbookInfoModel) {
        binding?.noPassbookBalance?.title?.text = model.sub_header ?: ""
        binding?.noPassbookBalance?.subTitle?.text = model.description ?: ""
    }

    /**
     * The layout is shown when the data is null or its transactions list is empty. It is hidden
     * when the transactions are non-empty or null inside non-null data, since a null list makes
     * the isEmpty check fail the "true" test.
     */
    private fun handleNoInternetState(response: Resource<PassbookInfoModel>) {
        if (binding == null) return
        if (response.data != null && response.data?.transactions?.isEmpty() != true) binding?.noInternetStateLayout?.root?.isVisible = false
        else binding?.noInternetStateLayout?.root?.isVisible = true
    }

    private fun setOnClickListener() {
        binding?.noPassbookBalance?.btnRecharge?.setOnClickListener {
            // Return to the wallet if it is on the back stack, otherwise open it through the deep link
            try {
                // getBackStackEntry throws IllegalArgumentException when the wallet destination is
                // not on the back stack, which sends control to the catch branch.
                val navBackStackEntry = this.findNavController().getBackStackEntry(R.id.walletInfoFragment)
                AppLogger.i("in_back_stack",navBackStackEntry.destination.label.toString())
                this.findNavController().popBackStack()
            } catch (e: IllegalArgumentException) {
                if(this.findNavController().checkCurrentDestinationFragment(R.id.passbookInfoFragment))
                    // The wallet is opened through a deep-link URI, and only while this fragment
                    // is the current destination.
                    this.findNavController().navigate("https://app.example/app-share/?screen=wallet".toUri())
                AppLogger.i("in_back_stack","no_entry")
            }
        }
        binding?.noInternetStateLayout?.retryButton?.setOnClickListener {
            // Retry reloads the first page of the selected tab's filter.
            currentPage = startPage
            setData(filter, startPage)
        }
    }

    private fun showWalletBalance(balance: String?) {
        binding?.menuWallet?.isVisible = true
        // When the response has no balance, the value stored under "wallet_balance" is used, or
        // "₹0" if nothing is stored.
        binding?.menuWallet?.text = balance ?: prefsInstance.getString("wallet_balance", "₹0")
    }

    /**
     * Forwards to logEvent as an event with Mixpanel enabled. Note that logEvent takes eventType
     * before subtype, unlike this method's parameter order.
     */
    fun fireEvent(
        event: String,
        subtype: String,
        eventType: String = "user",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        properties: JSONObject? = null,
        source: String? = null
    ) {
        analyticsInstance.logEvent(
            event, eventType, subtype, source,
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = properties
        )
    }

    /**
     * The observers are bound to viewLifecycleOwner, so LiveData drops them by itself when the
     * view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTabTagItemClickListener(tabListHeaderModel: TabListHeaderModel, position: Int) {
        binding?.let {
            // Scrolls so the tapped tab lands with up to two tabs before it: position 3 targets 1,
            // position 1 targets 0, and position 0 targets 0.
            val scrollToPosition = if (position > 1) position - 2
            else if (position == 1) position - 1
            else 0
            smoothScroller?.targetPosition = scrollToPosition
            it.tagListRv.layoutManager?.startSmoothScroll(smoothScroller)
            currentPage = startPage
            // The "all" tab maps to the empty filter, matching the request made on first load.
            val tabType = if (tabListHeaderModel.tabType == "all") "" else tabListHeaderModel.tabType
            filter = tabType
            currentPage = 1
            // Clearing the list first means the new filter's page 1 does not appear after the old
            // rows.
            passbookParentAdapter.submitList(null)
            setData(tabType, 1,true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRv()
        setOnClickListener()
        currentPage = 1
        // The first load always uses the empty filter, which is the "all" tab.
        setData("", startPage, false)
        fireEvent("wallet_passbook_impression", "impression", source = "app")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setHeaderList(passbookModel: PassbookInfoModel) {
        headerList.clear()
        passbookModel.all_transactions_tab_title?.let { headerList.add(TabListHeaderModel("1", it, "all")) }
        passbookModel.debit_transactions_tab_title?.let { headerList.add(TabListHeaderModel("2", it, "debit")) }
        passbookModel.credit_transactions_tab_title?.let { headerList.add(TabListHeaderModel("3", it, "credit")) }
        headerAdapter.notifyDataSetChanged()
    }
}

/*
 * Shows the cart for one store and takes the user from a proceed tap to a placed order and a
 * payment screen. onViewCreated reads the nav args into fields, builds every RecyclerView adapter,
 * then observes the view model's cart for storeId. Each cart emission refills the lists,
 * recomputes the totals and rebinds the proceed button. Proceed runs checkForLogin, then either
 * Stripe address collection or createAndExecutePOSTCall, then callPlaceOrderApi, whose success
 * response picks Razorpay, Paytm or Stripe by payment_gateway. Gateway results go to
 * navigateToPaymentsLoadingFragment, which reads the order response and total price that earlier
 * steps stored on the view model.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.monetisation.offerings.adapter.cartView.OfferingsAddOnsAdapter
import com.fennevia.v2.monetisation.offerings.adapter.cartView.OfferingsInvoiceAdapter
import com.fennevia.v2.monetisation.offerings.adapter.cartView.OfferingsItemInfoAdapter
import com.fennevia.v2.monetisation.offerings.adapter.cartView.OfferingsPoojaAddOnAdapter
import com.fennevia.v2.monetisation.offerings.adapter.cartView.OfferingsRecommendationsAdapter
import com.fennevia.v2.monetisation.offerings.adapter.faq.FaqAdapter
import com.fennevia.v2.monetisation.offerings.model.faqList.FaqResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.recommendations.PoojaRecommendationsResponse
import com.fennevia.v2.monetisation.offerings.model.recommendations.RecommendationsResponse
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsCartViewModel
import com.fennevia.v2.payment.data.model.PlaceOrderAddress
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.PoojaAddOnBody
import com.fennevia.v2.payment.data.model.RecommendationsBody
import com.fennevia.v2.payment.data.model.placeOrder.PaytmPaymentInfo
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderErrorResponse
import com.fennevia.v2.payment.data.model.placeOrder.StripePaymentInfo
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import app.preferences.AppPreferences
import databinding.OfferingsCartViewBinding
import databinding.DeleteItemDialogBinding
import network.Resource
import network.ResourceStatus
import branch.BranchEventAnalyticsBuilder
import branch.BranchEvents
import paytm.PaytmOrder
import paytm.PaytmTransactionCallback
import paytm.PaytmTransactionManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.ext.android.inject
import kotlin.Function3

/**
 * The fragment is its own listener for all three adapters. The item info adapter and both
 * recommendation adapters receive `this` in their setUp methods, so quantity changes,
 * recommendation taps and pooja add-on taps arrive in the overrides below.
 */
class OfferingsCartViewFragment : BaseFragment<OfferingsCartViewBinding>(),
    OfferingsItemInfoAdapter.OnCartRemoveClickListener,
    OfferingsRecommendationsAdapter.OnRecommendationsItemClickListener,
    OfferingsPoojaAddOnAdapter.OnPoojaAddOnClickListener {

    private val analytics: Analytics by inject()

    private val prefs: AppPreferences by inject()

    private val offeringsCartViewFragmentArgs: OfferingsCartViewFragmentArgs by navArgs()

    /**
     * Scoped to this fragment. Besides serving the cart, it carries totalPrice and
     * placeOrderResponse from the order steps to navigateToPaymentsLoadingFragment, so those
     * values must be set before navigation reads them.
     */
    internal val offeringsCartViewModel: OfferingsCartViewModel by viewModel()

    /**
     * Shared with the activity. Only isLoginFinished is used, in navigateToLogin, to learn when
     * the login screen has finished.
     */
    private val mainViewModel: MainViewModel by activityViewModel()

    /**
     * Each adapter is created in its setUp method only when binding is non-null, and stays null
     * until then. Every use goes through ?., so a call made before onViewCreated does nothing.
     */
    var offeringsItemInfoAdapter: OfferingsItemInfoAdapter? = null

    var offeringsRecommendationsAdapter: OfferingsRecommendationsAdapter? = null

    var offeringsPoojaAddOnAdapter: OfferingsPoojaAddOnAdapter? = null

    var offeringsInvoiceAdapter: OfferingsInvoiceAdapter? = null

    var offeringsAddOnsAdapter: OfferingsAddOnsAdapter? = null

    var faqAdapter: FaqAdapter? = null

    /**
     * Set from the nav args in getNavArgs. A null arg becomes an empty string, and that empty id
     * is still used for cart queries and analytics.
     */
    private var storeId: String = ""

    private var storeName: String = ""

    /**
     * store supplies titles and ids for analytics and is passed to the payment loading screen.
     * storeInfo supplies the name, serviceType and invoiceMetaData used for prices and for the
     * title. Either can be null.
     */
    private var store: Store? = null

    private var storeInfo: StoreInfo? = null

    /**
     * Supplies currency, currencySymbol, the page headers, the recommendation switch and the
     * Stripe flags. Most checks compare a flag with true, so a null flag counts as off there.
     */
    private var productMetaData: ProductMetaData? = null

    private var cardPosition: String = ""

    private var source: String = ""

    /**
     * Created in initSDK during onViewCreated. presentPaymentSheet reads it, together with
     * paymentIntentClientSecret, which startStripeFlow sets just before presenting.
     */
    private lateinit var paymentSheet: PaymentSheet

    private lateinit var paymentIntentClientSecret: String

    /**
     * Built in onCreate with this fragment and onAddressLauncherResult as the result callback.
     */
    private lateinit var addressLauncher: AddressLauncher

    /**
     * Set from the Stripe order data in startStripeFlow and passed on to the payment loading
     * screen. It stays empty for the other gateways.
     */
    private var stripeOrderId: String = ""

    /**
     * Holds the last address returned by the Stripe address launcher. getProductList receives the
     * same address as an argument.
     */
    private var shippingDetails: AddressDetails? = null

    companion object {
        /**
         * A static hook shared by all instances of this class. listenPaymentStatus points it at
         * this fragment's handler and onDestroyView sets it to null. A caller invokes it with a
         * status string, the Razorpay PaymentData and an error code, and the call reaches only the
         * fragment that set it last.
         */
        var paymentStatusListener: Function3<String, PaymentData?, Int, Unit>? = null
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OfferingsCartViewBinding {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return OfferingsCartViewBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Stripe address launcher is built once per fragment instance. Its results come back
        // to onAddressLauncherResult.
        addressLauncher = AddressLauncher(this, ::onAddressLauncherResult)

        // Sets BaseFragment's screen name and entry time. onResume sets them again, so entryTime
        // restarts each time the screen returns.
        setBaseFragmentValues()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getNavArgs must run first, because every later step reads storeId, storeInfo or
        // productMetaData. The adapters are created before callFaqApi and getProductList, whose
        // observers submit lists to them.
        getNavArgs()
        initSDK()
        updateHeaders()
        setUpRecommendationsRv()
        setUpFaqRv()
        setUpItemInfoRv()
        setUpInvoiceRv()
        setUpAddOnsRv()
        callFaqApi()
        getProductList()
        onClicks()
        // Installs the static Razorpay result hook for this fragment instance.
        listenPaymentStatus()
        fireImpressionEvent()
        fireGestureEvent()
        // Runs last because it may navigate to the login screen straight away.
        showLogin()
    }

    /**
     * Called from the scroll listener in fireGestureEvent each time the recommendations list comes
     * to rest. The try sits inside the coroutine, so any error while reading the cart or building
     * the event is dropped there.
     */
    fun fireRecommendationsGestureEvent(){
        lifecycleScope.launch {
            try {
                val productArray = JSONArray()
                val priceArray = JSONArray()
                val items = offeringsCartViewModel.getItemsWithStoreIdOnce(storeId)

                items.forEachIndexed { index, it ->
                    productArray.put(it.name)
                    priceArray.put(it.price)
                }

                // Names and prices are added in cart order, so index i of cart_items_sku matches
                // index i of cart_items_sku_cost. A JSONObject.put with a null value leaves the
                // key out, so a missing store title or subtitle is simply absent from the event.
                analytics.logEvent(
                    event = "teltaza_cart_review_recommendation_gesture",
                    eventType = "user",
                    subType = "gesture",
                    source = "card",
                    location = "templeTab",
                    attr1 = "user_review",
                    attr2 = "horizontal",
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("mandir_name",this@OfferingsCartViewFragment.storeName).put("mandir_id",this@OfferingsCartViewFragment.storeId)
                        .put("temple_display_title",this@OfferingsCartViewFragment.store?.displayTitle)
                        .put("temple_display_subtitle",this@OfferingsCartViewFragment.store?.subTitle)
                        .put("service_name",OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType))
                        .put("temple_position_vertical",prefs.getString("card_vertical_positoin",""))
                        .put("temple_position_horizontal",prefs.getString("card_horizontal_position",""))
                        .put("cart_item_count",offeringsCartViewModel.getItemsWithStoreIdOnce(storeId).size.toString())
                    .put("cart_value",OfferingsUtil.getTotalPrice(offeringsCartViewModel.getItemsWithStoreIdOnce(storeId)))
                    .put("cart_items_sku",productArray)
                    .put("cart_items_sku_cost",priceArray)
                )
            } catch (e: Exception){

            }
        }
    }

    override fun onDestroyView() {
        // With binding set to null, every later binding?. call becomes a no-op. Clearing the
        // static listener stops it from holding this fragment after the view is gone.
        binding = null
        super.onDestroyView()
        paymentStatusListener = null
    }

    override fun onResume() {
        super.onResume()
        setBaseFragmentValues()
        // Saves the service type under offerings_service_type each time the screen resumes. A null
        // storeInfo saves an empty string.
        prefs.putString("offerings_service_type",storeInfo?.serviceType ?: "")
    }

    override fun onPause() {
        try {
            // Hands the service name and store title and id to BaseFragment's generic analytics
            // before super.onPause. Null values leave their keys out of the JSON.
            addGenericAnalyticsData(
                JSONObject().put(
                    "service_name", OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType)
                ).put("mandir_name", store?.title).put("mandir_id", store?.storeId)
            )
        } catch (e: Exception){

        }
        super.onPause()
    }

    private fun fireImpressionEvent(){
        try {
            lifecycleScope.launch {
                val productArray = JSONArray()
                val priceArray = JSONArray()
                val multiQuantityProducts = JSONArray()
                val discountedPriceArray = JSONArray()
                val items = offeringsCartViewModel.getItemsWithStoreIdOnce(storeId.ifEmpty {  "" })

                // Sums the unit prices of the items that are not discounted, without multiplying
                // by addedQuantity. The discounted prices are collected separately. Example:
                // prices 100 (not discounted), 40 (discounted) and 60 (not discounted) give
                // nonDiscountedPrice 160.0 and a discounted array of [40].
                var nonDiscountedPrice = 0.0f

                items.forEachIndexed { index, it ->
                    if (it.isDiscounted == true) {
                        discountedPriceArray.put(it.price)
                    } else {
                        nonDiscountedPrice += it.price?.toFloat() ?: 0.0f
                    }
                    // One item with addedQuantity above 1 is enough for
                    // is_multi_quantity_sku_added to read multi_quantity_sku.
                    if (it.addedQuantity > 1){
                        multiQuantityProducts.put(it.name)
                    }
                    productArray.put(it.name)
                    priceArray.put(it.price)
                }

                // attr2 carries the item count, attr3 the total from OfferingsUtil.getTotalPrice
                // and attr5 the currency code, which is empty when productMetaData is null.
                analytics.logEvent(
                    event = "teltaza_cart_review_impression",
                    eventType = "app",
                    subType = "impression",
                    source = "mandir",
                    location = storeName,
                    attr1 = storeId,
                    attr2 = offeringsCartViewModel.getItemsWithStoreIdOnce(storeId).size.toString(),
                    attr3 = OfferingsUtil.getTotalPrice(offeringsCartViewModel.getItemsWithStoreIdOnce(storeId)),
                    attr4 = OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType),
                    attr5 = productMetaData?.currency.orEmpty(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("mandir_name",this@OfferingsCartViewFragment.storeName).put("mandir_id",this@OfferingsCartViewFragment.storeId)
                        .put("temple_display_title",this@OfferingsCartViewFragment.store?.displayTitle)
                        .put("temple_display_subtitle",this@OfferingsCartViewFragment.store?.subTitle)
                        .put("service_name",OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType))
                        .put("temple_position_vertical",prefs.getString("card_vertical_positoin",""))
                        .put("temple_position_horizontal",prefs.getString("card_horizontal_position",""))
                        .put("cart_item_count",offeringsCartViewModel.getItemsWithStoreIdOnce(storeId).size.toString())
                        .put("cart_value",OfferingsUtil.getTotalPrice(offeringsCartViewModel.getItemsWithStoreIdOnce(storeId)))
                        .put("cart_items_sku",productArray)
                        .put("cart_items_sku_cost",priceArray)
                        .put("is_multi_quantity_sku_added",if (multiQuantityProducts.length() > 0){"multi_quantity_sku"} else {"no_multi_quantity_sku"})
                        .put("is_discounted_sku_added",if (discountedPriceArray.length() > 0){"discounted_sku"} else {"non_discounted_sku"})
                        .put("cart_items_sku_cost_discounted",discountedPriceArray)
                        .put("cart_value_non_discounted",nonDiscountedPrice.toString())
                        .put("currency_code",productMetaData?.currency.orEmpty())
                )

            }
        } catch (e: Exception){

        }
    }

    /**
     * A cancelled address entry shows a toast, and no order is placed. On success the address is
     * stored and getProductList(true, address) registers a cart observer in address mode. That
     * observer places an order with each cart list it receives, starting with the current one. Any
     * other result type does nothing.
     */
    private fun onAddressLauncherResult(result: AddressLauncherResult) {
        when(result){
            is AddressLauncherResult.Canceled -> {
                Toast.makeText(requireContext(),"Please enter your address to proceed.", Toast.LENGTH_SHORT).show()
            }
            is AddressLauncherResult.Succeeded -> {
                shippingDetails = result.address
                getProductList(true, result.address)}
            else -> {

            }
        }
    }

    private fun setBaseFragmentValues() {
        screen = "teltaza_cart_view"
        entryTime = System.currentTimeMillis()
    }

    private fun initSDK() {
        // Ties the payment sheet to this fragment. Every Stripe result comes back to
        // onPaymentSheetResult.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
    }

    private fun callFaqApi(){
        // Picks the FAQ key from the service type. "offerings" gives cart_review_page, "pooja"
        // gives cart_review_page_pooja, and a null storeInfo gives cart_review_page_null, because
        // a null in a string template prints as "null".
        offeringsCartViewModel.loadFaq(
            if (storeInfo?.serviceType == "offerings"){
                "cart_review_page"
            } else {
                "cart_review_page_${storeInfo?.serviceType}"
            }
        ).observe(viewLifecycleOwner){
            onFaqResult(it)
        }
    }

    /**
     * Only SUCCESS changes the screen. Error and loading leave the FAQ list as it was.
     */
    private fun onFaqResult(result: Resource<FaqResponse>) {
        when(result.status){
            ResourceStatus.ERROR -> {

            }
            ResourceStatus.LOADING -> {

            }
            ResourceStatus.SUCCESS -> {
                faqAdapter?.submitList(result.data?.faqList)
            }
        }
    }

    private fun updateHeaders() {
        // Each header comes from productMetaData. A null at any level sets the text to null, which
        // a TextView shows as empty.
        binding?.apply {
            tvInfoSlideHeader.text = productMetaData?.dralaRixPageMetaData?.itemSummaryHeader
            tvBillInfo.text = productMetaData?.dralaRixPageMetaData?.billDetailsHeader
            tvInfoRecommendation.text = productMetaData?.dralaRixPageMetaData?.recommendationHeader
            tvFaq.text = productMetaData?.dralaRixPageMetaData?.faqHeader
        }
    }

    /**
     * Nullable string args become empty strings. The object args are stored as they are and may be
     * null.
     */
    private fun getNavArgs(){
        storeId = offeringsCartViewFragmentArgs.storeId ?: ""
        storeName = offeringsCartViewFragmentArgs.storeName ?: ""
        source = offeringsCartViewFragmentArgs.source ?: ""
        storeInfo = offeringsCartViewFragmentArgs.storeInfo
        store = offeringsCartViewFragmentArgs.store
        productMetaData = offeringsCartViewFragmentArgs.productMetaData
    }

    private fun fireGestureEvent() {
        binding?.rvRecommendation?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state logs an event, so a fling logs once when it settles, not on
                // every scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fireRecommendationsGestureEvent()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * Each call registers a new observer, bound to viewLifecycleOwner, on the cart LiveData for
     * storeId. In address mode each emission places an order with the Stripe address. In normal
     * mode each emission checks for an empty cart, requests recommendations, refreshes the lists
     * and totals, stores totalPrice for navigation and re-attaches the indicator.
     */
    private fun getProductList(
        isStripeAddressCollected: Boolean? = false,
        shippingDetails: AddressDetails? = null
    ) {
        offeringsCartViewModel.getItemsWithStoreId(storeId).observe(viewLifecycleOwner) {
            if (isStripeAddressCollected == true) {
                updateAddressAndCallPostAPI(it, shippingDetails)
            } else {
                runBlocking {
                    // The empty cart check runs to completion before the lists below are
                    // refreshed.
                    checkForLastCartItemAndPopBack(it)
                }
                // The recommendation request carries the ids of every item now in the cart, null
                // ids included.
                callRecommendationsApi(it.map { i -> i.id })
                offeringsItemInfoAdapter?.submitList(it)
                updateUi(it)
                // The stored total is the price with offers, turned into a string. If storeInfo,
                // invoiceMetaData or otherCharges is null, or the price is null, the result is the
                // text "null", and navigateToPaymentsLoadingFragment passes that on as finalPrice.
                offeringsCartViewModel.totalPrice = (
                    storeInfo?.invoiceMetaData?.otherCharges?.let { it1 ->
                        OfferingsUtil.getPriceWithOffers(
                            it,
                            it1
                        )
                    }.toString()
                )
                setupIndicator()
            }
        }
    }

    private fun callRecommendationsApi(ids: List<String?>?) {
        // Pooja stores always show the add-on list and ignore showRecommendations. Other stores
        // ask for recommendations only when showRecommendations is true. Otherwise both lists are
        // hidden. With no cart ids no request is sent, and visibility stays as set here.
        if (storeInfo?.serviceType == "pooja") {
            binding?.rvRecommendationPooja?.isVisible = true
            if (!ids.isNullOrEmpty()){
                offeringsCartViewModel.loadPoojaRecommendations(
                    storeId = storeId, itemList = PoojaAddOnBody(
                        itemIds = ids,
                        serviceType = "pooja"
                    )
                ).observe(viewLifecycleOwner){
                    recommendationsPoojaResult(it)
                }
            }
        } else {
            if (productMetaData?.showRecommendations == true){
                if (!ids.isNullOrEmpty()){

                    offeringsCartViewModel.loadRecommendations(
                        storeId = storeId,
                        itemList = RecommendationsBody(itemIds = ids, serviceType = "offerings")
                    ).observe(viewLifecycleOwner){
                        recommendationsResult(it)
                    }

                }
            } else {
                binding?.rvRecommendation?.visibility = View.GONE
                binding?.rvRecommendationPooja?.visibility = View.GONE
            }
        }
    }

    private fun recommendationsResult(it: Resource<RecommendationsResponse>?) {
        // The progress bar shows while loading and hides on error or success. A null resource
        // changes nothing.
        when (it?.status){
            ResourceStatus.ERROR -> {
                binding?.progressBar?.visibility = View.GONE
            }
            ResourceStatus.LOADING -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCESS -> { recommendationsApiSuccess(it) }
            null -> {

            }
        }
    }

    private fun recommendationsApiSuccess(it: Resource<RecommendationsResponse>) {
        // Visibility is decided before the list is submitted. The indicator is rebuilt afterwards,
        // because the page count of the list has changed.
        binding?.progressBar?.visibility = View.GONE
        updateRecommendationsUi(it.data?.productList)
        offeringsRecommendationsAdapter?.submitList(it.data?.productList)
        setupIndicator()
    }

    private fun recommendationsPoojaResult(it: Resource<PoojaRecommendationsResponse>?) {
        // On success the progress bar is hidden after the add-ons are submitted. The indicator is
        // not rebuilt on this path.
        when (it?.status){
            ResourceStatus.ERROR -> {
                binding?.progressBar?.visibility = View.GONE
            }
            ResourceStatus.LOADING -> {
                binding?.progressBar?.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCESS -> { recommendationsPoojaApiSuccess(it)
                binding?.progressBar?.visibility = View.GONE
            }
            null -> {

            }
        }
    }

    private fun recommendationsPoojaApiSuccess(it: Resource<PoojaRecommendationsResponse>) {
        // updateRecommendationsUi runs next and sets the visibility of rvRecommendation again, so
        // its final state is the one chosen there.
        binding?.rvRecommendation?.visibility = View.GONE
        updateRecommendationsUi(it.data?.productList)
        offeringsPoojaAddOnAdapter?.submitList(it.data?.productList)
    }

    private fun updateRecommendationsUi(it: List<Product?>?) {
        // The list is hidden only when showRecommendations is exactly false. A null flag counts as
        // show here.
        val shouldHideRecommendations = productMetaData?.showRecommendations == false

        binding?.apply {
            if (shouldHideRecommendations) {
                rvRecommendation.visibility = View.GONE
                rvRecommendationPooja.visibility = View.GONE
                indicator.visibility = View.GONE
                tvInfoRecommendation.visibility = View.GONE
                ivLineRecommendation.visibility = View.GONE
            } else if (it.isNullOrEmpty()) {
                tvInfoRecommendation.visibility = View.GONE
                ivLineRecommendation.visibility = View.GONE
                rvRecommendation.visibility = View.GONE
                indicator.visibility = View.GONE
                rvRecommendationPooja.visibility = View.GONE
            } else {
                rvRecommendationPooja.isVisible = true
                tvInfoRecommendation.visibility = View.VISIBLE
                ivLineRecommendation.visibility = View.VISIBLE
                rvRecommendation.visibility = View.VISIBLE
                indicator.visibility = View.VISIBLE
            }
        }
    }

    private fun setupIndicator() {
        // Waits 50 ms, then reads binding again, so a view destroyed in the meantime is skipped.
        // The old indicators are removed before it attaches, so indicators don't pile up when this
        // runs after every cart change.
        lifecycleScope.launch {
            delay(50)
            binding?.let {
                it.indicator.apply {
                    removeIndicators()
                    attachTo(
                        recyclerView = it.rvRecommendation,
                        snap = true,
                        screenName = "",
                        analytics = this@OfferingsCartViewFragment.analytics
                    )
                }
            }
        }
    }

    private fun checkForLastCartItemAndPopBack(it: List<Product>) {
        // The clear-cart dialog appears only for an empty cart of the offerings service type. Its
        // yes button clears the cart and leaves the screen. An empty cart of any other service
        // type stays on screen.
        if (it.isEmpty() && storeInfo?.serviceType == "offerings") {
            val dialogTitle = getString(R.string.offerings_teltaza_delete_dialog_title)
            val dialogDesc = getString(R.string.offerings_teltaza_delete_dialog_desc)
            showDeleteItemDialog(dialogTitle = dialogTitle, dialogDesc = dialogDesc)
        }
    }

    /**
     * Login comes first only when is_user_logged_in is false and login_variant is one of the two
     * values checked. Example: not logged in with login_after_cart_review_page goes to login, and
     * the order continues once isLoginFinished turns true. With any other variant the order
     * continues at once.
     */
    private suspend fun checkForLogin(products: List<Product>) {
        if (!prefs.sharedPreferences.getBoolean("is_user_logged_in", false) &&
            (prefs.getString("login_variant", "") == "login_after_cart_review_page" ||
                prefs.getString("login_variant", "") == "login_after_name_collection")
        ) {
            navigateToLogin {
                // The login callback runs from a LiveData observer, not from a coroutine, so a new
                // coroutine is launched to call the suspend function. It uses the products
                // captured when proceed was tapped.
                lifecycleScope.launch {
                    checkIfStripeAndCallAPI(products)
                }
            }
            return
        }
        checkIfStripeAndCallAPI(products)
    }

    private suspend fun checkIfStripeAndCallAPI(products: List<Product>) {
        // When Stripe needs an address, the products passed in are not used. The order is placed
        // later from onAddressLauncherResult, with a fresh read of the cart.
        if (productMetaData?.collectStripeAddress == true) {
            startStripeAddressCollectionFlow()
            return
        }
        createAndExecutePOSTCall(products)
    }

    private fun listenPaymentStatus() {
        // payment_success always navigates as a success. payment_failure navigates only when
        // errorCode is not 0. Any other status, or a failure with code 0, does nothing.
        paymentStatusListener = { status, data, errorCode ->
            if (status == "payment_success"){
                navigateToPaymentsLoadingFragment(
                    razorPayData = data,
                    paymentStatus = "payment_success",
                    paymentGatewayType = "razorpay",
                    paytmId = null
                )
            } else if(status == "payment_failure" && errorCode != 0) {
                navigateToPaymentsLoadingFragment(
                    razorPayData = data,
                    paymentStatus = "payment_failure",
                    paymentGatewayType = "razorpay",
                    paytmId = null
                )
            }
        }
    }

    private fun onClicks() {
        binding?.apply {
            ivBack.setOnClickListener {
                    findNavController().popBackStack()
            }
        }
    }

    /**
     * This adapter shows only add-on items. updateUi fills it on each cart change with the items
     * whose isAddOn is true.
     */
    private fun setUpAddOnsRv() {
        binding?.let {
            offeringsAddOnsAdapter = OfferingsAddOnsAdapter(
                analytics,
                prefs,
                currencySymbol = productMetaData?.currencySymbol
            )

            it.rvAddOns.adapter = offeringsAddOnsAdapter
        }
    }

    private fun setUpFaqRv() {
        binding?.let {
            // The FAQ adapter gets storeId and storeName when it is built, so getNavArgs must
            // already have run.
            faqAdapter = FaqAdapter(
                analytics, prefs, "teltaza_cart_review", storeId, storeName, null, ""
            )

            it.rvFaq.adapter = faqAdapter
        }
    }

    /**
     * Bill lines come from otherCharges. They are submitted once here and are not refreshed when
     * the cart changes.
     */
    private fun setUpInvoiceRv() {
        binding?.let {
            offeringsInvoiceAdapter = OfferingsInvoiceAdapter(analytics,prefs,
                currencySymbol = productMetaData?.currencySymbol
            )
            it.rvInvoice.adapter = offeringsInvoiceAdapter

            offeringsInvoiceAdapter?.submitList(
                storeInfo?.invoiceMetaData?.otherCharges
            )
        }
    }

    private fun setUpItemInfoRv() {
        binding?.let {
            // Passing `this` sends quantity changes from each row to onUpdateCartItemClicked. An
            // empty serviceType is used when storeInfo is null.
            offeringsItemInfoAdapter = OfferingsItemInfoAdapter(
                analytics,prefs,this,
                storeName,storeId,
                serviceType = storeInfo?.serviceType ?: ""
            )

            it.rvItemInfo.adapter = offeringsItemInfoAdapter
        }
    }

    /**
     * Both recommendation adapters report taps to this fragment: regular items go to
     * onRecommendationsItemClicked and pooja add-ons to onPoojaAddOnClicked.
     */
    private fun setUpRecommendationsRv() {
        binding?.let {
            offeringsRecommendationsAdapter = OfferingsRecommendationsAdapter(
                analytics,prefs,this
            )

            it.rvRecommendation.adapter = offeringsRecommendationsAdapter
            offeringsPoojaAddOnAdapter = OfferingsPoojaAddOnAdapter(
                analytics,prefs,this
            )
            it.rvRecommendationPooja.adapter = offeringsPoojaAddOnAdapter
        }
    }

    /**
     * Builds the summary card and the bill totals from the cart list it is given, and rebinds the
     * proceed button to that same list.
     */
    private fun updateUi(it: List<Product>) {
        binding?.apply {
            // The struck-through original value is shown only when at least one item is
            // discounted.
            tvCartDiscountedValue.isVisible = it.firstOrNull { i -> i?.isDiscounted == true } != null
            val commodityHeader = storeInfo?.invoiceMetaData?.amountHeader
            tvCommodityAmount.text = commodityHeader
            val offerings = it

            // The total is null, and so shows as empty, when otherCharges is missing or no price
            // is computed.
            tvTotalPrice.text = storeInfo?.invoiceMetaData?.otherCharges?.let { it1 ->
                OfferingsUtil.getPriceWithOffers(offerings, it1)?.let { price ->
                    OfferingsUtil.getPriceText(
                        currencySymbol = productMetaData?.currencySymbol,
                        price
                    )
                }
            }
            tvCartValue.text = storeInfo?.invoiceMetaData?.otherCharges?.let { it1 ->
                OfferingsUtil.getCartValueWithOffers(
                    offerings,
                    it1,
                    storeInfo?.serviceType,
                    tvCartValue.context,
                    currencySymbol = productMetaData?.currencySymbol
                )
            }

            val addOnOfferings = it.filter { i -> i?.isAddOn == true }
            val productOfferings = it.filter { i -> i?.isAddOn == false || i?.isAddOn == null }

            // Example: product Lamp with 2 add-ons gives "Lamp + 2" and the offerings text. Only 3
            // add-ons gives storeInfo's name + 3. With no add-ons the title is storeInfo's name,
            // which prints as "null" when storeInfo or its name is null.
            val title =
                if (addOnOfferings.isNotEmpty()){
                    if (productOfferings.isNotEmpty()){
                        "${productOfferings[0]?.name} + ${addOnOfferings.size} ${getString(R.string.offerings_text)}"
                    } else {
                        "${storeInfo?.name} + ${addOnOfferings.size} ${getString(R.string.offerings_text)}"
                    }
                } else {
                    storeInfo?.name.toString()
                }

            tvCartMandirName.text = title

            // The commodity price is the value without offers of the non-add-on items only. An
            // isAddOn of null counts as a product here.
            val commodityPrice = storeInfo?.invoiceMetaData?.otherCharges?.let { list ->
                OfferingsUtil.getCartValueWithoutOffers(
                    it.filter { it?.isAddOn == false || it?.isAddOn == null },
                    list,
                    storeInfo?.serviceType,
                    tvCartDiscountedValue.context,
                    currencySymbol = productMetaData?.currencySymbol
                )
            }

            // The comparison is on text. The rows are hidden only when the string is the currency
            // symbol, a space and 0.0, for example "₹ 0.0". With a null symbol the target becomes
            // "null 0.0".
            if (commodityPrice == "${productMetaData?.currencySymbol} 0.0"){
                tvCommodityAmount.visibility = View.GONE
                tvCommodityPrice.visibility = View.GONE
            } else {
                tvCommodityAmount.isVisible = true
                tvCommodityPrice.isVisible = true
            }

            tvCommodityPrice.text = commodityPrice

            offeringsAddOnsAdapter?.submitList(it.filter { it?.isAddOn == true })

            // The discount is the price without offers minus the price with offers, both over all
            // items. Example: 500.0 without and 450.0 with give 50.0. A null price with offers
            // counts as 0.0 in the subtraction.
            val discountedPrice = storeInfo?.invoiceMetaData?.otherCharges?.let { list ->
                OfferingsUtil.getPriceWithoutOffers(it, list)?.toDouble()?.minus(
                    storeInfo?.invoiceMetaData?.otherCharges?.let { list ->
                        OfferingsUtil.getPriceWithOffers(it, list)?.toDouble() ?: 0.0
                    } ?: 0.0
                )
            }

            tvDiscountedPrice.text = "- ${productMetaData?.currencySymbol} $discountedPrice"

            // The strike-through flag is ORed into the existing flags, so it stays set across
            // repeated updates.
            tvCartDiscountedValue.paintFlags = tvCartDiscountedValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvCartDiscountedValue.text = commodityPrice
            // The listener is replaced on each cart emission, so proceed always uses the list from
            // the latest refresh.
            frameCartProceedButton.setOnClickListener {
                lifecycleScope.launch {
                    checkForLogin(offerings)
                }
            }
        }
    }

    /**
     * Routes a quantity change from a cart row. Items with multiAdd change quantity unless they
     * are the only item and would go from 1 to 0. Other items ask to clear the cart when they are
     * the only item, whatever updateType is, or when a pooja item is changed while add-ons are in
     * the cart. Both dialogs clear the whole cart on yes, not just this product.
     */
    override fun onUpdateCartItemClicked(product: Product, updateType: String) {
        val itemsAdapterCurrentList = offeringsItemInfoAdapter?.currentList
        if (product?.multiAdd == true){
            if (itemsAdapterCurrentList?.size != 1){
                //add to batchSku
                showItemExceededSnackBar(product, updateType)
                // The snackbar check runs before the update, so it sees the quantity before this
                // change.
                offeringsCartViewModel.updateItemQuantity(product?.id ?: "", updateType, product?.addedQuantity ?: 0L, product?.batchSize ?: 0L)
            } else if (product?.addedQuantity == 1L && updateType == "reduce_quantity"){
                val dialogTitle = getString(R.string.offerings_teltaza_delete_dialog_title)
                val dialogDesc = getString(R.string.offerings_teltaza_delete_dialog_desc)
                showDeleteItemDialog(product, dialogTitle, dialogDesc)
            } else {
                showItemExceededSnackBar(product, updateType)
                offeringsCartViewModel.updateItemQuantity(product?.id ?: "", updateType, product?.addedQuantity ?: 0L, product?.batchSize ?: 0L)
            }
        } else {
            if (offeringsItemInfoAdapter != null && itemsAdapterCurrentList != null && itemsAdapterCurrentList.size == 1){
                val dialogTitle = getString(R.string.offerings_delete_dialog_title)
                val dialogDesc = getString(R.string.offerings_delete_dialog_desc)
                showDeleteItemDialog(product, dialogTitle, dialogDesc)
            } else {
            if (product?.type == "pooja" && (offeringsItemInfoAdapter?.currentList?.filter { it?.isAddOn == true }?.size ?: 0) > 0) {
                val dialogTitle = getString(R.string.offerings_delete_dialog_title)
                val dialogDesc = getString(R.string.offerings_delete_dialog_desc)
                showDeleteItemDialog(product, dialogTitle, dialogDesc)
                } else {
                    offeringsCartViewModel.updateItemQuantity(
                        product?.id ?: "",
                        updateType,
                        product?.addedQuantity ?: 0L,
                        product?.batchSize ?: 0L,
                    )
                }
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so only No or Yes closes it. The transparent window
     * background leaves the layout's own shape visible. The product argument does not change what
     * the buttons do.
     */
    private fun showDeleteItemDialog(product: Product? = null, dialogTitle: String, dialogDesc: String) {
        val dialog = Dialog(requireActivity())
        val inflater: LayoutInflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding = DeleteItemDialogBinding.inflate(inflater)
        dialog.setContentView(dialogBinding.root)
        val width = requireContext().resources.displayMetrics.widthPixels

        dialogBinding.tvTitle.text = dialogTitle
        dialogBinding.tvDesc.text = dialogDesc
        dialogBinding.btnNo.text = getString(R.string.uyog_dialog_no_button_text)
        dialogBinding.btnYes.text = getString(R.string.offerings_cart_view_yes_button_text)

        dialogBinding.btnYes.setOnClickListener {
            onDeleteConfirmClick(dialog)
        }

        dialogBinding.btnNo.setOnClickListener {
            onDialogDismissClick(dialog)
        }

        dialog.show()

        // The dialog spans six sevenths of the screen width
        dialog.window?.setLayout(width * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    private fun onDialogDismissClick(dialog: Dialog) {
        dialog.dismiss()
    }

    private fun onDeleteConfirmClick(dialog: Dialog) {
        // Clears every item in the cart, then leaves the screen. Popping and dismissing happen
        // only while the fragment is added.
        offeringsCartViewModel.deleteAllItems()
        if (isAdded){
            findNavController().popBackStack()
            dialog.dismiss()
        }
    }

    /**
     * Warns when an add is tapped on an item that is already at its batch size. Example: batchSize
     * 5 with addedQuantity 5 and add_quantity shows the message. At 4 nothing is shown. The
     * message is empty when productMetaData has none.
     */
    private fun showItemExceededSnackBar(product: Product, updateType: String) {
        binding?.let {
            val quantity = product?.addedQuantity
            val batchSize = product?.batchSize
            if (batchSize != null && quantity == batchSize && updateType == "add_quantity"){
                val snackbar =
                    Snackbar.make(it.root, productMetaData?.multiAddExceedWarningMessage.orEmpty(), Snackbar.LENGTH_LONG)

                val snackbarView: View = snackbar.view
                // The Material snackbar's own text view gets an info icon. The snackbar is
                // anchored to the proceed button, so it shows above it.
                val textView = snackbarView.findViewById<View>(R.id.snackbar_text) as TextView
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_info_white, 0, 0, 0)
                textView.compoundDrawablePadding = resources.getDimensionPixelOffset(R.dimen.S)
                snackbar.anchorView = it.frameCartProceedButton
                snackbar.show()
            }
        }
    }

    override fun onRecommendationsItemClicked(product: Product, skuPosition: Int) {
        // The product object that was passed in is itself changed: it gets this store's name and
        // its position in the list before it is added to the cart.
        product.apply {
            storeName = this@OfferingsCartViewFragment.storeInfo?.name
            this.skuPosition = skuPosition
        }
        offeringsCartViewModel.addItem(
            product = product
        )

        lifecycleScope.launch {
            val productArray = JSONArray()
            val priceArray = JSONArray()
            try {
                val items = offeringsCartViewModel.getItemsWithStoreIdOnce(storeId)
                items.forEach {
                    productArray.put(it.name)
                    priceArray.put(it.price)
                }
            } catch (e: Exception){

            }

            // The Mixpanel event and the Branch event each sit in their own try, so a failure in
            // one does not stop the other.
            try {
                analytics.logEvent(
                    event = "teltaza_cart_actions",
                    eventType = "user",
                    subType = "click",
                    source = "mandir",
                    location = "suggested_Items_List",
                    attr1 = "add",
                    attr2 = product.storeId,
                    attr3 = product.name,
                    attr4 = product.id,
                    attr5 = OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("mandir_name", storeName)
                        .put("cart_actions_source_location", "suggested_items_list")
                        .put("cart_action", "add")
                        .put("mandir_id", product.storeId)
                        .put("item_title", product.name)
                        .put("item_id", product.id)
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put("service_name", OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType))
                        .put("temple_position_vertical", prefs.getString("card_vertical_positoin", ""))
                        .put("temple_position_horizontal", prefs.getString("card_horizontal_position", ""))
                        .put("cart_item_count", offeringsCartViewModel.getItemsWithStoreIdOnce(storeId).size.toString())
                        .put("cart_value", OfferingsUtil.getTotalPrice(offeringsCartViewModel.getItemsWithStoreIdOnce(storeId)))
                        .put("cart_items_sku", productArray)
                        .put("cart_items_sku_cost", priceArray)
                        .put("sku_quantity", product.addedQuantity.toString())
                        .put("is_sku_discounted", OfferingsUtil.getTeltazaSKUDiscountEventAttrName(product.isDiscounted ?: false))
                )
            } catch (e: Exception){

            }

            try {
                // The cart count and value here are read for store?.storeId, not storeId. With a
                // null store they are read for an empty id. The name and price arrays go in as
                // JSON text.
                BranchEventAnalyticsBuilder(BranchEvents.ADD_TO_CART)
                    .apply {
                        put("cart_actions_source_location","item_detail_bottomsheet")
                        put("cart_action","add")
                        put("mandir_id",product.storeId)
                        put("mandir_name",store?.title)
                        put("item_title",product.name)
                        put("item_id",product.id)
                        put("temple_position_vertical",cardPosition)
                        put("temple_display_title", store?.displayTitle)
                        put("temple_display_subtitle", store?.subTitle)
                        put("service_name",OfferingsUtil.getTeltazaEventAttrName(store?.serviceType))
                        put("temple_position_vertical",prefs.getString("card_vertical_positoin",""))
                        put("temple_position_horizontal",prefs.getString("card_horizontal_position",""))
                        put("cart_item_count",offeringsCartViewModel.getItemsWithStoreIdOnce(store?.storeId.orEmpty()).size.toString())
                        put("cart_value", OfferingsUtil.getTotalPrice(offeringsCartViewModel.getItemsWithStoreIdOnce(store?.storeId.orEmpty())))
                        put("cart_items_sku",productArray.toString())
                        put("cart_items_sku_cost",priceArray.toString())
                        put("sku_quantity",product.addedQuantity.toString())
                        put("is_sku_discounted", OfferingsUtil.getTeltazaSKUDiscountEventAttrName(product.isDiscounted ?: false))
                    }
                    .logEvent(requireContext())

            } catch (e: Exception){

            }
        }
    }

    override fun onPoojaAddOnClicked(product: Product, skuPosition: Int) {
        // Marking the product as an add-on makes updateUi count it in the add-on list and title,
        // and makes createAndExecutePOSTCall send it in addOns.
        product.apply {
            storeName = this@OfferingsCartViewFragment.storeInfo?.name
            isAddOn = true
            this.skuPosition = skuPosition
        }
        offeringsCartViewModel.addItem(
            product = product
        )

    }

    private fun showLogin() {
        // Only the login_after_name_collection variant forces login when the screen opens. After
        // login, getProductList() registers another cart observer in normal mode.
        if (!prefs.sharedPreferences.getBoolean("is_user_logged_in", false) && prefs.getString("login_variant","") == "login_after_name_collection"){
            navigateToLogin{
                getProductList()
            }
        }
    }

    private fun updateAddressAndCallPostAPI(list: List<Product>, shippingDetails: AddressDetails?) {
            lifecycleScope.launch {
                // The view model builds the address body from the Stripe address, which may be
                // null.
                createAndExecutePOSTCall(list, offeringsCartViewModel.createAddressBody(shippingDetails))
            }
    }

    /**
     * Builds the order body before the loops below change its items. Those loops set quantity and
     * scale each price by addedQuantity on copies, so the cart's own products keep their unit
     * price. If the order were built after them, the total would count quantity twice. Example: a
     * unit price of 50 with addedQuantity 3 would become 150, and then 450.
     */
    private suspend fun createAndExecutePOSTCall(list: List<Product>, placeOrderAddress: PlaceOrderAddress? = null) {
        // The order items are copies, while list keeps the cart's products. Totals are computed
        // from list.
        val orderList = list.map { it.copy() }

        // An order body is built only when storeInfo and invoiceMetaData exist and otherCharges
        // and the price with offers are non-null. Otherwise placeOrderRequest is null.
        val placeOrderRequest = if (this.storeInfo != null && this.storeInfo?.invoiceMetaData != null) {
            this.storeInfo?.invoiceMetaData?.otherCharges?.let { otherCharges ->
                OfferingsUtil.getPriceWithOffers(
                    list,
                    otherCharges
                )
            }?.let { price ->
                offeringsCartViewModel.createOrderBody(
                    storeId = this.storeId,
                    totalPrice = price,
                    it = orderList.filter { it?.isAddOn == false || it?.isAddOn == null },
                    storeInfo = this.storeInfo,
                    placeOrderAddress = placeOrderAddress,
                    addOns = orderList.filter { it?.isAddOn == true },
                    productMetaData = productMetaData,
                    mannatId =  prefs.getString("mannat_id_deeplink","")
                )
            }
        } else {
            null
        }

        orderList.forEach {
            // Each copy's quantity is taken from addedQuantity, and a null becomes 0.
            it?.quantity = it?.addedQuantity ?: 0L
        }

        // This mutates the copies in the order body, not the caller's products. Each price becomes
        // price × addedQuantity. A null addedQuantity becomes 0, so the price becomes 0.
        orderList.forEach {
            it?.price = (it?.price)?.times(it.addedQuantity ?: 0L)
        }

        // With no order body no request is sent and no message is shown.
        if (placeOrderRequest != null) {
            callPlaceOrderApi(
                placeOrderBody = placeOrderRequest,
                list = list
            )
        }
    }

    /**
     * Each call starts a new placeOrder request with its own observer. isSuccess is captured by
     * that observer, so a repeated SUCCESS delivery starts the payment flow only once.
     */
    private fun callPlaceOrderApi( placeOrderBody: PlaceOrderBody, list: List<Product>) {

        var isSuccess = false

        binding?.let { viewBinding ->
            offeringsCartViewModel.placeOrder(placeOrderBody = placeOrderBody).observe(viewLifecycleOwner) {
                when (it?.status) {
                    ResourceStatus.ERROR -> {
                        viewBinding.progressBar.visibility = View.GONE
                        try {
                            // The error message is parsed as a PlaceOrderErrorResponse and its
                            // inner message is shown. If parsing throws, the generic try_again
                            // text is shown instead.
                            val parseError = Gson().fromJson(it.message ?: "", PlaceOrderErrorResponse::class.java)
                            Toast.makeText(requireContext(),parseError?.error?.message,Toast.LENGTH_SHORT).show()
                        } catch (e: Exception){
                            Toast.makeText(requireContext(), getString(R.string.try_again),Toast.LENGTH_SHORT).show()
                        }
                    }
                    ResourceStatus.LOADING -> {
                        viewBinding.progressBar.visibility = View.VISIBLE
                    }
                    ResourceStatus.SUCCESS -> {
                        if (!isSuccess) {
                            viewBinding.progressBar.visibility = View.GONE
                            it.data?.let { data ->
                                isSuccess = true
                                // Kept on the view model so navigateToPaymentsLoadingFragment can
                                // pass it to the next screen.
                                offeringsCartViewModel.placeOrderResponse = data
                                // The gateway is chosen by the string in paymentInfo. Razorpay and
                                // Paytm get the price with offers, computed again from the cart
                                // list. Paytm runs only when an order_id is present, and it
                                // receives the whole paytm_data. Stripe receives the price of the
                                // first item in the order body. Any other gateway value starts
                                // nothing.
                                if (data.paymentInfo?.payment_gateway == "razorpay") {
                                    this.storeInfo?.invoiceMetaData?.otherCharges?.let { otherCharges ->
                                        OfferingsUtil.getPriceWithOffers(
                                            list,
                                            otherCharges
                                        )
                                    }?.let { price ->
                                        startRazorPayFlow(
                                            price = price, orderId = data.paymentInfo?.rzOrderId ?: ""
                                           ,
                                        data.paymentInfo?.rz_app_key
                                        )
                                    }
                                } else if (data.paymentInfo?.payment_gateway == "paytm") {
                                    data.paymentInfo?.paytm_data?.order_id?.let { orderId ->
                                        this.storeInfo?.invoiceMetaData?.otherCharges?.let { otherCharges ->
                                            OfferingsUtil.getPriceWithOffers(
                                                list,
                                                otherCharges
                                            )
                                        }?.let { price ->
                                             startPaytmFlow(
                                                 price = price, orderId = data.paymentInfo?.paytm_data
                                             )
                                        }
                                    }
                                } else if (data.paymentInfo?.payment_gateway ?: "" == "stripe") {
                                    placeOrderBody.items?.get(0)?.let { product ->
                                        startStripeFlow(
                                            product.price.toString(),
                                            data.paymentInfo?.stripeData
                                        )
                                    }
                                }
                            }
                        }
                    }
                    null -> {

                    }
                }
            }
        }
    }

    private fun onPaymentSheetResult(paymentSheetResult: PaymentSheetResult) {
        // Completed is reported as success. Canceled and Failed are both reported as failure.
        // Stripe results send an empty paytmId.
        when(paymentSheetResult){
            is PaymentSheetResult.Canceled -> {
                navigateToPaymentsLoadingFragment(
                    razorPayData = null, paymentStatus = "payment_failure", paymentGatewayType = "stripe", paytmId = ""
                )
            }
            is PaymentSheetResult.Completed -> {
                navigateToPaymentsLoadingFragment(
                    razorPayData = null, paymentStatus = "payment_success", paymentGatewayType = "stripe", paytmId = ""
                )
            }
            is PaymentSheetResult.Failed -> {
                navigateToPaymentsLoadingFragment(
                    razorPayData = null, paymentStatus = "payment_failure", paymentGatewayType = "stripe", paytmId = ""
                )
            }
        }
    }

    private fun navigateToPaymentsLoadingFragment(
        razorPayData: PaymentData?,
        paymentStatus: String,
        paymentGatewayType: String,
        paytmId: String?
    ) {
        // Waits 100 ms, then navigates only if the fragment is still added and the cart is still
        // the current destination. A second result arriving after navigation has happened is
        // dropped there.
        lifecycleScope.launch {
            delay(100)
        if (isAdded && findNavController().checkCurrentDestinationFragment(R.id.offeringsCartViewFragment
        )) {
            val placeOrderResponse = offeringsCartViewModel.placeOrderResponse
            val paymentStatus = paymentStatus
            val finalPrice = offeringsCartViewModel.totalPrice
            val storeId = storeId
            val mandir = store
            // Razorpay order, payment and signature values become empty strings when there is no
            // Razorpay data, as with Paytm and Stripe.
            val orderId = razorPayData?.orderId ?: ""
            val paymentId = razorPayData?.paymentId ?: ""
            val signature = razorPayData?.signature ?: ""

                val action = OfferingsCartViewFragmentDirections.actionOfferingsCartViewFragmentToPaymentLoadingFragment(

                    placeOrderResponse,
                    paymentStatus,
                    finalPrice,
                    storeId,
                    storeName,
                    orderId,
                    paymentId,
                    signature,
                    paymentGatewayType,
                    paytmId ?: "",
                    mandir,
                    cardPosition,
                    source, productMetaData, stripeOrderId
            )
            findNavController().navigate(action)
         }
        }
    }

    private fun presentPaymentSheet() {
        // Uses the client secret that startStripeFlow stored just before calling this.
        paymentSheet.presentWithPaymentIntent(
            paymentIntentClientSecret,
            PaymentSheet.Configuration(
                merchantDisplayName = "Sample Merchant"
            )
        )
    }

    /**
     * The nav call is skipped if this fragment is no longer the current destination, and any
     * navigation exception is swallowed. The login-finished observer is still registered either
     * way. Calling this again replaces the earlier observer, so only the latest onLogin runs.
     */
    private fun navigateToLogin(onLogin : (() ->Unit)? = null){

        try {
            if (findNavController().checkCurrentDestinationFragment(R.id.offeringsCartViewFragment
                )
            ) {
                val bundle = Bundle().apply {
                    putString("source","teltaza_add_to_cart")
                    putString("title",getString(R.string.offerings_login_title_before_trans))
                    putString("subTitle","")
                    putString("iconUrl","")
                }
                findNavController().navigate(R.id.action_offeringsCartViewFragment_to_navigation_login,bundle)
            }
        } catch (e: Exception){

        }

        mainViewModel.isLoginFinished.removeObservers(viewLifecycleOwner)
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner){
            if (it) {
                if (onLogin != null){
                    onLogin.invoke()
                }
            }
        }
    }

    private fun startStripeAddressCollectionFlow(){
        val billingAddressConfig = AddressLauncher.Configuration(
            title = "Billing Address"
        )
        // Stripe's address form opens with the publishable key from productMetaData, or an empty
        // key when it is missing.
        addressLauncher.present(productMetaData?.publishableKey.orEmpty(), billingAddressConfig)
    }

    private fun startStripeFlow(price: String, stripeData: StripePaymentInfo?){
        // A null client secret becomes the text "null". The Stripe SDK is given the publishable
        // key from the order response before the sheet is presented.
        this.paymentIntentClientSecret = stripeData?.stripeClientSecret.toString()
        this.stripeOrderId = stripeData?.orderId ?: ""
        PaymentConfiguration.init(
            requireContext(),
            stripeData?.publishableKey ?: ""
        )
        presentPaymentSheet()
    }

    /**
     * Opens Razorpay checkout for the order id that placeOrder returned, with the amount in the
     * smallest currency unit.
     */
    fun startRazorPayFlow(price: String, orderId: String, rzAppKey: String?){

        // Razorpay takes the amount in the currency's smallest unit, so the price is multiplied by
        // 100 and rounded to a whole number. Example: "499.5" becomes 49950. toDouble throws
        // NumberFormatException on a price that is not numeric.
        val amountFloat = Math.round(price.toDouble() * 100)
        val checkout = Checkout()

        checkout.setKeyID(
             rzAppKey ?: "YOUR_RAZORPAY_KEY_ID"
        )
        checkout.setImage(R.drawable.mandir_icon)

        val obj = JSONObject()

        try {
            obj.put("name", getString(R.string.offerings_checkout_name))
            obj.put("description", if (storeInfo?.serviceType == "offerings") {getString(R.string.offerings_checkout_description)} else {getString(R.string.offerings_pooja_checkout_description)})
            // The currency code is uppercased with Locale.ROOT, for example "inr" becomes "INR".
            obj.put("currency", productMetaData?.currency?.uppercase(Locale.ROOT))
            obj.put("amount", amountFloat)
            obj.put("theme.color", "#F18912")
            obj.put("order_id", orderId)

            // The contact prefill uses mobileNumber when it is set, otherwise user_whatsapp_no.
            // When both are empty no prefill is added.
            if (!prefs.getString("mobileNumber", "").isNullOrEmpty()){
                obj.put("prefill.contact", prefs.getString("mobileNumber",""))
            } else if (!prefs.getString("user_whatsapp_no", "").isNullOrEmpty()){
                obj.put("prefill.contact", prefs.getString("user_whatsapp_no",""))
            }

            checkout.open(requireActivity() as? MainActivity, obj)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * The orderId parameter holds the whole Paytm payment info. A transaction starts only when
     * txn_token is non-empty. Otherwise a try_again toast is shown.
     */
    private fun startPaytmFlow(price: String, orderId: PaytmPaymentInfo?){

        if (!orderId?.txn_token.isNullOrEmpty()) {

            val paytmOrder = PaytmOrder(
                orderId?.order_id,
                orderId?.merchant_id,
                orderId?.txn_token,
                price,
                orderId?.callback_url,
            )
            val transactionManager = PaytmTransactionManager(paytmOrder, object : PaytmTransactionCallback {
                override fun onTransactionResponse(p0: Bundle?) {
                    // Only STATUS TXN_SUCCESS counts as success. Any other status, or a null
                    // bundle, is reported as failure with the ORDERID from the bundle.
                    if (p0?.getString("STATUS") == "TXN_SUCCESS") {
                        lifecycleScope.launch {
                            navigateToPaymentsLoadingFragment(
                                razorPayData = null, paymentStatus = "payment_success",
                                paymentGatewayType = "paytm", paytmId = p0.getString("ORDERID")
                            )
                        }
                    } else {
                        lifecycleScope.launch {
                            navigateToPaymentsLoadingFragment(
                                razorPayData = null, paymentStatus = "payment_failure",
                                paymentGatewayType = "paytm", paytmId = p0?.getString("ORDERID")
                            )
                        }
                    }
                }

                // Every other callback below is reported as a Paytm failure with an empty paytmId.
                override fun networkNotAvailable() {
                    navigateToPaymentsLoadingFragment(
                        razorPayData = null, paymentStatus = "payment_failure",
                        paymentGatewayType = "paytm", paytmId = ""
                    )
                }

                override fun onErrorProceed(p0: String?) {
                    navigateToPaymentsLoadingFragment(
                        razorPayData = null, paymentStatus = "payment_failure",
                        paymentGatewayType = "paytm", paytmId = ""
                    )
                }

                fun clientAuthenticationFailed(p0: String?) {
                    navigateToPaymentsLoadingFragment(
                        razorPayData = null, paymentStatus = "payment_failure",
                        paymentGatewayType = "paytm", paytmId = ""
                    )
                }

                override fun someUIErrorOccurred(p0: String?) {
                    navigateToPaymentsLoadingFragment(
                        razorPayData = null, paymentStatus = "payment_failure",
                        paymentGatewayType = "paytm", paytmId = ""
                    )
                }

                override fun onErrorLoadingWebPage(p0: Int, p1: String?, p2: String?) {
                    navigateToPaymentsLoadingFragment(
                        razorPayData = null, paymentStatus = "payment_failure",
                        paymentGatewayType = "paytm", paytmId = ""
                    )
                }

                fun onBackPressedCancelTransaction() {
                    navigateToPaymentsLoadingFragment(
                        razorPayData = null, paymentStatus = "payment_failure",
                        paymentGatewayType = "paytm", paytmId = ""
                    )
                }

                override fun onTransactionCancel(p0: String?, p1: Bundle?) {
                    navigateToPaymentsLoadingFragment(
                        razorPayData = null, paymentStatus = "payment_failure",
                        paymentGatewayType = "paytm", paytmId = ""
                    )
                }
            })

            transactionManager.appInvokeEnabled = false
            transactionManager.startTransaction(requireActivity() as? MainActivity)
        } else {
            Toast.makeText(requireActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show()
        }
    }

}

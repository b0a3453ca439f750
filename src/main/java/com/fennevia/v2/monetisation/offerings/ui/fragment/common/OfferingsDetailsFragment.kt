/*
 * Shows one store's product list and runs its cart and checkout. onViewCreated reads the nav args
 * or bundle, builds the adapter and loads page one through OfferingsDetailsViewModel; page one
 * goes to productApiSuccessBlock, and later pages are appended by populateRv. Cart edits go to the
 * view model's local item store, whose observers redraw the cart bar. The cart button leads
 * through navigateToPostCartFlow to a review page, a user-details sheet, Stripe address collection
 * or navigateToPaymentGateway, which places the order and opens Razorpay, Paytm or Stripe. Results
 * end in navigateToPaymentsLoadingFragment, and static companion listeners connect this screen to
 * other code until onDestroyView clears them.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import branch.BranchEventAnalyticsBuilder
import branch.BranchEvents
import com.fennevia.R
import com.fennevia.helper.Share
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.getDateFromUTC
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.glide.CustomGlideUrl
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductListAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.ProductsList
import com.fennevia.v2.monetisation.offerings.model.productList.SimpleBanner
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.productList.WhatsappShareInfoX
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.bottomsheet.OfferingsUserBottomSheet
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDetailsViewModel
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsMainViewModel
import com.fennevia.v2.payment.data.model.PlaceOrderAddress
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.placeOrder.PaytmPaymentInfo
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.payment.data.model.placeOrder.StripePaymentInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.snackbar.Snackbar
import com.razorpay.Checkout
import io.branch.referral.util.BranchEvent
import com.razorpay.PaymentData
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult
import databinding.DeleteItemDialogBinding
import databinding.OfferingsDetailsBinding
import java.util.HashMap
import java.util.Timer
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import network.ApiClient
import network.Resource
import network.ResourceStatus
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import paytm.PaytmOrder
import paytm.PaytmTransactionCallback
import paytm.PaytmTransactionManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the adapter's add, remove and update listener and as its banner click listener;
 * setUpRecyclerView passes this fragment for both roles.
 */
class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(), OnAddToCardClickListener, OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {

    /**
     * Starts from the nav args and is replaced when callProductsApi(storeId, ...) switches the
     * screen to the store that the cart's items belong to.
     */
    internal var storeName = ""
    /**
     * Id of the latest DownloadManager request made by downloadShareVideo; the receiver ignores
     * completions for any other id. It starts at 0.
     */
    private var downloadId: Long = 0L
    /**
     * Share caption taken from the "action" query parameter of the WhatsApp deeplink in
     * onWhatsappShareClick, and attached when the downloaded video is shared.
     */
    private var videoShareText = ""

    internal val sharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Fragment-scoped, so the cart metadata, total price and placeOrderResponse it carries last
     * only as long as this screen.
     */
    internal val offeringsDetailsViewModel: OfferingsDetailsViewModel by viewModel()
    private val offeringsMainViewModel: OfferingsMainViewModel by activityViewModel()
    /**
     * Activity-scoped; it holds the deeplink arguments, the login result LiveData and the
     * reconnect listener that this screen sets.
     */
    private val mainViewModel: MainViewModel by activityViewModel()
    internal val prefsInstance: AppPreferences by inject()
    private val offeringsDetailsFragmentArgs: OfferingsDetailsFragmentArgs by navArgs()
    private val apiClient: ApiClient by inject()

    private var layoutManager: LinearLayoutManager? = null
    private var timer = Timer()
    /**
     * Query parameters sent with every product request: the deeplink parameters copied by
     * getDeeplinkQueries plus page_no, which each load overwrites. Example: a deeplink carrying
     * page_no=3 still loads page 1 first, because callProductsApi sets page_no after the copy.
     */
    private val queryParamMap = hashMapOf<String, String>()
    private var playingVideoPosition: Int? = -1

    /**
     * First inventory_item card of the last response, set in setLocalVariables; it supplies the
     * pooja date for sharing and is put into the fallback bottom-sheet bundle.
     */
    private var inventories: ProductsList? = null
    private var exoPlayer: ExoPlayer? = null

    /**
     * Set only in navigateToPaymentGateway. navigateToPaymentsLoadingFragment and the payment
     * status listener do nothing until it is true, so gateway callbacks arriving before an order
     * was placed from this screen are ignored.
     */
    private var isNavigateFromProductListPage = false
    /**
     * Set by the first paging call and never reset; from then on productApiSuccess ignores
     * first-page results.
     */
    private var isFromPaginatedAPI = false

    internal var adapter: OfferingsProductListAdapter? = null

    /**
     * Fragment copy of the product metadata. Stripe address collection, Razorpay currency and the
     * order body read this one, while most other code reads
     * offeringsDetailsViewModel.productMetaData; callProductsApi(storeId, ...) updates both.
     */
    internal var productMetaData: ProductMetaData? = null
    /**
     * Store card from the latest response, set in setLocalVariables; its serviceType picks the
     * back tab, share values, checkout description and analytics names.
     */
    internal var storeInfo: StoreInfo? = null
    /**
     * Checkout values saved by storeServiceTypeAndStoreIdForStripe before the address sheet opens,
     * and read back in onAddressLauncherResult.
     */
    private var storeInfoCheckout: StoreInfo? = null
    /**
     * Store passed in the nav args; it feeds analytics titles and the arguments of every screen
     * opened from here.
     */
    internal var store: Store? = null

    private var paymentSheet: PaymentSheet? = null
    private var addressLauncher: AddressLauncher? = null
    private var shippingDetails: AddressDetails? = null
    /**
     * Client secret from the order response, set in startStripeFlow and read by
     * presentPaymentSheet.
     */
    private var paymentIntentClientSecret: String? = null

    private var source = ""
    internal var storeId = ""
    internal var cardPosition = ""

    private var storeLocation = ""
    private var productId = ""

    private var sourceLocationOfferings = ""
    private var cardHorizontalPosition = ""
    private var cardVerticalPosition = ""
    /**
     * Passed to the payment loading screen; it stays empty unless startStripeFlow ran.
     */
    private var stripeOrderId = ""
    private var serviceTypeCheckout = ""
    private var storeIdCheckout = ""
    /**
     * Read by updateCartVisibility, where "promoter" shows the cart bar whenever the cart has
     * items.
     */
    internal var currentServiceType = ""

    /**
     * Paging state. isLoading and isLastPage are nullable because paginatedApiSuccess copies
     * isLastPage straight from the response, which can be null.
     */
    internal var currentPageNumber: Int = 1
    internal var isLoading: Boolean? = false
    internal var isLastPage: Boolean? = false

    /**
     * Set when a flash banner scrolls the list to its items; read by code outside this file's
     * shown methods.
     */
    internal var isFlashInventoryItem = false
    /**
     * Both fired flags are cleared on every scroll movement in listenToRecyclerViewScroll.
     */
    internal var isProductListFired = false
    internal var isProductStoreInfoFired = false

    // Shares the downloaded video once the matching download has finished
    private var onDownloadComplete: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // "extra_download_id" is the value of DownloadManager.EXTRA_DOWNLOAD_ID; the -1
            // default never equals an id from enqueue.
            if (intent.getLongExtra("extra_download_id", -1L) == downloadId) {
                try {
                    // "download" is the value of Context.DOWNLOAD_SERVICE.
                    val downloadManager = context.getSystemService("download") as DownloadManager
                    // Null when the download failed or the file is gone; then nothing is shared
                    // and only the progress view and button are reset.
                    val uriForDownloadedFile: Uri? = downloadManager.getUriForDownloadedFile(downloadId)
                    if (uriForDownloadedFile != null) {
                        Share.shareVideo(requireContext(), videoShareText, uriForDownloadedFile)
                    }
                    binding?.let { binding ->
                        binding.downloadProgress.visibility = View.GONE
                        binding.btnShareVideo.isEnabled = true
                    }
                } catch (_: Exception) { }
            }
        }
    }


    /**
     * Back handling shared by the back icon and the static backPressListener. When metadata sets
     * showCancelWarning the user has to confirm in a dialog; otherwise the back event is logged
     * and the hosting activity handles back.
     */
    private fun backPressListener() {
        if (offeringsDetailsViewModel.productMetaData?.showCancelWarning == true) {
            showDeleteItemDialog()
        } else {
            try {
                fireBackEvent()
                // A context that is not MainActivity does nothing here; only an exception, such as
                // requireContext with no host, reaches navigateUp.
                val activity = requireContext() as? MainActivity
                activity?.let {
                    it.onBackPressed()
                }
            } catch (_: Exception) {
                findNavController().navigateUp()
            }
        }
    }



    /**
     * Preselects the product named in the args. The whole cart is cleared before anything is
     * added, and a product is added only when an inventory_item card carries its id and a quantity
     * above zero. Each add runs in its own coroutine after the store name is copied from the first
     * store card.
     */
    internal fun addProductToCartIfIdPresent(productListCards: MutableList<OfferingsProductListModel>?) {
        if (productId.isNotEmpty() && productId != "00000000-0000-0000-0000-000000000000") {
            try {
                offeringsDetailsViewModel.deleteAllItems()
            } catch (_: Exception) { }

            try {
                productListCards?.forEachIndexed { i, data ->
                    if (data.type == "inventory_item" && data.inventoryItem?.inventoryData?.id == productId) {
                        val product = productListCards[i].inventoryItem?.inventoryData
                        val store = productListCards.find { it.type == "store" }?.store
                        if (product != null && product.quantity != null && (product.quantity ?: 0L) > 0L) {
                            lifecycleScope.launch {
                                product.storeName = store?.name
                                offeringsDetailsViewModel.addItem(product)
                            }
                        }
                    }
                }
            } catch (_: Exception) { }
        }
    }

    private fun addRecyclerViewListener(){
        layoutManager?.let { layoutManager ->
            binding?.let { binding->
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }
        }
    }

    // Tags the product with the store name and list position, then adds it to the cart
    private fun attachStoreNameAndAddToCart(products: Product, position: Int): StoreInfo? {

        // Uses the first store card of the view model's current list; a null or empty list, or one
        // without a store card, gives null, and the product is then added with a null store name.
        val storeData: StoreInfo? = offeringsDetailsViewModel.productListCards
            ?.takeIf { it.isNotEmpty() }
            ?.find { it.type == "store" }
            ?.store


        // skuPosition records the list position the add came from.
        products.storeName = storeData?.name
        products.skuPosition = position
        offeringsDetailsViewModel.addItem(products)
        // Returns the store the name came from; confirmReplaceCart does not use it.
        return storeData
    }

    /**
     * The BooleanRef is shared by every emission of this one LiveData, so if SUCCESS is delivered
     * again the payment flow is not opened a second time.
     */
    private fun callPlaceOrderApi(placeOrderBody: PlaceOrderBody, list: List<Product>) {
        binding?.let { binding ->
            val isSuccess = Ref.BooleanRef()
            offeringsDetailsViewModel.placeOrder(placeOrderBody).observe(viewLifecycleOwner) { resource ->
                callPlaceOrderApiResult(
                    binding,
                    this@OfferingsDetailsFragment,
                    isSuccess,
                    placeOrderBody,
                    list,
                    resource as Resource<Any>
                )
            }
        }
    }

    /**
     * Runs the cart expiry check on every return to the screen, registers the download receiver
     * that onPause unregisters, and restarts the base-class screen timer.
     */
    override fun onResume() {
        super.onResume()
        clearCartAfterInvalidationTime()
        context?.registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        setBaseFragmentValues()
    }

    /**
     * Handles each emission of the place-order request. LOADING shows the progress bar; ERROR
     * hides it and toasts the server message or a retry text; the first SUCCESS hides it, stores
     * the response and opens the gateway named in paymentInfo.payment_gateway. Any other gateway
     * name, or none, stores the response and opens nothing.
     */
    private fun callPlaceOrderApiResult(
        thisRun: OfferingsDetailsBinding,
        fragment: OfferingsDetailsFragment,
        isSuccess: Ref.BooleanRef,
        placeOrderBody: PlaceOrderBody,
        products: List<Product>,
        result: Resource<Any>
    ) {
        when (result.status) {
            ResourceStatus.SUCCESS -> {
                if (!isSuccess.element) {
                    thisRun.progress.visibility = View.GONE
                    result.data?.let { data ->
                        isSuccess.element = true
                        offeringsDetailsViewModel.placeOrderResponse = data as PlaceOrderResponse
                        // razor pay
                        if ((data as PlaceOrderResponse).paymentInfo?.payment_gateway == "razorpay") {
                            // Razorpay and Paytm charge the offer-adjusted total of the given
                            // items. Without storeInfo, invoice metadata or an other-charges list
                            // the price is null and no checkout opens, though progress is already
                            // hidden.
                            val priceWithOffers =
                                storeInfo?.invoiceMetaData?.otherCharges?.let { otherCharges ->
                                    OfferingsUtil.getPriceWithOffers(
                                        products, otherCharges
                                    )
                                }

                            // A missing Razorpay order id is sent as an empty string, and a
                            // missing app key lets startRazorPayFlow fall back to its own key
                            // value.
                            priceWithOffers?.let { price ->
                                startRazorPayFlow(
                                    price,
                                    (data as PlaceOrderResponse).paymentInfo?.rzOrderId
                                        ?: "",
                                    (data as PlaceOrderResponse).paymentInfo?.rz_app_key
                                )
                            }
                            // paytm
                        } else if ((data as PlaceOrderResponse).paymentInfo?.payment_gateway == "paytm") {
                            (data as PlaceOrderResponse).paymentInfo?.paytm_data?.order_id?.let {
                                // This branch runs only when the response carries a Paytm order
                                // id.
                                val priceWithOffers =
                                    storeInfo?.invoiceMetaData?.otherCharges?.let { otherCharges ->
                                        OfferingsUtil.getPriceWithOffers(
                                            products, otherCharges
                                        )
                                    }
                                // The computed price is passed as startPaytmFlow's orderId
                                // argument, which becomes the fourth PaytmOrder value.
                                priceWithOffers?.let { price ->
                                    startPaytmFlow(
                                        price,
                                        (data as PlaceOrderResponse).paymentInfo?.paytm_data
                                    )
                                }
                            }
                        } else if ((data as PlaceOrderResponse).paymentInfo?.payment_gateway == "stripe") {
                            // Stripe gets the first order line's price text rather than the cart
                            // total; an order body without items starts nothing.
                            placeOrderBody.items?.get(0)?.let {
                                startStripeFlow(
                                    it.price.toString(), (data as PlaceOrderResponse).paymentInfo?.stripeData

                                )
                            }
                        }
                    }
                }
            }

            ResourceStatus.ERROR -> {
                thisRun.progress.visibility = View.GONE
                // A null or empty server message falls back to the generic retry text.
                if (result.message.isNullOrEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        Toast.makeText(
                            requireContext(),
                            result.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } catch (e: Exception) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            ResourceStatus.LOADING -> {
                thisRun.progress.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Loads a later page for infinite scroll. It sets isFromPaginatedAPI first so first-page
     * results are ignored from now on, and it reuses queryParamMap so deeplink filters apply to
     * every page. Each call adds a new observer on the LiveData it gets back.
     */
    fun callProductListPagingApi(pageNo: String) {
        if (view != null && isAdded) {
            isFromPaginatedAPI = true
            // Start time for the load time sent with fireApiSuccessEvent.
            val startTime = System.currentTimeMillis()
            queryParamMap["page_no"] = pageNo
            offeringsDetailsViewModel.loadOfferingsProducts(storeId, queryParamMap = queryParamMap)
                .observe(viewLifecycleOwner) { onPaginatedProductsResult(startTime, it) }
        }
    }

    /**
     * SUCCESS appends the page and logs the load time; ERROR clears isLoading, stops the trace and
     * removes the loading footer; LOADING changes nothing.
     */
    private fun onPaginatedProductsResult(startTime: Long, it: Resource<Any>) {
        when (it.status) {
            ResourceStatus.SUCCESS -> {
                paginatedApiSuccess(it as Resource<OfferingsProductListResponse>)
                fireApiSuccessEvent(OfferingsUtil.calculateLoadTimeInSeconds(startTime).toString())
            }

            ResourceStatus.LOADING -> {
            }

            ResourceStatus.ERROR -> {
                isLoading = false
                stopDataLoadTrace()
                adapter?.removeLoadingFooter {
                }
            }
        }
    }

    /**
     * Loads page one of another store, the one the cart's items belong to, straight through the
     * API client instead of the view model, and continues checkout with that store's metadata. On
     * success the screen's storeId and storeName switch to that store before
     * navigateToPostCartFlow runs. Failures and unsuccessful responses are ignored, leaving the
     * user on this screen.
     */
    private fun callProductsApi(
        storeId: String,
        firstProduct: Product?,
        products: List<Product>?,
        storeName: String?
    ) {
        if (view != null && isAdded) {
            // Overwrites any page number left in the shared map by paging.
            queryParamMap["page_no"] = "1"
            apiClient.getApiService().fetchProductList(storeId, queryParamMap)
                .enqueue(object : Callback<ResponseWrapper<OfferingsProductListResponse>> {
                    override fun onResponse(
                        call: Call<ResponseWrapper<OfferingsProductListResponse>>,
                        response: Response<ResponseWrapper<OfferingsProductListResponse>>
                    ) {
                        if (response.isSuccessful) {
                            val body = response.body()
                            // Saves the store's login variant under "login_variant" in
                            // CustomGlideUrl.prefs, or "login_regular" when the response has none.
                            CustomGlideUrl.prefs.putString(
                                "login_variant",
                                body?.data?.productMetaData?.loginVariant
                                    ?: "login_regular"
                            )
                            this@OfferingsDetailsFragment.storeId = storeId
                            this@OfferingsDetailsFragment.storeName = storeName ?: ""
                            // Both the view model and the fragment copy get the new metadata, so
                            // the later checkout steps read the same values.
                            offeringsDetailsViewModel.productMetaData =
                                body?.data?.productMetaData
                            this@OfferingsDetailsFragment.productMetaData =
                                body?.data?.productMetaData
                            // serviceType and store come from the first store card of this
                            // response, and the review, user-name and Stripe flags from its
                            // metadata.
                            navigateToPostCartFlow(
                                body?.data?.productMetaData?.showDralaRixPage,
                                body?.data?.productMetaData?.collectOfferingsUserName,
                                body?.data?.cards,
                                storeId,
                                body?.data?.productMetaData,
                                body?.data?.cards?.firstOrNull { it.type == "store" }?.store?.serviceType,
                                body?.data?.cards?.firstOrNull { it.type == "store" }?.store,
                                body?.data?.productMetaData?.collectStripeAddress
                            )

                        }
                    }

                    override fun onFailure(
                        call: Call<ResponseWrapper<OfferingsProductListResponse>>,
                        t: Throwable
                    ) {

                    }
                })
        }
    }

    /**
     * Observes a first-page load. Only SUCCESS has an effect: it goes to productApiSuccess, then
     * the load time is logged. A null LiveData is ignored.
     */
    private fun onProductsResult(
        startTime: Long,
        it: androidx.lifecycle.LiveData<Resource<OfferingsProductListResponse>>?
    ) {
        it?.observe(viewLifecycleOwner) {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    productApiSuccess(it as Resource<OfferingsProductListResponse>)
                    fireApiSuccessEvent(OfferingsUtil.calculateLoadTimeInSeconds(startTime).toString())
                }

                ResourceStatus.LOADING -> {
                }

                ResourceStatus.ERROR -> {
                }
            }
        }
    }


    /**
     * Empties the whole cart once it is older than the configured lifetime.
     */
    private fun clearCartAfterInvalidationTime() {
        val cartAddedTime = prefsInstance.getLong("teltaza_cart_added_time")
        // the invalidation time is stored in hours
        val cartDeletedTime = prefsInstance.getLong("teltaza_cart_invalidation_time") * 60 * 60 * 1000
        // Example: added at time T with an invalidation time of 24 gives 24 × 3,600,000 =
        // 86,400,000 ms, so the cart is cleared at every check from T + 86,400,000 on. An
        // invalidation time of 0 clears it at any check at or after T.
        if (System.currentTimeMillis() >= cartAddedTime + cartDeletedTime) {
            offeringsDetailsViewModel.deleteAllItems()
        }
    }


    /**
     * Passes the product's store id to deleteItemsWithOutStoreId; a product without a store id
     * changes nothing. Has to be called from a coroutine.
     */
    suspend fun deleteStoreIds(product: Product) {
        product.storeId?.let { offeringsDetailsViewModel.deleteItemsWithOutStoreId(it) }
    }
    private fun initSDK() {
        // PaymentSheet registers for an activity result, so it has to be built before the fragment
        // is started; onViewCreated calls this before onStart.
        paymentSheet = PaymentSheet(this, ::onPaymentSheetResult)
    }

    /**
     * Copies every query parameter of the tab's stored deeplink into queryParamMap; a null value
     * is stored as an empty string, and a deeplink that fails to parse adds nothing.
     */
    private fun getDeeplinkQueries() {
        try {
            val uri = Uri.parse(OfferingsTabMainFragment.wholeDeeplink)
            val params = uri.queryParameterNames
            for (key in params) {
                queryParamMap[key] = uri.getQueryParameter(key) ?: ""
            }
        } catch (e: Exception) {
        }
    }

    private fun getNavArgs() {
        // Values come from the nav args unless a store id was passed directly in the bundle
        if (arguments?.getString("store_id").isNullOrEmpty()) {
            source = offeringsDetailsFragmentArgs.source ?: ""
            // Reads storeId by parsing the bundle again rather than through the navArgs property;
            // with no arguments bundle the id is empty.
            storeId = arguments?.let { OfferingsDetailsFragmentArgs.fromBundle(it).storeId } ?: ""
            storeName = offeringsDetailsFragmentArgs.storeName ?: ""
            storeLocation = offeringsDetailsFragmentArgs.storeLocation ?: ""
            productId = offeringsDetailsFragmentArgs.productId ?: ""
            store = offeringsDetailsFragmentArgs.store
            cardPosition = offeringsDetailsFragmentArgs.position ?: ""

            sourceLocationOfferings = offeringsDetailsFragmentArgs.sourceLocationOfferings ?: ""
            cardHorizontalPosition =
                offeringsDetailsFragmentArgs.cardHorizontalPosition ?: ""
            cardVerticalPosition =
                offeringsDetailsFragmentArgs.cardVerticalPosition ?: ""
        } else {
            storeId = arguments?.getString("store_id") ?: ""
            productId = arguments?.getString("product_id") ?: ""
            source = arguments?.getString("source") ?: ""
        }
    }

    /**
     * Cancelled and failed sheets both report payment_failure. The Stripe order id reaches the
     * next screen through stripeOrderId, not through the last argument.
     */
    private fun onPaymentSheetResult(result: PaymentSheetResult) {
        when(result){
            is PaymentSheetResult.Canceled->navigateToPaymentsLoadingFragment(null, "payment_failure", "stripe", "")
            is PaymentSheetResult.Completed-> navigateToPaymentsLoadingFragment(null, "payment_success", "stripe", "")
            is PaymentSheetResult.Failed->  navigateToPaymentsLoadingFragment(null, "payment_failure", "stripe", "")
        }
    }

    internal fun invokeTabBackPressListener() {
        // Service type picks the tab to go back to; any other value falls back to the tab named in
        // preferences, defaulting to "teltaza".
        OfferingsTabMainFragment.offeringsTabMainBackPressListener?.invoke(
            when (storeInfo?.serviceType) {
                "offerings" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_TELTAZA_TEMPLE_LIST_BOTTOM_TAB
                "pooja" -> offeringsMainViewModel.TELTAZA_TAB_POSITION_POOJA_LIST_BOTTOM_TAB
                else -> OfferingsUtil().getMonetisationTabLandingPosition(
                    prefsInstance.getString("monetisation_tab_default_landing_name", "teltaza") ?: ""
                )
            }
        )
    }

    /**
     * Attaches two cart observers. The first passes this store's items to
     * checkAndRevertIfAddedQuantityIsMore on each change; the second redraws the cart bar, gives
     * the adapter the new cart snapshot and rebinds every inventory row, so each row refreshes on
     * any cart change.
     */
    internal fun getItems() {
        try {
            // Returns early without a view, because viewLifecycleOwner throws when no view exists.
            if (view == null) return
            offeringsDetailsViewModel.getItemsWithStoreId(storeId)
                .observe(viewLifecycleOwner, Observer {
                    this.offeringsDetailsViewModel.checkAndRevertIfAddedQuantityIsMore(it)

                })

            offeringsDetailsViewModel.getAllItems().observe(viewLifecycleOwner) {
                updateUi(it)
                adapter?.setLocalListDb(it)
                val addedIds = adapter?.currentList
                    ?.filter { it.type == "inventory_item" }
                    ?.map { it.inventoryItem?.inventoryData?.id }
                val inCartIds = it.map { it.id }
                addedIds?.forEach {
                    val updatedProductId = it
                    // indexOf finds the first row with that id; the ids come from the same list,
                    // so a row is always found, and rows sharing an id refresh only the first one.
                    val position = adapter?.currentList?.map {
                        it.inventoryItem?.inventoryData?.id
                    }?.indexOf(updatedProductId) ?: 0
                    adapter?.notifyItemChanged(position)
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Analytics Tracking Fn starts here
     */

    internal fun fireImpressionEvent() {
        // Logs the item-list impression with a mixpanel payload. An empty source is sent as
        // "monetisation_tab" in the source fields, but stays empty in source_location and attr1.
        try {
            getAnalyticsInstance().logEvent(
                event = "teltaza_temple_item_list_impression",
                eventType = "app",
                subType = "impression",
                source = if (source.isNotEmpty()) {
                    source
                } else {
                    "monetisation_tab"
                },
                location = "templeTab",
                attr1 = source,
                attr2 = storeInfo?.name,
                attr3 = storeId,
                attr4 = storeInfo?.serviceType ?: "",
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("source_location", source)
                    .put("source", if (source.isNotEmpty()) source else "monetisation_tab")
                    .put("mandir_name", storeInfo?.name)
                    .put("mandir_id", storeId)
                    .put("temple_position_vertical", cardPosition)
                    .put("temple_position_horizontal", "null")
                    .put("temple_display_title", store?.displayTitle)
                    .put("temple_display_subtitle", store?.subTitle)
                    .put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType ?: "")
                    )
                    .put(
                        "is_discount_nudge",
                        OfferingsUtil.getTeltazaDiscountEventAttrName(store?.isDiscountAvailable ?: false)
                    )
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Sends two Branch events, the service's item-list impression and the L2 impression, in
     * separate try blocks, so a failure in the first still lets the second go out. Any service
     * type other than "pooja" uses the teltaza event name.
     */
    internal fun fireBranchImpressionEvent() {
        try {

            // teltaza event
            val branchEventName = if (storeInfo?.serviceType == "offerings") {
                "teltaza_temple_item_list_impression"
            } else if (storeInfo?.serviceType == "pooja") {
                "pooja_temple_item_list_impression"
            } else {
                "teltaza_temple_item_list_impression"
            }
            BranchEvent(branchEventName).apply {
                addCustomDataProperty("source_location", source)
                addCustomDataProperty("mandir_name", storeName)
                addCustomDataProperty("mandir_id", storeId)
                addCustomDataProperty("temple_position_vertical", cardPosition)
                addCustomDataProperty("temple_position_horizontal", "null")
                addCustomDataProperty("temple_display_title", store?.displayTitle)
                addCustomDataProperty("temple_display_subtitle", store?.subTitle)
                addCustomDataProperty(
                    "service_name",
                    OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType ?: "")
                )
                addCustomDataProperty(
                    "is_discount_nudge",
                    OfferingsUtil.getTeltazaDiscountEventAttrName(store?.isDiscountAvailable ?: false)
                )
                logEvent(requireContext())
            }
        } catch (_: Exception) {
        }

        // L2 event
        try {
            val branchEventName = "teltaza_l2_impression"
            BranchEvent(branchEventName).apply {
                addCustomDataProperty("source_location", source)
                addCustomDataProperty("mandir_name", storeName)
                addCustomDataProperty("mandir_id", storeId)
                addCustomDataProperty("temple_position_vertical", cardPosition)
                addCustomDataProperty("temple_position_horizontal", "null")
                addCustomDataProperty("temple_display_title", store?.displayTitle)
                addCustomDataProperty("temple_display_subtitle", store?.subTitle)
                addCustomDataProperty(
                    "service_name",
                    OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType ?: "")
                )
                addCustomDataProperty(
                    "is_discount_nudge",
                    OfferingsUtil.getTeltazaDiscountEventAttrName(store?.isDiscountAvailable ?: false)
                )
                logEvent(requireContext())
            }
        } catch (_: Exception) {
        }
    }

    internal fun fireScrollCardImpression() {
        try {
            getAnalyticsInstance().logEvent(
                event = "teltaza_l2_page_scroll_cards_impression",
                eventType = "app",
                subType = "impression"
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Logged only on the path where back proceeds without the cancel warning.
     */
    private fun fireBackEvent() {
        try {
            getAnalyticsInstance().logEvent(
                event = "teltaza_temple_item_list_back",
                eventType = "app",
                subType = "click"
            )
        } catch (_: Exception) {
        }
    }

    /**
     * Analytics Tracking Fn ends here
     */
    private fun listenBackPress() {
        // Publishes this screen's back handling through the static backPressListener;
        // onDestroyView sets it back to null.
        backPressListener = {
            backPressListener()
        }
    }

    private fun listenDeeplinkBackPress() {
        // When the screen was opened with a deeplink code, back clears the saved deeplink
        // arguments and the tab action, navigates to the main tab and pops the stack. Without a
        // code, or if that fails, it only pops.
        deeplinkBackPressListener = {
            val deeplinkCode = arguments?.getString("deeplinkCode")
            if (!deeplinkCode.isNullOrEmpty()) {
                try {
                    val args = mainViewModel.deeplinkArguments
                    args?.clear()
                    OfferingsTabMainFragment.setAction("")
                    findNavController().navigate(
                        R.id.action_offeringsDetailsFragment_to_offeringsMainTabFragment,
                        null,
                        null,
                        null
                    )
                    findNavController().popBackStack()
                } catch (e: Exception) {
                    findNavController().popBackStack()
                }
            } else {
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Each scroll state change launches one coroutine per attached child, passing its view holder
     * and child index to onScrollStateChangedInner; a failure on one child skips only that child.
     */
    private fun listenToRecyclerViewScroll() {
        binding?.recyclerView?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    runCatching {
                        for (childIndex in 0 until recyclerView.childCount) {
                            try {
                                val child = recyclerView.getChildAt(childIndex)
                                val childViewHolder = recyclerView.getChildViewHolder(child)
                                lifecycleScope.launch {
                                    onScrollStateChangedInner(
                                        childViewHolder,
                                        childIndex
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any scroll movement clears both flags, so code checking them sees false
                    // until it sets them again.
                    isProductStoreInfoFired = false
                    isProductListFired = false

                }
            })
        }

    }

    /**
     * Opens the cart view, but only while this fragment is the current destination, so a repeated
     * tap during navigation does nothing. With a card list the store info comes from its first
     * store card; without one the screen's own storeId, storeName, storeInfo and view-model
     * metadata are used.
     */
    private fun navigateToCartViewScreen(
        productList: List<OfferingsProductListModel>? = null,
        action: String,
        productMeta: ProductMetaData?
    ) {
        try {
            if (isAdded && view != null) {
                if (productList != null) {
                    val currentDestinationFragment =
                        findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment)
                    if (!currentDestinationFragment) {
                        return
                    }
                    val storeInfo =
                        productList
                            .takeIf { productList.isNotEmpty() }
                            ?.firstOrNull { it.type == "store" }?.store

                    val inventory = productList
                        .takeIf { productList.isNotEmpty() }
                        ?.firstOrNull { it.type == "inventory_item" }?.inventories

                    // The initializer still sees the action parameter, not this local, so the
                    // first argument is the text the caller passed; navigateToRespectiveScreen
                    // passes the store id there.
                    val action =
                        OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToOfferingsCartViewFragment(
                            action,
                            storeInfo?.name,
                            store,
                            cardPosition,
                            source,
                            storeInfo,
                            productMeta
                        )

                    findNavController().navigate(action)
                } else {
                    val currentDestinationFragment =
                        findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment)
                    if (!currentDestinationFragment) {
                        return
                    }
                    val action =
                        OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToOfferingsCartViewFragment(
                            storeId, storeName, store, cardPosition, source, storeInfo,
                            offeringsDetailsViewModel.productMetaData
                        )
                    findNavController().navigate(action)
                }
            }
        } catch (_: Exception) {

        }
    }

    /**
     * Places the order for this store's cart: reads its items once, computes the offer-adjusted
     * total, builds the order body and calls callPlaceOrderApi. It first marks that the flow
     * started here, which the payment callbacks later require.
     */
    internal fun navigateToPaymentGateway(
        serviceType: String,
        storeInfo: StoreInfo?,
        storeId: String,
        placeOrderAddress: PlaceOrderAddress? = null
    ) {
        lifecycleScope.launch {
            isNavigateFromProductListPage = true
            val itemsWithStoreIdOnce = offeringsDetailsViewModel.getItemsWithStoreIdOnce(storeId)
            // Stores the text of getPriceWithOffers; a missing storeInfo or charges list leaves
            // the text "null". This value is what the payment loading screen receives as the
            // total.
            offeringsDetailsViewModel.totalPrice = storeInfo?.let {
                it.invoiceMetaData?.otherCharges?.let { otherChargeList ->
                    OfferingsUtil.getPriceWithOffers(
                        itemsWithStoreIdOnce,
                        otherCharge = otherChargeList
                    )
                }.toString()
            }.toString()
            val totalPriceAfterOffers = storeInfo?.let {
                it.invoiceMetaData?.otherCharges?.let { otherChargeList ->
                    OfferingsUtil.getPriceWithOffers(
                        itemsWithStoreIdOnce,
                        otherCharge = otherChargeList
                    )
                }.toString()
            }.toString()

            // Only the exact text "0" stops checkout with a toast; the "null" text from missing
            // charges goes on to the base-price body below.
            if (totalPriceAfterOffers == "0") {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.offerings_total_cart_empty),
                    Toast.LENGTH_SHORT
                ).show()
                return@launch
            }


            // With an other-charges list and a non-null price the body uses the offer-adjusted
            // total; otherwise the run block builds it from getTotalBasePrice. Both pass the id
            // saved under "mannat_id_deeplink".
            val body = storeInfo?.invoiceMetaData?.otherCharges?.let { otherChargesList ->
                OfferingsUtil.getPriceWithOffers(itemsWithStoreIdOnce, otherCharge = otherChargesList)
                    ?.let { totalPrice ->
                        offeringsDetailsViewModel.createOrderBodyProductList(
                            storeId,
                            totalPrice = totalPrice,
                            itemsWithStoreIdOnce,
                            storeInfo,
                            serviceType,
                            placeOrderAddress,
                            productMetaData = productMetaData,
                            CustomGlideUrl.prefs.getString(
                                "mannat_id_deeplink",
                                ""
                            )
                        )
                    }
            } ?: run {
                offeringsDetailsViewModel.createOrderBodyProductList(
                    storeId,
                    totalPrice = OfferingsUtil.getTotalBasePrice(itemsWithStoreIdOnce),
                    itemsWithStoreIdOnce,
                    storeInfo,
                    serviceType,
                    placeOrderAddress,
                    productMetaData,
                    mannatId = CustomGlideUrl.prefs.getString("mannat_id_deeplink", ""),
                )
            }
            // Copies each item's added count into quantity after the body is built; this same list
            // is what callPlaceOrderApiResult prices for Razorpay and Paytm.
            itemsWithStoreIdOnce.forEach {
                it.quantity = it.addedQuantity
            }
            // When no body was built, no order is placed and the screen stays as it is.
            body?.let {
                callPlaceOrderApi(
                    it,
                    itemsWithStoreIdOnce,
                )
            }
        }
    }
    /**
     * Hands any gateway's result to the payment loading screen together with the stored order
     * response, total price and store details. Razorpay passes its PaymentData, Paytm an order id,
     * and Stripe neither, relying on stripeOrderId. Missing Razorpay fields are sent as empty
     * strings.
     */
    fun navigateToPaymentsLoadingFragment(
        paymentData: PaymentData?,
        paymentStatus: String,
        paymentGatewayType: String,
        paytmOrderId: String?
    ) {
        if (isAdded && view != null && isNavigateFromProductListPage) {
            lifecycleScope.launch {
                // Waits 100 ms and then does nothing if another screen is already on top.
                delay(100)
                    val currentDestinationFragment =
                        findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment)
                    if (!currentDestinationFragment) {
                        return@launch
                    }
                    val placeOrderResponse = offeringsDetailsViewModel.placeOrderResponse
                    val totalPrice = offeringsDetailsViewModel.totalPrice
                    val orderId = paymentData?.orderId ?: ""
                    val paymentId = paymentData?.paymentId ?: ""
                    val signature = paymentData?.signature ?: ""

                    val action =
                        OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToPaymentLoadingFragment(
                            placeOrderResponse,
                            paymentStatus,
                            totalPrice,
                            storeId,
                            storeName,
                            orderId,
                            paymentId,
                            signature,
                            paymentGatewayType,
                            paytmOrderId ?: "",
                            store,
                            cardPosition,
                            source,
                            offeringsDetailsViewModel.productMetaData,
                            stripeOrderId
                        )
                    findNavController().navigate(action)

            }
        }
    }

    // Runs after the cart step: chooses between the cart review, the user details sheet, Stripe address
    // collection and the payment gateway, and sends the cart analytics event.
    private fun navigateToPostCartFlow(
        showDralaRixPage: Boolean? = offeringsDetailsViewModel.productMetaData?.showDralaRixPage,
        collectOfferingsUserName: Boolean? = offeringsDetailsViewModel.productMetaData?.collectOfferingsUserName,
        cards: List<OfferingsProductListModel>? = null,
        storeId: String?,
        productMetaData: ProductMetaData? = offeringsDetailsViewModel.productMetaData,
        serviceType: String? = "",
        store: StoreInfo? = null,
        collectStripeAddress: Boolean? = offeringsDetailsViewModel.productMetaData?.collectStripeAddress
    ) {
        // Example: showDralaRixPage false, collectOfferingsUserName false and collectStripeAddress
        // true saves the checkout values and opens the Stripe address sheet, whose result later
        // calls navigateToPaymentGateway with the entered address.
        if (showDralaRixPage == true) {
            navigateToRespectiveScreen(
                collectOfferingsUserName = collectOfferingsUserName,
                cards = cards,
                storeId = storeId,
                productMetaData = productMetaData
            )
        } else if (showDralaRixPage == false) {
            if (collectOfferingsUserName == true) {
                navigateToUserBottomSheet(
                    dataList = cards,
                    storeId = storeId,
                    productMetaData = productMetaData,
                    showDralaRixPage = showDralaRixPage
                )

                // When the user sheet finishes, this listener passes the same Stripe flag, service
                // type, store and id to navigateToPostCartFlowDelayed.
                userBottomSheetListener = {
                    lifecycleScope.launch {
                        navigateToPostCartFlowDelayed(collectStripeAddress, serviceType, store, storeId)
                    }
                }
            } else {
                if (collectStripeAddress == true) {
                    storeServiceTypeAndStoreIdForStripe(serviceType, store, storeId)
                    startStripeAddressCollectionFlow()
                } else {
                    navigateToPaymentGateway(serviceType.orEmpty(), store, storeId.orEmpty())
                }
            }

        } else {
            // A null showDralaRixPage, such as when product metadata is missing, is treated like
            // true and goes to the review or user-details step, never straight to payment.
            navigateToRespectiveScreen(
                collectOfferingsUserName = collectOfferingsUserName,
                cards = cards,
                storeId = storeId,
                productMetaData = productMetaData
            )
        }

        // The pause listener fires on every branch, before the cart event is built.
        onPauseListener?.invoke()
        lifecycleScope.launch {
            var skuListJsonArray = JSONArray()
            var skuCostListJsonArray = JSONArray()
            var skuDiscountStatusListJsonArray = JSONArray()
            var skuCostDiscountedListJsonArray = JSONArray()

            // Reads the items of the fragment's storeId, not of the storeId argument.
            offeringsDetailsViewModel.getItemsWithStoreIdOnce(this@OfferingsDetailsFragment.storeId.orEmpty()).forEach {
                if (it.isDiscounted == true) {
                    skuCostDiscountedListJsonArray.put(it.price)
                } else {
                    it.price?.toFloat()
                }

                // Items added more than once fill skuDiscountStatusListJsonArray, which decides
                // is_multi_quantity_sku_added; discounted items fill
                // skuCostDiscountedListJsonArray, which decides is_discounted_sku_added.
                if (it.addedQuantity > 1) {
                    skuDiscountStatusListJsonArray.put(it.name)
                }

                skuListJsonArray.put(it.name)
                skuCostListJsonArray.put(it.price)
            }

            // The event is skipped when anything in it fails
            try {
                // JSONObject.put replaces an earlier value under the same key, so
                // temple_position_vertical ends up as cardPosition rather than the stored
                // preference.
                analyticsInstance.logEvent(
                    event = "teltaza_view_cart_cta",
                    eventType = "user",
                    subType = "click",
                    source = "mandir",
                    location = storeName,
                    attr1 = this@OfferingsDetailsFragment.storeId,
                    attr2 = cardPosition,
                    attr3 = this@OfferingsDetailsFragment.store?.displayTitle,
                    attr4 = this@OfferingsDetailsFragment.store?.subTitle,
                    attr5 = OfferingsUtil.getTeltazaEventAttrName(this@OfferingsDetailsFragment.store?.serviceType),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("mandir_name", storeName)
                        .put("mandir_id", this@OfferingsDetailsFragment.storeId)
                        .put("cart_item_count", offeringsDetailsViewModel.getItemsWithStoreIdOnce(this@OfferingsDetailsFragment.storeId).size.toString())
                        .put("cart_value", OfferingsUtil.getTotalPrice(offeringsDetailsViewModel.getItemsWithStoreIdOnce(this@OfferingsDetailsFragment.storeId)))
                        .put("cart_items_sku", skuListJsonArray)
                        .put("cart_items_sku_cost", skuCostListJsonArray)
                        .put("temple_position_vertical",prefsInstance.getString("card_vertical_positoin",""))
                        .put("temple_position_horizontal",prefsInstance.getString("card_horizontal_position",""))
                        .put("temple_position_vertical",cardPosition)
                        .put("temple_display_title",this@OfferingsDetailsFragment.store?.displayTitle)
                        .put("temple_display_subtitle",this@OfferingsDetailsFragment.store?.subTitle)
                        .put("service_name", OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType))
                        .put("is_multi_quantity_sku_added", if (skuDiscountStatusListJsonArray.length() > 0) "multi_quantity_sku" else "no_multi_quantity_sku")
                        .put("is_discounted_sku_added", if (skuCostDiscountedListJsonArray.length() > 0) "discounted_sku" else "non_discounted_sku")
                        .put("cart_items_sku_cost_discounted", skuCostDiscountedListJsonArray)
                )
            }catch (e: Exception){
            }
        }
    }

    /**
     * Used when the review page is on or unknown. The user sheet is told showDralaRixPage =
     * true, so the review page should follow it; otherwise the flow goes straight to the cart
     * view.
     */
    private fun navigateToRespectiveScreen(
        collectOfferingsUserName: Boolean? = offeringsDetailsViewModel.productMetaData?.collectOfferingsUserName,
        cards: List<OfferingsProductListModel>? = null,
        storeId: String?,
        productMetaData: ProductMetaData?
    ) {
        if (collectOfferingsUserName == true) {
            navigateToUserBottomSheet(
                dataList = cards,
                storeId = storeId,
                productMetaData = productMetaData,
                showDralaRixPage = true
            )
        } else {
            navigateToCartViewScreen(
                productList = cards,
                action = storeId ?: "",
                productMeta = productMetaData
            )

        }
    }



    /**
     * Opens the user-details sheet from this screen or from the sheet itself. With a card list the
     * store comes from its first store card and navigation is posted 300 ms later; without one it
     * navigates at once through the activity's nav host, and if that throws it shows the sheet as
     * a child fragment with a matching bundle. A null showDralaRixPage is passed as true.
     */
    private fun navigateToUserBottomSheet(
        dataList: List<OfferingsProductListModel>? = null,
        storeId: String?,
        productMetaData: ProductMetaData?,
        showDralaRixPage: Boolean?,
    ) {
        try {
            if (dataList != null) {
                if (view != null && isAdded) {
                    if (findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment) || findNavController().checkCurrentDestinationFragment(R.id.offeringsUserBottomSheet
                        )
                    ) {

                        val storeDetails = dataList.firstOrNull { it.type == "store" }?.store

                        val cartItem = dataList.firstOrNull { it.type == "inventory_item" }?.inventories


                        val action =
                            OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToOfferingsUserBottomSheet(

                                storeId, storeDetails?.name, store, cardPosition, source, storeDetails, productMetaData, showDralaRixPage
                                    ?: true
                            )


                        // The check inside the delayed block means the sheet opens only if this
                        // screen is still current 300 ms later.
                        view?.postDelayed({
                            try {
                                if (findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment)) {
                                    findNavController().navigate(action)
                                }
                            } catch (_: Exception) {
                            }
                        }, 300)
                    }
                }
            } else {
                if (view != null && isAdded) {

                    if (findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment) || findNavController().checkCurrentDestinationFragment(R.id.offeringsUserBottomSheet
                        )
                    ) {

                        try {
                            val action =
                                OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToOfferingsUserBottomSheet(
                                    this.storeId,
                                    this.storeName,
                                    this.store,
                                    cardPosition,
                                    source,
                                    storeInfo,
                                    offeringsDetailsViewModel.productMetaData,
                                    showDralaRixPage ?: true
                                )
                            // A context that is not MainActivity navigates nowhere and does not
                            // reach the fallback below.
                            val mainActivity = requireContext() as? MainActivity


                            mainActivity?.let {
                                Navigation.findNavController(
                                    it,
                                    R.id.nav_host_fragment_activity_main
                                )
                                    .navigate(action)
                            }
                        } catch (e: Exception) {
                            // Fall back to showing the sheet directly when navigation fails
                            val bottomSheetFragment = OfferingsUserBottomSheet()
                            val bundle = Bundle().apply {
                                putString("storeId", this@OfferingsDetailsFragment.storeId)
                                putString("storeName", this@OfferingsDetailsFragment.storeName)
                                putSerializable("store", this@OfferingsDetailsFragment.store)
                                putBoolean("showDralaRixPage", showDralaRixPage ?: true)
                                putString("position", cardPosition)
                                putString("source", source)
                                putSerializable("storeInfo", storeInfo)
                                putSerializable("inventories", inventories)
                                putSerializable(
                                    "productMetaData",
                                    offeringsDetailsViewModel.productMetaData
                                )
                            }

                            bottomSheetFragment.arguments = bundle
                            bottomSheetFragment.show(childFragmentManager, "userbottomSheet")
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Overwrites any earlier reconnect listener on the shared main view model, so only the latest
     * screen to set it reloads; the call reloads page one of the current store.
     */
    private fun networkReconnectedListener() {

        // Set listener directly on viewModel
        mainViewModel.networkReconnectedListener = {
            callProductsApi()
        }
    }



    /**
     * existingCart holds cart items of other stores, from getItemWithoutStoreId. When it is empty
     * the product is added at once; otherwise a cancelable dialog names the store of the first of
     * those items, and only its yes button goes on, through deleteCartItem.
     */
    private fun confirmReplaceCart(product: Product, position: Int, existingCart: List<Product?>) {
        if (existingCart.isEmpty()) {
            // No conflict, directly add
            attachStoreNameAndAddToCart(product, position)
            return
        }

        val title = getString(R.string.offerings_replace_cart_dialog_title)
        val description = getString(
            R.string.offerings_replace_cart_dialog_description, existingCart[0]?.storeName
        )

        showDeleteItemDialog(product, title, description, position)
    }



    /**
     * On success the address goes into the order body and checkout continues with the values saved
     * by storeServiceTypeAndStoreIdForStripe; on cancel only a toast appears and no order is
     * placed.
     */
    private fun onAddressLauncherResult(result: AddressLauncherResult) {
        when (result) {
            is AddressLauncherResult.Succeeded -> {
                shippingDetails = result.address
                val requestBody = offeringsDetailsViewModel.createAddressBody(shippingDetails)
              navigateToPaymentGateway(serviceTypeCheckout, storeInfoCheckout, storeIdCheckout?:"", requestBody)
            }
            is AddressLauncherResult.Canceled -> {
                Toast.makeText(requireContext(), "Please enter your address to proceed.", Toast.LENGTH_SHORT).show()
            }
        }
    }



    private fun onClicks() {
        binding?.apply {
            // Same deeplink handling as listenDeeplinkBackPress; without a deeplink code it goes
            // through backPressListener, including the cancel warning.
            ivBack.setOnClickListener {

                val deepCode = arguments?.getString("deeplinkCode")
                if (!deepCode.isNullOrEmpty() ) {
                    try {
                                val deeplinkArguments = mainViewModel.deeplinkArguments
                                deeplinkArguments?.clear()
                                OfferingsTabMainFragment.setAction("")

                                findNavController().navigate(R.id.action_offeringsDetailsFragment_to_offeringsMainTabFragment, null, null, null)

                        findNavController().popBackStack()
                    } catch (_: Exception) {
                        // fallback: go back one step
                        findNavController().popBackStack()
                    }
                } else {
                    backPressListener()
                }

            }



            btnCart.setOnClickListener {
                // A logged-out user on "login_regular" logs in first. The continuation waits on
                // isLoginFinished and removes its observer on the first true value, so one login
                // leads to one navigation.
                if (!prefsInstance.getBoolean("is_user_logged_in", false) && prefsInstance.getString("login_variant", "") == "login_regular") {
                    showLogin()
                    // Any earlier cart observer is replaced, so one login result navigates once.
                    mainViewModel.isLoginFinished.removeObservers(viewLifecycleOwner)
                    mainViewModel.isLoginFinished.observe(viewLifecycleOwner) { loginFlag ->
                        if (loginFlag) {
                            mainViewModel.isLoginFinished.removeObservers(viewLifecycleOwner)
                            processAndNavigateToScreens("cart_cta")
                        }
                    }
                } else if (prefsInstance.getBoolean("is_user_logged_in", false) || prefsInstance.getString("login_variant", "") == "no_login_no_whatsapp" || (prefsInstance.getString(
                        "login_variant",
                        ""
                    ) == "no_login_optional_whatsapp") || prefsInstance.getString("login_variant", "") == "login_after_cart_review_page" || prefsInstance.getString(
                        "login_variant",
                        ""
                    ) == "login_after_name_collection"
                ) {
                    // Logged-in users and the four variants listed go straight on; a logged-out
                    // user with any other variant, including an empty one, gets no response from
                    // the button.
                    processAndNavigateToScreens("cart_cta")

                }


            }


        }
    }


    private fun onWhatsappShareClick(whatsappShareInfo: WhatsappShareInfoX?) {
            binding?.apply {
                val deeplink = whatsappShareInfo?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink
                // Without a deeplink there is no share text to read
                val uri = deeplink?.let { Uri.parse(it) }

                 // A missing deeplink or a missing "action" parameter leaves the share caption
                 // empty.
                 videoShareText = uri?.getQueryParameter("action") ?: ""
                // The icon shows only when visible is exactly true; null hides it.
                if (whatsappShareInfo?.visible == true) {
                    ivWhatsapp.visibility = View.VISIBLE
                } else {
                    ivWhatsapp.visibility = View.GONE
                }

                ivWhatsapp.loadSVGImage(whatsappShareInfo?.whatsapp_share?.button_info?.icon_url ?: "")
                ivWhatsapp.setOnClickListener {
                    // Sharing needs a logged-in user or the "no_login_no_whatsapp" variant; anyone
                    // else is sent to login instead.
                    if (prefsInstance.getBoolean("is_user_logged_in", false) || prefsInstance.getString("login_variant", "") == "no_login_no_whatsapp") {
                       handleWhatsappShareClick(whatsappShareInfo, it)
                    } else {
                        showLogin()
                    }
                }
            }
    }


    /**
     * Called from both onCreate and onResume, so entryTime restarts each time the screen comes
     * back to the front.
     */
    private fun setBaseFragmentValues() {
        screen = "teltaza_temple_details"
        entryTime = System.currentTimeMillis()

    }

    /**
     * Example: a page with cards and lastPage false appends them, adds a loading footer and leaves
     * isLastPage false; lastPage true or null marks the end. A null or empty page just removes the
     * loader and marks the end.
     */
    private fun populateRv(response: MutableList<OfferingsProductListModel>?, lastPage: Boolean?) {
        if (response != null && response.isNotEmpty()) {
            adapter?.removeLoaderAndAppendList(response) {
                isLastPage = if (lastPage == false) {
                    adapter?.addLoadingFooter()
                    false
                } else {
                    true

                }
            }
        } else {
            adapter?.removeLoaderAndAppendList(response) {
                isLastPage = true
            }
        }
    }

    /**
     * Disables the tapped button, then builds template values by service type: pooja sends name,
     * location and the first inventory's process date; promoter and offerings send store name and
     * location; anything else sends none. Images go through shareOnWhatsapp; video and every other
     * media type open the share sheet, whose callback enables the button again.
     */
    private fun handleWhatsappShareClick(shareInfo: WhatsappShareInfoX?,view: View) {
        // Disable the button
        view.isEnabled = false
        var pushedValue: HashMap<String, String> = hashMapOf()
        try {
            val tempName = storeName
            val location = storeInfo?.locationDetails?.templeDetails?.location.orEmpty()
            var date = ""
            if (inventories?.inventoryData?.processDate != null) {
                // The non-null assertions are covered by the check above; a null conversion result
                // becomes an empty date.
                date = inventories!!.inventoryData!!.processDate!!.getDateFromUTC() ?: ""
            }
            pushedValue = when(storeInfo?.serviceType)
            {
                "pooja" -> hashMapOf(
                    "pooja_name" to tempName,
                    "pooja_location" to location,
                    "pooja_date" to date
                )

                "promoter" -> hashMapOf(
                    "temple_name" to storeName,
                    "location" to storeLocation
                )

                "offerings" -> hashMapOf(
                    "temple_name" to storeName,
                    "location" to storeLocation
                )

                else -> {hashMapOf()}
            }
        } catch (e: java.lang.Exception) {
        }
        val tripleArguments = pushedValue
        // Handle based on media type
        val type = shareInfo?.whatsapp_share?.media?.type

        val eventAttr = when(storeInfo?.serviceType) {
            "offerings" -> "teltaza"
            "pooja" -> "pooja_service"
            else -> "sehyogi"
        }

        when (type) {
            "image" -> {
                lifecycleScope.launch {
                    shareOnWhatsapp(eventAttr, tripleArguments, shareInfo, view)
                }
            }
            "video" -> {
                // Video shares pass the media URL to the share sheet; the text branch below passes
                // null media.
                SharingScreenBottomSheetFragment(
                    eventAttr,
                    "temple",
                    "1",
                    tripleArguments,
                    "default",
                    shareInfo?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink,
                    shareInfo?.whatsapp_share?.media?.mediaUrl,
                    "VIDEO",
                    false
                ){
                    view.isEnabled = true
                }.apply {
                    setAttrs(OfferingsUtil.getTeltazaEventAttrNameForShareScreen(storeInfo?.serviceType), "templename")
                }.show(this.childFragmentManager, "share_screen")
            }
            else -> {
                SharingScreenBottomSheetFragment(
                    eventAttr,
                    "temple",
                    "1",
                    tripleArguments,
                    "default",
                    shareInfo?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink,
                    null,
                    "TEXT",
                    false
                ){
                    view.isEnabled = true
                }.apply {
                    setAttrs(OfferingsUtil.getTeltazaEventAttrNameForShareScreen(storeInfo?.serviceType), "templename")
                }.show(this.childFragmentManager, "share_screen")
            }
        }
    }

    private fun progressBarInvisible() {
        binding?.apply {
            progressBarClick.isVisible = false
            viewHierarchy.isEnabled = true

        }
    }

    /**
     * isLastPage is set here from the response and again in populateRv's callback, where a null
     * value becomes true.
     */
    private fun paginatedApiSuccess(res: Resource<OfferingsProductListResponse?>) {
        isLoading = false
        stopDataLoadTrace()
        val response = res.data
        isLastPage = (response)?.isLastPage
        populateRv(response?.cards?.toMutableList(), response?.isLastPage)
    }

    /**
     * Gives the adapter a one-time snapshot of the cart during setup; getItems' observer replaces
     * it whenever the cart changes.
     */
    private fun setLocalDbInAdapter() {
        lifecycleScope.launch {
            val localListDb = offeringsDetailsViewModel.getAllItemsStatic()
            adapter?.setLocalListDb(localListDb)
        }
    }

    /**
     * Ignores first-page results once any paging call has run, so a late or repeated first-page
     * emission does not rebuild a list that already holds more pages.
     */
    private fun productApiSuccess(res: Resource<OfferingsProductListResponse?>) {
        if (!isFromPaginatedAPI) {
            lifecycleScope.launch {
                productApiSuccessBlock(this@OfferingsDetailsFragment, res)
            }
        }
    }

    /**
     * Opens Stripe's sheet for the stored client secret, or an empty one when none is stored; the
     * outcome arrives in onPaymentSheetResult. PaymentConfiguration has to be initialised first,
     * as startStripeFlow does.
     */
    private fun presentPaymentSheet() {
        paymentSheet?.presentWithPaymentIntent(
            paymentIntentClientSecret ?: "", PaymentSheet.Configuration(
                merchantDisplayName = "Example Merchant"
            )
        )
    }

    private fun processAndNavigateToScreens(source: String = "") {
        // Reads the cart once. Example: the cart holds items of store B while this screen shows
        // store A, so store B's products are fetched and checkout continues with its metadata. An
        // empty cart gives a null first item, which also differs from storeId and requests an
        // empty store id. A blank source does nothing.
        offeringsDetailsViewModel.getAllItems().observeOnce(viewLifecycleOwner) { offerings ->
            // 1. -> check temple in cart if use it directly
            // 2. -> if temple not in cart get temple first product and mark it as cart
            // 3. -> open cart
            if (source.isNotEmpty()) {
                val offering =
                    if (offerings.isNotEmpty()) offerings[0] else null
                if (storeId != offering?.storeId) {
                    callProductsApi(
                        offering?.storeId ?: "",
                        offering,
                        offerings,
                        offering?.storeName
                    )
                } else {
                    navigateToPostCartFlow(
                        storeId = offering?.storeId ?: "",
                        serviceType = storeInfo?.serviceType,
                        store = storeInfo
                    )
                }
            }
        }

    }
    /**
     * Takes the first inventory_item card and the first store card of a response; with no store
     * card, storeInfo, the toolbar and the share icon keep their earlier values.
     */
    fun setLocalVariables(response: List<OfferingsProductListModel>?) {
        val storeData = response?.filter { it.type == "store" }
        val inventoriesData = response?.filter { it.type == "inventory_item" }

        if ((inventoriesData?.size ?: 0) > 0) {
            inventories = inventoriesData?.get(0)?.inventoryItem
        }

        if ((storeData?.size ?: 0) > 0) {
            storeInfo = storeData?.get(0)?.store


            try {
                // A null city or state prints as "null" in the subtitle, since string templates
                // turn null into that text.
                setToolbarTexts(
                    storeData?.get(0)?.store?.name,
                    "${storeData?.get(0)?.store?.city}, ${storeData?.get(0)?.store?.state}"
                )
            } catch (exception: Exception) {
                setToolbarTexts(
                    storeName,
                    storeLocation
                )
            }

            // sending the store's template for whatsapp sharing
            try {
                onWhatsappShareClick(storeData?.get(0)?.store?.whatsappShareInfo)
            } catch (ex: java.lang.Exception) {

            }
        }


    }

    /**
     * Saves the entry position for the cart events to read back; the "card_vertical_positoin" key
     * has to stay written exactly as the reads in this fragment use it.
     */
    private fun setPrefs() {
        prefsInstance.putString("source_location_offerings", sourceLocationOfferings)
        prefsInstance.putString("card_vertical_positoin", cardVerticalPosition ?: "")
        prefsInstance.putString("card_horizontal_position", cardHorizontalPosition ?: "")
    }

    private fun setToolbarTexts(title: String?, subtitle: String?) {
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.titleText.text = title
            currentBinding.subtitleText.text = subtitle
        }
    }

    /**
     * Builds the adapter from the screen's args, the shared player and the nav controller, with
     * this fragment as both cart and banner listener, then shows the shimmer placeholder and loads
     * the cart snapshot.
     */
    private fun setUpRecyclerView() {
        val currentBinding = binding
        if (currentBinding != null) {
            adapter = OfferingsProductListAdapter(
                analyticsInstance,
                prefsInstance,
                source,
                this,
                storeId,
                storeName,
                store,
                cardPosition,
                exoPlayer,
                findNavController(),
                this
            )
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager

            val recyclerView = currentBinding.recyclerView
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            recyclerView.showShimmerAdapter()

            setLocalDbInAdapter()
            addRecyclerViewListener()
        }
    }

    /**
     * Cancel warning shown when metadata asks for it, with all four texts from
     * cancelWarningMetaData. It cannot be dismissed by back or an outside touch, so the user has
     * to pick a button: yes goes back, no only closes it.
     */
    private fun showDeleteItemDialog() {
        if (!isAdded || view == null) return

        val deleteCartItemDialog = Dialog(requireActivity())
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        deleteCartItemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        deleteCartItemDialog.setCancelable(false)
        deleteCartItemDialog.window?.setBackgroundDrawable(ColorDrawable(0))

        val dialogBinding = DeleteItemDialogBinding.inflate(inflater)
        deleteCartItemDialog.setContentView(dialogBinding.root)

        val width = requireContext().resources.displayMetrics.widthPixels

        val headerText = offeringsDetailsViewModel.productMetaData?.cancelWarningMetaData?.header
        dialogBinding.header.text = headerText

        val descriptionText =
            offeringsDetailsViewModel.productMetaData?.cancelWarningMetaData?.description
        dialogBinding.description.text = descriptionText

        val yesButtonText =
            offeringsDetailsViewModel.productMetaData?.cancelWarningMetaData?.yesCtaText
        dialogBinding.yesButton.text = yesButtonText

        val noButtonText = offeringsDetailsViewModel.productMetaData?.cancelWarningMetaData?.noCtaText
        dialogBinding.noButton.text = noButtonText

        dialogBinding.yesButton.setOnClickListener {
            onBackButtonClick(deleteCartItemDialog)
        }

        dialogBinding.noButton.setOnClickListener {
            onCancelButtonClick(deleteCartItemDialog)
        }

        deleteCartItemDialog.show()
        // The window size is set after show; on a 1080 px wide screen the width is 1080 × 6 / 7 =
        // 925 px with integer division.
        deleteCartItemDialog.window?.setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Goes back before dismissing the dialog; if the context call throws, the stack is popped
     * instead.
     */
    private fun onBackButtonClick(dialog: Dialog) {
        if (!isAdded || view == null) return

        try {
            (requireContext() as? MainActivity)?.onBackPressed()
        } catch (e: Exception) {
            findNavController().popBackStack()
        }

        dialog.dismiss()
    }

    private fun onCancelButtonClick(dialog: Dialog) {
        if (!isAdded || view == null) return
        dialog.dismiss()
    }

    /**
     * Warns when an add is tapped while the added count already equals the batch size. Example:
     * batchSize 3, addedQuantity 3 and "add_quantity" shows the warning; addedQuantity 2 does not.
     * A null batch size never warns, and the message is empty when metadata lacks it.
     */
    private fun showItemExceededSnackBar(
        product: Product,
        action: String?
    ) {
        val currentBinding = binding
        if (currentBinding != null) {
            val addedQuantity = product.addedQuantity
            val batchSize = product.batchSize
            if (batchSize != null && addedQuantity == batchSize && action == "add_quantity") {
                val itemExceededSnackBar = Snackbar.make(
                    currentBinding.root,
                    offeringsDetailsViewModel.productMetaData?.multiAddExceedWarningMessage ?: "",
                    Snackbar.LENGTH_LONG
                )
                val snackView = itemExceededSnackBar.view
                val textView = snackView.findViewById<TextView>(
                    com.fennevia.R.id.snackbar_text
                )
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    com.fennevia.R.drawable.ic_info_white,
                    0,
                    0,
                    0
                )
                textView.compoundDrawablePadding =
                    resources.getDimensionPixelOffset(com.fennevia.R.dimen.S)
                itemExceededSnackBar.anchorView = currentBinding.anchorView
                itemExceededSnackBar.show()
            }
        }
    }

    /**
     * Opens login only from this screen, with the "teltaza_add_to_cart" source and the expanded
     * title; navigation failures are ignored.
     */
    private fun showLogin() {
        try {
            if (!findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment
                )
            ) return

            val title = getString(R.string.offering_login_title_expanded)
            val bundle = bundleOf(
                "source" to "teltaza_add_to_cart",
                "title" to title,
                "subTitle" to "",
                "iconUrl" to ""
            )
            findNavController().navigate(R.id.action_offeringsDetailsFragment_to_navigation_login, bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Starts a Paytm transaction only when the response has a transaction token; without one a
     * retry toast appears. A "TXN_SUCCESS" status goes to navigateToPaytmSuccess, any other
     * response to navigateToPaytmFailure, and every error or cancel callback reports
     * payment_failure. App invoke is switched off before starting.
     */
    private fun startPaytmFlow(orderId: String?, paymentInfo: PaytmPaymentInfo?) {
        if (paymentInfo?.txn_token.isNullOrEmpty()) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.try_again),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val request = PaytmOrder(
            paymentInfo?.order_id, paymentInfo?.merchant_id, paymentInfo?.txn_token,
            orderId, paymentInfo?.callback_url,
        )

        PaytmTransactionManager(request, object : PaytmTransactionCallback {
            override fun onTransactionResponse(inResponse: Bundle?) {
                if (inResponse?.getString("STATUS") == "TXN_SUCCESS") {
                    lifecycleScope.launch {
                        navigateToPaytmSuccess(inResponse)
                    }
                } else {
                    lifecycleScope.launch {
                        navigateToPaytmFailure(inResponse)
                    }
                }
            }

            override fun networkNotAvailable() {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun onErrorProceed(s: String?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            fun clientAuthenticationFailed(s: String?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun someUIErrorOccurred(s: String?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun onErrorLoadingWebPage(i: Int, s: String?, s1: String?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            fun onBackPressedCancelTransaction() {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun onTransactionCancel(s: String?, bundle: Bundle?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

        }).apply {
            appInvokeEnabled = false
        }.startTransaction(requireActivity() as? MainActivity)
    }

    /**
     * Needs addressLauncher from onCreate and the checkout values saved by
     * storeServiceTypeAndStoreIdForStripe; the sheet uses the fragment's productMetaData
     * publishable key, empty when missing.
     */
    fun startStripeAddressCollectionFlow() {
        val configuration = AddressLauncher.Configuration(
            title = "Billing Address"
        )

        addressLauncher!!.present(
            publishableKey = productMetaData?.publishableKey ?: "",
            configuration = configuration
        )
    }

    private fun startStripeFlow(orderId: String?, paymentInfo: StripePaymentInfo?) {
        // Saves the secret and order id for later steps. A null secret becomes the text "null"
        // through toString.
        paymentIntentClientSecret = paymentInfo?.stripeClientSecret.toString()

        stripeOrderId = paymentInfo?.orderId ?: ""

        // Stripe is initialised with the response's publishable key before the sheet is presented;
        // this order is needed for the sheet to open.
        PaymentConfiguration.init(
            requireContext(),
            paymentInfo?.publishableKey ?: ""
        )
        presentPaymentSheet()
    }

    /**
     * Has to run before startStripeAddressCollectionFlow, because the address result reads these
     * fields; nulls are stored as empty strings.
     */
    fun storeServiceTypeAndStoreIdForStripe(
        serviceTypeCheckout: String?,
        storeInfoCheckout: StoreInfo?,
        storeIdCheckout: String?
    ) {
        this.serviceTypeCheckout = serviceTypeCheckout.orEmpty()
        this.storeInfoCheckout = storeInfoCheckout
        this.storeIdCheckout = storeIdCheckout.orEmpty()
    }
    /**
     * Shows or hides the cart bar based on the selected items and the service type.
     */
    private fun updateCartVisibility(binding: OfferingsDetailsBinding, productList: List<Product?>) {
        // Uses the first product's short name, or the text "null" when it is missing or empty.
        val type = if (productList.firstOrNull()?.shortName != null &&
            (productList.firstOrNull()?.shortName ?: "null") != ""
        ) {
            productList.firstOrNull()?.shortName ?: "null"
        } else {
            "null"
        }
        // Examples outside promoter: short name "Diya" shows the bar, "LEVEL_2" hides it, and an
        // empty list hides it. The test is a substring match against the joined text, so a short
        // name such as "EVEL_1" also hides it.
        if (currentServiceType != "promoter") {
            // Products whose short name is a LEVEL_n tier keep the cart hidden
            if (productList.isNotEmpty() && "LEVEL_1LEVEL_2LEVEL_3".contains(
                    type,
                    ignoreCase = false
                ).not()
            ) {
                binding.cartLayout.visibility = VISIBLE
            } else {
                if (productList.isNotEmpty()) {
                    val shortName = productList.firstOrNull()?.shortName ?: ""
                    if (!"LEVEL_1LEVEL_2LEVEL_3".contains(shortName, ignoreCase = false)) {
                        return
                    }
                }
                binding.cartLayout.visibility = GONE
            }
        } else {
            if (productList.isNotEmpty()) {
                binding.cartLayout.visibility = VISIBLE
            } else {
                binding.cartLayout.visibility = GONE
            }
        }
    }

    /**
     * Redraws the cart bar from the whole cart: the struck-through base price shows only when some
     * item is discounted, and the button reads go-ahead when the first item's type is "item", the
     * pooja text otherwise.
     */
    private fun updateUi(productList: List<Product>) {
        val binding = binding ?: return
        updateCartVisibility(binding, productList)
        val discountedItem = productList.find { item ->
            item.isDiscounted ?: false
        }
        if (discountedItem != null) {
            binding.tvBasePrice.visibility = VISIBLE
        } else {
            binding.tvBasePrice.visibility = GONE
        }

        binding.tvCartValue.text = OfferingsUtil.getCartValueUsingItemType(productList, productList.firstOrNull()?.type, binding.tvCartValue.context, productList.firstOrNull()?.currencySymbol)
        binding.tvBasePrice.text = OfferingsUtil.getPriceText(productList.firstOrNull()?.currencySymbol, OfferingsUtil.getTotalBasePrice(productList))
        binding.tvBasePrice.paintFlags = binding.tvBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val serviceDetailsList = productList.filter { item ->
            item.isAddOn ?: false
        }
        val mainServiceDetails = productList.filter { item ->
            (item.isAddOn ?: false).not()
        }
        // Example: one main item plus 2 add-ons gives "<main name> + 2 <offerings text>"; with
        // only add-ons the first item's store name is used; with no add-ons the title is the store
        // name alone.
        binding.tvCartTitle.text = if (serviceDetailsList.isNotEmpty()) {
            if (mainServiceDetails.isNotEmpty()) {
                "${mainServiceDetails[0]?.name} + ${serviceDetailsList.size} ${getString(R.string.offerings_text)}"
            } else {
                "${productList.firstOrNull()?.storeName} + ${serviceDetailsList.size} ${getString(R.string.offerings_text)}"
            }
        } else {
            productList.firstOrNull()?.storeName.toString()
        }

        binding.tvCartAction.text = getString(
            if (productList.firstOrNull()?.type == "item") {
                R.string.go_ahead
            } else {
                R.string.book_pooja
            }
        )
    }

    /**
     * Downloads the share video using [DownloadManager] and updates loading UI.
     */
    fun downloadShareVideo(context: Context, url: String) {
        // Example: for ".../clip.mp4" the title is "clip.mp4" and the file goes to Downloads under
        // "/clip.mp4". A failure building or queueing the request hides progress and enables the
        // share button again.
        binding?.downloadProgress?.visibility = VISIBLE
        try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val request = DownloadManager.Request(Uri.parse(url))
                .setTitle(url.substring(url.lastIndexOf("/") + 1))
                .setDescription(getString(R.string.offerings_downloading))
                .setMimeType("video/mp4")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    url.substring(url.lastIndexOf("/"))
                )
            // Without a DownloadManager the id is set to 1, and the receiver then matches on that
            // value.
            downloadId = downloadManager?.enqueue(request) ?: 1L
        } catch (e: Exception) {
            binding?.let { binding ->
                binding.downloadProgress.visibility = GONE
                binding.btnShareVideo.isEnabled = true
            }
        }
    }


    /**
     * Fires the Teltaza product list success analytics event.
     */
    fun fireApiSuccessEvent(loadTime: String) {
        try {
            analyticsInstance.logEvent(
                "teltaza_product_list_api_success",
                "app",
                null,
                "mandir",
                null,
                "templeTab",
                loadTime,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("load_time", loadTime)
            )
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Registers the static payment status listener.
     *
     * On success, or on failure when the third argument is non-zero, it navigates
     * to the payments loading screen if this screen was opened from the product list.
     */
    fun listenPaymentStatus() {
        // The lambda replaces the static listener, so only the screen that set it last gets
        // results; they are passed on labelled "razorpay".
        paymentStatusListener = { type: String, data: PaymentData?, close: Int ->
            if (type == "payment_success" && isNavigateFromProductListPage) {
                navigateToPaymentsLoadingFragment(data, "payment_success", "razorpay", null)
            } else if (type == "payment_failure") {
                if (isNavigateFromProductListPage) {
                    if (close != 0) {
                        navigateToPaymentsLoadingFragment(
                            data,
                            "payment_failure",
                            "razorpay",
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Checks the cart for items of other stores before adding, then logs the add to analytics and
     * to Branch. A product without a store id is never added, but the events are still sent.
     */
    override fun onAddToCartItemClicked(products: Product, p1: Int) {

        products.storeId?.let { storeId ->
            val cartItems = offeringsDetailsViewModel.getItemWithoutStoreId(storeId)
            // observeOnce reads the other-store items one time per tap.
            cartItems.asLiveData().observeOnce(viewLifecycleOwner) {
                confirmReplaceCart(products, p1, it)
            }
        }

        lifecycleScope.launch {
            val productName = JSONArray()
            val productPrice = JSONArray()
            try {
                // Lists the names and prices of this screen's cart items for both events.
                for (item in offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                    storeId ?: ""
                )) {
                    productName.put(item.name)
                    productPrice.put(item.price)
                }
            } catch (e: Exception) {
            }

            try {
                analyticsInstance.logEvent(
                    "teltaza_cart_actions",
                    "user",
                    "click",
                    "mandir",
                    location = "temple_item",
                    attr1 = "add",
                    attr2 = products.storeId,
                    attr3 = products.name,
                    attr4 = products.id,
                    attr5 = store?.serviceType,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("cart_actions_source_location", "temple_item")
                        .put("cart_action", "add")
                        .put("mandir_id", products.storeId)
                        .put("mandir_name", store?.title ?: "")
                        .put("item_title", products.name)
                        .put("item_id", products.id)
                        .put("temple_position_vertical", cardPosition)
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(
                                storeInfo?.serviceType
                            )
                        )
                        .put(
                            "temple_position_vertical",
                            prefsInstance.getString("card_vertical_positoin", "")
                        )
                        .put(
                            "temple_position_horizontal",
                            prefsInstance.getString("card_horizontal_position", "")
                        )
                        .put(
                            "cart_item_count",
                            offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                                store?.storeId
                                    ?: ""
                            ).size.toString()
                        )
                        .put(
                            "cart_value",
                            OfferingsUtil.getTotalPrice(offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: ""))
                        )
                        .put("cart_items_sku", productName)
                        .put("cart_items_sku_cost", productPrice)
                        .put("sku_quantity", products.addedQuantity.toString())
                        .put(
                            "is_sku_discounted",
                            OfferingsUtil.getTeltazaSKUDiscountEventAttrName(
                                products.isDiscounted ?: false
                            )
                        )
                )
            } catch (e: Exception) {

            }
            try {
                BranchEventAnalyticsBuilder(BranchEvents.ADD_TO_CART).apply {
                    put(
                        "cart_actions_source_location",
                        "item_detail_bottomsheet"
                    )
                    put(
                        "cart_action",
                        "add"
                    )
                    put("mandir_id", products.storeId)
                    put("mandir_name", store?.title)
                    put("item_title", products.name)
                    put("item_id", products.id)
                    put(
                        "temple_position_vertical",
                        cardPosition
                    )
                    put("temple_display_title", store?.displayTitle)
                    put(
                        "temple_display_subtitle",
                        store?.subTitle
                    )
                    put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(
                            store?.serviceType
                        )
                    )
                    put(
                        "temple_position_vertical",
                        CustomGlideUrl.prefs.getString(
                            "card_vertical_positoin", ""
                        )
                    )
                    put(
                        "temple_position_horizontal",
                        CustomGlideUrl.prefs.getString(
                            "card_horizontal_position", ""
                        )
                    )
                    put(
                        "cart_item_count",
                        offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                            store?.storeId
                                ?: ""
                        ).size.toString()
                    )
                    put(
                        "cart_value",
                        OfferingsUtil.getTotalPrice(
                            offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: "")
                        )
                    )
                    put(
                        "cart_items_sku",
                        productName.toString()
                    )
                    put(
                        "cart_items_sku_cost",
                        productPrice.toString()
                    )
                    put(
                        "sku_quantity",
                        products.addedQuantity.toString()
                    )
                    put(
                        "is_sku_discounted",
                        OfferingsUtil.getTeltazaSKUDiscountEventAttrName(
                            products.isDiscounted ?: false
                        )
                    )
                }.logEvent(requireContext())

            } catch (e: Exception) {
            }
        }
    }
    /**
     * AddressLauncher registers for an activity result, so it is built in onCreate, before the
     * fragment starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addressLauncher = AddressLauncher(this@OfferingsDetailsFragment, ::onAddressLauncherResult)
        setBaseFragmentValues()
    }

    /**
     * Clears every static listener and drops the adapter, so later calls from other code do not
     * reach a fragment whose view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        paymentStatusListener = null
        backPressListener = null
        onMuteListener = null
        onScrollFlashListener = null
        deeplinkBackPressListener = null
        onPauseListener = null
        userBottomSheetListener = null
        adapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the receiver after onPause has already unregistered it.
        onDownloadComplete = null
    }

    /**
     * Handles the pause event of the fragment.
     * This method is called when the fragment is no longer in the foreground.
     * It performs cleanup tasks such as unregistering receivers, releasing the player,
     * and invoking a pause listener if available. It also updates analytics data.
     * Any exception raised along the way is ignored.
     */
    override fun onPause() {
        // The receiver is unregistered here and registered again in onResume. Everything sits in
        // one try, so if unregistering throws, the player release, pause listener and analytics
        // data are skipped too, while super.onPause still runs.
        try {
            if (isAdded)
                context?.unregisterReceiver(onDownloadComplete)
            if (exoPlayer != null && exoPlayer != null) exoPlayer?.release()
            if (onPauseListener != null) {
                onPauseListener?.invoke()
            }
            addGenericAnalyticsData(
                JSONObject().put(
                    "service_name",
                    OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType)
                )
                    .put("mandir_name", store?.title)
                    .put("mandir_id", store?.storeId)
            )
        } catch (e: Exception) {
        }
        super.onPause()
    }

    // handle call back
    override fun onRemoveFromCartItemClicked(product: Product) {

        // Deletes the item by id, then logs the removal to analytics and to Branch, where it goes
        // out under the add-to-cart event with cart_action "remove".
        offeringsDetailsViewModel.deleteSingleItem(product.id)

        lifecycleScope.launch {
            val itemNames = JSONArray()
            val itemPrices = JSONArray()
            try {
                val items = offeringsDetailsViewModel.getItemsWithStoreIdOnce(storeId ?: "")
                for (item in items) {
                    itemNames.put(item.name)
                    itemPrices.put(item.price)
                }
            } catch (e: Exception) {
            }

            try {

                // Logs the removal through the analytics helper
                analyticsInstance.logEvent(
                    event = "teltaza_cart_actions",
                    eventType = "user",
                    subType = "click",
                    source = "mandir",
                    location = "temple_item",
                    attr1 = "remove",
                    attr2 = product.storeId,
                    attr3 = product.name,
                    attr4 = product.id,
                    attr5 = OfferingsUtil.getTeltazaEventAttrName(store?.serviceType),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject()
                        .put("cart_actions_source_location", "temple_item")
                        .put("cart_action", "remove")
                        .put("mandir_id", product.storeId)
                        .put("mandir_name", store?.title ?: "")
                        .put("item_title", product.name)
                        .put("item_id", product.id)
                        .put("temple_position_vertical", cardPosition)
                        .put("temple_display_title", store?.displayTitle)
                        .put("temple_display_subtitle", store?.subTitle)
                        .put(
                            "service_name",
                            OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType)
                        )
                        .put(
                            "temple_position_vertical",
                            prefsInstance.getString("card_vertical_positoin", "")
                        )
                        .put(
                            "temple_position_horizontal",
                            prefsInstance.getString("card_horizontal_position", "")
                        )
                        .put(
                            "cart_item_count",
                            offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                                store?.storeId ?: ""
                            ).size.toString()
                        )
                        .put(
                            "cart_value",
                            OfferingsUtil.getTotalPrice(
                                offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                                    store?.storeId ?: ""
                                )
                            )
                        )
                        .put("cart_items_sku", itemNames)
                        .put("cart_items_sku_cost", itemPrices)
                        .put("sku_quantity", product.addedQuantity.toString())
                        .put(
                            "is_sku_discounted",
                            OfferingsUtil.getTeltazaSKUDiscountEventAttrName(
                                product.isDiscounted ?: false
                            )
                        )
                )

            } catch (e: Exception) {
            }

            // Also sends the cart event to Branch
            try {
                BranchEventAnalyticsBuilder(BranchEvents.ADD_TO_CART).apply {
                    put(
                        "cart_actions_source_location",
                        "item_detail_bottomsheet"
                    )
                    put(
                        "cart_action",
                        "remove"
                    )
                    put(
                        "mandir_id",
                        product.storeId
                    )
                    put("mandir_name", store?.title)
                    put("item_title", product.name)
                    put("item_id", product.id)
                    put(
                        "temple_position_vertical",
                        cardPosition
                    )
                    put(
                        "temple_display_title",
                        store?.displayTitle
                    )
                    put(
                        "temple_display_subtitle",
                        store?.subTitle
                    )
                    put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                    )
                    put(
                        "temple_position_vertical",
                        CustomGlideUrl.prefs.getString("card_vertical_positoin", "")
                    )
                    put(
                        "temple_position_horizontal",
                        CustomGlideUrl.prefs.getString("card_horizontal_position", "")
                    )
                    put(
                        "cart_item_count",
                        offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: "").size.toString()
                    )
                    put(
                        "cart_value",
                        OfferingsUtil.getTotalPrice(
                            offeringsDetailsViewModel.getItemsWithStoreIdOnce(
                                store?.storeId ?: "")
                        )
                    )
                    put("cart_items_sku", itemNames.toString())
                    put(
                        "cart_items_sku_cost",
                        itemPrices.toString()
                    )

                    put(
                        "sku_quantity",
                        product.addedQuantity.toString()
                    )
                    put(
                        "is_sku_discounted",
                        OfferingsUtil.getTeltazaSKUDiscountEventAttrName(product.isDiscounted ?: false)
                    )
                }.logEvent(requireContext())
            } catch (e: Exception) {
            }

        }
    }


    /**
     * Opens the product detail sheet with the product, its position, the entry store and the first
     * store card of the current list; it does nothing when another screen is current.
     */
    override fun onRootCardClickListener(product: Product, position: Int) {
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment)) {
            try {
                findNavController().navigate(
                    OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToOfferingsDetailBottomSheet(
                        product,
                        this.store,
                        this.cardPosition,
                        position,
                        source,
                        offeringsDetailsViewModel.productMetaData,
                        offeringsDetailsViewModel.productListCards?.firstOrNull { currentModel ->
                            return@firstOrNull currentModel.type == "store"
                        }?.store
                    )
                )
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onSimpleBannerClicked(position: Int?, simpleBanner: SimpleBanner?) {
        val deeplink = simpleBanner?.banner?.deeplink
        // A banner with an empty deeplink scrolls to the inventory items instead of navigating
        if (simpleBanner != null && deeplink != null && deeplink.isEmpty()) {
            val itemPosition =
                offeringsDetailsViewModel?.productListCards?.map { it.type }
                    ?.indexOf("inventory_item")
            val smoothScroller = object : LinearSmoothScroller(context) {
                // SNAP_TO_START scrolls until the target card sits at the top.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
            // If no card has type "inventory_item", indexOf gives -1 rather than null; both -1
            // and a null card list fall back to 0.
            smoothScroller.targetPosition = itemPosition?.takeIf { it >= 0 } ?: 0
            if (simpleBanner.banner?.metaData?.isFlash == true) {
                isFlashInventoryItem = true
            }
            (binding?.productListRecyclerView?.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        } else {
            // A non-empty deeplink opens through safeNavigateToDeepLink; a null deeplink or banner
            // does nothing.
            deeplink?.let {
                findNavController().safeNavigateToDeepLink(
                    Uri.parse(it),
                    requireContext()
                )
            }
        }
    }
    override fun onUpdateCartItemClicked(product: Product, updateType: String) {
        // The warning is checked before updateItemQuantity runs, so it uses the count at tap time.
        // A null batch size is sent as 0.
        showItemExceededSnackBar(product, updateType)
        offeringsDetailsViewModel.updateItemQuantity(
            product.id ?: "",
            updateType,
            product.addedQuantity,
            product.batchSize ?: 0L
        )
        lifecycleScope.launch {
            val itemNames = JSONArray()
            val cartItemCost = JSONArray()
            // Any update type other than "add_quantity" is logged as "remove" in both events.
            val cartAction = if (updateType == "add_quantity") "add" else "remove"

            try {
                offeringsDetailsViewModel.getItemsWithStoreIdOnce(storeId ?: "").forEach { item ->
                    itemNames.put(item.name)
                    cartItemCost.put(item.price)
                }
            } catch (ignored: Exception) {
            }

            try {
                analyticsInstance.logEvent(
                    event = "teltaza_cart_actions",
                    eventType = "user",
                    subType = "click",
                    source = "mandir",
                    location = "temple_item",
                    attr1 = cartAction,
                    attr2 = product.storeId,
                    attr3 = product.name,
                    attr4 = product.id,
                    attr5 = OfferingsUtil.getTeltazaEventAttrName(store?.serviceType),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put(
                        "cart_actions_source_location", "temple_item"
                    ).put(
                        "cart_action", cartAction
                    ).put(
                        "mandir_id", product.storeId
                    ).put(
                        "mandir_name", store?.title ?: ""
                    ).put(
                        "item_title", product.name
                    ).put(
                        "item_id", product.id
                    ).put(
                        "temple_position_vertical", cardPosition
                    ).put(
                        "temple_display_title", store?.displayTitle
                    ).put(
                        "temple_display_subtitle", store?.subTitle
                    ).put(
                        "service_name",
                        OfferingsUtil.getTeltazaEventAttrName(storeInfo?.serviceType)
                    ).put(
                        "temple_position_vertical",
                        prefsInstance.getString("card_vertical_positoin", "")
                    ).put(
                        "temple_position_horizontal",
                        prefsInstance.getString("card_horizontal_position", "")
                    ).put(
                        "cart_item_count",
                        offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: "").size.toString()
                    ).put(
                        "cart_value",
                        OfferingsUtil.getTotalPrice(offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: ""))
                    ).put(
                        "cart_items_sku", itemNames
                    ).put(
                        "cart_items_sku_cost", cartItemCost
                    ).put(
                        "sku_quantity", product.addedQuantity.toString()
                    ).put(
                        "is_sku_discounted",
                        OfferingsUtil.getTeltazaSKUDiscountEventAttrName(product.isDiscounted ?: false)
                    )
                )

            } catch (ignored: Exception) {
            }
            val eventName = BranchEvents.ADD_TO_CART
            try {
                val addToCartEvent = BranchEventAnalyticsBuilder(eventName)
                addToCartEvent.put("cart_actions_source_location", "item_detail_bottomsheet")
                addToCartEvent.put("cart_action", cartAction)
                addToCartEvent.put("mandir_id", product.storeId)
                addToCartEvent.put("mandir_name", store?.title)
                addToCartEvent.put("item_title", product.name)
                addToCartEvent.put("item_id", product.id)
                addToCartEvent.put("temple_position_vertical", cardPosition)
                addToCartEvent.put("temple_display_title", store?.displayTitle)
                addToCartEvent.put("temple_display_subtitle", store?.subTitle)
                addToCartEvent.put(
                    "service_name",
                    OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                )
                addToCartEvent.put(
                    "temple_position_vertical",
                    CustomGlideUrl.prefs.getString("card_vertical_positoin", "")
                )
                addToCartEvent.put(
                    "temple_position_horizontal",
                    CustomGlideUrl.prefs.getString("card_horizontal_position", "")
                )
                addToCartEvent.put(
                    "cart_item_count",
                    offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: "").size.toString()
                )
                addToCartEvent.put(
                    "cart_value",
                    OfferingsUtil.getTotalPrice(offeringsDetailsViewModel.getItemsWithStoreIdOnce(store?.storeId ?: ""))
                )
                addToCartEvent.put("cart_items_sku", itemNames.toString())
                addToCartEvent.put("cart_items_sku_cost", cartItemCost.toString())
                addToCartEvent.put("sku_quantity", product.addedQuantity.toString())
                addToCartEvent.put(
                    "is_sku_discounted",
                    OfferingsUtil.getTeltazaSKUDiscountEventAttrName(product.isDiscounted ?: false)
                )
                addToCartEvent.logEvent(
                    requireContext()
                )
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Order matters: getNavArgs fills storeId and source before setPrefs, adapter setup and the
     * first load use them; getDeeplinkQueries runs before callProductsApi so deeplink filters go
     * with page one; the cart expiry check runs before the list loads.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgs()
        initSDK()
        clearCartAfterInvalidationTime()
        setPrefs()
        setUpRecyclerView()
        getDeeplinkQueries()
        callProductsApi()
        onClicks()
        networkReconnectedListener()
        listenPaymentStatus()
        listenBackPress()
        listenToRecyclerViewScroll()
        listenDeeplinkBackPress()
    }

    fun startRazorPayFlow(price: String, orderId: String, iD: String?) {
        // Amount in the smallest currency unit
        val updatedAmount = Math.round(price.toDouble() * 100)
        val co = Checkout()
        co.setKeyID(iD ?: "RAZORPAY_KEY_ID_PLACEHOLDER")
        co.setImage(R.drawable.mandir_icon)

        try {
            val options = JSONObject().apply {
                put("name", getString(R.string.offerings_checkout_name))
                put(
                    "description",
                    if (storeInfo?.serviceType == "offerings") getString(
                        R.string.offerings_checkout_description
                    ) else getString(
                        R.string.offerings_pooja_checkout_description
                    )
                )
                // The currency is the metadata currency in upper case, and a saved mobile number,
                // when present, prefills the contact field.
                put("currency", productMetaData?.currency?.uppercase())
                put("amount", updatedAmount)
                put("theme.color", "#F18912")
                put("order_id", orderId)
                if (prefsInstance.getString("mobileNumber", "")?.isNotEmpty() == true)
                    put("prefill.contact", prefsInstance.getString("mobileNumber", ""))
            }

            co.open(requireActivity() as? MainActivity, options)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OfferingsDetailsBinding {
        // Inflates the layout without attaching it to the container; the base class receives the
        // binding.
        return OfferingsDetailsBinding.bind(inflater.inflate(R.layout.fragment_offerings_details, container, false))
    }


    // Loads the store's first page (or pageNo); the result goes through onProductsResult.
    private fun callProductsApi(pageNo: String? = null) {
        // Skips the request once the view is gone, since the observer needs viewLifecycleOwner,
        // which throws without a view.
        if (view != null && isAdded) {
            val startTime = System.currentTimeMillis()
            queryParamMap["page_no"] = pageNo ?: "1"
            onProductsResult(startTime, offeringsDetailsViewModel.loadOfferingsProducts(storeId, queryParamMap))
        }
    }

    /**
     * Replace-cart dialog used by confirmReplaceCart. Unlike the cancel warning it can be
     * dismissed; yes launches deleteCartItem with the product, position and dialog, and no only
     * closes it.
     */
    fun showDeleteItemDialog(product: Product?, title: String, desc: String, position: Int) {
        val dialog = Dialog(requireActivity())
        val li = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        DeleteItemDialogBinding.inflate(li).apply {
            dialog.setContentView(root)
            val width = requireContext().resources.displayMetrics.widthPixels

            titleText.text = title
            descriptionText.text = desc
            noButton.text = getString(R.string.own_god_no_continue)
            yesButton.text = getString(R.string.own_god_yes_cancel)

            noButton.setOnClickListener { dialog.dismiss() }

            yesButton.setOnClickListener { lifecycleScope.launch { deleteCartItem(product, this@OfferingsDetailsFragment, position, dialog) } }
            dialog.show()
            dialog.window?.apply {
                setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }
    /**
     * Static hooks shared by every instance: setting one replaces the value left by any earlier
     * screen, and onDestroyView sets all of them back to null.
     */
    companion object {
        var backPressListener: (() -> Unit)? = null
        var deeplinkBackPressListener: (() -> Unit)? = null
        var onMuteListener: ((Boolean) -> Unit)? = null
        var onPauseListener: (() -> Unit)? = null
        var onScrollFlashListener: (() -> Unit)? = null
        var paymentStatusListener: ((String, PaymentData, Int) -> Unit)? = null
        var userBottomSheetListener: (() -> Unit)? = null
    }
}

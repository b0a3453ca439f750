package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.fennevia.R
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.glide.CustomGlideUrl
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductListAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDetailsViewModel
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import dagger.hilt.android.AndroidEntryPoint
import databinding.OfferingsDetailsBinding
import http.ApiCall
import http.ApiCallback
import retrofit2.Response as ApiResult
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import network.ApiClient
import network.Resource
import network.ResourceStatus
import app.preferences.AppPreferences

@AndroidEntryPoint
class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(),
    OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {
    var store: Store? = null
    private var isFromPaginatedAPI: Boolean = false
    var storeId: String = ""
    var storeName = ""
    private val queryParamMap = HashMap<String, String>()
    private val offeringsDetailsViewModel: OfferingsDetailsViewModel by activityViewModels()

    var adapter: OfferingsProductListAdapter? = null
    var productMetaData: ProductMetaData? = null
    var isLoading: Boolean? = null
    var storeInfo : StoreInfo? = null

    @Inject
    lateinit var apiClient: ApiClient

    @Inject
    lateinit var prefsInstance: AppPreferences
    override fun onResume() {
        super.onResume()
        // The expiry is checked every time the screen becomes visible, so an old cart is cleared
        // even after returning from the background.
        clearCartAfterInvalidationTime()
    }

    /**
     * This stays null until a paginated load fails, which sets it to false.
     */
    override fun isPaginationLoading(): Boolean? {
        return isLoading
    }

    override fun onPlusClick(item: Product) {
        lifecycleScope.launch {
            // This runs before any add and is awaited inside the coroutine, so the cart cleanup
            // for this product's store finishes before the item is put in the cart.
            deleteStoreIds(item)
            // Products whose name contains "custom", in any case, are added through the bottom
            // sheet's callback. All others are added at once.
            if (item.name?.contains("custom", true) == true) {
                val bottomSheet = AddCustomOfferingsBottomSheet(store,item) {
                    item?.let {
                        offeringsDetailsViewModel.addToCart(it)
                    }
                }
                bottomSheet.show(childFragmentManager, AddCustomOfferingsBottomSheet::class.java.simpleName)
            } else {
                item?.let {
                    offeringsDetailsViewModel.addToCart(it)
                }
            }
        }
    }

    override fun onMinusClick(item: Product) {
        item?.quantity?.let { qty ->
            val newQty = maxOf(0, qty - 1)
            if (newQty == 0) {
                offeringsDetailsViewModel.delete(item)
            } else {
                offeringsDetailsViewModel.update(item)
            }
        }
    }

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
                // SUCCESS can be delivered more than once. This flag makes sure the order response
                // is stored and a payment flow is started only the first time. Later SUCCESS
                // results are ignored, and the progress bar is not touched again.
                if (!isSuccess.element) {
                    thisRun.progress.visibility = View.GONE
                    // A SUCCESS result with null data leaves the flag false, so a later SUCCESS
                    // can still start payment.
                    result.data?.let { data ->
                        isSuccess.element = true
                        offeringsDetailsViewModel.setPlaceOrderResponse(data as PlaceOrderResponse)
                        // razor pay
                        if ((data as PlaceOrderResponse).paymentInfo?.payment_gateway == "razorpay") {
                            // Razorpay starts only when store charges are known. Without
                            // otherCharges the price is null and no flow is started. A missing
                            // order id is passed on as an empty string.
                            val priceWithOffers =
                                storeInfo?.invoiceMetaData?.otherCharges?.let { otherCharges ->
                                    OfferingsUtil.getPriceWithOffers(
                                        products, otherCharges
                                    )
                                }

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
                                val priceWithOffers =
                                    storeInfo?.invoiceMetaData?.otherCharges?.let { otherCharges ->
                                        OfferingsUtil.getPriceWithOffers(
                                            products, otherCharges
                                        )
                                    }
                                priceWithOffers?.let { price ->
                                    startPaytmFlow(
                                        price,
                                        (data as PlaceOrderResponse).paymentInfo?.paytm_data
                                    )
                                }
                            }
                        } else if ((data as PlaceOrderResponse).paymentInfo?.payment_gateway == "stripe") {
                            // Stripe is charged the price of the first order item only, not the
                            // offer-adjusted total used for the other gateways. A gateway name
                            // that matches none of these branches starts no payment.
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
                // A missing or empty server message falls back to the generic retry text.
                if (result.message.isNullOrEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.try_again),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // If showing the server's message throws, the generic retry text is shown
                    // instead.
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

    fun callProductListPagingApi(pageNo: String) {
        if (view != null && isAdded) {
            isFromPaginatedAPI = true
            // The time is taken before the request so the reported load time includes the network
            // round trip.
            val startTime = System.currentTimeMillis()
            // The query map is shared with the first-page load. page_no is overwritten here, and
            // callProductsApi resets it to "1".
            queryParamMap["page_no"] = pageNo
            offeringsDetailsViewModel.loadOfferingsProducts(storeId, queryParamMap = queryParamMap)
                .observe(viewLifecycleOwner) { onPaginatedProductsResult(startTime, it) }
        }
    }

    private fun onPaginatedProductsResult(startTime: Long, it: Resource<Any>) {
        when (it.status) {
            ResourceStatus.SUCCESS -> {
                paginatedApiSuccess(it as Resource<OfferingsProductListResponse>)
                fireApiSuccessEvent(OfferingsUtil.calculateLoadTimeInSeconds(startTime).toString())
            }

            ResourceStatus.LOADING -> {
            }

            ResourceStatus.ERROR -> {
                // On error, loading is marked finished and the footer is removed so the list is
                // not left with a spinner.
                isLoading = false
                stopDataLoadTrace()
                adapter?.removeLoadingFooter {
                }
            }
        }
    }

    private fun callProductsApi(
        storeId: String,
        firstProduct: Product?,
        products: List<Product>?,
        storeName: String?
    ) {
        if (view != null && isAdded) {
            // This always fetches page 1, whatever page the paginated loader reached before.
            queryParamMap["page_no"] = "1"
            apiClient.service().fetchProductList(storeId, queryParamMap)
                .enqueue(object : ApiCallback<ResponseWrapper<OfferingsProductListResponse>> {
                    override fun onResponse(
                        call: ApiCall<ResponseWrapper<OfferingsProductListResponse>>,
                        response: ApiResult<ResponseWrapper<OfferingsProductListResponse>>
                    ) {
                        if (response.isSuccessful) {
                            val body = response.body
                            // When the response gives no login variant, "login_regular" is stored.
                            CustomGlideUrl.prefs.putString(
                                "login_variant",
                                body?.data?.productMetaData?.loginVariant
                                    ?: "login_regular"
                            )
                            // The store id and name are stored only after a successful response. A
                            // failed or unsuccessful call leaves the previous values in place.
                            this@OfferingsDetailsFragment.storeId = storeId
                            this@OfferingsDetailsFragment.storeName = storeName ?: ""
                            offeringsDetailsViewModel.productMetaData =
                                body?.data?.productMetaData
                            this@OfferingsDetailsFragment.productMetaData =
                                body?.data?.productMetaData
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

                    // Failures are ignored, so nothing is shown and no navigation happens.
                    override fun onFailure(
                        call: ApiCall<ResponseWrapper<OfferingsProductListResponse>>,
                        t: Throwable
                    ) {

                    }
                })
        }
    }

    private fun onProductsResult(
        startTime: Long,
        it: androidx.lifecycle.LiveData<Resource<Any>>?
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
     * The invalidation setting is stored in hours and converted to milliseconds here, so 24
     * becomes 24 * 60 * 60 * 1000 = 86,400,000 ms. The cart is wiped once that much time has
     * passed since the stored add time. A stored value of 0 wipes it on every check.
     */
    private fun clearCartAfterInvalidationTime() {
        val cartAddedTime = prefsInstance.getLong("teltaza_cart_added_time")
        // the invalidation time is stored in hours
        val cartDeletedTime = prefsInstance.getLong("teltaza_cart_invalidation_time")
            .toInt() * 60 * 60 * 1000
        // This comparison uses the stored add time plus the invalidation window, both in
        // milliseconds.
        if (System.currentTimeMillis() >= cartAddedTime + cartDeletedTime) {
            offeringsDetailsViewModel.deleteAllItems()
        }
    }


    suspend fun deleteStoreIds(product: Product) {
        product.storeId?.let { offeringsDetailsViewModel.deleteItemsWithOutStoreId(it) }
    }
}

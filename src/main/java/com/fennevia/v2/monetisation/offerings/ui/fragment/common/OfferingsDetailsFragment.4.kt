package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsDetailsBinding
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.glide.CustomGlideUrl
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.fennevia.v2.payment.data.model.PlaceOrderAddress
import com.razorpay.PaymentData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(),
    OnAddToCardClickListener, OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {
    private var isProductListFired = false
    private var isProductStoreInfoFired = false
    private var productMetaData: ProductMetaData? = null
    private var store: Store? = null
    private var storeInfo: StoreInfo? = null
    private var source: String = ""
    private var storeId: String = ""
    private var cardPosition: String = ""
    private var storeName: String = ""
    private var stripeOrderId: String = ""

    companion object {
        /**
         * These listeners are stored in the companion object, so they are shared by every instance
         * of this fragment and outlive any one view.
         */
        private var backPressListener: (() -> Unit)? = null
        private var deeplinkBackPressListener: (() -> Unit)? = null
    }

    private fun listenBackPress() {
        backPressListener = {
            backPressListener()
        }
    }

    private fun listenDeeplinkBackPress() {
        deeplinkBackPressListener = {
            val deeplinkCode = arguments?.getString("deeplinkCode")
            if (!deeplinkCode.isNullOrEmpty()) {
                try {
                    val args = mainViewModel.getDeeplinkArguments()
                    // The saved deeplink arguments are cleared and the tab action reset before
                    // navigating to the main tab, so that screen does not replay the deeplink that
                    // opened this one.
                    args?.clear()
                    OfferingsTabMainFragment.setAction("")
                    findNavController().navigate(
                        R.id.action_offeringsDetailsFragment_to_offeringsMainTabFragment,
                        null,
                        null,
                        null
                    )
                    // After navigating to the main tab, this pop removes the destination just
                    // pushed, leaving the stack one step back from it.
                    findNavController().popBackStack()
                } catch (e: Exception) {
                    findNavController().popBackStack()
                }
            } else {
                findNavController().popBackStack()
            }
        }
    }

    private fun listenToRecyclerViewScroll() {
        binding?.recyclerView?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // A single child that fails is skipped, so the children after it still get
                    // their scroll update.
                    runCatching {
                        for (childIndex in 0 until recyclerView.childCount) {
                            try {
                                val child = recyclerView.getChildAt(childIndex)
                                val childViewHolder = recyclerView.getChildViewHolder(child)
                                // Each visible child gets its own coroutine on the fragment
                                // lifecycle, so the updates stop when the fragment is destroyed.
                                lifecycleScope.launch {
                                    scrollItemUpdate(
                                        childViewHolder,
                                        this@OfferingsDetailsFragment,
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
                    // Any scroll movement clears both flags, so the next settled scroll state can
                    // fire the product list and store info events again.
                    isProductStoreInfoFired = false
                    isProductListFired = false

                }
            })
        }

    }

    private fun navigateToCartViewScreen(
        productList: List<OfferingsProductListModel>? = null,
        action: String,
        productMeta: ProductMetaData?
    ) {
        try {
            // Navigation is attempted only while the fragment is attached and has a view;
            // otherwise findNavController could throw.
            if (isAdded && view != null) {
                if (productList != null) {
                    val currentDestinationFragment =
                        findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment)
                    // Leave if the nav controller is no longer on this screen, which avoids
                    // navigating twice from a stale destination.
                    if (!currentDestinationFragment) {
                        return
                    }
                    // With a product list, the store info comes from the first item of type
                    // "store"; an empty list gives null.
                    val storeInfo =
                        productList
                            .takeIf { productList.isNotEmpty() }
                            ?.firstOrNull { it.type == "store" }?.store

                    val inventory = productList
                        .takeIf { productList.isNotEmpty() }
                        ?.firstOrNull { it.type == "inventory_item" }?.inventories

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
                    // Without a product list, the stored storeId, storeName, storeInfo and view
                    // model metadata are passed instead.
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

    private fun navigateToPaymentGateway(
        serviceType: String,
        storeInfo: StoreInfo?,
        storeId: String,
        placeOrderAddress: PlaceOrderAddress? = null
    ) {
        lifecycleScope.launch {
            // Set before any await so that a payment callback arriving later is accepted by
            // navigateToPaymentsLoadingFragment.
            isNavigateFromProductListPage = true
            val itemsWithStoreIdOnce = offeringsDetailsViewModel.getItemsWithStoreIdOnce(storeId)
            // When storeInfo or its other charges are missing, the nullable chain ends in
            // toString(), so totalPrice is the text "null" and not an empty string.
            offeringsDetailsViewModel.totalPrice = storeInfo?.let {
                it.invoiceMetaData?.otherCharges?.let { otherChargeList ->
                    OfferingsUtil.getPriceWithOffers(
                        itemsWithStoreIdOnce,
                        otherCharges = otherChargeList
                    )
                }.toString()
            }.toString()
            val totalPriceAfterOffers = storeInfo?.let {
                it.invoiceMetaData?.otherCharges?.let { otherChargeList ->
                    OfferingsUtil.getPriceWithOffers(
                        itemsWithStoreIdOnce,
                        otherCharges = otherChargeList
                    )
                }.toString()
            }.toString()

            // Only an exact "0" result counts as an empty cart; a null price turns into "null" and
            // gets past this check.
            if (totalPriceAfterOffers == "0") {
                Toast.makeText(
                    requireContext(),
                    getString(R.string.offerings_total_cart_empty),
                    Toast.LENGTH_SHORT
                ).show()
                return@launch
            }


            // With other charges present, the order total includes offers. Otherwise it falls back
            // to the summed base price. If getPriceWithOffers returns null, the elvis also takes
            // the base-price branch.
            val body = storeInfo?.invoiceMetaData?.otherCharges?.let { otherChargesList ->
                OfferingsUtil.getPriceWithOffers(itemsWithStoreIdOnce, otherCharges = otherChargesList)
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
            // quantity is copied from addedQuantity only after the order body is built. Values
            // read while the body was being built are not affected.
            itemsWithStoreIdOnce.forEach {
                it.quantity = it.addedQuantity
            }
            // No order is placed when no body could be built.
            body?.let {
                callPlaceOrderApi(
                    it,
                    itemsWithStoreIdOnce,
                )
            }
        }
    }
    private var isNavigateFromProductListPage: Boolean = false

    fun navigateToPaymentsLoadingFragment(
        paymentData: PaymentData?,
        paymentStatus: String,
        paymentGatewayType: String,
        paytmOrderId: String?
    ) {
        // Payment results are ignored unless this screen started the checkout, which guards
        // against callbacks meant for other screens.
        if (isAdded && view != null && isNavigateFromProductListPage) {
            lifecycleScope.launch {
                // The short delay gives the navigation state time to settle after the payment
                // screen returns, before the destination check.
                delay(100)
                    val currentDestinationFragment =
                        findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment)
                    if (!currentDestinationFragment) {
                        return@launch
                    }
                    val placeOrderResponse = offeringsDetailsViewModel.placeOrderResponse
                    val totalPrice = offeringsDetailsViewModel.totalPrice
                    // Missing payment fields become empty strings, since the navigation arguments
                    // take non-null values.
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

}

/*
 * Applies a successful product-list response to the offerings details fragment. It stores the
 * login variant, copies metadata and cards into the fragment and its ViewModel, replaces the
 * shimmer with the real list, runs the cart, back-press and analytics steps, and may show the
 * floating video.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import com.fennevia.v2.glide.CustomGlideUrl
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import kotlinx.coroutines.delay
import network.Resource

internal suspend fun productApiSuccessBlock(offeringsDetailsFragment: OfferingsDetailsFragment, it: Resource<OfferingsProductListResponse?>) {
    // Suspends for 100 ms before touching any state or views.
    delay(100)
    // A missing response, metadata or variant stores "login_regular".
    CustomGlideUrl.prefs.saveString("login_variant", it.data?.productMetaData?.loginVariant?: "login_regular")
    offeringsDetailsFragment.productMetaData = it.data?.productMetaData
    offeringsDetailsFragment.offeringsDetailsViewModel.productMetaData = it.data?.productMetaData
    offeringsDetailsFragment.offeringsDetailsViewModel.productListCards = it.data?.cards
    // Taken from the first card of type "store"; with no such card or no response it becomes an
    // empty string.
    offeringsDetailsFragment.currentServiceType = it.data?.cards?.firstOrNull { it1 -> it1.type == "store" }?.store?.serviceType ?: ""
    // The shimmer is hidden before the cards are submitted, so the list takes the placeholder's
    // place.
    offeringsDetailsFragment.binding?.recyclerView?.hideShimmerAdapter()
    offeringsDetailsFragment.adapter?.submitList(it.data?.cards)
    offeringsDetailsFragment.addProductToCartIfIdPresent(it.data?.cards?.toMutableList())
    offeringsDetailsFragment.setLocalVariables(it.data?.cards)
    offeringsDetailsFragment.invokeTabBackPressListener()
    // Written from storeInfo, not from the response cards; "" is stored when storeInfo or its
    // service type is null.
    offeringsDetailsFragment.prefsInstance.putString("offerings_service_type", offeringsDetailsFragment.storeInfo?.serviceType ?: "")
    offeringsDetailsFragment.fireImpressionEvent()
    offeringsDetailsFragment.fireBranchImpressionEvent()

    offeringsDetailsFragment.getItems()
    offeringsDetailsFragment.storeName = it.data?.cards?.firstOrNull { it.type == "store" }?.store?.name ?: ""
    try {
        // Show the floating video once, for the first store card of the offerings service
        it.data?.cards?.firstOrNull { card ->
            if (card.type == "store" && card.store?.serviceType == "offerings") {
                offeringsDetailsFragment.sharedViewModel.showFloatingVideo.postValue(true)
                true
            } else {
                false
            }
        }

    }catch (ex: Exception){
    }
}

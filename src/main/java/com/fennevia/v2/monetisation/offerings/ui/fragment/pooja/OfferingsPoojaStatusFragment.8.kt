package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import cn.FragmentOfferingsPoojaStatusBinding
import com.fennevia.R
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaOrderStatusAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsReorderAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import com.fennevia.v2.uicomponents.leaveDialoguePopup
import network.Resource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Fills the order status and reorder lists, shows the login prompt and refreshes the order UI after a delay.
class OfferingsPoojaStatusFragment : BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    private var offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null
    private var offeringsPoojaReorderResponse: OfferingsPoojaReorderResponse? = null
    private var offeringsOrderStatusAdapter: OfferingsPoojaOrderStatusAdapter? = null
    private var offeringsReorderAdapter: OfferingsReorderAdapter? = null
    private var order: OfferingsPoojaOrderStatusResponse? = null
    private var isFromVideo: Boolean? = null

    private fun setUpReorderRecyclerView() {
        offeringsReorderAdapter = OfferingsReorderAdapter(
            analytics,
            prefs,
            orderId = order?.id,
            offeringsPoojaReorderResponse,
            this
        )
        binding?.reorderRecyclerView?.adapter = offeringsReorderAdapter
    }

    private fun showLoginDialog() {
        // The prompt only appears when the stored login flag is false.
        if (!prefs.getBoolean("is_user_logged_in")) {
            requireContext().leaveDialoguePopup(
                resources.getString(R.string.priya_bhakt_text),
                resources.getString(R.string.offering_login_alert_subtitle),
                resources.getString(R.string.yes_login_kre),
                resources.getString(R.string.leave_community_no),
                "",
                {
                    // Cancelling or dismissing keeps the overlay up, so the page stays blocked
                    // until the user logs in.
                    binding?.loginOverlay?.visibility = View.VISIBLE
                }, {
                    binding?.loginOverlay?.visibility = View.GONE
                    // The overlay is hidden before navigating so it is not left showing on return.
                    navigateToLogin()
                }, {
                    binding?.loginOverlay?.visibility = View.VISIBLE
                }
            )
        }
    }

    private fun statusApiSuccess(offeringsPoojaOrderStatusResponseResource: Resource.Success<OfferingsPoojaOrderStatusResponse>) {
        // Each step below gets the same response and must cope with null data, since the success
        // result may carry none.
        setBillUi(offeringsPoojaOrderStatusResponseResource.data)
        setReview(offeringsPoojaOrderStatusResponseResource.data)
        setTexts(offeringsPoojaOrderStatusResponseResource.data)
        setSnackbarUi(offeringsPoojaOrderStatusResponseResource.data)
        updateUi(offeringsPoojaOrderStatusResponseResource.data)
        submitListAdapters(offeringsPoojaOrderStatusResponseResource)
        setOrderFreshChatMetadata(offeringsPoojaOrderStatusResponseResource.data)
        navigateToForm(offeringsPoojaOrderStatusResponseResource.data)
        setSeeMoreTextVisibility()
    }

    private fun submitListAdapters(
        offeringsPoojaOrderStatusResponseResource: Resource.Success<OfferingsPoojaOrderStatusResponse>
    ) {

        // A pooja order counts as completed when it is delivered, or when it cannot be delivered
        // and its order status is completed; other types go by order status alone.
        val isOrderCompleted = if (offeringsPoojaOrderStatusResponseResource.data?.type == "pooja") {
            when (offeringsPoojaOrderStatusResponseResource.data?.delivery_status) {
                "not_deliverable" -> {
                    offeringsPoojaOrderStatusResponseResource.data?.order_status == "completed"
                }
                "delivery_success" -> true
                else -> false
            }
        } else {
            offeringsPoojaOrderStatusResponseResource.data?.order_status == "completed"
        }


        val inCompleteList = offeringsPoojaOrderStatusResponseResource.data?.cards?.toMutableList()

        // A completed order shows only the store info, mannat banner and at most one fulfilment
        // media card; otherwise every card goes to the adapter.
        if (isOrderCompleted == true) {
            val updatedList = inCompleteList?.filter {
                it.type == "store_info_pooja"
                        || it.type == "store_info"
                        || it.type == "mannat_banner"
            }?.toMutableList()
            val orderMediaItemInfo =
                inCompleteList?.filter { it.type == "order_fulfilment_media" }
                    ?.firstOrNull()
            // The media card is appended after the kept cards, so it always ends up last in the
            // completed list.
            orderMediaItemInfo?.let { updatedList?.add(it) }
            offeringsOrderStatusAdapter?.submitList(getActualOrderList(updatedList))
        } else {
            offeringsOrderStatusAdapter?.submitList(getActualOrderList(filteredList = offeringsPoojaOrderStatusResponseResource.data?.cards?.toMutableList()))
        }

        // Only visible cards with a non-empty type other than the bill, whose type is in the pooja
        // type list, are counted here.
        val filteredReorderList = offeringsPoojaOrderStatusResponseResource.data?.cards?.filter {
            it.visible == true
                    && it.type != "order_bill"
                    && it.type != ""
        }?.toMutableList()

        filteredReorderList?.removeIf {
            !ConstantTypes.offeringsPoojaTypeList.contains(it.type)
        }

        // This is the last index, not the count: it is -1 for an empty list and null when the
        // response has no cards.
        val listSize = filteredReorderList?.lastIndex

        lifecycleScope.launch {
            submitListAdaptersAsync(
                listSize,
                offeringsPoojaOrderStatusResponseResource,
                this@OfferingsPoojaStatusFragment
            )
        }

        // Opened from a video, the fragment jumps to the last fulfilment media card and posts the
        // fulfilment call for it; both get null when no such card exists.
        if (isFromVideo == true) {
            navigateToScreens(
                inCompleteList?.findLast {
                    it.type == "order_fulfilment_media"
                }?.order_fulfilment_media, this@OfferingsPoojaStatusFragment.findNavController()
            )
            postVideoFullfillmentCall(
                inCompleteList?.findLast {
                    it.type == "order_fulfilment_media"
                }?.order_fulfilment_media
            )
        }
    }

    private fun submitListReorderAdapter(
        offeringsPoojaOrderStatusResponseResource: Resource.Success<OfferingsPoojaReorderResponse>
    ) {
        // The reorder section shows only when the first large banner card is visible and has a
        // non-empty banner list; with no such card the flag stays null and the section is hidden.
        val isCardVisible = offeringsPoojaOrderStatusResponseResource.data?.cards?.takeIf {
            it.isNotEmpty()
        }?.filter {
            it.type == "banner_large"
        }?.firstOrNull()?.let {
            it.visible == true && it.bannerLarge.bannerList != null &&
                    it.bannerLarge?.bannerList?.isNotEmpty()!!
        }
        // With no reorder data at all, the container's visibility is left untouched.
        offeringsPoojaOrderStatusResponseResource.data?.let {
            if (isCardVisible == true) {
                offeringsReorderAdapter?.submitList(offeringsPoojaOrderStatusResponseResource.data?.cards)
                binding?.reorderContainer?.visibility = View.VISIBLE
            } else {
                binding?.reorderContainer?.visibility = View.GONE
            }
        }
    }

    private fun updateUi(response: OfferingsPoojaOrderStatusResponse?) {
        // Without a binding, the method returns before any status icon is drawn.
        if (binding == null) return
        if (response?.order_status == "completed") {
            binding?.orderStatusText?.let {
                // The padding is only set here, so a later non-completed status keeps it while the
                // icon is cleared.
                it.compoundDrawablePadding = 16
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    ContextCompat.getDrawable(
                        requireActivity(), R.drawable.ic_tick_green
                    ), null
                )
            }
        } else {
            binding?.orderStatusText?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(
                    null, null,
                    null, null
                )
            }
        }
    }

    private fun updateUiAfterSubmitList() {
        lifecycleScope.launch { // launch a coroutine in the fragment's lifecycle scope
            // The wait gives the list submitted to the adapter time to be applied before one row
            // is redrawn.
            delay(200) // wait for 200 milliseconds
            // The same filtered list that was submitted is rebuilt so the fulfilment media index
            // matches the adapter's positions.
            if (getActualOrderList(offeringsOrderStatusResponse?.cards?.toMutableList())?.any { it.type == "order_fulfilment_media" } == true) {
                val index =
                    getActualOrderList(offeringsOrderStatusResponse?.cards?.toMutableList())?.map {
                        it.type
                    }
                        ?.indexOf("order_fulfilment_media")
                // Row 0 is refreshed if the index comes back null.
                offeringsOrderStatusAdapter?.notifyItemChanged(index ?: 0)
            }
        }
    }

}

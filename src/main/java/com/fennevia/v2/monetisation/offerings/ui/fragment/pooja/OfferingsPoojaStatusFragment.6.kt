package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import timber.log.Timber
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import databinding.FragmentOfferingsPoojaStatusBinding
import com.freshchat.consumer.sdk.ConversationOptions
import com.freshchat.consumer.sdk.Freshchat
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaBillItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsPoojaOrderStatusAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Data
import com.fennevia.v2.monetisation.offerings.model.orderStatus.VideoFullfillmentIndicatorModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderMedia
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.PermissionHelper
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import org.json.JSONObject

class OfferingsPoojaStatusFragment : BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    /**
     * Passed as the argument when navigating to the delivery update bottom sheet and sent with
     * video watch reports.
     */
    private var orderId: String? = null
    private var offeringsBillItemAdapter: OfferingsPoojaBillItemAdapter? = null
    private var offeringsOrderStatusAdapter: OfferingsPoojaOrderStatusAdapter? = null
    /**
     * order supplies the store, count, amount and status fields for every analytics event on this
     * screen.
     */
    private var order: OfferingsPoojaOrderStatusResponse? = null
    private var orderBill: OrderBill? = null
    /**
     * The response's type picks the teltaza attribute name, and its cards fill the full list
     * shown by "see more".
     */
    private var offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null

    var npsFragment: BottomSheetFragment? = null

    companion object {
        /**
         * These listeners live in the companion object, so every instance shares them and they
         * outlive any single view. Set them to null to release a listener.
         */
        private var npsBottomSheetDismissListener: (() -> Unit)? = null
        private var poojaBottomSheetSaveListener: (() -> Unit)? = null

        fun getNpsBottomSheetDismissListener(): (() -> Unit)? = npsBottomSheetDismissListener
        fun getPoojaBottomSheetSaveListener(): (() -> Unit)? = poojaBottomSheetSaveListener

        fun setNpsBottomSheetDismissListener(listener: (() -> Unit)?) {
            npsBottomSheetDismissListener = listener
        }

        fun setPoojaBottomSheetSaveListener(listener: (() -> Unit)?) {
            poojaBottomSheetSaveListener = listener
        }
    }

    private fun onClicks() {
        binding?.apply {
            ivDownloadBill.setOnClickListener {
                try {
                    // Devices above API 30 save the bill without asking for
                    // WRITE_EXTERNAL_STORAGE. API 30 and below must be granted it first, which
                    // goes through PermissionHelper.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                        createBitmapAndDownload(this)
                    } else {
                        activity?.let {
                            PermissionHelper(
                                it,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                object : PermissionCallbackListener {
                                    override fun onPermissionResult(granted: Boolean) {
                                        // A denied request ends here without saving the bill, and
                                        // nothing asks for the permission again.
                                        if (!granted) {
                                            return
                                        }
                                        // this@apply is the binding. Inside the object expression
                                        // a bare this would be the PermissionCallbackListener.
                                        createBitmapAndDownload(this@apply)
                                    }
                                },
                                20482
                            ).requestPermission()
                        }
                    }
                } catch (ex: Exception) {

                }
                // The click is logged in its own try block, so it is sent whether or not the
                // download path succeeded or threw. A logging failure never affects the download.
                try {
                    getAnalytics().logEvent(
                        event = "teltaza_booking_history_tab_booking_details_bill_breakup_download",
                        eventType = "user",
                        eventValue = "click",
                        eventCategoryLeader = "mandir",
                        eventCategoryFollower = "templeTab",
                        firstEventPropertyAttrName = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking",
                        eventPropertyOfferingAttrName = order?.store_name,
                        eventPropertyOfferingIdAttrName = order?.store_id.toString(),
                        eventPropertyCount = order?.itemCount.toString(),
                        eventPropertyCartValue = order?.total_amount.toString(),
                        eventPropertyTeltazaNameAttrName = OfferingsUtil.getTeltazaEventAttrName(
                            offeringsOrderStatusResponse?.type
                        ),
                        eventPropertyMap = JSONObject()
                            .put("booking_category", if (order?.order_status == "completed") "completed_booking" else "upcoming_booking")
                            .put("mandir_name", order?.store_name)
                            .put("mandir_id", order?.store_id)
                            .put("cart_item_count", order?.itemCount.toString())
                            .put("cart_value", order?.total_amount.toString())
                            .put("teltaza_completed_date", order?.completed_date.toString())
                            .put("teltaza_booking_id", order?.booking_id.toString())
                            .put(
                                "service_name",
                                OfferingsUtil.getTeltazaEventAttrName(
                                    offeringsOrderStatusResponse?.type
                                )
                            )
                    )
                } catch (ex: Exception) {

                }
            }

            seeMoreBtn.setOnClickListener {
                // Replaces the current list with the list built from every card in the response.
                // The button is then hidden, so the full list can only be shown once per view.
                offeringsOrderStatusAdapter?.submitList(getActualOrderList(offeringsOrderStatusResponse?.cards?.toMutableList()))
                updateUiAfterSubmitList()
                seeMoreBtn.isVisible = false
                fireSeeMoreEvent()
            }

            backIcon.setOnClickListener {
                findNavController().navigateUp()
            }

            orderDetailBillLayout.setOnClickListener {
                // The current visibility of the detail layout is the only toggle state. The arrow
                // icon is set on each click to match whichever way the layout ends up.
                if (orderPaymentDetailLayout.visibility == View.VISIBLE) {
                    ivDropDownIcon.setImageResource(R.drawable.ic_expand_more)
                    orderPaymentDetailLayout.isVisible = false

                } else {
                    ivDropDownIcon.setImageResource(R.drawable.ic_expand_less)
                    orderPaymentDetailLayout.isVisible = true

                }
                // The breakup click is logged on both expand and collapse, with the same
                // properties as the download event.
                try {
                    getAnalytics().logEvent(
                        event = "teltaza_booking_history_tab_booking_details_bill_breakup",
                        eventType = "user",
                        eventValue = "click",
                        eventCategoryLeader = "mandir",
                        eventCategoryFollower = "templeTab",
                        firstEventPropertyAttrName = if (order?.order_status == "completed") "completed_booking" else "upcoming_booking",
                        eventPropertyOfferingAttrName = order?.store_name,
                        eventPropertyOfferingIdAttrName = order?.store_id.toString(),
                        eventPropertyCount = order?.itemCount.toString(),
                        eventPropertyCartValue = order?.total_amount.toString(),
                        eventPropertyTeltazaNameAttrName = OfferingsUtil.getTeltazaEventAttrName(
                            offeringsOrderStatusResponse?.type
                        ),
                        eventPropertyMap = JSONObject()
                            .put("booking_category", if (order?.order_status == "completed") "completed_booking" else "upcoming_booking")
                            .put("mandir_name", order?.store_name)
                            .put("mandir_id", order?.store_id)
                            .put("cart_item_count", order?.itemCount.toString())
                            .put("cart_value", order?.total_amount.toString())
                            .put("teltaza_completed_date", order?.completed_date.toString())
                            .put("teltaza_booking_id", order?.booking_id.toString())
                            .put(
                                "service_name",
                                OfferingsUtil.getTeltazaEventAttrName(
                                    offeringsOrderStatusResponse?.type
                                )
                            )
                    )
                } catch (ex: Exception) {

                }
            }

            ivContactUs.setOnClickListener {
                fireSupportClickEvent(offeringsOrderStatusResponse)

                // Only conversations carrying this tag are shown. The second argument of
                // filterByTags is the heading displayed for that filtered view.
                val tags = ArrayList<String>().apply {
                    add("teltaza_order_queries")
                }
                val conversationOption = ConversationOptions()
                    .filterByTags(
                        tags,
                        "\u091a\u0922\u093c\u093e\u0935\u093e \u0938\u0947\u0935\u093e \u0938\u0947 \u0938\u092e\u094d\u092c\u0902\u0927\u093f\u0924 \u0938\u092e\u0938\u094d\u092f\u093e"
                    )
                // The tag filter is applied here when the conversations screen opens.
                Freshchat.showConversations(requireContext(), conversationOption)
            }

            // The login nudge event fires after navigation has been started.
            loginToEnroll.setOnClickListener {
                navigateToLogin()
                fireLoginNudgeEvent()
            }
        }
    }

    override fun onPoojaOrderMediaClick(view: View, position: Int, poojaOrderStatus: OrderMedia?) {
        // Do nothing
    }

    override fun onVideoThumbnailClick(poojaOrderStatus: OrderMedia, position: Int) {
        // Do nothing
    }

    override fun onMannatMediaClick(data: FulfillmentItem?, position: Int) {
        // Do nothing
    }

    override fun onMannatMediaVisible(data: FulfillmentItem, position: Int, srcVideo: View?) {
        // Do nothing
    }

    override fun onMannatMediaVisible(data: FulfillmentItem?, position: Int) {

    }

    override fun onBannerItemClick(
        data: String?,
        position: Int,
        dataType: String?,
        ctaLink: String?
    ) {
        // Do nothing
    }

    /**
     * Only this overload acts on a CTA tap. The shorter overload below does nothing.
     */
    override fun onCtaButtonClick(
        data: Cta?,
        position: Int,
        itemType: String?,
        imageArray: ArrayList<String?>?,
        inventoryItem: InventoryItem?
    ) {
        // The fixed string identifies this screen to processInventoryItem.
        processInventoryItem(data, position, "offerings_order_status_fragment")
    }

    override fun onCtaButtonClick(data: Cta?, position: Int, itemType: String?) {
        // Do nothing
    }

    private fun onPhoneNumberClicked(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no CALL_PHONE permission is needed.
        val callIntent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phoneNumber")
        }
        requireContext().startActivity(callIntent)
    }

    private fun onViewUpdateClicked() {
        // The navigation runs only while this fragment is the current destination. A second quick
        // tap after the bottom sheet has opened would otherwise try the action from the wrong
        // destination.
        if (findNavController().checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment)) {
            // orderId may be null here and is passed through as is.
            val action =
                OfferingsPoojaStatusFragmentDirections.actionOfferingsPoojaStatusFragmentToFragmentPoojaDeliveryUpdateBottomSheet(
                    orderId
                )
            findNavController().navigate(action)
        }
    }

    private fun postVideoFullfillmentCall(poojaOrderStatus: OrderMedia?) {
        // Reports a "video_watch" event for this order and the watched item's inventoryId. The
        // inventoryId is null when no media is given.
        val videoFullfill = VideoFullfillmentIndicatorModel(
            type = "video_watch",
            data = Data(
                orderId = orderId,
                inventoryId = poojaOrderStatus?.inventoryId
            )
        )
        try {
            getOfferingsStatusViewModel().postVideoFullfillmentIndicator(videoFullfill)

            // The observer is bound to viewLifecycleOwner, so it stops receiving results once the
            // view is destroyed.
            getOfferingsStatusViewModel().liv.observe(viewLifecycleOwner) { response ->
                if (response.isSuccessful) {
                    Timber.d("VideoCount: ${response.errorBody()}")
                    // After a successful report, the unread fulfillment video count is fetched
                    // again.
                    getUnreadFulfillmentVideo()
                } else {
                    Timber.d("VideoCount: ${response.errorBody()}")
                }
            }


        } catch (ignored: Exception) {
            Timber.d("VideoCount: error sending")
        }

    }


    override fun onAttachToParentFragment(fragment: Fragment) {
        super.onAttachToParentFragment(fragment)
        // The listener is registered on the parent's FragmentManager with the parent as lifecycle
        // owner. It stays active only while that parent is started and receives results under
        // OfferingsTeltazaFragment.REQUEST_KEY.
        fragment.parentFragmentManager.setFragmentResultListener(
            OfferingsTeltazaFragment.REQUEST_KEY,
            fragment
        ) { requestKey, bundle ->
            if (requestKey == OfferingsTeltazaFragment.REQUEST_KEY) {
                if (bundle.containsKey("orderId")) {
                }
            }
        }
    }

    private fun setBaseFragmentValues() {
        // The screen name and entry time are used by BaseFragment. entryTime is wall-clock
        // milliseconds.
        screen = "teltaza_order_details_pooja"
        entryTime = System.currentTimeMillis()
    }

    private fun setBillUi(response: OfferingsPoojaOrderStatusResponse?) {
        binding?.apply {
            // Only cards of type "order_bill" count. If several exist, only the first is used.
            val filteredList = response?.cards?.filter {
                it.type == "order_bill"
            }

            // A null response or null cards list gives a size of 0, which hides the bill section.
            val billSize = filteredList?.size ?: 0
            if (billSize > 0) {
                val data = filteredList?.get(0)
                // visible must be exactly true. Null or false hides the bill section, and
                // orderBill then keeps any earlier value.
                if (filteredList != null && data != null && data.visible == true) {
                    orderDetailBillLayout.isVisible = true
                    orderBill = data.order_bill
                    // A null items list reaches submitList as null.
                    offeringsBillItemAdapter?.submitList(data.order_bill?.bill?.items)
                } else {
                    orderDetailBillLayout.isVisible = false
                }
            } else {
                orderDetailBillLayout.isVisible = false
            }
        }
    }

    private fun setOrderFreshChatMetadata(order: OfferingsPoojaOrderStatusResponse?) {
        // With a null order no user properties are sent, and anything set earlier stays on the
        // chat user.
        if (order != null) {
            HashMap<String, String?>().apply {
                put("order_id", order.id)
                put("product_type", order.type)
                // A null booking_id is sent as the text "null".
                put("booking_id", order.booking_id.toString())
                Freshchat.getInstance(requireContext()).setUserProperties(this)
            }
        }
    }
}

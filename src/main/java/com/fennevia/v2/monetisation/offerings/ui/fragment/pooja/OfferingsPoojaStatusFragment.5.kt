package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.Manifest
import android.content.Intent
import android.os.Build
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.fennevia.R
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatus.Certificate
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderBill
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderMedia
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.util.PermissionHelper
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder
import databinding.FragmentOfferingsPoojaStatusBinding
import kotlinx.coroutines.launch
import org.json.JSONObject

class OfferingsPoojaStatusFragment : BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    companion object {
        /**
         * Companion properties are shared by every instance of this fragment and outlive any
         * single one, so a lambda stored here keeps whatever it captures alive until it is reset
         * to null.
         */
        var npsBottomSheetDismissListener: (() -> Unit)? = null
        var poojaBottomSheetSaveListener: (() -> Unit)? = null
    }

    private var offeringsOrderStatusResponse: OfferingsPoojaOrderStatusResponse? = null

    private var order: OfferingsPoojaOrderStatusResponse? = null

    private var orderBill: OrderBill? = null

    private var storeName: String = ""
    private var location: String = ""
    private var bookingId: String = ""

    private fun navigateToScreens(media: OrderMedia?, navController: NavController?) {
        // Any media type other than "video" or "youtube", or a null media, does nothing.
        when (media?.media?.type) {
            "video" -> {
                if (navController != null) {
                    if (navController.checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
                        )
                    ) {
                        // Navigation runs only while this fragment is the current destination, so
                        // a second tap after navigation has begun does not navigate from a
                        // destination that is no longer current.
                        val action =
                            OfferingsPoojaStatusFragmentDirections
                                .actionOfferingsPoojaStatusFragmentToOfferingsOrderVideoFragment(
                                    media.header,
                                    media.description,
                                    media.media.media_url,
                                    storeName,
                                    bookingId,
                                    location,
                                    media.name
                                )
                        navController.navigate(action)
                    }
                }
            }
            "youtube" -> {
                // When the binding or its context is gone, the YouTube player is not started.
                binding?.getRoot()?.context?.let { context ->
                    Intent(context, YoutubeActivity::class.java).apply {
                        putExtra("url", media.media.media_url)
                        putExtra("source", "offerings_pooja")
                        context.startActivity(this)
                    }
                }
            }
        }
    }

    /**
     * After connectivity returns the pooja status is fetched again, so the screen does not keep
     * showing stale or failed data.
     */
    private fun networkReconnectedListener() {
        getMainViewModel().setNetworkReconnectedListener {
            callPoojaStatusAPI()
        }
    }

    private fun onCertificateDownloadClicked(certificate: Certificate?) {
        // API 31 and above skip the runtime permission: WRITE_EXTERNAL_STORAGE is no longer
        // granted for shared storage there, so the download runs directly. Up to API 30 the
        // download runs only from the helper's action once the permission is granted.
        if (Build.VERSION.SDK_INT > 30) {
            // A null certificate or a null URL becomes an empty string, and that value is still
            // passed to getBitmapFromUrl.
            val mediaUrl = certificate?.mediaUrl ?: ""
            getBitmapFromUrl(mediaUrl, storeName)
        } else {
            val storagePermissionHelper = PermissionHelper(
                activity = requireActivity(),
                permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                action = {
                    val mediaUrl = certificate?.mediaUrl ?: ""
                    getBitmapFromUrl(mediaUrl, getStoreName())
                },
                requestCode = 20482
            )
            storagePermissionHelper.requestPermission()
        }

        // Analytics failures are swallowed so a logging error never interrupts the download that
        // was already started above.
        try {
            getAnalytics().logEvent(
                eventName = "teltaza_booking_history_tab_booking_details_download_certificate",
                actor = "user",
                action = "click",
                source = "mandir",
                viewName = "templeTab",
                eventState = if (offeringsOrderStatusResponse?.order_status.equals("completed"))
                {"completed_booking"} else {"upcoming_booking"},
                mandirName = offeringsOrderStatusResponse?.store_name,
                mandirId = offeringsOrderStatusResponse?.store_id.toString(),
                cartItemCount = orderBill?.bill?.items.toString(),
                cartValue = offeringsOrderStatusResponse?.total_amount.toString(),
                eventType = OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                metadata = JSONObject()
                    .put("booking_category", if (offeringsOrderStatusResponse?.order_status.equals("completed")) {
                        "completed_booking"
                    } else {"upcoming_booking"})
                    .put("mandir_name", offeringsOrderStatusResponse?.store_name)
                    .put("mandir_id", offeringsOrderStatusResponse?.store_id)
                    .put("cart_item_count", orderBill?.bill?.items.toString())
                    .put("cart_value", offeringsOrderStatusResponse?.total_amount.toString())
                    .put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date.toString())
                    .put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id.toString())
                    .put("sku_name", certificate?.name)
                    .put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type))
            )
        }
        catch (_: Exception) {
            // Ignore
        }
    }

    private fun onCertificateItemClicked(certificate: Certificate?) {
            // Get NavController
            val navController = findNavController()

            // Same destination check as for video media, so a repeated tap cannot navigate from a
            // destination that is no longer current.
            if (navController.checkCurrentDestinationFragment(R.id.offeringsPoojaStatusFragment
                )
            ) {
                val action =
                    OfferingsPoojaStatusFragmentDirections
                        .actionOfferingsPoojaStatusFragmentToFullScreenImageFragmentOfferings(
                            certificate?.mediaUrl,
                            certificate?.shareText,
                            storeName,
                            location,
                            bookingId
                        )
                navController.navigate(action)
            }
    }

    private fun onCertificateShareItemClicked(certificate: Certificate?) {
        // Runs in the fragment's lifecycle scope, so the block is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // Call share screen
            val listOfferings = hashMapOf(
                "temple_name" to getStoreName(),
                "location" to order?.location.toString()
            )

            val shareBottomSheet = SharingScreenBottomSheetFragment(
                "teltaza",
                "certificate",
                "1",
                listOfferings,
                getBookingId(),
                deeplink = certificate?.deeplink,
                imagePath = certificate?.mediaUrl,
                mediaType = "IMAGE",
                showDirectly = false
            )
            shareBottomSheet.setAttrs(
                templeTab = "",
                tabName = "certificate"
            )
            // Shown through the child fragment manager, so the sheet is tied to this fragment's
            // lifecycle rather than the activity's.
            shareBottomSheet.show(childFragmentManager, "share_screen")
            // As with the download, a logging failure is ignored so the already-shown share sheet
            // is unaffected.
            try {
                getAnalytics().logEvent(
                    eventName = "teltaza_booking_history_tab_booking_details_share_certificate",
                    actor = "user",
                    action = "click",
                    source = "mandir",
                    viewName = "templeTab",
                    eventState = if (offeringsOrderStatusResponse?.order_status.equals("completed")) {
                        "completed_booking"
                    } else {"upcoming_booking"},
                    mandirName = offeringsOrderStatusResponse?.store_name,
                    mandirId = offeringsOrderStatusResponse?.store_id.toString(),
                    cartItemCount = orderBill?.bill?.items.toString(),
                    cartValue = offeringsOrderStatusResponse?.total_amount.toString(),
                    eventType = OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type),
                    metadata = JSONObject()
                        .put("booking_category", if (offeringsOrderStatusResponse?.order_status.equals("completed")) {
                            "completed_booking"
                        } else {"upcoming_booking"})
                        .put("mandir_name", offeringsOrderStatusResponse?.store_name)
                        .put("mandir_id", offeringsOrderStatusResponse?.store_id)
                        .put("cart_item_count", orderBill?.bill?.items.toString())
                        .put("cart_value", offeringsOrderStatusResponse?.total_amount.toString())
                        .put("teltaza_completed_date", offeringsOrderStatusResponse?.completed_date.toString())
                        .put("teltaza_booking_id", offeringsOrderStatusResponse?.booking_id.toString())
                        .put("sku_name", certificate?.name)
                    .put("service_name", OfferingsUtil.getTeltazaEventAttrName(offeringsOrderStatusResponse?.type))
                )
            }
            catch (_: Exception) {
               // Ignore
            }
        }
    }

}

package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.view.View.GONE
import android.view.View.VISIBLE
import databinding.OfferingsDetailsBinding
import com.fennevia.R
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.razorpay.PaymentData
import java.util.HashMap
import java.util.Timer
import org.json.JSONObject

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(),
    OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {

    companion object {
        /**
         * Held in the companion object, so one listener is shared by every instance and the latest
         * listenPaymentStatus call replaces any earlier one.
         */
        var paymentStatusListener: ((String, PaymentData?, Int) -> Unit)? = null
    }

    private var downloadId: Long = 0

    private var isNavigateFromProductListPage = false

    private var storeName: String = ""

    val queryParamMap = HashMap<String, String>()

    var timer = Timer()

    private var currentServiceType: String = ""

    var onDownloadComplete: BroadcastReceiver? = null

    /**
     * Shows or hides the cart bar based on the selected items and the service type.
     */
    private fun updateCartVisibility(binding: OfferingsDetailsBinding, productList: List<Product?>) {
        // Null or empty short names both map to the literal "null" so the tier check below
        // compares against a non-empty value.
        val type = if (productList.firstOrNull()?.shortName != null &&
            (productList.firstOrNull()?.shortName ?: "null") != ""
        ) {
            productList.firstOrNull()?.shortName ?: "null"
        } else {
            "null"
        }
        // The promoter service type ignores tiers: the cart shows whenever the list is non-empty.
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
                    // When the first short name is blank or null, type is "null", which is not in
                    // the tier string, so the cart is shown; reaching here with a non-empty list
                    // means a tier short name, and this return leaves visibility unchanged instead
                    // of hiding the cart.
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

    private fun updateUi(productList: List<Product>) {
        val binding = getBinding() ?: return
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
        // The strike-through flag is OR-ed in, so repeated updates keep it set and leave other
        // paint flags intact.
        binding.tvBasePrice.paintFlags = binding.tvBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val serviceDetailsList = productList.filter { item ->
            item.isAddOn ?: false
        }
        val mainServiceDetails = productList.filter { item ->
            (item.isAddOn ?: false).not()
        }
        // Add-ons are counted separately: with a main item the title is "<main name> + <count>
        // <offerings>", otherwise the store name replaces the main name.
        binding.tvCartTitle.text = if (serviceDetailsList.isNotEmpty()) {
            if (mainServiceDetails.isNotEmpty()) {
                "${mainServiceDetails[0]?.name} + ${serviceDetailsList.size} ${getString(R.string.offerings_text)}"
            } else {
                "${productList.firstOrNull()?.storeName} + ${serviceDetailsList.size} ${getString(R.string.offerings_text)}"
            }
        } else {
            // toString on a null store name yields the text "null".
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
        getBinding()?.downloadProgress?.visibility = VISIBLE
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
            // When the download service is unavailable, downloadId becomes 1 rather than a real
            // enqueue id.
            downloadId = downloadManager?.enqueue(request) ?: 1L
        } catch (e: Exception) {
            // Any failure building or enqueueing the request hides progress and re-enables the
            // share button so the user can retry.
            getBinding()?.let { binding ->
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
                params = JSONObject().put("load_time", loadTime)
            )
        } catch (e: Exception) {
            // Analytics failures are swallowed so they never interrupt the product list flow.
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
        // The lambda captures this fragment, so isNavigateFromProductListPage is read at callback
        // time, not at registration.
        paymentStatusListener = { type: String, data: PaymentData?, close: Int ->
            if (type == "payment_success" && isNavigateFromProductListPage) {
                navigateToPaymentsLoadingFragment(data, "payment_success", "razorpay", null)
            } else if (type == "payment_failure") {
                if (isNavigateFromProductListPage) {
                    // A failure with close equal to zero is ignored, so no navigation happens.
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

}

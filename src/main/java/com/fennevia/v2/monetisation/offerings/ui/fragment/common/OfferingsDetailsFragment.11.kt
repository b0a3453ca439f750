package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.content.BroadcastReceiver
import android.os.Bundle
import databinding.OfferingsDetailsBinding
import com.google.android.exoplayer2.ExoPlayer
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductListAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.razorpay.PaymentData
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import org.json.JSONObject

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(), OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {
    private var onDownloadComplete: BroadcastReceiver? = null
    private var store: Store? = null
    private var storeInfo: StoreInfo? = null
    private var exoPlayer: ExoPlayer? = null
    private var addressLauncher: AddressLauncher? = null
    private var adapter: OfferingsProductListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AddressLauncher must be created in onCreate, before the fragment is started, because it
        // registers for an activity result.
        addressLauncher = AddressLauncher(this@OfferingsDetailsFragment, ::onAddressLauncherResult)
        setBaseFragmentValues()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // These are static fields shared by every instance, so a second fragment destroying its
        // view also clears listeners set for another instance.
        paymentStatusListener = null
        backPressListener = null
        onMuteListener = null
        onScrollFlashListener = null
        deeplinkBackPressListener = null
        onPauseListener = null
        onDownloadComplete = null
        adapter = null
    }

    /**
     * Handles the pause event of the fragment.
     * This method is called when the fragment is no longer in the foreground.
     * It performs cleanup tasks such as unregistering receivers, releasing the player,
     * and invoking a pause listener if available. It also updates analytics data.
     * Any exception raised along the way is ignored.
     */
    override fun onPause() {
        try {
            if (isAdded)
                // unregisterReceiver throws if the receiver was never registered or is null; the
                // surrounding catch swallows that so pause still completes.
                context?.unregisterReceiver(onDownloadComplete)
            // Released on every pause, so the player has to be rebuilt before playback resumes.
            if (exoPlayer != null && exoPlayer != null) exoPlayer?.release()
            if (onPauseListener != null) {
                onPauseListener?.invoke()
            }
            // Analytics fields may be null when store or storeInfo were never set; JSONObject.put
            // with a null value removes the key instead.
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
        // super.onPause runs outside the try, so it is called even when cleanup throws.
        super.onPause()
    }

    /**
     * Companion object for `OfferingsDetailsFragment` that holds listener variables for various events
     * such as payment status, back press, scroll flash, pause, mute, and deep link back press.
     */
    companion object {
        /**
         * Listeners live on the companion, so they outlive any one fragment instance;
         * onDestroyView clears them so a destroyed view's lambdas are not kept alive or invoked.
         */
        var paymentStatusListener: ((String, PaymentData, Int) -> Unit)? = null
        var backPressListener: (() -> Unit)? = null
        var onScrollFlashListener: (() -> Unit)? = null
        var onPauseListener: (() -> Unit)? = null
        var onMuteListener: ((Boolean) -> Unit)? = null
        var deeplinkBackPressListener: (() -> Unit)? = null
    }
}

package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.IntentFilter
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import databinding.OfferingsDetailsBinding
import navigation.ViewBindings
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.SimpleBanner
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(),
    OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {

    private var onDownloadComplete: BroadcastReceiver? = null
    var cardPosition: String = ""
    private var source: String = ""
    var isFlashInventoryItem = false
    var store: Store? = null

    override fun onResume() {
        super.onResume()
        // Registered on every resume with a possibly null receiver.
        context?.registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        )

        setBaseFragmentValues()
    }

    override fun onRootCardClickListener(product: Product, position: Int) {
        // Navigates only while this fragment is the current destination, so a second tap during a
        // transition does not fire the action from the wrong place.
        if (ViewBindings.findNavController(this).checkCurrentDestinationFragment(R.id.offeringsDetailsFragment)) {
            // Any exception from navigate is swallowed, so a failed navigation leaves the screen
            // unchanged.
            try {
                ViewBindings.findNavController(this).navigate(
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
                // SNAP_TO_START aligns the target card with the top of the list instead of
                // scrolling only until it becomes visible.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }
            // If no card has type "inventory_item", indexOf gives -1 rather than null, so the
            // elvis fallback to 0 only covers a null card list.
            smoothScroller.targetPosition = itemPosition ?: 0
            // Set only here and never reset in this class, so it stays true after any flash banner
            // tap.
            if (simpleBanner.banner?.metaData?.isFlash == true) {
                isFlashInventoryItem = true
            }
            (binding?.productListRecyclerView?.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
        } else {
            // Reached when the banner is null, has no deeplink, or has a non-empty deeplink.
            ViewBindings.findNavController(this).safeNavigateToDeepLink(
                Uri.parse(simpleBanner?.banner?.deeplink),
                requireContext()
            )
        }
    }
}

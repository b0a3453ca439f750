/*
 * A view-binding fragment that serves as the click target for order media, mannat banner and large
 * banner lists. Among its listener callbacks, only the five-argument CTA click acts: it passes the
 * CTA and position on with a fixed source tag, while the rest return without effect. When attached
 * under a parent fragment, it also listens for results posted to that parent's fragment manager.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja

import android.view.View
import androidx.fragment.app.Fragment
import databinding.FragmentOfferingsPoojaStatusBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OrderMedia
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList.OfferingsPoojaOrderMediaViewHolder

class OfferingsPoojaStatusFragment : BaseFragment<FragmentOfferingsPoojaStatusBinding>(),
    OfferingsPoojaOrderMediaViewHolder.OnPoojaOrderMediaClickListener,
    OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener,
    OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener {

    /**
     * Starts null, and nothing in this class assigns it, so any reader must handle the null case.
     */
    var npsFragment: BottomSheetFragment? = null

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

    /**
     * This overload takes a nullable item and no source view, unlike the three-argument variant
     * above.
     */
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

    override fun onCtaButtonClick(
        data: Cta?,
        position: Int,
        itemType: String?,
        imageArray: ArrayList<String?>?,
        inventoryItem: InventoryItem?
    ) {
        // Drops itemType, imageArray and inventoryItem; only the CTA, its position and this fixed
        // tag reach processInventoryItem.
        processInventoryItem(data, position, "offerings_order_status_fragment")
    }

    override fun onCtaButtonClick(data: Cta?, position: Int, itemType: String?) {
        // Do nothing
    }

    override fun onAttachToParentFragment(fragment: Fragment) {
        // The base class attach handling runs before the result listener is registered.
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
}

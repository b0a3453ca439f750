package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import androidx.fragment.app.Fragment
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListModel
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

/**
 * Host of the offerings tab (R.id.offeringsMainTabFragment) in the view-based shell. Its pages and
 * sheets reach it through the process-wide state below: the deeplink that opened the tab, the
 * pending deeplink action, and the listeners the host registers while it is shown (each is null
 * when no host is set, and callers skip it then).
 */
class OfferingsTabMainFragment : Fragment() {

    companion object {
        /** The whole deeplink the tab was opened with; its query parameters drive the pages. */
        @JvmStatic
        var wholeDeeplink: String = ""
            @JvmName("wholeDeeplinkValue") get

        /** The deeplink action still to be handled; "" or "NIL" once it has been handled. */
        @JvmStatic
        var action: String = ""
            @JvmName("updateAction") set

        @JvmStatic
        fun getWholeDeeplink(): String = wholeDeeplink

        @JvmStatic
        fun setAction(value: String) {
            action = value
        }

        /** Routes a teltaza deeplink's query params to a tab change or a screen. */
        @JvmStatic
        var offeringsDeeplinkNavigationListener: ((OfferingsUtil.Companion.TeltazaDeeplinkQueryParams) -> Unit)? = null

        /** Back from a details screen: the bottom tab position to return to. */
        @JvmStatic
        var offeringsTabMainBackPressListener: ((Int) -> Unit)? = null

        /** The store list page's cards, for the host's own use. */
        @JvmStatic
        var storeListCardUpdateListener: ((List<OfferingsStoreListModel>?) -> Unit)? = null

        /** The cart's products; the host shows its cart CTA when there are any. */
        @JvmStatic
        var addToCartCTAVisibilityListener: ((List<Product>) -> Unit)? = null

        /** Shows (true) or hides (false) the host's login nudge. */
        @JvmStatic
        var showLoginNudgeListener: ((Boolean) -> Unit)? = null

        /** The user-details sheet was submitted while the tab was the host. */
        @JvmStatic
        var userBottomSheetListener: (() -> Unit)? = null
    }
}

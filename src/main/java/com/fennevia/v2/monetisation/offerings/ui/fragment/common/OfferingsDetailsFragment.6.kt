package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import databinding.OfferingsDetailsBinding
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadSVGImage
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.ProductsList
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.productList.WhatsappShareInfoX
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.bottomsheet.OfferingsUserBottomSheet
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AddressLauncherResult

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(), OnAddToCardClickListener, OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {
    /**
     * Canceled and Failed both map to "payment_failure"; only Completed counts as success.
     */
    private fun onPaymentSheetResult(result: PaymentSheetResult) {
        when(result){
            is PaymentSheetResult.Canceled->navigateToPaymentsLoadingFragment(null, "payment_failure", "stripe", "")
            is PaymentSheetResult.Completed-> navigateToPaymentsLoadingFragment(null, "payment_success", "stripe", "")
            is PaymentSheetResult.Failed->  navigateToPaymentsLoadingFragment(null, "payment_failure", "stripe", "")
        }
    }

}

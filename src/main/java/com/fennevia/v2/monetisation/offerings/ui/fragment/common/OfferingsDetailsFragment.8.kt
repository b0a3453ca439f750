package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.e1_2
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import window.WindowStyler
import databinding.DeleteItemDialogBinding
import databinding.OfferingsDetailsBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.material.snackbar.Snackbar
import com.fennevia.R
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductListAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.fennevia.v2.payment.data.model.placeOrder.PaytmPaymentInfo
import com.fennevia.v2.payment.data.model.placeOrder.StripePaymentInfo
import com.stripe.android.PaymentConfiguration
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import paytm.TransactionCallback
import paytm.TransactionManager
import kotlinx.coroutines.launch

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(),
    OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener{



    lateinit var adapter: OfferingsProductListAdapter

    private var layoutManager: LinearLayoutManager? = null

    private var source: String = ""

    var storeId: String = ""

    var cardPosition: String = ""

    var storeName: String = ""

    private var storeLocation: String = ""

    private var inventories: com.fennevia.v2.monetisation.offerings.model.productList.ProductsList? =
        null

    var store: com.fennevia.v2.monetisation.offerings.model.storeList.Store? =
        null

    private var exoPlayer: ExoPlayer? = null

    var storeInfo: StoreInfo? = null

    var productMetaData: ProductMetaData? = null

    private var paymentIntentClientSecret: String? = null

    private var stripeOrderId: String = ""

    private var sourceLocationOfferings: String = ""

    private var cardHorizontalPosition: String? = ""

    private var cardVerticalPosition: String? = ""

    private var serviceTypeCheckout: String? = ""

    private var storeIdCheckout: String? = ""

    private var storeInfoCheckout: StoreInfo? = null

    private lateinit var addressLauncher: AddressLauncher

    fun setLocalVariables(response: List<OfferingsProductListModel>?) {
        val storeData = response?.filter { it.type == "store" }
        val inventoriesData = response?.filter { it.type == "inventory_item" }

        if ((inventoriesData?.size ?: 0) > 0) {
            inventories = inventoriesData?.get(0)?.inventoryItem
        }

        if ((storeData?.size ?: 0) > 0) {
            storeInfo = storeData?.get(0)?.store


            try {
                setToolbarTexts(
                    storeData?.get(0)?.store?.name,
                    "${storeData?.get(0)?.store?.city}, ${storeData?.get(0)?.store?.state}"
                )
            } catch (exception: Exception) {
                setToolbarTexts(
                    storeName,
                    storeLocation
                )
            }

            // sending the store's template for whatsapp sharing
            try {
                onWhatsappShareClick(storeData?.get(0)?.store?.whatsappShareInfo)
            } catch (ex: java.lang.Exception) {

            }
        }


    }

    private fun setPrefs() {
        prefsInstance.putString("source_location_offerings", sourceLocationOfferings)
        prefsInstance.putString("card_vertical_positoin", cardVerticalPosition ?: "")
        prefsInstance.putString("card_horizontal_position", cardHorizontalPosition ?: "")
    }

    private fun setToolbarTexts(title: String?, subtitle: String?) {
        val currentBinding = binding
        if (currentBinding != null) {
            currentBinding.titleText.text = title
            currentBinding.subtitleText.text = subtitle
        }
    }

    private fun setUpRecyclerView() {
        val currentBinding = binding
        if (currentBinding != null) {
            adapter = OfferingsProductListAdapter(
                analyticsInstance,
                prefsInstance,
                source,
                this,
                storeId,
                storeName,
                store,
                cardPosition,
                exoPlayer,
                findNavController(),
                this
            )
            val linearLayoutManager = LinearLayoutManager(requireContext())
            layoutManager = linearLayoutManager

            val recyclerView = currentBinding.recyclerView
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            recyclerView.d()

            setLocalDbInAdapter()
            addRecyclerViewListener()
        }
    }

    private fun showDeleteItemDialog() {
        if (!isAdded || view == null) return

        val deleteCartItemDialog = Dialog(requireActivity())
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        deleteCartItemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        deleteCartItemDialog.setCancelable(false)
        deleteCartItemDialog.window?.let { WindowStyler.style(0, it) }

        val dialogBinding = DeleteItemDialogBinding.inflate(inflater)
        deleteCartItemDialog.setContentView(dialogBinding.root)

        val width = requireContext().resources.displayMetrics.widthPixels

        val headerText = offeringsDetailsViewModel.productMetaData?.cancelWarningMetaData?.header
        dialogBinding.header.text = headerText

        val descriptionText =
            offeringsDetailsViewModel.productMetaData?.cancelWarningMetaData?.description
        dialogBinding.description.text = descriptionText

        val yesButtonText =
            offeringsDetailsViewModel.productMetaData?.cancelWarningMetaData?.yesCtaText
        dialogBinding.yesButton.text = yesButtonText

        val noButtonText = offeringsDetailsViewModel.productMetaData?.cancelWarningMetaData?.noCtaText
        dialogBinding.noButton.text = noButtonText

        dialogBinding.yesButton.setOnClickListener {
            onBackButtonClick(deleteCartItemDialog)
        }

        dialogBinding.noButton.setOnClickListener {
            onCancelButtonClick(deleteCartItemDialog)
        }

        deleteCartItemDialog.show()
        deleteCartItemDialog.window?.let { androidx.appcompat.widget.c_2.j(width, 6, 7, it, -2) }
    }

    private fun onBackButtonClick(dialog: Dialog) {
        if (!isAdded || view == null) return

        try {
            (requireContext() as? MainActivity)?.onBackPressed()
        } catch (e: Exception) {
            findNavController().popBackStack()
        }

        dialog.dismiss()
    }

    private fun onCancelButtonClick(dialog: Dialog) {
        if (!isAdded || view == null) return
        dialog.dismiss()
    }

    private fun showItemExceededSnackBar(
        product: Product,
        action: String?
    ) {
        val currentBinding = binding
        if (currentBinding != null) {
            val addedQuantity = product.addedQuantity
            val batchSize = product.batchSize
            if (batchSize != null && addedQuantity == batchSize && action == "add_quantity") {
                val itemExceededSnackBar = Snackbar.make(
                    currentBinding.root,
                    offeringsDetailsViewModel.productMetaData?.multiAddExceedWarningMessage ?: "",
                    Snackbar.LENGTH_LONG
                )
                val snackView = itemExceededSnackBar.view
                val textView = snackView.findViewById<TextView>(
                    com.fennevia.R.id.snackbar_text
                )
                textView.setCompoundDrawablesWithIntrinsicBounds(
                    com.fennevia.R.drawable.ic_info_white,
                    0,
                    0,
                    0
                )
                textView.compoundDrawablePadding =
                    resources.getDimensionPixelOffset(com.fennevia.R.dimen.S)
                itemExceededSnackBar.anchorView = currentBinding.anchorView
                itemExceededSnackBar.show()
            }
        }
    }

    private fun showLogin() {
        try {
            if (!findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment
                )
            ) return

            val title = getString(R.string.offering_login_title_expanded)
            val bundle = bundleOf(
                "source" to "teltaza_add_to_cart",
                "title" to title,
                "subTitle" to "",
                "iconUrl" to ""
            )
            findNavController().navigate(R.id.action_offeringsDetailsFragment_to_navigation_login, bundle)
        } catch (e: Exception) {
        }
    }

    private fun startPaytmFlow(orderId: String?, paymentInfo: PaytmPaymentInfo?) {
        if (paymentInfo?.txn_token.isNullOrEmpty()) {
            Toast.makeText(
                requireActivity(),
                getString(R.string.try_again),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        val request = e1_2(
            paymentInfo?.order_id, paymentInfo?.merchant_id, paymentInfo?.txn_token,
            orderId, paymentInfo?.callback_url,
        )

        TransactionManager(request, object : TransactionCallback {
            override fun onTransactionResponse(inResponse: Bundle?) {
                if (inResponse?.getString("STATUS") == "TXN_SUCCESS") {
                    lifecycleScope.launch {
                        transactionSuccessFlow(this@OfferingsDetailsFragment, inResponse)
                    }
                } else {
                    lifecycleScope.launch {
                        transactionFailureFlow(this@OfferingsDetailsFragment, inResponse)
                    }
                }
            }

            override fun networkNotAvailable() {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun onErrorProceed(s: String?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun clientAuthenticationFailed(s: String?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun someUIErrorOccurred(s: String?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun onErrorLoadingWebPage(i: Int, s: String?, s1: String?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun onBackPressedCancelTransaction() {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

            override fun onTransactionCancel(s: String?, bundle: Bundle?) {
                navigateToPaymentsLoadingFragment(null, "payment_failure", "paytm", "")
            }

        }).apply {
            showLoader = false
        }.start(requireActivity() as? MainActivity)
    }

    fun startStripeAddressCollectionFlow() {
        val configuration = AddressLauncher.Configuration(
            title = "Billing Address"
        )

        addressLauncher!!.present(
            publishableKey = productMetaData?.publishableKey ?: "",
            configuration = configuration
        )
    }

    private fun startStripeFlow(orderId: String?, paymentInfo: StripePaymentInfo?) {
        paymentIntentClientSecret = paymentInfo?.stripeClientSecret.toString()

        stripeOrderId = paymentInfo?.orderId ?: ""

        PaymentConfiguration.init(
            requireContext(),
            paymentInfo?.publishableKey ?: ""
        )
        presentPaymentSheet()
    }

    fun storeServiceTypeAndStoreIdForStripe(
        serviceTypeCheckout: String?,
        storeInfoCheckout: StoreInfo?,
        storeIdCheckout: String?
    ) {
        this.serviceTypeCheckout = serviceTypeCheckout
        this.storeInfoCheckout = storeInfoCheckout
        this.storeIdCheckout = storeIdCheckout
    }
}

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
    private var store: Store?=null
    private var storeInfo: StoreInfo? = null
    private var storeId = ""
    private var storeName = ""
    private var storeInfoCheckout: StoreInfo? = null
    private var storeIdCheckout: String? = ""
    private var cardPosition = ""
    private var source = ""
    private var inventories: ProductsList? = null
    private var serviceTypeCheckout = ""
    private var shippingDetails: AddressDetails? = null

    companion object {
        private var backPressListener: (() -> Unit)? = null
    }

    private var videoShareText = ""


    private fun navigateToUserBottomSheet(
        dataList: List<OfferingsProductListModel>? = null,
        storeId: String,
        productMetaData: ProductMetaData,
        showDralaRixPage: Boolean?,
    ) {
        try {
            if (dataList != null) {
                if (view != null && isAdded) {
                    // Navigating is allowed only from this fragment or from the user sheet itself,
                    // so a tap arriving after another screen has taken over is ignored.
                    if (findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment) || findNavController().checkCurrentDestinationFragment(R.id.offeringsUserBottomSheet
                        )
                    ) {

                        // Only the first entry of each type is used; a list with no "store" or
                        // "inventory_item" entry passes null for those arguments.
                        val storeDetails = dataList.firstOrNull { it.type == "store" }?.store

                        val cartItem = dataList.firstOrNull { it.type == "inventory_item" }?.inventories


                        val action =
                            OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToOfferingsUserBottomSheet(

                                storeId, storeDetails?.name, store, cardPosition, source, storeDetails, productMetaData, showDralaRixPage
                                    ?: true
                            )


                        // Navigation waits 300 ms; by then the view may be gone, so the
                        // destination check above only holds at posting time, not at firing time.
                        view?.postDelayed({
                            findNavController().navigate(action)
                        }, 300)
                    }
                }
            } else {
                if (view != null && isAdded) {

                    if (findNavController().checkCurrentDestinationFragment(R.id.offeringsDetailsFragment) || findNavController().checkCurrentDestinationFragment(R.id.offeringsUserBottomSheet
                        )
                    ) {

                        try {
                            val action =
                                OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToOfferingsUserBottomSheet(
                                    this.storeId,
                                    this.storeName,
                                    this.store,
                                    cardPosition,
                                    source,
                                    storeInfo,
                                    getOfferingsDetailsViewModel().getProductMetaData(),
                                    showDralaRixPage ?: true
                                )
                            // The cast is "as?" so a host that is not MainActivity skips
                            // navigation silently instead of throwing; the catch below only runs
                            // when navigate itself fails.
                            val mainActivity = requireContext() as? MainActivity


                            mainActivity?.let {
                                Navigation.findNavController(
                                    it,
                                    R.id.nav_host_fragment_activity_main
                                )
                                    .navigate(action)
                            }
                        } catch (e: Exception) {
                            // Fall back to showing the sheet directly when navigation fails
                            val bottomSheetFragment = OfferingsUserBottomSheet()
                            // These keys must match the argument names the sheet reads, since this
                            // path bypasses the generated Directions class; unlike the navigation
                            // path, it also passes inventories.
                            val bundle = Bundle().apply {
                                putString("storeId", this@OfferingsDetailsFragment.storeId)
                                putString("storeName", this@OfferingsDetailsFragment.storeName)
                                putSerializable("store", this@OfferingsDetailsFragment.store)
                                putBoolean("showDralaRixPage", showDralaRixPage ?: true)
                                putString("position", cardPosition)
                                putString("source", source)
                                putSerializable("storeInfo", storeInfo)
                                putSerializable("inventories", inventories)
                                putSerializable(
                                    "productMetaData",
                                    getOfferingsDetailsViewModel().getProductMetaData()
                                )
                            }

                            bottomSheetFragment.arguments = bundle
                            // Shown on childFragmentManager, so the sheet is tied to this
                            // fragment's lifecycle rather than the activity's back stack.
                            bottomSheetFragment.show(childFragmentManager, "userbottomSheet")
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    private fun networkReconnectedListener() {

        // Set listener directly on viewModel
        getMainViewModel().setNetworkReconnectedListener {
            callProductsApi()
        }
    }



    private fun confirmReplaceCart(product: Product, position: Int, existingCart: List<Product?>) {
        // With an empty cart there is nothing to replace, so the item is added without asking.
        if (existingCart.isEmpty()) {
            // No conflict, directly add
            attachStoreNameAndAddToCart(product, position)
            return
        }

        val title = getString(R.string.offerings_replace_cart_dialog_title)
        // The dialog names the store of the first cart entry; a null first entry yields a null
        // store name in the text.
        val description = getString(
            R.string.offerings_replace_cart_dialog_description, existingCart[0]?.storeName
        )

        showDeleteItemDialog(product, title, description, position)
    }



    private fun onAddressLauncherResult(result: AddressLauncherResult) {
        when (result) {
            is AddressLauncherResult.Succeeded -> {
                shippingDetails = result.address
                val requestBody = getOfferingsDetailsViewModel().createAddressBody(shippingDetails)
              // The checkout fields stored earlier are reused here because the address launcher
              // returns asynchronously; a null store id is sent as an empty string.
              navigateToPaymentGateway(serviceTypeCheckout, storeInfoCheckout, storeIdCheckout?:"", requestBody)
            }
            is AddressLauncherResult.Canceled -> {
                Toast.makeText(requireContext(), "Please enter your address to proceed.", Toast.LENGTH_SHORT).show()
            }
        }
    }



    private fun onClicks() {
        binding?.apply {
            ivBack.setOnClickListener {

                // A non-empty "deeplinkCode" means this screen was opened from a deeplink, so back
                // clears deeplink state and goes to the main tab instead of just popping.
                val deepCode = arguments?.getString("deeplinkCode")
                if (!deepCode.isNullOrEmpty() ) {
                    try {
                                val deeplinkArguments = getMainViewModel().getDeeplinkArguments()
                                deeplinkArguments?.clear()
                                // The main tab's pending action is reset so it does not replay the
                                // deeplink when shown again.
                                OfferingsTabMainFragment.setAction("")

                                findNavController().navigate(R.id.action_offeringsDetailsFragment_to_offeringsMainTabFragment, null, null, null)

                        // Pops right after navigating, so the back stack ends up without the
                        // freshly pushed detail entry; if either call throws, a single pop is done
                        // instead.
                        findNavController().popBackStack()
                    } catch (_: Exception) {
                        // fallback: go back one step
                        findNavController().popBackStack()
                    }
                } else {
                    backPressListener()
                }

            }



            btnCart.setOnClickListener {
                // A logged-out user on the "login_regular" variant must log in before the cart
                // opens; the listed variants let a logged-out user through.
                if (!getPrefsInstance().sharedPreferences.getBoolean("is_user_logged_in", false) && getPrefsInstance().getString("login_variant", "") == "login_regular") {
                    showLogin()
                } else if (getPrefsInstance().sharedPreferences.getBoolean("is_user_logged_in", false) || getPrefsInstance().getString("login_variant", "") == "no_login_no_whatsapp" || (getPrefsInstance().getString(
                        "login_variant",
                        ""
                    ) == "no_login_optional_whatsapp") || getPrefsInstance().getString("login_variant", "") == "login_after_cart_review_page" || getPrefsInstance().getString(
                        "login_variant",
                        ""
                    ) == "login_after_name_collection"
                ) {
                    processAndNavigateToScreens("cart_cta")

                }
                // A new observer is added on every cart tap, so after several taps one login
                // result can trigger the navigation several times.
                getMainViewModel().isLoginFinished().observe(viewLifecycleOwner) { loginFlag ->
                    if (loginFlag) processAndNavigateToScreens("cart_cta")
                }


            }


        }
    }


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

    private fun onWhatsappShareClick(whatsappShareInfo: WhatsappShareInfoX?) {
            binding?.apply {
                val deeplink = whatsappShareInfo?.whatsapp_share?.button_info?.cta?.action_attr?.deeplink
                // Without a deeplink there is no share text to read
                val uri = deeplink?.let { Uri.parse(it) }

                 // The share text is the "action" query parameter of the deeplink, or empty when
                 // the deeplink or the parameter is absent.
                 videoShareText = uri?.getQueryParameter("action") ?: ""
                // Only an explicit true shows the button; null info or a null flag hides it.
                if (whatsappShareInfo?.visible == true) {
                    ivWhatsapp.visibility = View.VISIBLE
                } else {
                    ivWhatsapp.visibility = View.GONE
                }

                ivWhatsapp.loadSVGImage(whatsappShareInfo?.whatsapp_share?.button_info?.icon_url ?: "")
                ivWhatsapp.setOnClickListener {
                    // Sharing needs login unless the variant is "no_login_no_whatsapp"; every
                    // other logged-out case is sent to login.
                    if (getPrefsInstance().sharedPreferences.getBoolean("is_user_logged_in", false) || getPrefsInstance().getString("login_variant", "") == "no_login_no_whatsapp") {
                       shareVideoOnWhatsappClick(whatsappShareInfo)
                    } else {
                        showLogin()
                    }
                }
            }
    }


}

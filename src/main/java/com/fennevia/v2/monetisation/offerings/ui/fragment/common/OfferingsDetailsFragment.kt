package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsDetailsBinding
import com.google.android.exoplayer2.ExoPlayer
import com.fennevia.helper.Share
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductListAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.ProductsList
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.razorpay.PaymentData
import com.stripe.android.paymentsheet.PaymentSheet
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.paymentsheet.addresselement.AddressLauncher
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(), OnAddToCardClickListener, OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {

    private var storeName = ""
    private var downloadId: Long = 0L
    private var videoShareText = ""

    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()
    private val offeringsDetailsViewModel: OfferingsDetailsViewModel by viewModel()
    private val offeringsMainViewModel: OfferingsMainViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel()
    private val prefsInstance: Prefs by inject()
    private val offeringsDetailsFragmentArgs: OfferingsDetailsFragmentArgs by navArgs()
    private val apiClient: ApiClient by inject()

    private var layoutManager: LinearLayoutManager? = null
    private var timer = Timer()
    private val queryParamMap = hashMapOf<String, String>()
    /**
     * Starts at -1, meaning no video is playing.
     */
    private var playingVideoPosition: Int? = -1

    private var inventories: ProductsList? = null
    private var exoPlayer: ExoPlayer? = null

    private var isNavigateFromProductListPage = false
    private var isFromPaginatedAPI = false

    internal var adapter: OfferingsProductListAdapter? = null

    internal var productMetaData: ProductMetaData? = null
    private var storeInfo: StoreInfo? = null
    private var storeInfoCheckout: StoreInfo? = null
    internal var store: Store? = null

    private var paymentSheet: PaymentSheet? = null
    private var addressLauncher: AddressLauncher? = null
    private var shippingDetails: AddressDetails? = null
    private var paymentIntentClientSecret: String? = null

    private var source = ""
    internal var storeId = ""
    internal var cardPosition = ""

    private var storeLocation = ""
    private var productId = ""

    private var sourceLocationOfferings = ""
    private var cardHorizontalPosition = ""
    private var cardVerticalPosition = ""
    private var stripeOrderId = ""
    private var serviceTypeCheckout = ""
    private var storeIdCheckout = ""
    internal var currentServiceType = ""

    /**
     * Pages are counted from 1.
     */
    internal var currentPageNumber: Int = 1
    internal var isLoading: Boolean? = false
    internal var isLastPage: Boolean? = false

    internal var isFlashInventoryItem = false
    internal var isProductListFired = false
    internal var isProductStoreInfoFired = false

    // Shares the downloaded video once the matching download has finished
    private var onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver can hear about downloads it did not start, so only the id saved in
            // downloadId triggers the share; ids from other downloads are ignored.
            if (intent.getLongExtra("extra_download_id", -1L) == downloadId) {
                try {
                    val downloadManager = context.getSystemService("download") as DownloadManager
                    val uriForDownloadedFile: Uri? = downloadManager.getUriForDownloadedFile(downloadId)
                    if (uriForDownloadedFile != null) {
                        // If the download finished but no URI is returned, nothing is shared, yet
                        // the spinner is still hidden and the share button re-enabled below.
                        Share.shareVideo(requireContext(), videoShareText, uriForDownloadedFile)
                    }
                    // binding may already be null if the view was torn down before the download
                    // finished, so the UI reset is skipped then.
                    binding?.let { binding ->
                        binding.progressBar.visibility = View.GONE
                        binding.shareButton.isEnabled = true
                    }
                } catch (_: Exception) { }
            }
        }
    }


    private fun backPressListener() {
        // When the product metadata asks for a cancel warning, the dialog is shown instead of
        // leaving the screen.
        if (offeringsDetailsViewModel.productMetaData?.showCancelWarning == true) {
            showDeleteItemDialog()
        } else {
            try {
                fireBackEvent()
                // If the host is not MainActivity the cast gives null and nothing happens; only an
                // exception falls back to navigateUp.
                val activity = requireContext() as? MainActivity
                activity?.let {
                    it.onBackPressed()
                }
            } catch (_: Exception) {
                findNavController().navigateUp()
            }
        }
    }



    internal fun addProductToCartIfIdPresent(productListCards: MutableList<OfferingsProductListModel>?) {
        // An empty id or the all-zero UUID means there is no product to preselect, so the cart is
        // left untouched.
        if (productId.isNotEmpty() && productId != "00000000-0000-0000-0000-000000000000") {
            try {
                // The cart is cleared first so the preselected product ends up as the only item in
                // it.
                offeringsDetailsViewModel.deleteAllItems()
            } catch (_: Exception) { }

            try {
                productListCards?.forEachIndexed { i, data ->
                    if (data.type == "inventory_item" && data.inventoryItem?.inventoryData?.id == productId) {
                        val product = productListCards[i].inventoryItem?.inventoryData
                        // The store name comes from the first card of type "store"; with no such
                        // card, storeName is set to null.
                        val store = productListCards.find { it.type == "store" }?.store
                        // Only items with a known quantity above zero are added; a null quantity
                        // or zero stock skips the product.
                        if (product != null && product.quantity != null && (product.quantity ?: 0L) > 0L) {
                            // addItem runs in a coroutine tied to the fragment lifecycle, so it is
                            // dropped if the fragment is destroyed first.
                            lifecycleScope.launch {
                                product.storeName = store?.name
                                offeringsDetailsViewModel.addItem(product)
                            }
                        }
                    }
                }
            } catch (_: Exception) { }
        }
    }

    private fun addRecyclerViewListener(){
        layoutManager?.let { layoutManager ->
            binding?.let { binding->
                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                    }
                })
            }
        }
    }

    // Tags the product with the store name and list position, then adds it to the cart
    private fun attachStoreNameAndAddToCart(products: Product, position: Int): StoreInfo? {

        // Returns null when the card list is null, empty or has no "store" card; the product is
        // still added with a null storeName.
        val storeData: StoreInfo? = offeringsDetailsViewModel.productListCards
            ?.takeIf { it.isNotEmpty() }
            ?.find { it.type == "store" }
            ?.store


        products.storeName = storeData?.name
        // skuPosition records where in the list the product sat when it was added.
        products.skuPosition = position
        offeringsDetailsViewModel.addItem(products)
        return storeData
    }

    private fun callPlaceOrderApi(placeOrderBody: PlaceOrderBody, list: List<Product>) {
        binding?.let { binding ->
            var isSuccess = false
            // Observed with viewLifecycleOwner so updates stop once the view is destroyed and
            // binding is not touched afterwards.
            offeringsDetailsViewModel.placeOrder(placeOrderBody).observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        binding.progressBar.visibility = View.GONE
                        if (!isSuccess) {
                            isSuccess = true
                        }
                    }
                    Status.ERROR -> {
                        binding.progressBar.visibility = View.GONE
                    }
                    Status.LOADING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * These listeners live in the companion, so they outlive any single fragment instance and are
     * shared by all of them.
     */
    companion object {
        var backPressListener: (() -> Unit)? = null
        var deeplinkBackPressListener: (() -> Unit)? = null
        var onMuteListener: ((Boolean) -> Unit)? = null
        var onPauseListener: (() -> Unit)? = null
        var onScrollFlashListener: (() -> Unit)? = null
        var paymentStatusListener: ((String, PaymentData, Int) -> Unit)? = null
        var userBottomSheetListener: (() -> Unit)? = null
    }

}

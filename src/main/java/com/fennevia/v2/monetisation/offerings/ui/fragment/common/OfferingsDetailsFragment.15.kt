package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import com.fennevia.R
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OfferingsSimpleBannerViewHolder
import com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList.OnAddToCardClickListener
import com.razorpay.Checkout
import com.razorpay.PaymentData
import databinding.DeleteItemDialogBinding
import databinding.OfferingsDetailsBinding
import java.util.HashMap
import java.util.Timer
import org.json.JSONException
import org.json.JSONObject

class OfferingsDetailsFragment : BaseFragment<OfferingsDetailsBinding>(), OnAddToCardClickListener,
    OfferingsSimpleBannerViewHolder.OnSimpleBannerClickListener {

    var productMetaData: ProductMetaData? = null
    var storeInfo: StoreInfo? = null
    var storeId = ""
    private val queryParamMap = HashMap<String, String?>()
    var timer = Timer()
    var onDownloadComplete: BroadcastReceiver? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nav arguments and deeplink queries are read before the products call, because that call
        // uses storeId and queryParamMap.
        getNavArgs()
        initSDK()
        clearCartAfterInvalidationTime()
        setPrefs()
        setUpRecyclerView()
        getDeeplinkQueries()
        callProductsApi()
        onClicks()
        networkReconnectedListener()
        listenPaymentStatus()
        listenBackPress()
        listenToRecyclerViewScroll()
        listenDeeplinkBackPress()
    }

    fun startRazorPayFlow(price: String, orderId: String, iD: String?) {
        // Amount in the smallest currency unit
        val updatedAmount = price.toFloat() * 100
        val co = Checkout()
        co.setKeyID(iD ?: "RAZORPAY_KEY_ID_PLACEHOLDER")
        co.setImage(R.drawable.mandir_icon)

        try {
            val options = JSONObject().apply {
                put("name", getString(R.string.offerings_checkout_name))
                put(
                    "description",
                    if (storeInfo?.serviceType == "offerings") getString(
                        R.string.offerings_checkout_description
                    ) else getString(
                        R.string.offerings_pooja_checkout_description
                    )
                )
                put("currency", productMetaData?.currency?.uppercase())
                put("amount", updatedAmount)
                put("theme.color", "#F18912")
                put("order_id", orderId)
                // The contact is prefilled only when a stored mobile number is non-empty. A
                // missing or blank number leaves the field for the user to type.
                if (getPrefsInstance().getStringValue("mobileNumber", "")?.isNotEmpty() == true)
                    put("prefill.contact", getPrefsInstance().getStringValue("mobileNumber", ""))
            }

            // If the host activity is not a MainActivity, the safe cast passes null to the
            // checkout.
            co.open(requireActivity() as? MainActivity, options)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * These callbacks are static, so they outlive this fragment instance. A callback that
         * holds the fragment keeps it reachable until it is replaced or cleared.
         */
        var userBottomSheetListener: (() -> Unit)? = null
        var backPressListener: (() -> Unit)? = null
        var deeplinkBackPressListener: (() -> Unit)? = null
        var paymentStatusListener: ((paymentId: String, paymentData: PaymentData, isSuccess: Int) -> Unit)? =
            null
        var onPauseListener: (() -> Unit)? = null
        var onMuteListener: ((isMute: Boolean) -> Unit)? = null
        var onScrollFlashListener: (() -> Unit)? = null
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): OfferingsDetailsBinding {
        return OfferingsDetailsBinding.bind(inflater.inflate(R.layout.fragment_offerings_details, container, false))
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun callProductsApi(pageNo: String? = null) {
        // Skips the request once the view is gone, since the observer below needs
        // viewLifecycleOwner, which throws without a view.
        if (view != null && isAdded) {
            val startTime = System.currentTimeMillis()
            // Stored on the shared map so the later success callback can tell a first load from a
            // paging load. The map is reused across calls, so other query keys persist between
            // requests.
            queryParamMap["page_no"] = pageNo
            getOfferingsDetailsViewModel().loadOfferingsProducts(storeId, queryParamMap).observe(viewLifecycleOwner) {
                when (it) {
                    is Resource.Error -> {
                    }

                    is Resource.Loading -> {
                        binding?.rvOfferingsDetails?.showShimmerAdapter()
                    }

                    is Resource.Success -> {
                        binding?.rvOfferingsDetails?.hideShimmerAdapter()
                        // The store id is overwritten with the id the server returns, so later
                        // requests and logging use that value.
                        storeId = it.value.data.storeMetaData.id
                        val productMetaData = it.value.data.templateInfo.metaData
                        val storeInfo = it.value.data.storeMetaData
                        this.productMetaData = productMetaData
                        this.storeInfo = storeInfo
                        // The adapter is created once, on the first success. Later pages reuse it
                        // and only add to its list, so the meta data and store info passed here
                        // stay fixed to the first response.
                        if (binding?.rvOfferingsDetails?.adapter == null) {
                            binding?.rvOfferingsDetails?.adapter =
                                ProductDetailsAdapter(
                                    this,
                                    this,
                                    mutableListOf(),
                                    (productMetaData as? OfferingsPamphletMetaData),
                                    storeInfo
                                ) { item, position, title, desc ->
                                    showDeleteItemDialog(item, title, desc, position)
                                }
                        }

                        binding?.rvOfferingsDetails?.addToCart = { product, position, startAnimation ->
                            callAddToCart(product, position, startAnimation)
                        }

                        (binding?.rvOfferingsDetails?.adapter as? ProductDetailsAdapter)?.apply {
                            // Deferred to the RecyclerView's message queue so the list change and
                            // the load-time event run after the current layout pass, not while the
                            // observer is dispatching.
                            binding?.rvOfferingsDetails?.post {
                                // A null page number marks the first page: non-product rows are
                                // kept, existing product rows are dropped and replaced, and the
                                // whole list is redrawn. A later page only appends.
                                if (queryParamMap["page_no"] == null) {
                                    this.products.removeIf {
                                        it.viewType != AppConstants.OFFERINGS_DETAILS_PRODUCT_VIEW_TYPE
                                    }
                                    this.products += it.value.data.products
                                    notifyDataSetChanged()
                                } else {
                                    this.products += it.value.data.products
                                    // The insert range is read after the new products are
                                    // appended, so itemCount already includes them and the range
                                    // starts past the end of the list.
                                    notifyItemRangeInserted(itemCount, it.value.data.products.size)
                                }

                                ConstantUtils.logFcmEvent(
                                    FirebaseConstants.OFFERINGS_PRODUCT_LIST_LOADED,
                                    Bundle().apply {
                                        // The load time is measured from before the request to
                                        // after the list update, so it includes the posted delay.
                                        putString(AppConstants.LOAD_TIME, (System.currentTimeMillis() - startTime).toString())
                                        putString(FirebaseConstants.OFFERINGS_CART_ID, storeId)
                                        putString(FirebaseConstants.OFFERINGS_SERVICE_TYPE, storeInfo.serviceType)
                                    },
                                    sdkInstance = mySdkInstance
                                )
                            }
                        }

                        // Invoked on every successful page load, not only the first.
                        backPressListener?.invoke()
                    }
                }
            }
        }
    }

    fun showDeleteItemDialog(product: Product?, title: String, desc: String, position: Int) {
        val dialog = Dialog(requireActivity())
        val li = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        // A transparent window background lets the rounded layout show without the default dialog
        // frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        DeleteItemDialogBinding.inflate(li).apply {
            dialog.setContentView(root)
            val width = requireContext().resources.displayMetrics.widthPixels

            titleText.text = title
            descriptionText.text = desc
            noButton.text = getString(R.string.own_god_no_continue)
            yesButton.text = getString(R.string.own_god_yes_cancel)

            noButton.setOnClickListener { dialog.dismiss() }

            yesButton.setOnClickListener { deleteCartItem(product, position, dialog) }
            dialog.show()
            dialog.window?.apply {
                // The dialog width is six sevenths of the screen, e.g. 1080 px gives 925 px with
                // integer division. It is set after show(), because the window layout is reset
                // when the dialog is shown.
                setLayout(width * 6 / 7, LinearLayout.LayoutParams.WRAP_CONTENT)
            }
        }
    }
}

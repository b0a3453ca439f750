/*
 * Shows one product in a bottom sheet that opens fully expanded, and lets the user add it to the
 * cart, remove it, or change its quantity, with the cart held by OfferingsDetailsViewModel.
 * onViewCreated copies the navigation arguments into fields, then fills texts and images, sets the
 * show listener, starts observing the cart items for the product's storeId, wires the click
 * handlers and logs an impression. Data moves in one direction: clicks call view-model methods,
 * and each list the observed data emits decides whether the add button, the remove button or the
 * quantity card is visible. When getItemWithoutStoreId returns items for the product's storeId, a
 * dialog asks before those items are replaced.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import databinding.DeleteItemDialogBinding2
import databinding.OfferingsDetailBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.ui.fragment.LoginBottomSheet
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil
import com.fennevia.v2.monetisation.offerings.viewmodel.OfferingsDetailsViewModel
import app.preferences.AppPreferences
import logging.AppLogger
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OfferingsDetailBottomSheet : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: OfferingsDetailBottomSheetBinding

    private val offeringsDetailBottomSheetArgs: OfferingsDetailBottomSheetArgs by navArgs()

    private val offeringsDetailsViewModel: OfferingsDetailsViewModel by viewModel()

    /**
     * getNavArgs fills these fields, and they stay at these defaults until it runs.
     */
    private var product: Product? = null
    private var store: Store? = null
    private var productMetaData: ProductMetaData? = null
    private var skuPosition: Int = 0
    private var cardPosition: String = ""
    private var storeInfo: StoreInfo? = null

    private val analytics: Analytics by inject()
    private val prefs: AppPreferences by inject()


    /**
     * Must run first in onViewCreated, because every later setup step reads these fields. A
     * missing position becomes "".
     */
    private fun getNavArgs() {
        product = offeringsDetailBottomSheetArgs.product
        productMetaData = offeringsDetailBottomSheetArgs.productMetaData
        store = offeringsDetailBottomSheetArgs.store
        cardPosition = offeringsDetailBottomSheetArgs.position ?: ""
        storeInfo = offeringsDetailBottomSheetArgs.storeInfo
        skuPosition = offeringsDetailBottomSheetArgs.skuPosition
    }

    /**
     * Any exception thrown while the attributes are built or logged is caught and ignored, so the
     * sheet still opens.
     */
    private fun fireImpressionEvent() {
        try {
            val itemTitle = product?.name
            val itemId = product?.id
            val displayTitle = store?.displayTitle
            val temple_display_subtitle = store?.subTitle

            // org.json's put removes a key when its value is null, so a product with no name sends
            // no item_title key at all.
            val attributes = JSONObject().put("source_location", "teltaza_temple_item_list")
                .put("item_title", product?.name)
                .put("item_id", product?.id)
                .put("temple_position_vertical", cardPosition)
                .put("temple_display_title", store?.displayTitle)
                .put("temple_display_subtitle", store?.subTitle)


            analytics.logEvent(
                event = "teltaza_item_see_more_impression",
                eventType = "user",
                subType = "impression",
                source = "mandir",
                location = "templeTab",
                bottomNavigationId = "teltaza_temple_item_list",
                attr1 = itemTitle,
                attr2 = itemId,
                attr3 = cardPosition,
                attr4 = displayTitle,
                attr5 = temple_display_subtitle,
                isMixpanelEvent = true,
                mixpanel = attributes.put(
                    "service_name",
                    OfferingsUtil.getTeltazaEventAttrName(store?.serviceType)
                )
            )
        } catch (e: Exception) {
        }
    }

    private fun toggleButtons() {
        // Falls back to "" when the product or its storeId is null.
        val templeId = product?.storeId ?: ""

        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Every emission runs onCartItemsChanged again.
        offeringsDetailsViewModel.getItemsWithStoreId(templeId).observe(viewLifecycleOwner) { products ->
            onCartItemsChanged(products)
        }
    }

    private fun onCartItemsChanged(products: List<Product>) {
        // Runs on each emission, before the visible controls are chosen.
        offeringsDetailsViewModel.checkAndRevertIfAddedQuantityIsMore(products)

        val productAvailableInCart =
            products.isNotEmpty() && products.any { it.id == product?.id }
        // Exactly one of the three controls is left visible. The other two are INVISIBLE, so they
        // still take up layout space.
        if (productAvailableInCart) {
            updateCartUi(products)
            onClicksBasedLocalChanges(products)
        } else {
            binding.btnAddToCart.visibility = View.VISIBLE
            binding.btnRemoveFromCart.visibility = View.INVISIBLE
            binding.cardAddRemoveQuantity.visibility = View.INVISIBLE
        }
    }

    private fun updateCartUi(products: List<Product>) {
        // For multi-add products the control depends on quantity. With addedQuantity 0 the add
        // button shows, and with 3 the quantity card shows "3". Products without multi-add that
        // are already in the cart show only the remove button.
        if (product?.multiAdd == true && products.isNotEmpty()) {
            val prod = products.firstOrNull { it.id == product?.id }
            if ((prod?.addedQuantity ?: 0L) < 1L) {
                binding.btnAddToCart.visibility = View.VISIBLE
                binding.btnRemoveFromCart.visibility = View.INVISIBLE
                binding.cardAddRemoveQuantity.visibility = View.INVISIBLE
            } else {
                binding.btnAddToCart.visibility = View.INVISIBLE
                binding.btnRemoveFromCart.visibility = View.INVISIBLE
                binding.cardAddRemoveQuantity.visibility = View.VISIBLE
            }
            binding.tvQuantityValue.text = prod?.addedQuantity.toString()

        } else {
            binding.btnAddToCart.visibility = View.INVISIBLE
            binding.btnRemoveFromCart.visibility = View.VISIBLE
            binding.cardAddRemoveQuantity.visibility = View.INVISIBLE
        }
    }

    /**
     * This local product shadows the field. It is the cart copy, so it carries the current
     * addedQuantity. The listeners are set again on every emission, which lets them capture the
     * latest copy.
     */
    private fun onClicksBasedLocalChanges(cartProducts: List<Product>) {
        val product = cartProducts.firstOrNull { it.id == product?.id }

        binding.apply {
            tvReduceQuantity.setOnClickListener { onReduceQuantityClick(product) }
            tvAddQuantity.setOnClickListener { onAddQuantityClick(product) }
        }
    }

    /**
     * Sends the cart copy's current addedQuantity, and a batchSize of 0 when none is set. Nothing
     * happens when the product is not in the cart.
     */
    private fun onReduceQuantityClick(product: Product?) {
        product?.let {
            offeringsDetailsViewModel.updateItemQuantity(
                itemId = it.id,
                updateType = "reduce_quantity",
                addedQuantity = it.addedQuantity,
                batchSize = it.batchSize ?: 0L
            )
        }
    }

    private fun onAddQuantityClick(product: Product?) {
        product?.let {
            // The warning check uses the quantity from before this update, and the update is still
            // requested afterwards.
            showItemExceededSnackBar(it, "add_quantity")
            offeringsDetailsViewModel.updateItemQuantity(
                itemId = it.id,
                updateType = "add_quantity",
                addedQuantity = it.addedQuantity,
                batchSize = it.batchSize ?: 0L
            )
        }
    }

    /**
     * Shows the warning only for an add when addedQuantity already equals batchSize. For example,
     * with batchSize 5 and addedQuantity 5 the snackbar appears, and with addedQuantity 4 it does
     * not.
     */
    private fun showItemExceededSnackBar(product: Product, action: String) {
        val addedQuantity = product.addedQuantity
        val batchSize = product.batchSize

        batchSize.let {
            if (addedQuantity == it && action == "add_quantity") {
                // Falls back to an empty message when no metadata was passed.
                val snackbarMessage = productMetaData?.multiAddExceedWarningMessage ?: ""

                val snackbar = Snackbar.make(binding.root, snackbarMessage, Snackbar.LENGTH_LONG)
                val snackbarTextView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)

                snackbarTextView.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_info_white, 0, 0, 0
                )
                snackbarTextView.setCompoundDrawablePadding(resources.getDimensionPixelOffset(R.dimen.S))
                // Anchoring places the snackbar above the Okay button rather than at the bottom
                // edge.
                snackbar.setAnchorView(binding.btnOkay)
                snackbar.show()
            }
        }

    }

    private fun setImageUrls() {
        // An empty URL is passed when the product has no bottom-sheet image.
        binding.ivProductImage.loadImageWOPlaceHolder(product?.bottomsheetImageUrl ?: "")

    }

    private fun setTexts() {
        binding.tvProduct.text = product?.name
        // The description is rendered as HTML, and HtmlHttpImageGetter fetches any images it
        // contains.
        binding.tvProductDesc.setHtml(
            product?.description ?: "", HtmlHttpImageGetter(
                binding.tvProductDesc
            )
        )

        // Currency symbol and price are joined with a space, so "$" and 10 give "$ 10".
        binding.tvProductPrice.text = "${product?.currencySymbol} ${product?.price}"

        val quantity = product?.quantity

        // Only a quantity of exactly 0 hides the add/remove area. A null quantity leaves it
        // visible.
        if (quantity == 0L) {
            binding.flAddRemoveItem.visibility = View.GONE
        } else {
            binding.flAddRemoveItem.visibility = View.VISIBLE
        }

        val additionalInfo = product?.additionalInfo

        // Only the HTML rendering sits inside the try, so if it fails the view stays visible.
        if (additionalInfo.isNullOrEmpty()) {
            binding.tvProductAdditionalInfo.visibility = View.GONE
        } else {
            try {
                binding.tvProductAdditionalInfo.visibility = View.VISIBLE
                binding.tvProductAdditionalInfo.setHtml(
                    product?.additionalInfo ?: "",
                    HtmlHttpImageGetter(binding.tvProductAdditionalInfo)
                )
            } catch (e: Exception) {

            }

        }
    }

    private fun setListeners() {
        try {
            // Forcing STATE_EXPANDED on show makes the sheet open at full height instead of
            // peeking. This replaces any show listener set earlier.
            dialog?.setOnShowListener {
                try {
                    (dialog as? BottomSheetDialog)?.behavior?.state =
                        BottomSheetBehavior.STATE_EXPANDED
                } catch (e: Exception) {
                    AppLogger.instance.log(e.message.toString())
                }
            }
        } catch (e: Exception) {
            AppLogger.instance.log(e.message.toString())
        }
    }

    /**
     * Only these fixed handlers are set here. The quantity handlers depend on cart data, so
     * onClicksBasedLocalChanges sets them.
     */
    private fun onClicks() {
        binding.apply {
            btnOkay.setOnClickListener { onCloseClick(it) }
            ivCancel.setOnClickListener { dismissOnClick(it) }
            btnAddToCart.setOnClickListener { onAddToCartClick(it) }
            btnRemoveFromCart.setOnClickListener { onRemoveFromCartClick(it) }
        }
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * The cart lookup and the login check run independently, and the login coroutine starts even
     * when storeId is null.
     */
    private fun onAddToCartClick(view: View) {
        val godId = product?.storeId
        if (godId != null) {
            // An empty result adds the product directly. A non-empty result opens the replace
            // dialog instead.
            offeringsDetailsViewModel.getItemWithoutStoreId(godId).asLiveData()
                .observeOnce(viewLifecycleOwner) { onAddToCartConfirmed(it) }
        }
        lifecycleScope.launch {
            addToCartSideEffects()
        }
    }

    private fun onAddToCartConfirmed(products: List<Product>) {
        if (products.isEmpty()) {
            product?.let {
                attachStoreNameAndAddToCart(it)
            }
        } else {
            // The description names only the storeName of the first returned product.
            showDeleteItemDialog(
                product = product,
                desc = getString(
                    R.string.offerings_replace_cart_dialog_description, products.firstOrNull()
                        ?.storeName
                ),
                title = getString(R.string.offerings_replace_cart_dialog_title)
            )
        }
    }

    private suspend fun addToCartSideEffects() {
        // Users who are not signed in are asked to log in once an item goes to the cart
        if (!prefs.isLoggedIn()) {
            showLogin()
        }
    }

    /**
     * Deletion is requested, the side-effect coroutine is launched, and the sheet is dismissed
     * right away without waiting for either.
     */
    private fun onRemoveFromCartClick(view: View) {
        product?.id?.let { offeringsDetailsViewModel.deleteSingleItem(it) }

        lifecycleScope.launch {
            removeFromCartSideEffects()
        }

        dismiss()
    }

    private suspend fun removeFromCartSideEffects() {
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. The window size is set
     * after show(), at 6/7 of the screen width with integer division, so 1080 px gives 925 px.
     */
    fun showDeleteItemDialog(product: Product? = null, title: String, desc: String) {
        val dialogInstance = Dialog(requireActivity())
        val inflater =
            requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        dialogInstance.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogInstance.setCancelable(false)
        dialogInstance.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val dialogBinding = DeleteItemDialogBinding2.inflate(inflater)
        dialogInstance.setContentView(dialogBinding.root)
        // This is the screen width in pixels, and it is used only for the dialog width.
        val imageFactor = (requireContext().resources.displayMetrics.widthPixels)
        dialogBinding.apply {
            tvTitle.text = title
            tvDescription.text = desc
            btnNoContinue.text = getString(R.string.own_god_no_continue)
            btnYesCancel.text = getString(R.string.own_god_yes_cancel)
            btnNoContinue.setOnClickListener { onDialogDismissClick(dialogInstance) }
            btnYesCancel.setOnClickListener { onDeleteConfirmClick(product, dialogInstance) }
        }

        dialogInstance.show()
        dialogInstance.window?.apply {
            setLayout(
                (imageFactor * 6) / 7, WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun onDialogDismissClick(dialog: Dialog) {
        dialog.dismiss()
    }

    /**
     * This goes through lifecycleScope because confirmDeleteItem suspends. The coroutine is
     * cancelled if the fragment is destroyed.
     */
    private fun onDeleteConfirmClick(product: Product?, dialog: Dialog) {
        lifecycleScope.launch {
            confirmDeleteItem(product, dialog)
        }
    }

    // Replaces the items of other stores in the cart with the given product
    private suspend fun confirmDeleteItem(product: Product?, dialog: Dialog) {
        // The other items are removed before the product is added. The dialog is dismissed even
        // when product is null.
        product?.let {
            deleteStoreIds(it)
            attachStoreNameAndAddToCart(it)
        }
        dialog.dismiss()
    }

    private fun setDiscountPriceTextUi(
        binding: OfferingsDetailBottomSheetBinding,
        product: Product
    ) {
        // Only an explicit true counts, so a null isDiscounted hides the base price. The
        // strike-through flag is OR-ed in, which keeps the flags already set.
        if (product.isDiscounted == true) {
            binding.tvBasePrice.visibility = View.VISIBLE
            binding.tvBasePrice.paintFlags =
                binding.tvBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            // Unlike the main price, the symbol and base price are joined with no space.
            binding.tvBasePrice.text = product.currencySymbol + product.basePrice
        } else {
            binding.tvBasePrice.visibility = View.GONE
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout is inflated first and then bound. onCreateView returns the same view that the
        // binding wraps.
        val view = inflater.inflate(R.layout.fragment_offerings_detail_bottom_sheet, container, false)


        binding = OfferingsDetailBottomSheetBinding.bind(view)

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate so the theme is applied before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getNavArgs()
        setTexts()
        setImageUrls()
        setListeners()
        toggleButtons()
        onClicks()
        fireImpressionEvent()

        // Runs last and is skipped when no product was passed.
        product?.let { setDiscountPriceTextUi(binding, it) }
    }

    /**
     * Mutates the given product in place, setting storeName and skuPosition, before handing it to
     * the view model. Callers in this class ignore the returned StoreInfo.
     */
    private fun attachStoreNameAndAddToCart(product: Product): StoreInfo? {
        product.storeName = storeInfo?.name
        product.skuPosition = skuPosition
        offeringsDetailsViewModel.addItem(product)
        return storeInfo
    }

    suspend fun deleteStoreIds(product: Product) {
        // Nothing is deleted when the product has no storeId.
        product.storeId?.let { offeringsDetailsViewModel.deleteItemsWithOutStoreId(it) }
    }

    /**
     * The login sheet is shown through childFragmentManager, so it is tied to this fragment. It
     * receives a fixed source and location and the hitGodsApi flag.
     */
    fun showLogin() {

        val bundle = Bundle()

        bundle.putString("source", "teltaza_add_to_cart_bottomSheet")
        bundle.putString(
            "exactLocation", ("teltaza_add_to_cart_bottomSheet")
        )
        bundle.putBoolean("hitGodsApi", true)

        LoginBottomSheet().apply {
            arguments = bundle
        }.show(childFragmentManager, "login_bottomSheet")
    }

}

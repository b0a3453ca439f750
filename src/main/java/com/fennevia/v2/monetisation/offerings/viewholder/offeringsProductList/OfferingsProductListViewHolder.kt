/*
 * Renders one product card in the offerings list and forwards its cart and detail actions to
 * OnAddToCardClickListener. setData either collapses the row to zero height or shows it. When
 * shown, it stores the local cart list, finds this product's cart copy in it, sets the header and
 * then calls bind, which runs each setter in a fixed order. The shared fields localList and
 * localProduct are filled by setData before bind, so the cart buttons and the quantity controls
 * only reflect cart state when rows go through setData. Clicks report the product's 1-based
 * position within filter, and the card clicks also log an analytics event.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

import databinding.OfferingsProductListBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.addGreyFilter
import com.fennevia.v2.common.removeGreyFilter
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.adapter.product.OfferingsProductListItemAdapter
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListModel
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.productList.ProductsList
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import com.fennevia.v2.monetisation.offerings.ui.fragment.common.OfferingsDetailsFragment
import com.fennevia.v2.monetisation.offerings.ui.fragment.common.OfferingsDetailsFragmentDirections
import com.fennevia.v2.monetisation.offerings.util.OfferingsUtil

import app.preferences.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * filter is the full list model, used only to turn a product id into a 1-based position; store and
 * cardPosition only feed the analytics attributes.
 */
class OfferingsProductListViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onAddToCardClickListener: OnAddToCardClickListener,
    val source: String,
    val store: Store?,
    val cardPosition: String,
    val filter: List<OfferingsProductListModel>,
) : RecyclerView.ViewHolder(view) {

    /**
     * Bound once per holder; every later bind reuses the same views, so each setter must set both
     * its shown and hidden states.
     */
    val binding = OfferingsProductListBinding.bind(view)

    var adapter: OfferingsProductListItemAdapter? = null

    /**
     * Cart or local products for the whole list, replaced on each visible setData; while it is
     * null every product counts as not in the cart.
     */
    var localList: List<Product>? = null

    /**
     * The localList entry whose id matches the bound product, or null; it carries addedQuantity
     * and multiAdd, unlike the product from the server list.
     */
    var localProduct: Product? = null

    /**
     * Picks one of three controls to show. If the product is not in localList, the add button
     * shows. If it is in the list and multiAdd is false, the remove button shows. If multiAdd is
     * true, the add button shows when addedQuantity is below 1 (null counts as 0), otherwise the
     * quantity card shows. For example, multiAdd true with addedQuantity 2 shows the quantity
     * card. INVISIBLE rather than GONE keeps all three in the same reserved slot.
     */
    private fun checkAndToggleCartButtons(product: Product) {
        with(binding) {
            if (localList?.any { it.id == product.id } == true) {
                if (localProduct?.multiAdd == true) {
                    if ((localProduct?.addedQuantity ?: 0L) < 1L) {
                        btnAddToCart.visibility = View.VISIBLE
                        btnRemoveFromCart.visibility = View.INVISIBLE
                        cardAddRemoveQuantity.visibility = View.INVISIBLE
                    } else {
                        btnAddToCart.visibility = View.INVISIBLE
                        btnRemoveFromCart.visibility = View.INVISIBLE
                        cardAddRemoveQuantity.visibility = View.VISIBLE
                    }
                } else {
                    btnAddToCart.visibility = View.INVISIBLE
                    btnRemoveFromCart.visibility = View.VISIBLE
                    cardAddRemoveQuantity.visibility = View.INVISIBLE
                }
            } else {
                btnAddToCart.visibility = View.VISIBLE
                btnRemoveFromCart.visibility = View.INVISIBLE
                cardAddRemoveQuantity.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Position is the index of product.id among the filter's inventory ids plus one. For example,
     * with ids [a, b, c], product b gives 1 + 1 = 2, and an id not found gives -1 + 1 = 0.
     */
    private fun navigateToOfferingsDetailBS(product: Product, view: View) {
        onAddToCardClickListener.onRootCardClickListener(
            product,
            filter.map { listModel ->
                listModel.inventoryItem?.inventoryData?.id
            }.indexOf(product.id).plus(1),
        )
    }

    /**
     * Navigates only for products of type "prayer", and only while the main nav host sits on
     * offeringsDetailsFragment. Navigation throws when the action is not defined from the current
     * destination, so the check guards against that. For other types or destinations nothing
     * happens.
     */
    private fun navigateToPrayerInputFrag(product: Product, view: View) {
        if (product.type == "prayer") {
            if ((view.context as? MainActivity)?.findNavController(R.id.nav_host_fragment_activity_main)
                    ?.checkCurrentDestinationFragment(R.id.offeringsDetailsFragment) == true
            ) {
                val action =
                    OfferingsDetailsFragmentDirections.actionOfferingsDetailsFragmentToPrayerInputFragment(
                        product,
                        "teltaza_temple_item_list"
                    )
                (view.context as? MainActivity)
                    ?.findNavController(R.id.nav_host_fragment_activity_main)?.navigate(
                        action
                    )
            }
        }
    }

    /**
     * Called on every bind, so each setter replaces the previous listener and the lambdas capture
     * the currently bound product.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun onClicks(product: Product) {
        with(binding) {
            // Opens the detail sheet first, then logs; any exception from logging is swallowed, so
            // a logging failure cannot undo the navigation.
            constraintRoot.setOnClickListener {
                navigateToOfferingsDetailBS(product, it)
                try {
                    analytics.logEvent(
                        "teltaza_item_see_more",
                        "user",
                        "click",
                        "mandir",
                        location = "templeTab",
                        attr1 = "teltaza_temple_item_list",
                        attr2 = product.name,
                        attr3 = product.id,
                        attr4 = cardPosition,
                        attr5 = store?.displayTitle,
                        attr6 = store?.subTitle,
                        isMixpanelEvent = true,
                        mixpanel = JSONObject().put("source_location", "teltaza_temple_item_list")
                            .put("item_title", product.name)
                            .put("item_id", product.id)
                            .put("temple_position_vertical", cardPosition)
                            .put("temple_display_title", store?.displayTitle)
                            .put("temple_display_subtitle", store?.subTitle)
                            .put("service_name", OfferingsUtil.getTeltazaEventAttrName(store?.serviceType))
                    )
                } catch (e: Exception) {
                }
            }

            // Acts only on ACTION_UP and consumes that event. Every other action returns false, so
            // the view's own touch handling still runs for them.
            tvProductAdditionalInfo.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    navigateToOfferingsDetailBS(product, tvProductAdditionalInfo)
                    try {
                        analytics.logEvent(
                            "teltaza_item_see_more",
                            "user",
                            "click",
                            "mandir",
                            location = "templeTab",
                            attr1 = "teltaza_temple_item_list",
                            attr2 = product.name,
                            attr3 = product.id,
                            attr4 = cardPosition,
                            attr5 = store?.displayTitle,
                            attr6 = store?.subTitle,
                            isMixpanelEvent = true,
                            mixpanel = JSONObject().put("source_location", "teltaza_temple_item_list")
                                .put("item_title", product.name)
                                .put("item_id", product.id)
                                .put("temple_position_vertical", cardPosition)
                                .put("temple_display_title", store?.displayTitle)
                                .put("temple_display_subtitle", store?.subTitle)
                                .put("service_name", OfferingsUtil.getTeltazaEventAttrName(store?.serviceType))
                        )
                    } catch (e: Exception) {
                    }
                    return@setOnTouchListener true
                }
                return@setOnTouchListener false
            }

            // The prayer navigation is tried before the listener call, and both run on the same
            // click; non-prayer products only reach the listener, with the same 1-based position
            // as the detail sheet.
            btnAddToCart.setOnClickListener { v ->
                navigateToPrayerInputFrag(product, v)
                onAddToCardClickListener.onAddToCartItemClicked(
                    product,
                    filter.map { listModel ->
                        listModel.inventoryItem?.inventoryData?.id
                    }.indexOf(product.id).plus(1),
                )
            }

            btnRemoveFromCart.setOnClickListener {
                onAddToCardClickListener.onRemoveFromCartItemClicked(product)
            }

            // Quantity changes send the local cart copy, not the bound product, so the listener
            // gets the current addedQuantity; with no cart copy the tap does nothing.
            tvReduceQuantity.setOnClickListener {
                localProduct?.let {
                    onAddToCardClickListener.onUpdateCartItemClicked(it, "reduce_quantity")
                }
            }

            tvAddQuantity.setOnClickListener {
                localProduct?.let {
                    onAddToCardClickListener.onUpdateCartItemClicked(it, "add_quantity")
                }
            }
        }
    }

    /**
     * A missing tag gives empty text and a missing media URL is passed as an empty string to the
     * image loader.
     */
    private fun setBestSellingVisibility(product: Product) {
        if (product.bestSeller) {
            with(binding) {
                linearBestSelling.visibility = View.VISIBLE

                tvBestSelling.text = product.metaData?.bestSellerMetaData?.bestSellerTag ?: ""

                ivStar.loadImageSvgOrNormal(
                    product.metaData?.bestSellerMetaData?.bestSellerMedia?.mediaUrl ?: ""
                )
            }
        } else {
            binding.linearBestSelling.visibility = View.GONE
        }
    }

    /**
     * Only an explicit true shows the metric row; null metadata or a null flag hides it.
     */
    private fun setDiscountPriceMetricVisibility(product: Product) {
        with(binding) {
            if (product.metaData?.dynamicMetaData?.visible == true)
                constraintMetric.visibility = View.VISIBLE
            else
                constraintMetric.visibility = View.GONE
        }
    }

    // Flashes the first item's background yellow for three seconds when the scroll-flash listener fires
    fun setReorderBannerFlash(position: Int) {
        // Registers through a static setter on the fragment; only the bind at position 0
        // registers, and only the holder bound at position 0 flashes.
        if (position == 0) OfferingsDetailsFragment.onScrollFlashListener = {
            if (position == 0) {
                try {
                    CoroutineScope(Dispatchers.Main).launch {
                        binding.constraintInner.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.constraintRoot.context,
                                R.color.light_yellow
                            )
                        )
                        delay(3000)
                        binding.constraintInner.setBackgroundColor(
                            ContextCompat.getColor(binding.constraintRoot.context, R.color.white)
                        )
                    }
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * The strike-through flag is OR-ed into the existing paint flags. The base price joins symbol
     * and amount with no space, so "$" and 500 give "$500". A non-discounted product hides the
     * base price with INVISIBLE, which keeps its space.
     */
    private fun setDiscountPriceTextUi(binding: OfferingsProductListBinding, product: Product) {
        if (product.isDiscounted == true) {
            binding.tvBasePrice.visibility = View.VISIBLE
            binding.tvBasePrice.paintFlags =
                binding.tvBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvBasePrice.text = product.currencySymbol + product.basePrice
        } else
            binding.tvBasePrice.visibility = View.INVISIBLE
    }

    /**
     * Null and empty both count as no info text and remove the view from layout.
     */
    private fun setInfoTextUi(binding: OfferingsProductListBinding, product: Product) {
        if (product.infoText.isNullOrEmpty())
            binding.tvInfoText.visibility = View.GONE
        else {
            binding.tvInfoText.visibility = View.VISIBLE
            binding.tvInfoText.text = product.infoText
        }
    }

    /**
     * Fills the name, the prices, the metric text, the cart quantity, the description and the
     * additional info.
     */
    private fun setTexts(product: Product) {
        with(binding) {
            tvProductName.text = product.name
            // Unlike the base price, this puts a space between symbol and amount, so "$" and 450
            // give "$ 450".
            tvProductPrice.text = "${product.currencySymbol} ${product.price}"
            setDiscountPriceTextUi(this, product)
            tvMetricText.text = product.metaData?.dynamicMetaData?.text
            // The quantity comes from the cart copy, so products not in the cart show a blank
            // value.
            tvQuantityValue.text =
                if (localProduct?.addedQuantity != null) localProduct?.addedQuantity.toString() else ""
            setInfoTextUi(binding, product)
            // Descriptions longer than 60 characters are cut to their first 60 and followed by
            // "..." and a grey bold see-more label. For example, 75 characters keep 60. Shorter
            // ones are shown whole but still get "..." and the label. Any markup in the
            // description is parsed as HTML too.
            with(tvProductDesc) {
                // A null description clears the view's text.
                if (product.description == null) text = ""
                product.description?.let {
                    if (it.length > 60) {
                        val see = this.resources.getString(R.string.see_more)
                        val text = it.substring(0, 60) + "..." + "<font color='#707070'> " + "<b>" + see + "</b>" + "</font>"
                        // FROM_HTML_MODE_LEGACY exists from API 24; older devices use the
                        // single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            @Suppress("DEPRECATION")
                            this.text = Html.fromHtml(text)
                        }
                    } else {
                        val see = this.resources.getString(R.string.see_more)
                        val text = it + "..." + "<font color='#707070'> " + "<b>" + see + "</b>" + "</font>"
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            this.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            @Suppress("DEPRECATION") this.text = Html.fromHtml(text)
                        }
                    }
                }
            }
            // Additional info is rendered as HTML, with images fetched by HtmlHttpImageGetter.
            // Visibility is set before setHtml, so an exception in rendering is swallowed with the
            // view already shown.
            if (!product.additionalInfo.isNullOrEmpty()) {
                try {
                    with(tvProductAdditionalInfo) {
                        visibility = View.VISIBLE
                        setHtml(
                            product.additionalInfo,
                            HtmlHttpImageGetter(tvProductAdditionalInfo)
                        )
                    }
                } catch (e: Exception) {
                }
            } else {
                tvProductAdditionalInfo.visibility = View.GONE
            }
        }
    }

    /**
     * The product image loads only when a URL exists, and the metric icon accepts SVG or normal
     * images.
     */
    private fun setImageUrls(product: Product) {
        with(binding) {
            product.imageUrl?.let {
                ivProductImage.loadImageNormal(it)
            }
            product.metaData?.dynamicMetaData?.iconUrl?.let {
                ivMetricIcon.loadImageSvgOrNormal(
                    it
                )
            }
            // Exactly 0 greys the image and hides the whole add/remove frame. A null quantity is
            // not 0, so it is treated as available.
            if (product.quantity == 0L) {
                ivProductImage.addGreyFilter()
                flAddRemoveItem.visibility = View.GONE
            } else {
                ivProductImage.removeGreyFilter()
                flAddRemoveItem.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null ProductsList or a null or empty header hides both the header and its divider line.
     */
    private fun setHeader(product: ProductsList?) {
        if (product?.header.isNullOrEmpty()) {
            with(binding) {
                tvInfoSlideHeader.visibility = View.GONE
                ivLine.visibility = View.GONE
            }
        } else {
            with(binding) {
                tvInfoSlideHeader.text = product?.header
                ivLine.visibility = View.VISIBLE
                tvInfoSlideHeader.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The animation restarts itself in onAnimationEnd, so it loops for as long as the view lives.
     * Each bind loads a new Animation with its own listener.
     */
    private fun startShineAnimation(product: Product) {
        if (product.metaData?.dynamicMetaData?.isAnimateDiscountBadge == true) {
            try {
                binding.constraintShine.visibility = View.VISIBLE
                val shine = AnimationUtils.loadAnimation(
                    binding.root.context,
                    R.anim.left_to_right_anim_offerings
                )
                binding.constraintShine.startAnimation(shine)
                shine.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {}
                    override fun onAnimationEnd(p0: Animation?) {
                        binding.constraintShine.startAnimation(shine)
                    }

                    override fun onAnimationRepeat(p0: Animation?) {}

                })
            } catch (e: Exception) {
            }
        } else
            binding.constraintShine.visibility = View.GONE

    }

    /**
     * Runs every setter for one product. Cart button states depend on localList and localProduct,
     * which setData assigns before calling this.
     */
    fun bind(position: Int, product: Product) {
        setReorderBannerFlash(position)
        setBestSellingVisibility(product)
        setDiscountPriceMetricVisibility(product)
        setTexts(product)
        setImageUrls(product)
        onClicks(product)
        checkAndToggleCartButtons(product)
        startShineAnimation(product)
    }

    /**
     * Takes the first entry with a matching id, so duplicate ids in localList resolve to the
     * earliest one; no match gives null.
     */
    private fun setLocalDBProduct(product: Product) {
        localProduct =
            localList?.firstOrNull { it.id == product.id }
    }

    /**
     * Only visible == true shows the row; false or null sets its height to zero and skips all
     * binding, leaving localList and the views as they were. The bound product is
     * products.inventoryData. If that is null, only the header is set.
     */
    fun setData(products: ProductsList?, position: Int, visible: Boolean?, localListDb: List<Product>) {
        if (visible == true) {
            binding.root.makeHeightWrapContent()
            localList = localListDb
            products?.inventoryData?.let {
                setLocalDBProduct(it)
            }
            setHeader(products)
            products?.inventoryData?.let { bind(position, it) }
        } else
            binding.root.makeHeightZero()
    }
}

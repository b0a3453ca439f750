/*
 * Shows recommended products as cart rows, each with a name, an HTML description, a price, a
 * struck-through base price when the product is discounted, and an image. The adapter creates each
 * view holder with the shared click listener and binds the product at each position into it.
 * Tapping the add-to-cart button first navigates to the prayer input screen, but only for "prayer"
 * products while the cart view fragment is current. It then reports the product and a one-based
 * row number to the listener. List diffing matches items by id and compares their contents by
 * equality.
 */
package com.fennevia.v2.monetisation.offerings.adapter.cartView

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.ui.fragment.common.OfferingsCartViewFragmentDirections
import databinding.ItemOfferingsRecommendationsBinding
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter
import app.preferences.AppPreferences

class OfferingsRecommendationsAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onRecommendationsItemClick: OnRecommendationsItemClickListener
) : ListAdapter<Product, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Only OfferingsRecommendationViewHolder is bound, which is the only holder type
     * onCreateViewHolder creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OfferingsRecommendationViewHolder -> {
                // Reads currentList directly, so position must fall within the list last
                // submitted. analytics and prefs are passed along, but bind does not use them.
                holder.bind(position, currentList[position], analytics, prefs)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemOfferingsRecommendationsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return OfferingsRecommendationViewHolder(binding, onRecommendationsItemClick)
    }

    /**
     * Keeps the listener so each row's button can report clicks without going back to the adapter.
     */
    class OfferingsRecommendationViewHolder(val binding : ItemOfferingsRecommendationsBinding, val onRecommendationsItemClick: OnRecommendationsItemClickListener): RecyclerView.ViewHolder(binding.root){
        fun bind(
            position: Int,
            product: Product,
            analytics: Analytics,
            prefs: AppPreferences
        ){
            binding.apply {
                setTexts(this, product)
                setImageUrl(this, product)
                // The click listener is set again on every bind, so it captures the product now
                // shown rather than one from an earlier bind of a recycled row.
                onClicks(onRecommendationsItemClick, product)
            }
        }

        private fun setTexts(binding: ItemOfferingsRecommendationsBinding, product: Product) {
            binding.apply {
                tvProductName.text = product.name
                // A null description becomes an empty string, so a recycled row's earlier HTML is
                // still replaced. Images inside the HTML are fetched through HtmlHttpImageGetter
                // for this view.
                tvProductDesc.setHtml(product.description ?: "", HtmlHttpImageGetter(tvProductDesc))
                // The symbol and price are separated by a space, so symbol "₹" and price 501 give
                // "₹ 501". The base price line below has no space.
                tvProductPrice.text = "${product.currencySymbol} ${product.price}"
                // isDiscounted is nullable, and null is treated the same as false.
                if(product.isDiscounted == true){
                    tvBasePrice.visibility = View.VISIBLE
                    // OR-ing keeps the view's other paint flags, and setting the strike flag again
                    // on a rebind changes nothing.
                    tvBasePrice.paintFlags =
                        tvBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    tvBasePrice.text = "${product.currencySymbol}${product.basePrice}"
                } else{
                    tvBasePrice.visibility = View.GONE
                }
            }
        }

        private fun setImageUrl(
            binding: ItemOfferingsRecommendationsBinding,
            progrom: Product
        ) {
            // With no image URL the view is cleared, so a recycled row does not keep an
            // earlier product's image.
            val imageUrl = progrom.imageUrl
            if (imageUrl != null) {
                binding.ivProductImage.loadImageNormal(imageUrl)
            } else {
                binding.ivProductImage.setImageDrawable(null)
            }
        }

        private fun onClicks(onRecommendationsItemClick : OnRecommendationsItemClickListener,product: Product) {
            binding.apply {
                btnAddToCart.setOnClickListener {
                    navigateToPrayerInputFrag(product, it)
                    // bindingAdapterPosition is zero-based, so the first row is reported as 1.
                    // Navigation runs before this callback.
                    onRecommendationsItemClick.onRecommendationsItemClicked(product, bindingAdapterPosition + 1)
                }
            }
        }

        private fun navigateToPrayerInputFrag(
            product: Product,
            view: View
        ) {
            // Only products whose type is exactly "prayer" navigate; any other product only
            // reaches the listener.
            if (product.type == "prayer") {
                // A context that is not MainActivity makes the safe call yield null, which is not
                // equal to true, so nothing happens. The destination check matters because the
                // generated action starts from the cart view fragment, and the Navigation
                // component rejects an action the current destination does not have.
                if ((view.context as? MainActivity)?.let {
                        it.findNavController(R.id.nav_host_fragment_activity_main)
                            .checkCurrentDestinationFragment(R.id.offeringsCartViewFragment)
                    } == true) {
                    // The product and the fixed string "cart_review" become the arguments of the
                    // prayer input screen.
                    val direction =
                        OfferingsCartViewFragmentDirections.actionOfferingsCartViewFragmentToPrayerInputFragment(
                            product, "cart_review"
                        )
                    (view.context as? MainActivity)?.let {
                        it.findNavController(R.id.nav_host_fragment_activity_main).navigate(
                            direction
                        )
                    }
                }
            }
        }

    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
                // Matching on id alone means a product whose other fields change is updated in
                // place, not removed and inserted.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
                // Any difference that Product's equals reports causes the row to rebind.
                return oldItem == newItem
            }
        }
    }


    /**
     * Called after each add-to-cart tap, with the product and its one-based row number.
     */
    interface OnRecommendationsItemClickListener {
        fun onRecommendationsItemClicked(prayer: Product, position: Int)
    }

}

/*
 * Shows recommended add-on products in a RecyclerView, each with name, HTML description, price, an
 * optional struck-through base price and an image. Submitted lists are diffed by id and by
 * equality. Each row's add button either navigates to the prayer input screen for products of type
 * "prayer", or reports the product and a one-based position to OnPoojaAddOnClickListener. The
 * adapter holds no cart state; the listener and the navigation target decide what happens after a
 * click.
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

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

import databinding.ItemOfferingsRecommendationsPoojaBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.ui.fragment.common.OfferingsCartViewFragmentDirections

import app.preferences.AppPreferences

class OfferingsPoojaAddOnAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onPoojaAddOnClickListener: OnPoojaAddOnClickListener
) :
    ListAdapter<Product, RecyclerView.ViewHolder>(OfferingsPoojaAddOnAdapter.DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem.id == newItem.id


            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = ItemOfferingsRecommendationsPoojaBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return PoojaAddOnViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PoojaAddOnViewHolder is created, so the early return skips only a foreign holder.
        val unitViewHolder = holder as? PoojaAddOnViewHolder ?: return
        val product = currentList[position]
        unitViewHolder.bind(position, product, analytics, prefs)
    }

    interface OnPoojaAddOnClickListener {
        fun onPoojaAddOnClicked(product: Product, position: Int)
    }

    inner class PoojaAddOnViewHolder(
        val binding: ItemOfferingsRecommendationsPoojaBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int, product: Product, analytics: Analytics, prefs: AppPreferences) {
            binding?.apply {
                setTexts(this, product)
                setImageUrl(this, product)
                onClicks(product)
            }
        }

        private fun setTexts(
            binding: ItemOfferingsRecommendationsPoojaBinding,
            product: Product,
        ) {

            binding.tvProductName.text = product.name

            // Long descriptions are cut after 60 characters and end in a bold "read more"
            val description = when {
                (product.description?.length ?: 0) > 60 -> {
                    // A description longer than 60 characters keeps its first 60 and gets a bold
                    // "...." plus the read_more string. For example, 75 characters become 60
                    // characters followed by that bold tail. A null description becomes "" through
                    // the elvis operator.
                    product.description?.cutStringAtPosition(0, 60) + "<b>.... ${
                        binding.tvProductDesc.context.resources.getString(
                            R.string.read_more
                        )
                    }</b>"
                }
                else -> {
                    product.description
                }
            } ?: ""

            // setHtml renders the text as HTML, and HtmlHttpImageGetter loads any inline images
            // into this text view.
            binding.tvProductDesc.setHtml(
                description, HtmlHttpImageGetter(binding.tvProductDesc)
            )

            binding.tvProductPrice.text =
                product.currencySymbol + " " + product.price
            if (product.isDiscounted == true) {
                binding.tvBasePrice.visibility = View.VISIBLE
                binding.tvBasePrice.paintFlags =
                    binding.tvBasePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Unlike tvProductPrice, no space is placed between the symbol and the base price;
                // "₹" and 500 give "₹500".
                binding.tvBasePrice.text =
                    product.currencySymbol + product.basePrice
            } else {
                binding.tvBasePrice.visibility = View.GONE
            }
        }

        /**
         * Returns the substring from start up to but not including end when the range fits,
         * otherwise "". For a description over 60 characters, 0..60 always fits.
         */
        private fun String.cutStringAtPosition(start: Int, end: Int): String {
            return if (end >= start && end <= this.length) this.substring(start, end) else ""
        }

        private fun setImageUrl(
            binding: ItemOfferingsRecommendationsPoojaBinding,
            product: Product,
        ) {
            // A null imageUrl leaves the image view as it was, which may be the image from a
            // recycled row.
            product.imageUrl?.let {
                binding.ivProductImage.loadImageNormal(it)
            }
        }

        private fun onClicks(product: Product) {
            binding.apply {
                btnAddToCart.setOnClickListener {
                    navigateToPrayerInputFrag(product, it)

                }
            }
        }

        private fun navigateToPrayerInputFrag(
            product: Product,
            view: View
        ) {
            // Only an exact "prayer" type navigates; every other type, including null, goes to the
            // listener.
            if (product.type == "prayer") {
                val activity = view.context as? MainActivity
                // Navigates only while the cart view fragment is the current destination, because
                // the generated action starts from that fragment. If the context is not
                // MainActivity, the click does nothing.
                if (activity?.findNavController(R.id.nav_host_fragment_activity_main)
                        ?.checkCurrentDestinationFragment(R.id.offeringsCartViewFragment) == true
                ) {
                    // Passes the product and the source tag "cart_review" to the prayer input
                    // screen.
                    val action =
                        OfferingsCartViewFragmentDirections.actionOfferingsCartViewFragmentToPrayerInputFragment(product, "cart_review")
                    (view.context as? MainActivity)
                        ?.findNavController(R.id.nav_host_fragment_activity_main)
                        ?.navigate(
                            action
                        )
                }
            } else {
                // The reported position is one-based, so the first row reports 1. A holder no
                // longer bound has a bindingAdapterPosition of NO_POSITION (-1), which makes it
                // report 0.
                onPoojaAddOnClickListener.onPoojaAddOnClicked(
                    product,
                    this@PoojaAddOnViewHolder.bindingAdapterPosition + 1
                )
            }
        }
    }
}

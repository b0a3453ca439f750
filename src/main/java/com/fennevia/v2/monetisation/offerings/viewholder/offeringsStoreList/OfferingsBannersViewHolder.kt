/*
 * Binds the promotion-banner carousel row of the store list. setData either collapses
 * constraintRoot to zero height or expands it. When expanded, it gives rvPromotion a new
 * OfferingsBannersAdapter, submits the banners, sets the indicator's visibility and then attaches
 * the indicator to rvPromotion. The adapter is rebuilt on every visible bind, so no list carries
 * over between binds.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsBannersBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannersAdapter
import com.fennevia.v2.monetisation.offerings.model.storeList.Banners
import app.preferences.AppPreferences

class OfferingsBannersViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String = "",
    val onOfferingsBannerClickListener: OfferingsBannersAdapter.OnOfferingsBannerClickListener?,
) : RecyclerView.ViewHolder(view) {

    val binding: OfferingsBannersBinding
    var adapter: OfferingsBannersAdapter? = null

    init {
        binding = OfferingsBannersBinding.bind(itemView)
    }

    private fun attachIndicator() {
        binding?.indicator?.apply {
            removeIndicators()
            attachTo(
                binding.rvPromotion,
                true,
                "",
                analytics
            )
        }
    }

    /**
     * The indicator is hidden for zero or one banner and shown from two banners up. For example, a
     * list of 2 makes it visible.
     */
    private fun setVisibility(banners: List<Banners>) {
        binding?.let { binding ->
            if (banners.size <= 1) {
                binding.indicator.visibility = View.GONE
            } else {
                binding.indicator.visibility = View.VISIBLE
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.let { viewDataBinding ->
            adapter = OfferingsBannersAdapter(
                analytics,
                prefs,
                onOfferingsBannerClickListener
            )
            viewDataBinding.rvPromotion.adapter = adapter
        }
    }

    private fun submitList(banners: List<Banners>) {
        adapter?.submitList(banners)
    }

    /**
     * Visibility is applied to constraintRoot rather than to the item root. A visible value of
     * null collapses the row, just as false does.
     */
    fun setData(banners: List<Banners>?, position: Int?, visible: Boolean?) {
        if (visible == true) {
            binding.constraintRoot.makeHeightWrapContent()
            setupRecyclerView()
            // If banners is null, the row stays expanded with an empty adapter. The indicator is
            // left as the previous bind set it.
            banners?.let {
                submitList(it)
                setVisibility(it)
                attachIndicator()
            }
        } else {
            binding.constraintRoot.makeHeightZero()
        }
    }
}

/*
 * Shows at most one banner in a horizontal list with a page indicator, or collapses the row to
 * zero height when it is not visible. setData drives every step: it sets the row to wrap its
 * content, builds a fresh adapter on the RecyclerView, submits a one-item list, sets visibility
 * from that list and then attaches the indicator. Because the list never holds more than one
 * banner, the indicator always ends up hidden.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStatusList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsMannatBannerBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.transactions.OfferingsMannatBannerAdapter
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.MannatBanner
import app.preferences.AppPreferences

class OfferingsMannatBannerViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String,
    val onOfferingsMannatBannerClickListener: OfferingsMannatBannerAdapter.OnOfferingsMannatBannerClickListener
) : RecyclerView.ViewHolder(view) {
    val binding: OfferingsMannatBannerBinding =
        OfferingsMannatBannerBinding.bind(itemView)
    /**
     * Stays null until the first visible bind, then is replaced by a new adapter on every visible
     * bind.
     */
    var adapter: OfferingsMannatBannerAdapter? = null

    private fun setUpIndicator() {
        // Runs after setupRecyclerView, so the indicator attaches to the RecyclerView that already
        // has the current adapter and list.
        binding.indicator.removeIndicators()
        binding.indicator.attachTo(binding.rvMannatBanners, true, "", analytics)
    }

    private fun setVisibility(list: List<MannatBanner>) {
        if (list.isNullOrEmpty()) {
            binding.indicator.visibility = View.GONE
            binding.clMannatBanner.visibility = View.GONE
        } else {
            binding.indicator.visibility = View.VISIBLE
            binding.clMannatBanner.visibility = View.VISIBLE
        }
        // The indicator is only useful when there is more than one banner
        when {
            // This overrides the indicator visibility set just above, so a one-item list shows the
            // container but hides the indicator.
            list.size > 1 -> binding.indicator.visibility = View.VISIBLE
            else -> binding.indicator.visibility = View.GONE
        }
    }

    private fun setupRecyclerView() {
        binding.apply {
            adapter = OfferingsMannatBannerAdapter(
                analytics, prefs, "", source, onOfferingsMannatBannerClickListener
            )
            rvMannatBanners.adapter = adapter
        }
    }

    private fun submitList(list: List<MannatBanner>) {
        adapter?.submitList(list)
    }

    fun setData(
        mannatBanner: MannatBanner?,
        visible: Boolean?
    ) {
        val list = mutableListOf<MannatBanner>()

        if (visible == true) {
            binding.root.makeHeightWrapContent()
            setupRecyclerView()
            // With a null banner the new adapter gets no list, and the visibility and indicator
            // from the previous bind are left as they were.
            if (mannatBanner != null) {
                list.add(mannatBanner)
                submitList(list)
                setVisibility(list)
                setUpIndicator()
            }
        } else binding.root.makeHeightZero()
    }
}

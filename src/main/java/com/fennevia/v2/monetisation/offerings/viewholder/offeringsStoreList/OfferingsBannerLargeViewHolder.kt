/*
 * Binds one large-banner section of the store list. setData either collapses the row to zero
 * height or expands it to wrap its content. When expanded, it puts a new
 * OfferingsBannerLargeAdapter on rvBanners, submits the banner list, fills the header and decides
 * what is visible. Last, it clears the indicator and attaches it to rvBanners again, so it runs
 * after the adapter and list are in place.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsBannerLargeBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsBannerLargeAdapter
import com.fennevia.v2.monetisation.offerings.model.storeList.BannerLarge
import com.fennevia.v2.monetisation.offerings.model.storeList.BannerList
import app.preferences.AppPreferences

class OfferingsBannerLargeViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source:String,
    val offeringsBannerItemClickListener: OfferingsBannerLargeAdapter.OnOfferingsBannerItemClickListener?
): RecyclerView.ViewHolder(view) {
    val binding: OfferingsBannerLargeBinding
    var adapter: OfferingsBannerLargeAdapter? = null

    init {
        // Bound once per holder from the item view; every later bind reuses these views.
        binding = OfferingsBannerLargeBinding.bind(itemView)
    }

    private fun setHeader(bannerLarge: BannerLarge) {
        binding.tvInfoSlideHeader.text = bannerLarge.header
    }

    private fun setUpIndicator() {
        binding.indicator.let {
            it.removeIndicators()
            it.attachTo(
                binding.rvBanners,
                true,
                "",
                analytics
            )
        }
    }

    /**
     * Header text and the divider line depend only on the header, while the banner container
     * depends only on the list. A null header or an empty header both hide them.
     */
    private fun setVisibility(bannerLarge: BannerLarge) {
        if (bannerLarge.bannerList.isNullOrEmpty()) {
            binding.indicator.visibility = View.GONE
            binding.clBannerLarge.visibility = View.GONE
        } else {
            binding.indicator.visibility = View.VISIBLE
            binding.clBannerLarge.visibility = View.VISIBLE
        }

        if (bannerLarge.header.isNullOrEmpty()) {
            binding.tvInfoSlideHeader.visibility = View.GONE
            binding.ivLine.visibility = View.GONE
        } else {
            binding.tvInfoSlideHeader.visibility = View.VISIBLE
            binding.ivLine.visibility = View.VISIBLE
        }
        // This overrides the indicator choice made above, because it needs more than one banner.
        // With one banner the container stays visible but the indicator is hidden. A null list
        // counts as size 0.
        binding.let { binding ->
            if((bannerLarge.bannerList?.size ?: 0) > 1){
                binding.indicator.visibility = View.VISIBLE
            }else{
                binding.indicator.visibility = View.GONE
            }
        }
    }

    /**
     * Every call builds a new adapter and puts it on rvBanners. Each bind therefore drops the
     * previous adapter and the list it held.
     */
    private fun setupRecyclerView() {
        binding?.let { viewDataBinding ->
            adapter = OfferingsBannerLargeAdapter(
                analytics,
                prefs,
                "",
                source,
                offeringsBannerItemClickListener,
            )
            viewDataBinding.rvBanners.adapter = adapter
        }
    }

    private fun submitList(list: List<BannerList>) {
        adapter?.submitList(list)
    }

    /**
     * A visible value of null is treated the same as false and collapses the row.
     */
    fun setData(bannerLarge: BannerLarge?, position: Int, visible: Boolean?) {
        if (visible == true) {
            binding.root.makeHeightWrapContent()
            setupRecyclerView()
            // If bannerLarge is null, the row is still expanded with the new, empty adapter. The
            // header, visibility and indicator keep whatever the previous bind set.
            bannerLarge?.let { data ->
                data.bannerList?.let { submitList(it) }
                setHeader(data)
                setVisibility(data)
                setUpIndicator()
            }
        } else {
            binding.root.makeHeightZero()
        }
    }
}

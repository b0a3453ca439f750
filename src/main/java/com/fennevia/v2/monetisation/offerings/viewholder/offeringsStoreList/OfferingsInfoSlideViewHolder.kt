/*
 * Binds the information-slide row of the store list. When isVisible is true, the row expands to
 * wrap its content. The header text is set and a new OfferingsInfoSlideAdapter is placed on
 * rvInfoSlide, fed the image URL strings, and the indicator is reattached to it. When isVisible is
 * false, the row collapses to zero height.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsInfoSlideBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.store.OfferingsInfoSlideAdapter
import com.fennevia.v2.monetisation.offerings.model.storeList.InformationSlide
import app.preferences.AppPreferences

class OfferingsInfoSlideViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
): RecyclerView.ViewHolder(view) {
    val binding: OfferingsInfoSlideBinding
    var adapter: OfferingsInfoSlideAdapter? = null

    init {
        binding= OfferingsInfoSlideBinding.bind(itemView)
    }

    private fun setupIndicator(){
        binding.indicator.removeIndicators()
        binding.indicator.attachTo(
            binding.rvInfoSlide,
            true,
            "",
            analytics,
        )
    }

    /**
     * The header text is set here along with the new adapter, so it only changes when a non-null
     * slide is bound.
     */
    private fun setupRecyclerView(slide: InformationSlide){
        binding?.let { viewDataBinding ->
            viewDataBinding.tvInfoSlideHeader.text = slide.header
            adapter = OfferingsInfoSlideAdapter(
                analytics,
                prefs,
                ""
            )
            viewDataBinding.rvInfoSlide.adapter = adapter
        }
    }

    private fun submitList(list: List<String>){
        adapter?.submitList(list)
    }

    /**
     * If slide is null, the row is expanded but the header, adapter and indicator from the
     * previous bind stay in place.
     */
    fun setData(slide: InformationSlide?, position: Int, isVisible: Boolean) {
        if (isVisible){
            binding.root.makeHeightWrapContent()
            slide?.let{
                setupRecyclerView(it)
                // When imageUrls is null, the new adapter stays empty, but the indicator is still
                // attached to it.
                it.imageUrls?.let { it1 -> submitList(it1) }
                setupIndicator()
            }
        }else{
            binding.root.makeHeightZero()
        }
    }

}

/*
 * Binds one section of the offerings service list, showing a header, an optional separator and a
 * nested list of small media cards. setData either collapses the row to zero height, or expands it
 * and records the card id and header. It then builds a fresh nested adapter from those fields and
 * hands it the card list. Because the adapter takes the fields when it is constructed, they must
 * be set before setupRecyclerView runs.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.InfoMediaSmallBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsServicesInfoMediaSmallAdapter
import com.fennevia.v2.monetisation.offerings.adapter.services.OnOfferingsServiceInfoMediaSmallItemListener
import com.fennevia.v2.monetisation.offerings.model.servicesModel.InfoMediaSmall
import com.fennevia.v2.monetisation.offerings.model.servicesModel.MediaItem

import app.preferences.AppPreferences

class OfferingsServiceInfoMediaSmallViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsServiceInfoMediaSmallItemListener: OnOfferingsServiceInfoMediaSmallItemListener
) :RecyclerView.ViewHolder(view) {
    val binding: InfoMediaSmallBinding
    /**
     * Passed to each new nested adapter. Nothing in this class assigns it, so it keeps its empty
     * default unless a caller sets it before setData.
     */
    var categoryVerticalPosition = ""
    var sectionHeader = ""
    var currentCardId = ""

    init {
        binding = InfoMediaSmallBinding.bind(view)
    }

    /**
     * Replaced on every expanded bind, so cards from an earlier bind never reach the current
     * adapter.
     */
    var adapter: OfferingsServicesInfoMediaSmallAdapter? = null

    private fun setHeader(data: InfoMediaSmall?) {
        binding.tvLargeListHeader.text = data?.header
    }

    private fun setVisibility(shouldShowView: Boolean) {
        if(!shouldShowView) binding.separator1.visibility = View.GONE
        else binding.separator1.visibility = View.VISIBLE
    }

    private fun setupRecyclerView(data: InfoMediaSmall?) {
        // Reads currentCardId and sectionHeader at construction, which is why setData stores them
        // first.
        adapter = OfferingsServicesInfoMediaSmallAdapter(analytics, prefs, "", categoryVerticalPosition, onOfferingsServiceInfoMediaSmallItemListener, sectionHeader, data, currentCardId)
        binding.rvInfoMediaSmall.adapter = adapter
    }

    private fun submitList(data: List<MediaItem>?) {
        adapter?.submitList(data)
    }

    fun setData(
        data: InfoMediaSmall?,
        verticalPosition: Int,
        shouldCheck: Boolean,
        header: String,
        cardId: String,
        shouldShowView: Boolean
    ) {
        // When false, only the height changes, so the fields, the header text and the old adapter
        // stay as they were.
        if (shouldCheck) {
            binding.constraintRoot.makeHeightWrapContent()
            this.currentCardId = cardId
            this.sectionHeader = header
            setHeader(data)
            setVisibility(shouldShowView)
            setupRecyclerView(data)
            submitList(data?.media_cards)
        } else {
            // Collapse the item when it is not to be shown
            binding.constraintRoot.makeHeightZero()
        }
    }

}

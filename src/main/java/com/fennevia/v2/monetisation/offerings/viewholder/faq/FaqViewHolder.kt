/*
 * Binds an FAQ section row. setData first stores the store context in fields. It then either
 * restores the row's original height and fills the header, the header image and the FAQ list, or
 * collapses the row to zero height. The store fields must be set before setupRecyclerView runs,
 * because it passes them into a newly built FaqAdapter.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.faq

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.FaqBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.faq.FaqAdapter
import com.fennevia.v2.monetisation.offerings.model.storeList.Faqs
import com.fennevia.v2.monetisation.offerings.model.storeList.Store
import app.preferences.AppPreferences

class FaqViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String = "",
) :
    RecyclerView.ViewHolder(view) {

    val binding = FaqBinding.bind(itemView)
    var adapter: FaqAdapter? = null

    /**
     * These are overwritten on every setData call and read only when the adapter is created.
     */
    var storeId = ""
    var storeName = ""
    var store: Store? = null
    var cardPosition = ""

    /**
     * Captured at construction, before any collapse, so a recycled row that was collapsed can get
     * its height back. If it is null, the restore step is skipped.
     */
    private val defaultHeight = binding.constraintRoot.layoutParams?.height

    private fun setHeaderTitle(header: String) {
        with(binding) {
            // An empty header leaves the text unchanged, so a recycled row keeps whatever header
            // it showed before.
            if (header.isNotEmpty()) tvInfoSlideHeader.text = header
        }
    }

    private fun setVisibility() {
        with(binding) {
            // The header image appears only for the teltaza_temple_item_list source; every other
            // source hides it.
            if (source == "teltaza_temple_item_list") {
                ivHeader.isVisible = true
            } else {
                ivHeader.isVisible = false
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.run {
            // Built on every visible bind from the store values just stored in the fields.
            adapter = FaqAdapter(analytics, prefs, source, storeId, storeName, store, cardPosition)
            rvFaq.adapter = adapter
        }
    }

    private fun submitList(list: List<Faqs>) {
        adapter?.submitList(list)
    }

    fun setData(
        storeList: List<Faqs>?,
        position: Int,
        visible: Boolean?,
        header: String = "",
        storeId: String = "",
        storeName: String = "",
        store: Store? = null, cardPosition: String = ""
    ) {

        this.storeId = storeId
        this.storeName = storeName
        this.store = store
        this.cardPosition = cardPosition
        // A null visible flag is treated the same as false.
        if (visible == true) {
            val params = binding.constraintRoot.layoutParams
            if (params != null && defaultHeight != null) {
                params.height = defaultHeight
                binding.constraintRoot.layoutParams = params
            }
            setHeaderTitle(header)
            setVisibility()
            setupRecyclerView()
            // A null list leaves the newly created adapter empty.
            if (storeList != null) {
                submitList(storeList)
            }
        } else {
            binding.constraintRoot.makeHeightZero()
        }
    }
}

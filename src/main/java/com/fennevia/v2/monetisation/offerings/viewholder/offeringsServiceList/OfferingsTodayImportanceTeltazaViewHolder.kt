/*
 * Binds a row that shows the day's teltaza offerings under a header, or collapses it to zero
 * height when the flag is not true. Each visible bind sets the header, builds a new adapter with
 * the source and a listener that may be null, and submits the model's store_info list to it.
 * Unlike the sibling rows, this one sizes binding.root directly rather than an inner constraint
 * layout, and it keeps no indicator.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.TodayImportanceChadhavaBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsTodayImportanceTeltazaAdapter
import com.fennevia.v2.monetisation.offerings.model.servicesModel.TodayImportanceOfferings
import app.preferences.AppPreferences

/**
 * Row listing the day's teltaza offerings under a header; it carries no card id, so the adapter
 * gets an empty one.
 */
class OfferingsTodayImportanceTeltazaViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val offeringsItemClickListener: OfferingsTodayImportanceTeltazaAdapter.OfferingsTodayImportanceTeltazaListener?,
    val source: String
) : RecyclerView.ViewHolder(view) {

    /**
     * Replaced on each visible bind; submitList reaches the list only through this field.
     */
    var adapter: OfferingsTodayImportanceTeltazaAdapter? = null
     val binding = TodayImportanceChadhavaBinding.bind(itemView)

    private fun setTexts(todayImportanceOffering : TodayImportanceOfferings?){

        binding.tvHeader.text = todayImportanceOffering?.header
    }

    private fun setupRecyclerView(){
        // The listener is nullable and is passed to the adapter as given.
        adapter = OfferingsTodayImportanceTeltazaAdapter(analytics, prefs , "", offeringsItemClickListener, source).also {
            binding.rvTodayImportanceTeltaza.adapter = it
        }
    }

    /**
     * A non-null model whose store_info is null submits null to the adapter.
     */
    private fun submitList(todayImportanceOfferings : TodayImportanceOfferings?) {
        adapter?.submitList(todayImportanceOfferings?.store_info)
    }
    fun setData(
        todayImportanceOffering : TodayImportanceOfferings?,
        verticalPosition : Int,
        isLoadingTeltazaVisible: Boolean?
    ){
        // The vertical position is accepted but not stored. A null flag collapses the row.
        if (isLoadingTeltazaVisible == true){
            binding.root.makeHeightWrapContent()
            setTexts(todayImportanceOffering)
            setupRecyclerView()
            // When the model is null, nothing is submitted and the newly built adapter stays
            // empty.
            todayImportanceOffering?.let {
                submitList(it)
            }

        }else{
            with(binding) {
                root.makeHeightZero()
            }
        }
    }

}

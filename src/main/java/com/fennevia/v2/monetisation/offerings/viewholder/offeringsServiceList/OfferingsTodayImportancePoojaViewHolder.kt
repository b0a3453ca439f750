/*
 * Binds a row that lists the day's important poojas under a header, or collapses the row when it
 * should not show. setData first copies the vertical position and the model into fields, then sets
 * the header and builds the adapter. setupRecyclerView reads those fields instead of taking
 * arguments, so that order must be kept. The adapter receives the source, the position and the
 * header. Items are submitted only when the model is non-null, which leaves the new adapter empty
 * otherwise.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.TodayImportancePoojaBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsTodayImportancePoojaItemAdapter
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem
import com.fennevia.v2.monetisation.offerings.model.servicesModel.TodayImportancePooja
import app.preferences.AppPreferences

class OfferingsTodayImportancePoojaViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsPoojaListItemLargeClickListener: OfferingsTodayImportancePoojaItemAdapter.OnOfferingsTodayImportancePoojaClickListener,
    val source: String
) : RecyclerView.ViewHolder(view) {

    var adapter: OfferingsTodayImportancePoojaItemAdapter? = null
     val binding = TodayImportancePoojaBinding.bind(itemView)

    /**
     * Read by setupRecyclerView to pass the header to the adapter; it holds the model from the
     * latest visible bind.
     */
    var listItemLarge : TodayImportancePooja? = null

    /**
     * Null until the first visible bind and passed to the adapter as given.
     */
    var verticalPosition: Int? = null

    private fun setUpHeader(listItemLarge : TodayImportancePooja?){

        binding.tvLargeListHeader.text = listItemLarge?.header
    }

    /**
     * Depends on verticalPosition and listItemLarge having been set for this bind.
     */
    private fun setupRecyclerView(){
        adapter = OfferingsTodayImportancePoojaItemAdapter(
            analytics,
            prefs,
            "",
            onOfferingsPoojaListItemLargeClickListener,
            source,
            verticalPosition,
            listItemLarge?.header
        ).also {
            binding.rvListItemLarge.adapter = it
        }
    }

    private fun submitList(todayImportanceOfferings : List<ListItemsItem>?) {
        adapter?.submitList(todayImportanceOfferings)
    }

    fun setData(
        listItemLarge : TodayImportancePooja?,
        verticalPosition : Int,
        isLoadingPoojaVisible: Boolean?
    ){
        // A null flag hides the row. Hiding does not clear the stored fields or the adapter.
        if (isLoadingPoojaVisible == true){
            binding.constraintRoot.makeHeightWrapContent()
            this.verticalPosition = verticalPosition
            this.listItemLarge = listItemLarge
            setUpHeader(listItemLarge)
            setupRecyclerView()
            // A null model skips submission, so the new adapter stays empty and the header text is
            // cleared.
            listItemLarge?.let {
                submitList(it.listItems)
            }

        }else{
            with(binding) {
                constraintRoot.makeHeightZero()
            }
        }
    }

}

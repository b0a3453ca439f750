/*
 * Binds one feed row that shows a header and a grid of services, and hides the row when told to.
 * setData is the only entry point: when the flag is true it stores the card id, sets the header,
 * builds a new grid adapter and layout manager, submits the services, decides whether the page
 * indicator shows and attaches that indicator. When the flag is false or null it only collapses
 * the root to zero height. The card id has to be stored before the adapter is built, because the
 * adapter takes it in its constructor.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.ServicesMandirBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsServicesMandirServicesAdapter
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Services
import com.fennevia.v2.monetisation.offerings.model.servicesModel.SrimandirServices
import com.fennevia.v2.monetisation.offerings.util.CustomGridLayoutManager
import app.preferences.AppPreferences

class OfferingsServicesMandirServicesViewHolder(
   val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onOfferingsMandirServicesClicksListener: OfferingsServicesMandirServicesAdapter.OnOfferingsMandirServicesClicksListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Replaced on every visible bind and null before the first one, so submitList does nothing
     * until setupRecyclerView has run.
     */
    var adapter: OfferingsServicesMandirServicesAdapter? = null
     val binding = ServicesMandirBinding.bind(itemView)

    var currentCardId = ""

    private fun setTexts(services : SrimandirServices?){

        binding.tvHeader.text = services?.header
    }

    private fun setupRecyclerView(service : SrimandirServices?, position: Int){
        // A missing column_count falls back to a single column.
        val columnCount = (service?.column_count ?: 1).coerceAtLeast(1)
        val manager = CustomGridLayoutManager(view.context, columnCount)

        binding.rvMandirServices.apply {
            // Inside apply, the bare name adapter refers to the RecyclerView's property. The
            // adapter gets the card id string as it is at this moment, so later changes to
            // currentCardId do not reach it.
            adapter = OfferingsServicesMandirServicesAdapter(analytics, prefs, currentCardId,onOfferingsMandirServicesClicksListener).also {
                // The explicit qualifier is needed here so that the holder's own field also keeps
                // the adapter that submitList uses.
                this@OfferingsServicesMandirServicesViewHolder.adapter = it
            }
            layoutManager = manager
        }
    }

    private fun submitList(mandirServices: List<Services>?) {
        adapter?.submitList(mandirServices)
    }

    private fun setVisibility(list: List<Services>?) {
        with(binding) {
            // A null list counts as 0. With 4 services the indicator is hidden; with 5 it shows.
            if ((list?.size ?: 0) > 4) {
                indicator.visibility = View.VISIBLE
            } else {
                indicator.visibility = View.GONE
            }
        }
    }
    private fun setUpIndicator(){
        // A recycled holder goes through this on every visible bind, so existing indicators are
        // removed before the indicator is attached to the list again.
        binding.indicator.removeIndicators()
        binding.indicator.attachTo(
            recyclerView = binding.rvMandirServices,
            snap = true,
            screenName = "",
            analytics = analytics,
        )
    }

    fun setData(
        sriMandirServices : SrimandirServices?,
        verticalPosition : Int,
        isSriVisible: Boolean?,
        cardId:String

    ){

        // A null flag is treated like false and hides the row.
        if (isSriVisible == true){
            binding.constraintRoot.makeHeightWrapContent()
            currentCardId = cardId
            setTexts(sriMandirServices)
            setupRecyclerView(sriMandirServices,  verticalPosition)
            submitList(sriMandirServices?.services_list)
            setVisibility(sriMandirServices?.services_list)
            setUpIndicator()
        }else{
            // Hiding only changes the height, so the previous adapter and items stay attached.
            with(binding) {
                constraintRoot.makeHeightZero()
            }
        }
    }

}

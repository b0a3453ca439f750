/*
 * Binds a row of promotion banners, either filled in or collapsed to zero height according to a
 * visibility flag. When the row is visible, setData stores the card id, builds a new adapter that
 * receives that id, submits the promotions, sets the indicator's visibility and re-attaches the
 * indicator. No layout manager is set here, so the list keeps whatever layout the inflated view
 * provides. The indicator shows as soon as there is more than one promotion.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import bindings.ServicesPromotionsBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsServicesPromotionsAdapter
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Promotion
import com.fennevia.v2.monetisation.offerings.model.servicesModel.Promotions
import app.preferences.AppPreferences

class OfferingsServicesPromotionsViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onPromotionsAndBannerClickListener: OfferingsServicesPromotionsAdapter.OnOfferingsServicePromotionsAndBannerClickListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Null until the first visible bind, and replaced on each one after that.
     */
    var adapter: OfferingsServicesPromotionsAdapter? = null
     val binding = ServicesPromotionsBinding.bind(itemView)

    var currentCardId = ""

    private fun setupRecyclerView(promotion : Promotions?, position: Int){
        // The adapter takes currentCardId at construction, so setData assigns the id before
        // calling this.
        adapter = OfferingsServicesPromotionsAdapter(analytics, prefs, currentCardId, onPromotionsAndBannerClickListener).also {
            binding.rvPromotion.adapter = it
        }
    }

    private fun submitList(promotion : List<Promotion>?) {
        adapter?.submitList(promotion)
    }

    private fun setVisibility(list: List<Promotion>?) {
        with(binding) {
            // Two or more promotions show the indicator. One promotion, an empty list or a null
            // list hides it.
            if ((list?.size ?: 0) > 1) {
                indicator.visibility = View.VISIBLE
            } else {
                indicator.visibility = View.GONE
            }
        }
    }

    private fun setUpIndicator(){
        // A rebound holder removes the indicators it had before attaching to the list again.
        binding.indicator.removeIndicators()
        binding.indicator.attachTo(
            recyclerView = binding.rvPromotion,
            snap = true,
            screenName = "",
            analytics = analytics,
        )
    }

    fun setData(
        promotion : Promotions?,
        verticalPosition : Int,
        isSriVisible: Boolean?,
        cardId:String

    ){

        // A null flag counts as hidden. Hiding only zeroes the height and leaves the old adapter
        // in place.
        if (isSriVisible == true){
            binding.constraintRoot.makeHeightWrapContent()
            currentCardId = cardId
            setupRecyclerView(promotion, verticalPosition)
            submitList(promotion?.promotions)
            setVisibility(promotion?.promotions)
            setUpIndicator()
        }else{
            with(binding) {
                constraintRoot.makeHeightZero()
            }
        }
    }

}

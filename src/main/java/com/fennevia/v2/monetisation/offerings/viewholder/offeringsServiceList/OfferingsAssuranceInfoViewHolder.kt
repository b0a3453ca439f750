/*
 * Binds an assurance card made of a header, a list of assurance items, a list of payments and a
 * footer with text and an optional icon. When isVisible is exactly true, setData expands the card,
 * fills the texts, creates both adapters and submits assurance_list and payment_list. Otherwise
 * the card collapses to zero height. The adapters must be created before the lists are submitted.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsServiceList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsAssuranceInfoBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsAssuranceInfoItemAdapter
import com.fennevia.v2.monetisation.offerings.adapter.services.OfferingsAssuranceInfoPaymentsAdapter
import com.fennevia.v2.monetisation.offerings.model.servicesModel.AssuranceInfo
import app.preferences.AppPreferences

class OfferingsAssuranceInfoViewHolder(
    val view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val source: String
) : RecyclerView.ViewHolder(view) {
    val binding = OfferingsAssuranceInfoBinding.bind(view)

    /**
     * Both adapters are recreated on each visible bind and stay null until the first one.
     */
    var adapter : OfferingsAssuranceInfoItemAdapter? = null
    var paymentsAdapter: OfferingsAssuranceInfoPaymentsAdapter? = null

    private fun setUpHeader(info: AssuranceInfo?){
        binding.run {
            tvLargeListHeader.text = info?.header
            tvFooter.text = info?.footer?.text
            // The footer icon loads only when icon_url is non-null.
            info?.footer?.icon_url?.let {
                ivFooter.loadImageSvgOrNormal(it)
            }
        }
    }

    private fun setupRecyclerView(){
        binding.run {
            adapter = OfferingsAssuranceInfoItemAdapter(analytics, prefs, "")
            paymentsAdapter = OfferingsAssuranceInfoPaymentsAdapter(analytics, prefs, "")
            rvAssurance.adapter = adapter
            rvPayments.adapter = paymentsAdapter
        }
    }

    private fun submitList(info: AssuranceInfo?){
        adapter?.submitList(info?.assurance_list)
    }

    /**
     * info may be null while visible, in which case the texts are set to null and null lists are
     * submitted.
     */
    fun setData(info: AssuranceInfo?, position: Int, isVisible : Boolean?) {
        if(isVisible == true){
            binding.constraintRoot.makeHeightWrapContent()
            setUpHeader(info)
            // Must come before the submits, because they go through the adapter fields with ?. and
            // would do nothing while those fields are null.
            setupRecyclerView()
            submitList(info)
            paymentsAdapter?.submitList(info?.payment_list)
        }else{
            binding.constraintRoot.makeHeightZero()
        }
    }
}

/*
 * Footer row of the store list that only toggles its progress bar: it is shown when emptyFooter is
 * true and hidden when it is false or null.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsStoreList

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsEmptyFooterBinding

class OfferingsEmptyFooterViewHolder(val view: View): RecyclerView.ViewHolder(view) {
    val binding: OfferingsEmptyFooterBinding

    init {
        binding=OfferingsEmptyFooterBinding.bind(itemView)
    }

    fun setData(emptyFooter: Boolean?){
        binding.apply {
            if(emptyFooter==true){
                progressBar.visibility = View.VISIBLE
            }else{
                progressBar.visibility = View.GONE
            }
        }
    }
}

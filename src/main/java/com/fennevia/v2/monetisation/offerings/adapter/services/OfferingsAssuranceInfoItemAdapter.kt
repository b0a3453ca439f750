/*
 * Shows a list of AssuranceList entries in a RecyclerView, with an icon and a line of text on each
 * row. ListAdapter compares each newly submitted list against the current one using DIFF_UTIL.
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder takes the entry at that
 * position from currentList and passes it to the holder's bind, which sets the text first and then
 * starts the icon load. The analytics, prefs and source given to the constructor are passed
 * through to bind on every call.
 */
package com.fennevia.v2.monetisation.offerings.adapter.services

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import databinding.OfferingsAssuranceInfoItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.monetisation.offerings.model.servicesModel.AssuranceList
import app.preferences.AppPreferences

class OfferingsAssuranceInfoItemAdapter(
        val analytics: Analytics,
        val prefs: AppPreferences,
        val source : String
) : ListAdapter<AssuranceList , RecyclerView.ViewHolder>(
        DIFF_UTIL
) {



    inner class OfferingsAssuranceInfoViewHolder(val binding: OfferingsAssuranceInfoItemBinding): RecyclerView.ViewHolder(binding.root){


        private fun setImages(assuranceList: AssuranceList) {
            // A null iconUrl is passed on as an empty string, so a recycled row still gets a load
            // call for its new entry and does not skip it.
            binding.ivInfo.loadImageSvgOrNormal(assuranceList.iconUrl ?: "")
        }

        private fun setTexts(assuranceList: AssuranceList) {
            binding.tvInfo.text = assuranceList.text
        }


        /**
         * Takes the same analytics, prefs and source values on every call, handed in by
         * onBindViewHolder.
         */
        fun bind(position: Int, assuranceList: AssuranceList , analytics: Analytics , prefs: AppPreferences , title: String) {
            setTexts(assuranceList)
            setImages(assuranceList)


        }

    }




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding=
                OfferingsAssuranceInfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OfferingsAssuranceInfoViewHolder(
                binding
        )
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns this holder type, so the check always passes here
        // and the row is always bound.
        if (holder is OfferingsAssuranceInfoViewHolder) {
            val assuranceList = currentList[position]
            holder.bind(position, assuranceList  , analytics , prefs , source)
        }
    }



    companion object {
        /**
         * Uses == (equals) both to decide whether two entries are the same item and whether their
         * contents match. Because of this, an entry whose fields changed is reported as one
         * removal plus one insertion, not as an in-place change.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<AssuranceList>() {
            override fun areItemsTheSame(oldItem: AssuranceList, newItem: AssuranceList): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: AssuranceList, newItem: AssuranceList): Boolean {
                return oldItem == newItem
            }
        }
    }
}

/*
 * Shows locality search results as rows in a RecyclerView and turns a tapped row into a final
 * choice. The selection is kept in the shared SearchLocalityFragment.selectedLocationId, not in
 * the adapter. Each bind reads that id to mark the matching row. Each click writes the tapped id,
 * logs an analytics event, hands the Locality to the OnLocationClickListener and redraws every
 * row.
 */
package com.fennevia.v2.locationservice.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cn.SearchLocationItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.kundali.locationservice.fragments.SearchLocalityFragment
import com.fennevia.v2.locationservice.model.Locality

import java.io.Serializable

import org.json.JSONObject

import rn.SearchLocationItemViewModel

class SearchLocalityCommonAdapter(val source: String, val analyticsInstance: Analytics, val onLocationClickListener: OnLocationClickListener) : ListAdapter<Locality, SearchLocalityCommonAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Item callback method used to perform diff operation between
         * new items and old items.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Locality>() {
            // Rows count as the same item when their ids match, so DiffUtil can update a row in
            // place.
            override fun areItemsTheSame(oldItem: Locality, newItem: Locality): Boolean {
                return oldItem.id == newItem.id
            }

            // Contents are compared with data class equality, so a change in any Locality field
            // rebinds the row.
            override fun areContentsTheSame(oldItem: Locality, newItem: Locality): Boolean {
                return oldItem == newItem
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(SearchLocationItemBinding.inflate(inflater))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var cityId = SearchLocalityFragment.selectedLocationId.get()
        getItem(position)?.let { each ->
            holder.vm.displayName.set(each.display_name)
            if (each.id == SearchLocalityFragment.selectedLocationId.get()) {
                cityId = each.id
                SearchLocalityFragment.selectedLocationId.set(cityId)
            }
        }
        // Only the row whose id equals the shared id is marked: with selected id "12", the row for
        // "12" gets isSelected true and every other row gets false.
        if (getItem(position).id == cityId) {
            holder.vm.isSelected.set(true)
        } else {
            holder.vm.isSelected.set(false)
        }
        // The click reads the position again through holder.adapterPosition, because the row may
        // have moved since it was bound. If that position is -1, getItem throws, the exception is
        // caught and the click does nothing.
        holder.itemView.setOnClickListener {
            try {
                val extraKey = JSONObject().put("Selected Birth Place", getItem(holder.adapterPosition).district_name)
                // "editProfile" picks the edit-profile event, and every other source logs the
                // kundli details event.
                if (source == "editProfile") {
                    analyticsInstance.logEvent(event = "editProfile_birthPlace_select", eventType = "user", subType = "click", source = "editProfile", attr1 = getItem(holder.adapterPosition).district_name, isMixpanelEvent = true, mixpanel = extraKey)
                } else {
                    analyticsInstance.logEvent(event = "kundli_details_birthPlace_select", eventType = "user", subType = "click", source = "kundli_details", attr1 = getItem(holder.adapterPosition).district_name, isMixpanelEvent = true, mixpanel = extraKey)
                }
                SearchLocalityFragment.selectedLocationId.set(getItem(holder.adapterPosition).id)
                onLocationClickListener.onLocationFinalise(getItem(holder.adapterPosition))
                // Every row is redrawn so the old highlight clears, because each bind reads the
                // shared id.
                notifyDataSetChanged()
            } catch (_: Exception) {

            }
        }
    }

    inner class ViewHolder(val binding: SearchLocationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val vm = SearchLocationItemViewModel()
        init {
            binding.vm = vm
        }
    }

    interface OnLocationClickListener : Serializable {
        fun onLocationFinalise(locality : Locality)
    }
}

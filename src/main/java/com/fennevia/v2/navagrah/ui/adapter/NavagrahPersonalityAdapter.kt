/*
 * Turns a list of BioTabsSection entries into two kinds of rows: "sign_image" sections become
 * banners, and every other section becomes a descriptive item. getItemViewType picks the kind,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts back to
 * that holder to pass it the section. Descriptive holders also receive their position and this
 * adapter.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.ConstantTypes
import com.fennevia.v2.navagrah.data.model.BioTabsSection
import com.fennevia.v2.navagrah.ui.viewholder.AstroBioBannerViewHolder
import com.fennevia.v2.navagrah.ui.viewholder.AstroBioItemViewHolder

class NavagrahPersonalityAdapter(val context: Context, val analytics: Analytics) :
    ListAdapter<BioTabsSection, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Both play positions start at -1, which means no row. Nothing in this class changes them, so
     * any update comes from code that holds the adapter.
     */
    var currentPlayPosition = -1
    var previousPlayPosition = -1

    override fun getItemViewType(position: Int): Int {
        // Only an exact "sign_image" match gives a banner. A null type or any other string falls
        // to DISCRIPTIVE.
        return if (getItem(position).type == "sign_image")
            ConstantTypes.NavagrahBioTypes.SIGN_IMAGE.ordinal
        else
            ConstantTypes.NavagrahBioTypes.DISCRIPTIVE.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder mapping each view type to the same holder class. A
        // mismatch would throw ClassCastException.
        if (getItemViewType(position) == ConstantTypes.NavagrahBioTypes.SIGN_IMAGE.ordinal) {
            holder as AstroBioBannerViewHolder
            holder.setData(getItem(position))
        } else {
            holder as AstroBioItemViewHolder
            holder.setData(getItem(position), position, this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ConstantTypes.NavagrahBioTypes.SIGN_IMAGE.ordinal) {
            val view = LayoutInflater.from(context).inflate(R.layout.astro_bio_banner, parent, false)
            AstroBioBannerViewHolder(context, view, analytics)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.astro_bio_detail_item, parent, false)
            AstroBioItemViewHolder(context, view, analytics)
        }
    }

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<BioTabsSection>() {
            override fun areItemsTheSame(oldItem: BioTabsSection, newItem: BioTabsSection): Boolean {
                // Identity is the title alone, so two sections with the same title count as one
                // item. A renamed section is handled as a removal plus an insertion.
                return oldItem.title == newItem.title
            }

            override fun areContentsTheSame(oldItem: BioTabsSection, newItem: BioTabsSection): Boolean {
                return oldItem == newItem
            }
        }
    }
}

/*
 * Shows a list of image strings as slides in a RecyclerView, one card-style item per string.
 * Submitted lists are diffed by plain string equality. onCreateViewHolder inflates the slide
 * layout and builds its binding by hand. onBindViewHolder passes the string at each position to
 * the holder, which loads it into the slide's image view.
 */
package com.fennevia.v2.monetisation.offerings.adapter.store

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings

import databinding.ItemOfferingsInfoSlideBinding

import com.google.android.material.card.MaterialCardView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageNormal

import app.preferences.AppPreferences

class OfferingsInfoSlideAdapter(
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title: String
) : ListAdapter<String, RecyclerView.ViewHolder>(OfferingsInfoSlideAdapter.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_offerings_info_slide, parent, false)
        // Resolve the required child views, failing with the ID of the first one missing
        var missingId = R.id.card_root
        // card_root is only checked for presence and is not kept in the binding; the binding's
        // root is the inflated view itself, cast to ConstraintLayout.
        if ((ViewBindings.findChildViewById<MaterialCardView>(view, R.id.card_root) as MaterialCardView?) != null) {
            val root = view as ConstraintLayout
            val ivImage = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_image) as ImageView?
            if (ivImage != null) {
                val binding = ItemOfferingsInfoSlideBinding(root, ivImage)
                return OfferingsInfoSlideViewHolder(binding)
            }
            missingId = R.id.iv_image
        }
        // missingId still holds card_root unless that view was found, so the message names the
        // first required view that is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? OfferingsInfoSlideAdapter.OfferingsInfoSlideViewHolder)?.bind(
            position = position,
            infoSlideImage = getItem(position),
            analytics = analytics,
            prefs = prefs,
            title = title
        )
    }

    companion object {
        /**
         * Each item's identity is its own string, so a changed URL counts as a removal plus an
         * insertion rather than an in-place update.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<String>() {

            override fun areItemsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: String,
                newItem: String
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    class OfferingsInfoSlideViewHolder(
        val binding: ItemOfferingsInfoSlideBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            position: Int,
            infoSlideImage: String,
            analytics: Analytics,
            prefs: AppPreferences,
            title: String
        ) {
            // Only the image string is used here; the other arguments are accepted but not read in
            // this body.
            binding.ivImage.loadImageNormal(infoSlideImage)
        }
    }
}

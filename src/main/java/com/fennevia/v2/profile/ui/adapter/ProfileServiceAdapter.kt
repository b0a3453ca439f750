/*
 * Binds a list of profile cards into rows showing title, subtitle, image and a new badge, and
 * turns a tap into an analytics event plus deep-link navigation. ListAdapter diffs submitted lists
 * with DIFF_UTIL, onCreateViewHolder inflates each row through data binding, and onBindViewHolder
 * fills it. The card's deep link drives three things: whether the subtitle is fed live from
 * ActivityEvents, which event name a tap logs, and where the hosting MainActivity's nav controller
 * goes.
 */
package com.fennevia.v2.profile.ui.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.fennevia.R
import databinding.MandirServiceItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.profile.data.model.CardModel
import com.fennevia.v2.profile.ui.viewholder.MandirServiceItemViewHolder
import events.ActivityEvents

class ProfileServiceAdapter(
    private val context: Context?,
    private val analyticsInstance: Analytics
) : ListAdapter<CardModel, MandirServiceItemViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Rows match by title alone, so two cards sharing a title count as one item when lists are
         * diffed; full equality then decides whether the row is rebound.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CardModel>() {
            override fun areContentsTheSame(
                oldItem: CardModel,
                newItem: CardModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: CardModel,
                newItem: CardModel
            ): Boolean {
                return oldItem.title == newItem.title
            }
        }
    }

    /**
     * Tap events differ only in their name; the other three arguments are fixed strings.
     */
    private fun fireEvent(eventName: String) {
        analyticsInstance.logEvent(
            eventName,
            "user",
            "click",
            "profile"
        )
    }

    override fun onBindViewHolder(holder: MandirServiceItemViewHolder, position: Int) {
        val serviceItem = getItem(position)
        holder.binding.title.text = serviceItem.title
        // A card without its own subtitle gets one only when its deep link has screen=alarm_list,
        // with the text arriving through ActivityEvents; this path needs the adapter context to be
        // a MainActivity.
        if (serviceItem.subtitle == null || serviceItem.subtitle.isEmpty()) {
            val uri: Uri =
                Uri.parse(serviceItem.cta?.action_attr?.deeplink ?: "")
            if (uri.getQueryParameter("screen") == "alarm_list") {
                val activity = context as? MainActivity
                activity?.let {
                    ActivityEvents.observe(
                        it
                    ) { item -> holder.binding.subtitle.text = item }
                }
            }
        } else {
            holder.binding.subtitle.text = serviceItem.subtitle
        }
        holder.binding.image.loadImageSvgOrNormal(serviceItem.image_url ?: "")
        if (serviceItem.is_new == true) {
            holder.binding.badge.visibility = View.VISIBLE
        } else {
            holder.binding.badge.visibility = View.GONE
        }

        // Any alarm_list card, with or without a static subtitle, also registers a callback using
        // the row's own context, so a delivered value replaces the subtitle text.
        val uri: Uri =
            Uri.parse(serviceItem.cta?.action_attr?.deeplink ?: "")
        if (uri.getQueryParameter("screen") == "alarm_list") {
            ActivityEvents.observe(
                holder.binding.root.context
            ) { item -> holder.binding.subtitle.text = item }
        }
        // The link is stored on the view and read back at click time, so the listener acts on the
        // link from the latest bind of this recycled row.
        holder.itemView.tag = serviceItem.cta?.action_attr?.deeplink
        holder.itemView.setOnClickListener { view ->
            val deepLink = view.tag as? String
            // A var, because the alarm_list and referral cases swap in the result of
            // addUriParameter before navigating. Example: screen=teltaza&action=add_to_cart logs
            // profile_sahyogi, while teltaza with any other or no action logs profile_teltaza.
            var deepLinkUri: Uri = Uri.parse(deepLink ?: "")
            // Firing events using analytics instance for each deep link type
            when (deepLinkUri.getQueryParameter("screen")) {
                "socialLanding" -> fireEvent("profile_community")
                "kundli" -> fireEvent("profile_kundliReport")
                "alarm_list" -> {
                    deepLinkUri = deepLinkUri.addUriParameter(
                        "source",
                        "profile"
                    )
                    fireEvent("profile_alarm")
                }
                "music_list" -> fireEvent("profile_favoriteBhajan")
                "referral" -> {
                    deepLinkUri = deepLinkUri.addUriParameter(
                        "source",
                        "profile"
                    )
                    fireEvent("profile_referral")
                }
                "teltaza" -> if (deepLinkUri.getQueryParameter("action") == "add_to_cart") {
                    fireEvent("profile_sahyogi")
                } else {
                    fireEvent("profile_teltaza")
                }
            }
            // Navigation needs the adapter's context to be a MainActivity; otherwise the tap still
            // logs its event but does not navigate.
            val activity = context as? MainActivity
            activity?.let {
                val navController = it.findNavController(R.id.nav_host_fragment_activity_main)
                navController.safeNavigateToDeepLink(
                    deepLinkUri,
                    context,
                    analyticsInstance = analyticsInstance
                )
            }
        }
    }

    /**
     * Inflated without attaching, since RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MandirServiceItemViewHolder {
        val binding: MandirServiceItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.mandir_service_item,
            parent,
            false
        )
        return MandirServiceItemViewHolder(binding)
    }
}

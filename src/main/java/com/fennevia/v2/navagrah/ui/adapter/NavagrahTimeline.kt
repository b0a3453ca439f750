/*
 * Binds one section of a list: its title, an optional description, and a nested list of cards
 * built from the section's items. Tapping a card logs an analytics event and then passes the
 * section's deeplink and type to the optional LandingCallback. Tapping the whole section passes
 * the same pair without logging anything.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import databinding.NavagrahTimelineBinding

import com.fennevia.helper.Analytics
import com.fennevia.v2.navagrah.LandingCallback
import com.fennevia.v2.navagrah.data.model.NavagrahItem

import org.json.JSONObject

class NavagrahTimeline(val binding: NavagrahTimelineBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        pos: Int,
        navagrahItem: NavagrahItem,
        callback: LandingCallback?,
        analytics: Analytics,
    ) {
        binding.title.text = navagrahItem.title
        // A null or empty description is hidden with GONE so it takes no space. The VISIBLE branch
        // is needed because a recycled holder may still be hidden from an earlier section.
        if (navagrahItem.description.isNullOrEmpty()) {
            binding.description.visibility = View.GONE
        } else {
            binding.description.visibility = View.VISIBLE
            binding.description.text = navagrahItem.description
        }

        // A new adapter and listener are created on every bind, so the click closure captures this
        // section's item and outer position instead of values left over from a recycled holder.
        val timelineAdapter = NavagrahTimelineAdapter(object : NavagrahTimelineAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, cardTitle: String?, cardSubtitle: String?) {

                // attr5 and card_position_header_vertical are one-based, so a card at adapter
                // position 0 is reported as "1". pos is reported exactly as it was passed in, with
                // no such shift.
                analytics.logEvent(
                    event = "navagraha_tab_card_open",
                    eventType = "user",
                    subType = "click",
                    location = "card",
                    attr1 = navagrahItem.title,
                    attr2 = pos.toString(),
                    attr3 = cardTitle,
                    attr4 = cardSubtitle,
                    attr5 = (position+1).toString()?:"",
                    isMixpanelEvent = true, mixpanel = JSONObject().put("click_location","card")
                        .put("header_name",navagrahItem.title)
                        .put("header_position_vertical",pos.toString())
                        .put("header_name",navagrahItem.title)
                        .put("card_title",cardTitle)
                        .put("card_subtitle",cardSubtitle)
                        .put("card_position_header_vertical",(position+1).toString())
                        .put("card_position_header_horizontal","1")
                        .put("redirection_feature","moments")
                )

                // Card taps pass the section's deeplink and type, not the card's own, with null
                // replaced by an empty string. Nothing is sent when callback is null.
                callback?.subscribeOrLogin(
                    navagrahItem.deeplink ?: "",
                    navagrahItem.type ?: ""
                )

            }
        })
        binding.recyclerView.adapter = timelineAdapter
        timelineAdapter.submitList(navagrahItem.items)

        // The section itself is clickable and leads to the same target as its cards.
        binding.root.setOnClickListener {
            callback?.subscribeOrLogin(
                navagrahItem.deeplink ?: "",
                navagrahItem.type ?: ""
            )
        }
    }
}

/*
 * Binds a titled section whose entries appear in a nested list driven by a
 * NavagrahPlanatoryAdapter. Card clicks come back through an OnItemClickListener. It logs a
 * "navagraha_tab_card_open" event tagged with the section's index and the card's 1-based position,
 * then calls subscribeOrLogin with no deeplink. A tap on the root view itself calls
 * subscribeOrLogin the same way but logs nothing.
 */
package com.fennevia.v2.navagrah.ui.adapter

import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import databinding.NavagrahPlanatoryBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.navagrah.LandingCallback
import com.fennevia.v2.navagrah.data.model.NavagrahItem

class NavagrahPlanatory(val binding: NavagrahPlanatoryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(planatoryIndex: Int, navagrahItem: NavagrahItem, callback: LandingCallback?, analytics: Analytics) {
        with(binding) {
            title.text = navagrahItem.title
            // A new adapter is built on each bind, so the listener always closes over the current
            // planatoryIndex and navagrahItem.
            val adapter = NavagrahPlanatoryAdapter(object : NavagrahTimelineAdapter.OnItemClickListener {
                override fun onItemClick(position2: Int, cardTitle2: String?, cardSubtitle2: String?) {
                    // position2 is 0-based, but the event reports a 1-based position, so the first
                    // card gives "1".
                    val pos = position2 + 1
                    val customClickLocation =
                        JSONObject().put("click_location", "card").put("header_name", navagrahItem.title)
                            .put("header_position_vertical", (planatoryIndex).toString())
                            .put("header_name", navagrahItem.title)
                            .put("card_title", cardTitle2)
                            .put("card_subtitle", cardSubtitle2)
                            .put("card_position_header_vertical", (pos).toString())
                            .put("card_position_header_horizontal", "1")
                            .put("redirection_feature", "planets")
                    analytics.logEvent(
                        "navagraha_tab_card_open",
                        "user",
                        "click",
                        attr1 = "card",
                        attr2 = navagrahItem.title,
                        attr3 = (planatoryIndex).toString(),
                        attr4 = cardTitle2,
                        attr5 = cardSubtitle2,
                        attr6 = (pos).toString(),
                        isMixpanelEvent = true, mixpanel = customClickLocation
                    )
                    callback?.subscribeOrLogin("", navagrahItem.type ?: "")
                }
            })
            recycler.adapter = adapter
            // The list is submitted after the adapter is attached. A null items list shows no
            // cards.
            adapter.submitList(navagrahItem.items)
            root.setOnClickListener {
                callback?.subscribeOrLogin("", navagrahItem.type ?: "")
            }
        }
    }
}

/*
 * Binds a card with up to two pills, taken from the first and second entries of a NavagrahItem.
 * Each pill's icon gets an image, its text gets a label, and the icon gets a click handler. The
 * handler logs a "navagraha_tab_card_open" event and then calls subscribeOrLogin with that entry's
 * deeplink and the item's type. The two handlers differ only in the entry index and in the slot
 * they report, "1" or "2". Entries past the second are never shown.
 */
package com.fennevia.v2.navagrah.ui.adapter

import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import databinding.NavagrahPillsBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.navagrah.LandingCallback
import com.fennevia.v2.navagrah.data.model.NavagrahItem

class NavagrahPills(val binding: NavagrahPillsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(navagrahItem: NavagrahItem, callback: LandingCallback?, analytics: Analytics) {
        with(binding) {
            // Pill 1 is filled when at least one entry exists. For an empty or null list, neither
            // block runs.
            if ((navagrahItem.items?.size ?: 0) > 0) {
                icon1.loadImageSvgOrNormal(navagrahItem.items?.get(0)?.icon?.url ?: "", R.drawable.img_placeholder_01
                )
                text1.text = navagrahItem.items?.get(0)?.text
                // The click reads items[0] again when it fires, not the entry that was seen at
                // bind time.
                icon1.setOnClickListener {
                    val item = navagrahItem.items?.get(0)
                    // org.json removes a key put with null, so header_position_vertical is absent.
                    // header_name is written twice with the same value.
                    val customClickLocation =
                        JSONObject().put("click_location", "card").put("header_name", navagrahItem.title)
                            .put("header_position_vertical", null)
                            .put("header_name", navagrahItem.title)
                            .put("card_title", item?.title).put("card_subtitle", "")
                            .put("card_position_header_vertical", "1")
                            .put("card_position_header_horizontal", "1")
                            .put("redirection_feature", "basic_astrology")
                    // attr6 and card_position_header_vertical both carry the pill's 1-based slot,
                    // which is "1" here.
                    analytics.logEvent(
                        "navagraha_tab_card_open",
                        "user",
                        "click",
                        attr1 = "cta",
                        attr2 = navagrahItem.title,
                        attr3 = null,
                        attr4 = item?.text,
                        attr5 = null,
                        attr6 = "1",
                        isMixpanelEvent = true, mixpanel = customClickLocation
                    )
                    callback?.subscribeOrLogin(
                        item?.cta?.action_attr?.deeplink ?: "", navagrahItem.type ?: ""
                    )
                }
            }
            // Pill 2 needs at least two entries. With exactly one entry, this bind leaves icon2
            // and text2 untouched.
            if ((navagrahItem.items?.size ?: 0) > 1) {
                icon2.loadImageSvgOrNormal(navagrahItem.items?.get(1)?.icon?.url ?: "", R.drawable.img_placeholder_01
                )
                text2.text = navagrahItem.items?.get(1)?.text
                icon2.setOnClickListener {
                    val item = navagrahItem.items?.get(1)
                    val customClickLocation =
                        JSONObject().put("click_location", "card").put("header_name", navagrahItem.title)
                            .put("header_position_vertical", null)
                            .put("header_name", navagrahItem.title)
                            .put("card_title", item?.title)
                            .put("card_subtitle", "")
                            .put("card_position_header_vertical", "2")
                            .put("card_position_header_horizontal", "1")
                            .put("redirection_feature", "basic_astrology")
                    // This is the same event as pill 1, except that attr6 and the vertical
                    // position are "2" for the second slot.
                    analytics.logEvent(
                        "navagraha_tab_card_open",
                        "user",
                        "click",
                        attr1 = "cta",
                        attr2 = navagrahItem.title,
                        attr3 = null,
                        attr4 = item?.text,
                        attr5 = null,
                        attr6 = "2",
                        isMixpanelEvent = true, mixpanel = customClickLocation
                    )
                    callback?.subscribeOrLogin(
                        item?.cta?.action_attr?.deeplink ?: "", navagrahItem.type ?: ""
                    )
                }
            }
        }
    }
}

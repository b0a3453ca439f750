/*
 * Binds a single pill from the first entry of a NavagrahItem, setting its icon, text and chevron
 * and adding a click handler on the icon. A click logs a "navagraha_tab_card_open" event with a
 * JSON payload for Mixpanel. It then asks the callback to subscribe or log in, using the entry's
 * deeplink and the item's type. Nothing is bound when items is null or empty.
 */
package com.fennevia.v2.navagrah.ui.adapter

import org.json.JSONObject
import androidx.recyclerview.widget.RecyclerView
import databinding.NavagrahPillBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.navagrah.LandingCallback
import com.fennevia.v2.navagrah.data.model.NavagrahItem

class NavagrahPill(val binding: NavagrahPillBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(navagrahItem: NavagrahItem, callback: LandingCallback?, analytics: Analytics) {
        with(binding) {
            if ((navagrahItem.items?.size ?: 0) > 0) {
                icon.loadImageSvgOrNormal(navagrahItem.items?.get(0)?.icon?.url ?: "", R.drawable.img_placeholder_02
                )
                text.text = navagrahItem.items?.get(0)?.text
                chevron.loadImageSvgOrNormal(navagrahItem.items?.get(0)?.chevron?.url ?: "",
                    R.drawable.ic_chevron_orange
                )
                icon.setOnClickListener {
                    // The entry is read again when the click fires, from whatever list
                    // navagrahItem holds at that moment.
                    val item = navagrahItem.items?.get(0)
                    // header_name is put twice with the same value. org.json removes a key whose
                    // put value is null, so header_position_vertical is absent from the payload.
                    val customClickLocation =
                        JSONObject().put("click_location", "card").put("header_name", navagrahItem.title)
                            .put("header_position_vertical", null)
                            .put("header_name", navagrahItem.title)
                            .put("card_title", item?.title).put("card_subtitle", "")
                            .put("card_position_header_vertical", "1")
                            .put("card_position_header_horizontal", "1")
                            .put("redirection_feature", "basic_astrology")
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
                    // A missing deeplink or type is passed as an empty string. With a null
                    // callback this step is skipped, but the event has already been logged.
                    callback?.subscribeOrLogin(
                        item?.cta?.action_attr?.deeplink ?: "", navagrahItem.type ?: ""
                    )
                }
            }
        }
    }
}

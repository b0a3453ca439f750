/*
 * Binds the subscription row of a section: its text, an optional text colour, an icon and a manage
 * button. Tapping the button logs an entry event and then asks the callback to open a fixed link
 * to the subscription screen.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.graphics.Color
import android.net.Uri

import androidx.recyclerview.widget.RecyclerView

import databinding.SubscriptionItemBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.navagrah.LandingCallback
import com.fennevia.v2.navagrah.data.model.NavagrahItem

import org.json.JSONObject

class SubscriptionItem(val binding: SubscriptionItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        navagrahItem: NavagrahItem,
        callback: LandingCallback?,
        analytics: Analytics
    ) {
        binding.text.text = navagrahItem.text
        // Color.parseColor throws for a malformed string such as "blue-ish". The catch swallows
        // this and leaves the current text colour unchanged.
        try {
            binding.text.setTextColor(Color.parseColor(navagrahItem.color))
        } catch (_: Exception) {
        }
        // arrow_right_blue is passed alongside the icon url, and a missing url becomes an empty
        // string.
        binding.icon.loadImageSvgOrNormal(
            navagrahItem.icon?.url ?: "",
            R.drawable.arrow_right_blue
        )
        binding.manageButton.setOnClickListener {
            analytics.logEvent(
                event = "navagraha_manage_subscription_entry",
                eventType = "user",
                subType = "click",
                source = "navagraha page",
                location = "navagraha page",
                isMixpanelEvent = true, mixpanel = JSONObject().put(
                    "source_location",
                    "navagraha page"
                )
            )
            // The target is a constant link that is parsed on every tap. Nothing happens when
            // callback is null.
            callback?.safeNavigateTo(Uri.parse("https://app.example/app-share/?screen=navagrahSubscription"))
        }
    }
}

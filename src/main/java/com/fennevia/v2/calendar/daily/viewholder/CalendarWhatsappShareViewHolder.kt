/*
 * Binds a share card to its views and turns a tap into a share action plus two analytics events.
 * When `show` is true, `setData` fills the image, title, subtitle and button text and points both
 * the card and its button at `onButtonClick`. That handler reads the `action` query parameter from
 * the card's deeplink and passes it to `onShareCardClick`, then logs a daily-tab event and a
 * generic share event. When `show` is false, only `ivHeader` is hidden.
 */
package com.fennevia.v2.calendar.daily.viewholder

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.WhatsappShareBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.WhatsappShare
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.common.loadImageNormal
import app.preferences.AppPreferences
import org.json.JSONObject

class CalendarWhatsappShareViewHolder(
    view: View, val analytics: Analytics, val prefs: AppPreferences,
    private val onShareCardClick: ((String) -> Unit)
) : RecyclerView.ViewHolder(view) {
    val binding = WhatsappShareBinding.bind(itemView)
    fun setData(whatsappShare: WhatsappShare, pos: Int, show: Boolean) {
        if (show) {
            binding.ivHeader.visibility = View.VISIBLE
            whatsappShare.apply {
                binding.image.loadImageNormal(image_url)
                binding.title.text = header
                binding.subTitle.text = sub_header
                binding.cta.text = button_info.button_txt
                // The whole card and the CTA button share one handler, so a tap anywhere on the
                // card acts the same as pressing the button.
                binding.card.setOnClickListener {
                    onButtonClick(it, this)
                }
                binding.cta.setOnClickListener {
                    onButtonClick(it, this)
                }
            }
        } else {
            // Only the header is hidden here; the other views keep whatever text and listeners
            // they were last bound with.
            binding.ivHeader.visibility = View.GONE
        }
    }
    private fun onButtonClick(view: View, whatsappShare: WhatsappShare) {
        // The share action is carried as the "action" query parameter of the card's deeplink
        val deeplink =
            Uri.parse(whatsappShare.button_info.cta.action_attr.deeplink).getQueryParameter("action")
        if (deeplink != null) {
            onShareCardClick.invoke(deeplink)
        }
        // `attr1` and the Mixpanel "date" carry the stored `current_date`, and `attr2` and
        // "time_offset" carry its difference from today formatted as yyyy-MM-dd. The block is
        // wrapped on its own so a failure here does not stop the second event.
        try {
            analytics.logEvent(
                "calendar_daily_tab_share",
                "user",
                "click",
                source = "calendar",
                attr1 = prefs.getString("current_date", ""),
                attr2 = CalendarUtils.getDifferenceBetweenDates(
                    CalendarUtils.getCurrentDate("yyyy-MM-dd"),
                    prefs.getString("current_date", "") ?: ""
                ),
                isMixpanelEvent = true, mixpanel = JSONObject().put("date", prefs.getString("current_date", "")
                ).put(
                    "time_offset",
                    CalendarUtils.getDifferenceBetweenDates(
                        CalendarUtils.getCurrentDate("yyyy-MM-dd"),
                        prefs.getString("current_date", "") ?: ""
                    )
                )
            )
        } catch (e: Exception) {

        }
        // This event uses only fixed values, so it is the same for every share card.
        try {
            analytics.logEvent(
                "calendar_share",
                "user",
                "click",
                "calendar",
                location = "",
                attr1 = "daily",
                attr2 = "card",
                isMixpanelEvent = true, mixpanel = JSONObject().put("type","daily").put("card_type","card")
            )
        }catch (e:Exception){

        }
    }
}

/*
 * Binds one DayInfo entry into a RecyclerView day card: title, moon image, day, month, season,
 * festival and end time, plus taps on the festival text and the help icon. Callers pass a canLoad
 * flag to setData, and when it is false only the divider, help icon and title are hidden and
 * nothing else is bound. A festival tap logs an analytics event with the month and date read from
 * AppPreferences, then opens the festival's deep link through the main navigation host. A help
 * icon tap hands the help text fields to the supplied OnClickShowHelpTextListener under the
 * "calendar" key.
 */
package com.fennevia.v2.calendar.daily.viewholder

import android.net.Uri
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import databinding.CalendarDayInfoBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.DayInfo
import com.fennevia.v2.common.interfaces.OnClickShowHelpTextListener
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.main.MainActivity
import app.preferences.AppPreferences
import org.json.JSONObject
import java.util.Locale

class CalendarDayInfoViewHolder(
    view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onClickShowHelpTextListener: OnClickShowHelpTextListener
) :
    RecyclerView.ViewHolder(view) {
    val binding: CalendarDayInfoBinding = CalendarDayInfoBinding.bind(itemView)

    /**
     * Listeners are set again on every call, so after recycling they act on the dayInfo bound
     * last; position is not read.
     */
    fun setData(dayInfo: DayInfo, position: Int, canLoad: Boolean) {
        if (canLoad) {
            // The divider and title text hide together when the title is null or empty, so an
            // untitled card shows no blank header row.
            if (dayInfo.title.isNullOrEmpty()) {
                binding.ivLine.isVisible = false
                binding.tvDayInfoTitle.isVisible = false
            } else {
                binding.ivLine.isVisible = true
                binding.tvDayInfoTitle.isVisible = true
            }

            // Capitalize every word of the title
            try {
                binding.tvDayInfoTitle.text = dayInfo.title.split(' ').joinToString(" ") {
                    it.capitalize(
                        Locale.getDefault()
                    )
                }
            } catch (e: Exception) {
                binding.tvDayInfoTitle.text = dayInfo.title
            }

            binding.ivImageMoon.loadImage(dayInfo.image_url)
            binding.tvDay.text =
                "${dayInfo.day.paksha} ${dayInfo.day.local_day_name}, ${dayInfo.day.day_name}"
            binding.tvMonth.text = "${dayInfo.month_name}"
            binding.tvSeason.text =
                "${dayInfo.season.season_name}, ${dayInfo.season.era_name} ${dayInfo.season.era_year}"
            // The festival divider, heading and text show only when the visible flag is set and
            // the festival string is non-empty; their texts are still assigned either way.
            if (dayInfo.festival.visible && !dayInfo.festival.festivals.isNullOrEmpty()) {
                binding.viewLine.findViewById<View>(R.id.view_line).isVisible = true
                binding.tvFestivalTitle.isVisible = true
                binding.tvFestival.isVisible = true
            } else {
                binding.viewLine.findViewById<View>(R.id.view_line).isVisible = false
                binding.tvFestivalTitle.isVisible = false
                binding.tvFestival.isVisible = false
            }
            binding.tvFestivalTitle.text = dayInfo.festival.festival_title
            binding.tvFestival.text = dayInfo.festival.festivals
            binding.tvTime.text = dayInfo.end_time

            binding.tvFestival.setOnClickListener {
                // Any exception from building or sending the event is swallowed, so the deep link
                // below still opens.
                try {
                    analytics.logEvent(
                        "calendar_daily_tab_date_card_festival",
                        "user",
                        "click",
                        "calendar",
                        attr1 = prefs.getString("current_month", ""),
                        attr2 = prefs.getString("current_date", ""),
                        isMixpanelEvent = true,
                        mixpanel = JSONObject().apply {
                            put("month", prefs.getString("current_month", ""))
                            put("date", prefs.getString("current_date", ""))
                        })
                } catch (e: Exception) {
                }
                // Navigation is tried only when the view's context is MainActivity; in any other
                // context the tap only logs.
                if (binding.tvFestival.context is MainActivity) {
                    (binding.tvFestival.context as MainActivity)
                        .findNavController(R.id.nav_host_fragment_activity_main)
                        .safeNavigateToDeepLink(
                            Uri.parse(dayInfo.festival.cta.action_attr.deeplink),
                            binding.tvFestival.context
                        )
                }
            }

            // The help icon's visibility follows help_text.visible, while its click listener is
            // attached in both cases.
            if (!dayInfo.help_text.visible)
                binding.ivHelpText.isVisible = false
            else binding.ivHelpText.isVisible = true

            binding.ivHelpText.setOnClickListener {
                onClickShowHelpTextListener.onClickShowHelpText(
                    "calendar",
                    dayInfo.help_text.title,
                    dayInfo.help_text.text,
                    dayInfo.help_text.icon_url
                )
            }
        } else {
            // With canLoad false only these three views change; all other texts, images and
            // listeners keep what an earlier bind gave them.
            binding.ivLine.isVisible = false
            binding.ivHelpText.isVisible = false
            binding.tvDayInfoTitle.isVisible = false

        }
    }
}

/*
 * Binds a GoodTimes entry into the good-times card: a title row, four header and time-range pairs,
 * and a help icon. setData reads only the first four timings and shows each as "start - end". A
 * help icon tap first passes the help text to OnClickShowHelpTextListener with the "timings"
 * category, then logs an analytics event for the daily tab. With canLoad false only the divider,
 * help icon and title are hidden.
 */
package com.fennevia.v2.calendar.daily.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import databinding.CalendarGoodTimesBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.GoodTimes
import com.fennevia.v2.common.interfaces.OnClickShowHelpTextListener
import org.json.JSONObject

class CalendarGoodTimesViewHolder(
    view: View,
    val analytics: Analytics,
    private val onClickShowHelpTextListener: OnClickShowHelpTextListener
) :
    RecyclerView.ViewHolder(view) {
    val binding: CalendarGoodTimesBinding = CalendarGoodTimesBinding.bind(itemView)

    /**
     * timings must hold at least four entries or the indexing below throws
     * IndexOutOfBoundsException; entries after the fourth are ignored, and position is not read.
     */
    fun setData(goodTimes: GoodTimes, position: Int, canLoad: Boolean) {
        if (canLoad) {
            // Divider and title hide together for a null or empty title, though the title text is
            // still set below.
            if (goodTimes.title.isNullOrEmpty()) {
                binding.ivLine.isVisible = false
                binding.tvGoodTimesTitle.isVisible = false
            } else {
                binding.ivLine.isVisible = true
                binding.tvGoodTimesTitle.isVisible = true
            }
            binding.tvGoodTimesTitle.text = goodTimes.title
            binding.tvTitle1.text = goodTimes.timings[0].getHeader()
            // A start of 06:10 and an end of 07:40, for example, show as "06:10 - 07:40".
            binding.tvDesc1.text =
                "${goodTimes.timings[0].start_time} - ${goodTimes.timings[0].end_time}"
            binding.tvTitle2.text = goodTimes.timings[1].getHeader()
            binding.tvDesc2.text =
                "${goodTimes.timings[1].start_time} - ${goodTimes.timings[1].end_time}"
            binding.tvTitle3.text = goodTimes.timings[2].getHeader()
            binding.tvDesc3.text =
                "${goodTimes.timings[2].start_time} - ${goodTimes.timings[2].end_time}"
            binding.tvTitle4.text = goodTimes.timings[3].getHeader()
            binding.tvDesc4.text =
                "${goodTimes.timings[3].start_time} - ${goodTimes.timings[3].end_time}"
            if (!goodTimes.help_text.visible)
                binding.ivHelpText.isVisible = false
            else binding.ivHelpText.isVisible = true
            binding.ivHelpText.setOnClickListener {
                onClickShowHelpTextListener.onClickShowHelpText(
                    "calendar",
                    goodTimes.help_text.title,
                    goodTimes.help_text.text,
                    goodTimes.help_text.icon_url,
                    "timings"
                )
                // Logging runs after the help text is shown, and any exception from it is
                // swallowed so the tap itself never fails.
                try {
                    analytics.logEvent(
                        "calendar_daily_tab_help_text",
                        "user",
                        "click",
                        "calendar",
                        attr1 = "daily",
                        attr2 = "timings",
                        isMixpanelEvent = true, mixpanel = JSONObject().apply {
                            put("sub_tab", "daily")
                            put("category", "timings")
                        })
                } catch (e: Exception) {
                }
            }
        } else {
            // Only these three views change here; the timing texts and the help listener keep
            // whatever an earlier bind set.
            binding.ivLine.isVisible = false
            binding.ivHelpText.isVisible = false
            binding.tvGoodTimesTitle.isVisible = false
        }
    }
}

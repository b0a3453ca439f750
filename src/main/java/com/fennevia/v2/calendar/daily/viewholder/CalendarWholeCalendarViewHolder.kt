/*
 * Fills a fixed-layout "whole calendar" card from a `WholeCalendar` model. It reads
 * `calendar_cards` by position, with no size checks: entry 0 gives the date/time section with
 * three sub-cards, entry 1 gives the month section with four, and entry 2 gives the extra section
 * with six. A shorter list throws an index exception while binding. The help icon's visibility
 * follows `help_text.visible`. Tapping it forwards the help content to
 * `OnClickShowHelpTextListener` and logs an analytics event.
 */
package com.fennevia.v2.calendar.daily.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.WholeCalendarBinding
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.WholeCalendar
import com.fennevia.v2.common.interfaces.OnClickShowHelpTextListener
import org.json.JSONObject

class CalendarWholeCalendarViewHolder(
    view: View,
    val analytics: Analytics,
    private val onClickShowHelpTextListener: OnClickShowHelpTextListener
) : RecyclerView.ViewHolder(view) {
    val binding = WholeCalendarBinding.bind(itemView)
    fun setData(wholeCalendar: WholeCalendar, pos: Int, show: Boolean) {
        if (show) {
            wholeCalendar.apply {
                // An empty title hides both the divider line and the title view. The text is still
                // assigned below, so a later non-empty title only needs the visibility switched
                // back on.
                if (title.isEmpty()){
                    binding.ivLine.visibility = View.GONE
                    binding.tvWholeCalendarTitle.visibility = View.GONE
                }else{
                    binding.ivLine.visibility = View.VISIBLE
                    binding.tvWholeCalendarTitle.visibility = View.VISIBLE
                }
                binding.tvWholeCalendarTitle.text = title
                (calendar_cards[0]).apply {
                    date_time_info.apply {
                        binding.tvDateTimeTitle.text = header
                        // `tvDateTime` shows the `lorsanix` field of `date_time_info` as it
                        // stands.
                        binding.tvDateTime.text = lorsanix
                        binding.tvTitle1.text = (sub_cards[0]).header
                        // Each row's description gets its `end_time` appended on a new line. For
                        // example, description "Starts 06:10" and end_time "till 07:40" show as
                        // two lines.
                        binding.tvDesc1.text =
                            (sub_cards[0]).description+ "\n" +(sub_cards[0]).end_time
                        binding.tvTitle2.text = (sub_cards[1]).header
                        binding.tvDesc2.text =
                            (sub_cards[1]).description+ "\n" +(sub_cards[1]).end_time
                        binding.tvTitle3.text = (sub_cards[2]).header
                        binding.tvDesc3.text =
                            (sub_cards[2]).description+ "\n" +(sub_cards[2]).end_time
                    }
                }
                (calendar_cards[1]).apply {
                    // The second card's `month_info` must hold at least four sub-cards; each row
                    // shows that sub-card's `header` and `value`.
                    month_info.apply {
                        binding.tvTitle11.text = (sub_cards[0]).header
                        binding.tvDesc11.text = (sub_cards[0]).value
                        binding.tvTitle22.text = (sub_cards[1]).header
                        binding.tvDesc22.text = (sub_cards[1]).value
                        binding.tvTitle33.text = (sub_cards[2]).header
                        binding.tvDesc33.text = (sub_cards[2]).value
                        binding.tvTitle44.text = (sub_cards[3]).header
                        binding.tvDesc44.text = (sub_cards[3]).value
                    }
                }
                (calendar_cards[2]).extra_info.apply {
                    binding.tvTitle111.text = sub_cards[0].header
                    binding.tvDesc111.text = sub_cards[0].value
                    binding.tvTitle222.text = sub_cards[1].header
                    binding.tvDesc222.text = sub_cards[1].value
                    binding.tvTitle333.text = sub_cards[2].header
                    binding.tvDesc333.text = sub_cards[2].value
                    binding.tvTitle444.text = sub_cards[3].header
                    binding.tvDesc444.text = sub_cards[3].value
                    binding.tvTitle555.text = sub_cards[4].header
                    binding.tvDesc555.text = sub_cards[4].value
                    binding.tvTitle666.text = sub_cards[5].header
                    binding.tvDesc666.text = sub_cards[5].value
                }
                if (!wholeCalendar.help_text.visible)
                    binding.ivHelpText.visibility =View.GONE
                else
                    binding.ivHelpText.visibility =View.VISIBLE
                // The listener receives the source "calendar", the help title, text and icon URL,
                // and the fixed category "advance_lanvomex". The analytics event below logs that
                // same category.
                binding.ivHelpText.setOnClickListener {
                    onClickShowHelpTextListener.onClickShowHelpText("calendar", wholeCalendar.help_text.title,
                        wholeCalendar.help_text.text,
                        wholeCalendar.help_text.icon_url,
                        "advance_lanvomex")
                    // Logging runs after the help text is requested and inside its own try block,
                    // so an analytics error cannot prevent the help from showing.
                    try {
                        analytics.logEvent(
                            "calendar_daily_tab_help_text",
                            "user",
                            "click",
                            "calendar",
                            attr1 = "daily",
                            attr2 = "advance_lanvomex",
                            isMixpanelEvent = true, mixpanel = JSONObject().put("sub_tab", "daily").put("category", "advance_lanvomex")
                        )
                    } catch (e: Exception) {

                    }
                }
            }
        } else {
            // When hidden, only the line, help icon and title are turned off; the detail rows keep
            // their previously bound text.
            binding.ivLine.visibility = View.GONE
            binding.ivHelpText.visibility = View.GONE
            binding.tvWholeCalendarTitle.visibility = View.GONE
        }
    }
}

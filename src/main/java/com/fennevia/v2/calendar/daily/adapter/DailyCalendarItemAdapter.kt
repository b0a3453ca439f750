/*
 * Shows the daily calendar as a vertical list of cards, each described by a DailyCalendarModel
 * whose string type picks the card layout. getItemViewType turns that string into a DailyCardTypes
 * ordinal. onCreateViewHolder turns the ordinal into the matching inflated view holder.
 * onBindViewHolder checks the same string again, casts the holder and passes it that card's
 * payload, its position and its visible flag. ListAdapter and the DIFF_UTIL callback work out
 * which cards changed when a new list is submitted.
 */
package com.fennevia.v2.calendar.daily.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.DailyCalendarModel
import com.fennevia.v2.calendar.daily.model.DayInfo
import com.fennevia.v2.calendar.daily.model.GoodTimes
import com.fennevia.v2.calendar.daily.model.Promotions
import com.fennevia.v2.calendar.daily.model.Recommended
import com.fennevia.v2.calendar.daily.model.SunriseSunset
import com.fennevia.v2.calendar.daily.model.WhatsappShare
import com.fennevia.v2.calendar.daily.model.WholeCalendar
import com.fennevia.v2.calendar.daily.viewholder.CalendarDayInfoViewHolder
import com.fennevia.v2.calendar.daily.viewholder.CalendarEmptyViewHolder
import com.fennevia.v2.calendar.daily.viewholder.CalendarGoodTimesViewHolder
import com.fennevia.v2.calendar.daily.viewholder.CalendarPromotionViewHolder
import com.fennevia.v2.calendar.daily.viewholder.CalendarRecommendationViewHolder
import com.fennevia.v2.calendar.daily.viewholder.CalendarSunriseSunsetViewHolder
import com.fennevia.v2.calendar.daily.viewholder.CalendarWhatsappShareViewHolder
import com.fennevia.v2.calendar.daily.viewholder.CalendarWholeCalendarViewHolder
import com.fennevia.v2.calendar.viewmodel.CalendarViewModel
import com.fennevia.v2.common.ConstantTypes.DailyCardTypes
import com.fennevia.v2.common.adapter.PromotionsAndBannerAdapter
import com.fennevia.v2.common.interfaces.OnClickShowHelpTextListener
import app.preferences.AppPreferences

/**
 * Holds the listeners and helpers that onCreateViewHolder hands to each holder it builds.
 * analytics goes to every non-empty holder, and prefs only to the day info, recommendation,
 * promotions and WhatsApp share holders.
 */
class DailyCalendarItemAdapter(
    val analytics: Analytics,
    val viewModel: CalendarViewModel,
    val prefs: AppPreferences,
    private val onClickShowHelpTextListener: OnClickShowHelpTextListener,
    private val onShareCardClick: (String) -> Unit,
    private val onPromotionsAndBannerClickListener: PromotionsAndBannerAdapter.OnPromotionsAndBannerClickListener
) : ListAdapter<DailyCalendarModel, RecyclerView.ViewHolder>(DIFF_UTIL) {

    /**
     * Set from the parent in every onCreateViewHolder call, so reading it before the first holder
     * is created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<DailyCalendarModel>() {
            override fun areItemsTheSame(
                oldItem: DailyCalendarModel, newItem:
                DailyCalendarModel
            )
                    : Boolean {
                // Cards are matched by their type string alone. Two entries that share a type
                // count as the same item, so the diff works best with at most one card per type.
                return oldItem.type == newItem.type
            }

            override fun areContentsTheSame(
                oldItem: DailyCalendarModel, newItem:
                DailyCalendarModel
            )
                    : Boolean {
                // Depends on DailyCalendarModel's equals. If the class does not override it, this
                // is reference equality, and any newly built model counts as changed and is
                // rebound.
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Each known string maps to the ordinal of its DailyCardTypes entry; for example
        // "good_times" gives CALENDAR_GOOD_TIMES.ordinal. Any other string gives -1, which
        // onCreateViewHolder turns into the empty card. Reordering the enum changes these numbers,
        // but both methods read the same enum, so they stay in step.
        return when (getItem(position).type) {
            "recommendation" -> DailyCardTypes.CALENDAR_RECOMMENDATION.ordinal
            "good_times" -> DailyCardTypes.CALENDAR_GOOD_TIMES.ordinal
            "promotions" -> DailyCardTypes.CALENDAR_PROMOTIONS.ordinal
            "sunrise_sunset" -> DailyCardTypes.CALENDAR_SUNRISE_SUNSET.ordinal
            "whole_calendar" -> DailyCardTypes.CALENDAR_WHOLE_CALENDAR.ordinal
            "whatsapp_share" -> DailyCardTypes.CALENDAR_WHATSAPP_SHARE.ordinal
            "day_info" -> DailyCardTypes.CALENDAR_DAY_INFO.ordinal
            else -> -1
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the same string cases as getItemViewType, so each cast below meets the holder class
        // built for that view type. If the two methods ever disagree, the cast throws
        // ClassCastException.
        when (getItem(position).type) {
            "recommendation" -> {
                val recommended: Recommended? = getItem(position).recommended
               val visible: Boolean = getItem(position).visible
                // The only branch that checks its payload for null. When recommended is null,
                // setData is not called and the holder keeps whatever it showed last.
                if (recommended != null) {
                    (holder as CalendarRecommendationViewHolder).setData(recommended, position, visible)
                }
            }
            "good_times" -> {
                val good_times: GoodTimes = getItem(position).good_times
                val visible: Boolean = getItem(position).visible
                (holder as CalendarGoodTimesViewHolder).setData(good_times, position, visible)
            }
            "promotions" -> {
                val promotions: Promotions? = getItem(position).promotions
                val visible: Boolean = getItem(position).visible
                // Promotions is the only card that also gets the item's identity, and both it and
                // promotions may be null when passed to the holder.
                val identity: String? = getItem(position).identity
                (holder as CalendarPromotionViewHolder).setData(promotions, position, visible, identity)
            }
            "sunrise_sunset" -> {
                val sunrise_sunset: SunriseSunset = getItem(position).sunrise_sunset
                val visible: Boolean = getItem(position).visible
                (holder as CalendarSunriseSunsetViewHolder).setData(sunrise_sunset, position, visible)
            }
            "whole_calendar" -> {
                val whole_calendar: WholeCalendar = getItem(position).whole_calendar
                val visible: Boolean = getItem(position).visible
                (holder as CalendarWholeCalendarViewHolder).setData(whole_calendar, position, visible)
            }
            "whatsapp_share" -> {
                val whatsapp_share: WhatsappShare = getItem(position).whatsapp_share
                val visible: Boolean = getItem(position).visible
                (holder as CalendarWhatsappShareViewHolder).setData(whatsapp_share, position, visible)
            }
            "day_info" -> {
                val day_info: DayInfo = getItem(position).day_info
                val visible: Boolean = getItem(position).visible
                (holder as CalendarDayInfoViewHolder).setData(day_info, position, visible)
            }
            else -> {
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each call overwrites the shared context with the parent's context, so it always points
        // to the RecyclerView's most recent parent.
        context = parent.context
        return when {
            viewType == DailyCardTypes.CALENDAR_DAY_INFO.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_day_info_item, parent, false
                )
                CalendarDayInfoViewHolder(view, analytics, prefs, onClickShowHelpTextListener)
            }
            viewType == DailyCardTypes.CALENDAR_WHOLE_CALENDAR.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_whole_calendar_item, parent, false
                )
                CalendarWholeCalendarViewHolder(view, analytics, onClickShowHelpTextListener)
            }
            viewType == DailyCardTypes.CALENDAR_GOOD_TIMES.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_good_times_item, parent, false
                )
                CalendarGoodTimesViewHolder(view, analytics, onClickShowHelpTextListener)
            }
            viewType == DailyCardTypes.CALENDAR_RECOMMENDATION.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_recommendation_item, parent, false
                )
                CalendarRecommendationViewHolder(view, analytics, prefs, onClickShowHelpTextListener)
            }
            viewType == DailyCardTypes.CALENDAR_PROMOTIONS.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_promotions_item, parent, false
                )
                CalendarPromotionViewHolder(view, analytics, prefs, onPromotionsAndBannerClickListener)
            }
            viewType == DailyCardTypes.CALENDAR_SUNRISE_SUNSET.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_sunrise_sunset_item, parent, false
                )
                CalendarSunriseSunsetViewHolder(view, analytics, onClickShowHelpTextListener)
            }
            viewType == DailyCardTypes.CALENDAR_WHATSAPP_SHARE.ordinal -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_whatsapp_share_item, parent, false
                )
                // The holder reports the share message through this lambda, which sends it
                // straight to the onShareCardClick callback from the constructor.
                CalendarWhatsappShareViewHolder(view, analytics, prefs) { whatsAppShareMsg ->
                    onShareCardClick(whatsAppShareMsg)
                }
            }
            // -1 is the value getItemViewType returns for an unknown type string. Those items get
            // an empty card, and the binder's empty else branch leaves it unbound.
            viewType == -1 -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_empty_item, parent, false
                )
                CalendarEmptyViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context).inflate(
                    R.layout.calendar_empty_item, parent, false
                )
                CalendarEmptyViewHolder(view)
            }
        }
    }
}

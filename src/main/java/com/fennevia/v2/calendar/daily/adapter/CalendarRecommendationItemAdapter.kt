/*
 * Shows a list of calendar recommendation cards and turns a card tap into a deep-link action plus
 * an analytics event. The adapter creates one view holder per row, handing each the Koin-injected
 * ObserverUtil. It binds rows straight from the constructor list, along with the analytics,
 * preferences and section title. Each bind sets the card's click listener, which calls the shared
 * onCardClick in the holder's companion. That method routes the parsed deep link to MainActivity,
 * the monthly-calendar callback or navigation, then logs the tap with the stored current date.
 */
package com.fennevia.v2.calendar.daily.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.ItemRecommendationCalendarTypeBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.Recommendation
import com.fennevia.v2.calendar.utils.CalendarUtils
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.main.MainActivity
import app.preferences.AppPreferences
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CalendarRecommendationItemAdapter(
    val list: List<Recommendation>,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val title: String
) :
    ListAdapter<Recommendation, RecyclerView.ViewHolder>(DIFF_UTIL), KoinComponent {
    companion object {
        /**
         * Rows count as the same item when their header matches, and as unchanged only when equals
         * reports the whole Recommendation equal, so two cards sharing one header have one
         * identity.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<Recommendation>() {
            override fun areItemsTheSame(
                oldItem: Recommendation, newItem: Recommendation
            ): Boolean {
                return oldItem.header == newItem.header
            }

            override fun areContentsTheSame(
                oldItem: Recommendation, newItem: Recommendation
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val observerUtil: ObserverUtil by inject()
    /**
     * Count and binding both read the constructor list, so the rows shown follow list even if
     * submitList is later given other data.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? CalendarRecommendationItemViewHolder)?.bind(
            position,
            list[position],
            analytics,
            prefs,
            title
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself, while passing
        // parent still lets the layout params from the XML apply.
        val binding = ItemRecommendationCalendarTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CalendarRecommendationItemViewHolder(binding, observerUtil)
    }

    class CalendarRecommendationItemViewHolder(
        val binding: ItemRecommendationCalendarTypeBinding,
        val observerUtil: ObserverUtil
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Visibility is set explicitly in both branches because holders are reused: a root hidden
         * for an invisible item must be shown again for a visible one. The click listener is
         * replaced on every bind, so it captures the current item rather than one bound earlier.
         */
        fun bind(position: Int, item: Recommendation, analytics: Analytics, prefs: AppPreferences, title: String) {
            val b: ItemRecommendationCalendarTypeBinding = binding
            item.apply {
                if (visible) {
                    binding.root.visibility = View.VISIBLE
                    // Set back to VISIBLE here, so a recycled holder that once hid the
                    // description shows it again when a later item has a sub_header.
                    if (sub_header.isEmpty()) {
                        b.tvDesc.visibility = View.GONE
                    } else {
                        b.tvDesc.visibility = View.VISIBLE
                    }
                    b.ivImage.loadImage(icon_url)
                    b.tvTitle.text = header
                    b.tvDesc.text = sub_header
                    b.card.setOnClickListener { v ->
                        onCardClick(
                            item, this@CalendarRecommendationItemViewHolder, analytics, prefs, title, v
                        )
                    }
                } else {
                    binding.root.visibility = View.GONE
                }
            }
        }

        companion object {
            /**
             * The route is chosen from the deep link first, and the analytics event is logged
             * afterwards in every branch, including when no MainActivity is found and nothing
             * navigates.
             */
            fun onCardClick(
                item: Recommendation,
                holder: CalendarRecommendationItemViewHolder,
                analytics: Analytics,
                prefs: AppPreferences,
                title: String,
                v: View
            ) {
                var activity: MainActivity? = null
                val action_attr = item.cta.action_attr
                val uri = Uri.parse(action_attr.deeplink)
                // A non-empty r_song_id sends the deep link to MainActivity's riddler/ralmeto
                // handling instead of navigation; outside a MainActivity context nothing happens.
                if (uri.getQueryParameter("r_song_id")?.isNotEmpty() == true) {
                    (v.context as? MainActivity)?.apply {
                        activity = this
                    }
                    activity?.handleRiddlerRalmetoDeeplink(uri, "calendar")
                } else {
                    if (uri.getQueryParameter("screen") == "teltaza") {
                        // The parsed uri is passed on below unchanged, so whether source=lanvomex
                        // reaches navigation depends on addUriParameter's own behaviour.
                        uri.addUriParameter("source", "lanvomex")
                    }
                    // All three parameters must match, e.g.
                    // ?screen=calendar&sub_screen=calendar&action=monthly. The callback runs only
                    // if one is registered; otherwise the tap only logs.
                    if (uri.getQueryParameter("screen") == "calendar" &&
                        uri.getQueryParameter("sub_screen") == "calendar" &&
                        uri.getQueryParameter("action") == "monthly"
                    ) {
                        holder.observerUtil.onMonthlyCalenderSelected?.invoke()
                    } else {
                        (v.context as? MainActivity)?.apply {
                            activity = this
                        }
                        // The controller is looked up from the nav host fragment in MainActivity's
                        // layout, and safeNavigateToDeepLink receives the tapped view's context
                        // along with the uri.
                        activity?.apply {
                            this.findNavController(R.id.nav_host_fragment_activity_main).safeNavigateToDeepLink(
                                uri,
                                v.context
                            )
                        }
                    }
                }
                // current_date may be missing, so attr1 and the mixpanel date can be empty or
                // null, while the offset calls fall back to an empty string.
                val currentDate = prefs.getString("current_date", "")
                // attr2 and time_offset both compare today's date, formatted yyyy-MM-dd, with the
                // stored current_date, which is read again for each use. The adapter's title
                // becomes attr3 and card_header, followed by the card's header and sub_header.
                analytics.logEvent(
                    "calendar_daily_tab_card_open",
                    "user",
                    "click",
                    "calendar",
                    attr1 = currentDate,
                    attr2 = CalendarUtils.getDifferenceBetweenDates(CalendarUtils.getCurrentDate(
                        "yyyy-MM-dd"), prefs.getString("current_date", "") ?: ""),
                    attr3 = title,
                    attr4 = item.header,
                    attr5 = item.sub_header,
                    isMixpanelEvent = true, mixpanel = JSONObject().put("date", prefs.getString("current_date", ""))
                        .put(
                            "time_offset", CalendarUtils.getDifferenceBetweenDates(
                                CalendarUtils.getCurrentDate("yyyy-MM-dd")
                                , prefs.getString("current_date", "") ?: "")
                        ).put("card_header", title).put(
                            "card_title", item.header
                        ).put("card_subtitle", item.sub_header)
                )
            }
        }
    }
}

/*
 * A RecyclerView view holder for a titled section of recommendation items with an optional help
 * icon. Child views are resolved into a binding once, when the holder is constructed. When show is
 * true, setData fills the title and gives the list a new item adapter holding only visible items.
 * It also sets the help icon's visibility and installs a click listener. That listener forwards
 * the help text to OnClickShowHelpTextListener and then logs an analytics event. When show is
 * false, only the line, help icon and title are hidden.
 */
package com.fennevia.v2.calendar.daily.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.adapter.CalendarRecommendationItemAdapter
import com.fennevia.v2.calendar.daily.model.Recommended
import com.fennevia.v2.common.interfaces.OnClickShowHelpTextListener
import databinding.CalendarRecommendationBinding
import org.json.JSONObject
import app.preferences.AppPreferences
import androidx.viewbinding.ViewBindings

class CalendarRecommendationViewHolder(
    view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    val onClickShowHelpTextListener: OnClickShowHelpTextListener,
) : RecyclerView.ViewHolder(view) {

    val binding = bindViews()
    var adapter: CalendarRecommendationItemAdapter? = null

    fun setData(
        recommendation: Recommended, position: Int,
        show: Boolean,
    ) {
        // In the hidden branch, rvRecommendation and its adapter are left as they were from any
        // earlier bind.
        if (show) {
            if (recommendation.title.isEmpty()) {
                binding.ivLine?.visibility = View.GONE
                binding.tvRecommendationTitle?.visibility = View.GONE
            } else {
                binding.ivLine?.visibility = View.VISIBLE
                binding.tvRecommendationTitle?.visibility = View.VISIBLE
            }
            // The text is set even when the title is empty and the view is hidden.
            binding.tvRecommendationTitle.text = recommendation.title
            // A null recommendations list gives a null adapter, which is then set on the list.
            // Otherwise only items with visible true are kept: five items with two invisible give
            // an adapter of three.
            val adapter = recommendation.recommendations?.let { list ->
                CalendarRecommendationItemAdapter(
                    list.filter { it.visible },
                    analytics,
                    prefs,
                    recommendation.title
                )
            }
            binding.rvRecommendation?.setAdapter(adapter)

            // The help icon follows help_text.visible, but the click listener below is installed
            // either way.
            if (!recommendation.help_text.visible) binding.ivHelpText?.visibility = View.GONE
            else binding.ivHelpText?.visibility = View.VISIBLE

            // The listener is replaced on each bind, so it captures the recommendation currently
            // bound rather than an earlier one.
            binding.ivHelpText.setOnClickListener { view ->
                onClickShowHelpTextListener.onClickShowHelpText(
                    "calendar",
                    recommendation.help_text.title,
                    recommendation.help_text.text,
                    recommendation.help_text.icon_url,
                    if (recommendation.title == view.context.getString(R.string.calendar_hora_and_choghadiya)) "hora_choghadiya" else ""
                )
                // The help callback has already run, so any exception from logging is swallowed
                // after the help text has been requested.
                try {
                    analytics.logEvent(
                        event = "calendar_daily_tab_help_text",
                        eventType = "user",
                        subType = "click",
                        source = "calendar",
                        attr1 = "daily",
                        location = if (recommendation.title == view.context.getString(R.string.calendar_hora_and_choghadiya)) "hora_choghadiya" else "",
                        isMixpanelEvent = true, mixpanel = JSONObject()
                            .put("sub_tab", "daily")
                            .put(
                                "category",
                                if (recommendation.title == view.context.getString(R.string.calendar_hora_and_choghadiya)) "hora_choghadiya" else ""
                            )
                    )
                } catch (e: Exception) {
                }
            }
        } else {
            binding.ivLine?.visibility = View.GONE
            binding.ivHelpText?.visibility = View.GONE
            binding.tvRecommendationTitle.visibility = View.GONE
        }
    }

    /**
     * Resolves the four child views by ID, with the same missing-view rule as the other holders.
     */
    private fun bindViews(): CalendarRecommendationBinding {
        val rootView: View = this.itemView
        var view: View?

        // Throws when a required child view is missing from the layout.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_help_text)
        val ivHelpText: ImageView = view as ImageView? ?: missingView(R.id.iv_help_text)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_line)
        val ivLine: ImageView = view as ImageView? ?: missingView(R.id.iv_line)

        view = ViewBindings.findChildViewById<View>(rootView, R.id.rv_recommendation)
        val rvRecommendation: RecyclerView = view as RecyclerView? ?: missingView(R.id.rv_recommendation)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_recommendation_title)
        val tvRecommendationTitle: TextView = view as TextView? ?: missingView(R.id.tv_recommendation_title)

        // itemView is cast again here and must be a ConstraintLayout, or construction throws
        // ClassCastException.
        return CalendarRecommendationBinding(
            this.itemView as ConstraintLayout,
            ivHelpText,
            ivLine,
            rvRecommendation,
            tvRecommendationTitle
        )
    }
}

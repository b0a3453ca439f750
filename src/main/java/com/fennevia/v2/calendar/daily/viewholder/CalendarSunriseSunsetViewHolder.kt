/*
 * A RecyclerView view holder for a sunrise and sunset card. The card has a title, a help icon and
 * four fixed slots, each with an icon, a header and a time. Its sixteen views are resolved into a
 * binding once, when the holder is constructed. When show is true, setData copies the first four
 * sunrise_sunset entries into the slots by index and wires the help icon to
 * OnClickShowHelpTextListener. When show is false, only the title, line and help icon are hidden.
 */
package com.fennevia.v2.calendar.daily.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.SunriseSunset
import com.fennevia.v2.common.interfaces.OnClickShowHelpTextListener
import com.fennevia.v2.common.loadImage
import databinding.CalendarSunriseSunsetBinding
import androidx.viewbinding.ViewBindings

/**
 * analytics is a plain constructor parameter, not a property, so no method of this holder can
 * reach it.
 */
class CalendarSunriseSunsetViewHolder(
    view: View,
    analytics: Analytics,
    val onClickShowHelpTextListener: OnClickShowHelpTextListener,
) : RecyclerView.ViewHolder(view) {

    val binding = bindViews()

    /**
     * When show is false, the four slots keep whatever text and images an earlier bind gave them.
     */
    fun setData(sunData: SunriseSunset, position: Int, show: Boolean) {
        if (show) {
            // Unlike the recommendation holder, this test uses isNullOrEmpty, so both a null and
            // an empty title hide the line and the title.
            if (sunData.title.isNullOrEmpty()) {
                binding.ivLine?.visibility = View.GONE
                binding.tvSunTitle?.visibility = View.GONE
            } else {
                binding.ivLine?.visibility = View.VISIBLE
                binding.tvSunTitle?.visibility = View.VISIBLE
            }
            // Set even when the title is null or empty and the view is hidden.
            binding.tvSunTitle?.text = sunData.title
            // Entry 0 fills slot 1 through entry 3 filling slot 4, so the list needs at least four
            // entries. With three entries, slots 1 to 3 are filled and then index 3 throws.
            // Entries past index 3 are never shown.
            binding.ivIcon1?.loadImage(sunData.sunrise_sunset[0].icon_url)
            binding.tvTitle1?.text = sunData.sunrise_sunset[0].header
            binding.tvDesc1?.text = sunData.sunrise_sunset[0].time
            binding.ivIcon2?.loadImage(sunData.sunrise_sunset[1].icon_url)
            binding.tvTitle2?.text = sunData.sunrise_sunset[1].header
            binding.tvDesc2?.text = sunData.sunrise_sunset[1].time
            binding.ivIcon3?.loadImage(sunData.sunrise_sunset[2].icon_url)
            binding.tvTitle3?.text = sunData.sunrise_sunset[2].header
            binding.tvDesc3?.text = sunData.sunrise_sunset[2].time
            binding.ivIcon4?.loadImage(sunData.sunrise_sunset[3].icon_url)
            binding.tvTitle4?.text = sunData.sunrise_sunset[3].header
            binding.tvDesc4?.text = sunData.sunrise_sunset[3].time

            // Visibility follows help_text.visible, but the click listener below is installed
            // either way.
            if (!sunData.help_text.visible) binding.ivHelpText?.visibility = View.GONE
            else binding.ivHelpText?.visibility = View.VISIBLE

            // Passes the fixed source "calendar" and the help_text title, text and icon_url.
            // Unlike the recommendation holder, no analytics event is logged on this click.
            binding.ivHelpText?.setOnClickListener {
                onClickShowHelpTextListener.onClickShowHelpText(
                    "calendar",
                    sunData.help_text.title, sunData.help_text.text,
                    sunData.help_text.icon_url
                )
            }
        } else {
            binding.ivLine?.visibility = View.GONE
            binding.ivHelpText?.visibility = View.GONE
            binding.tvSunTitle?.visibility = View.GONE
        }

    }

    /**
     * Resolves fifteen child views by ID under itemView and fails fast through missingView when
     * any is absent.
     */
    private fun bindViews(): CalendarSunriseSunsetBinding {
        val rootView: View = this.itemView
        var view: View?

        // Throws when a required child view is missing from the layout.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_help_text)
        val ivHelpText: ImageView = view as ImageView? ?: missingView(R.id.iv_help_text)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_icon_1)
        val ivIcon1: ImageView = view as ImageView? ?: missingView(R.id.iv_icon_1)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_icon_2)
        val ivIcon2: ImageView = view as ImageView? ?: missingView(R.id.iv_icon_2)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_icon_3)
        val ivIcon3: ImageView = view as ImageView? ?: missingView(R.id.iv_icon_3)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_icon_4)
        val ivIcon4: ImageView = view as ImageView? ?: missingView(R.id.iv_icon_4)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_line)
        val ivLine: ImageView = view as ImageView? ?: missingView(R.id.iv_line)

        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_desc_1)
        val tvDesc1: TextView = view as TextView? ?: missingView(R.id.tv_desc_1)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_desc_2)
        val tvDesc2: TextView = view as TextView? ?: missingView(R.id.tv_desc_2)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_desc_3)
        val tvDesc3: TextView = view as TextView? ?: missingView(R.id.tv_desc_3)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_desc_4)
        val tvDesc4: TextView = view as TextView? ?: missingView(R.id.tv_desc_4)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_sun_title)
        val tvSunTitle: TextView = view as TextView? ?: missingView(R.id.tv_sun_title)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_title_1)
        val tvTitle1: TextView = view as TextView? ?: missingView(R.id.tv_title_1)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_title_2)
        val tvTitle2: TextView = view as TextView? ?: missingView(R.id.tv_title_2)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_title_3)
        val tvTitle3: TextView = view as TextView? ?: missingView(R.id.tv_title_3)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_title_4)
        val tvTitle4: TextView = view as TextView? ?: missingView(R.id.tv_title_4)

        // The arguments go in the binding's constructor order: the root, help icon, four icons,
        // line, four descriptions, title and then the four titles.
        return CalendarSunriseSunsetBinding(
            this.itemView as ConstraintLayout,
            ivHelpText,
            ivIcon1,
            ivIcon2,
            ivIcon3,
            ivIcon4,
            ivLine,
            tvDesc1,
            tvDesc2,
            tvDesc3,
            tvDesc4,
            tvSunTitle,
            tvTitle1,
            tvTitle2,
            tvTitle3,
            tvTitle4
        )
    }
}

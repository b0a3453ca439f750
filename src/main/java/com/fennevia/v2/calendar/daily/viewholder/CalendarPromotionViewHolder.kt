/*
 * A RecyclerView view holder for a row of promotions. It resolves its child views into a binding
 * once, when it is constructed. On each bind, setData either collapses the root or expands it and
 * refills it. Refilling sets the header, builds a fresh PromotionsAndBannerAdapter for the list
 * and re-attaches the indicator to that list. The identity field is shared state: it must be
 * stored before setRecyclerView reads it.
 */
package com.fennevia.v2.calendar.daily.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.calendar.daily.model.Promotions
import com.fennevia.v2.common.adapter.PromotionsAndBannerAdapter
import com.fennevia.v2.common.customviews.MandirIndicatorView
import com.fennevia.v2.common.makeHeightWrapContent
import com.fennevia.v2.common.makeHeightZero
import databinding.CalendarPromotionBinding
import app.preferences.AppPreferences
import androidx.viewbinding.ViewBindings

class CalendarPromotionViewHolder(
    view: View,
    val analytics: Analytics,
    val prefs: AppPreferences,
    private val onPromotionsAndBannerClickListener: PromotionsAndBannerAdapter.OnPromotionsAndBannerClickListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Built during construction from itemView, so a layout without one of the expected child views
     * throws when the holder is created, not later during binding.
     */
    val binding = bindViews()
    var promotionsAdapter: PromotionsAndBannerAdapter? = null
    /**
     * Holds the identity last passed to setData, and setRecyclerView hands this field to each new
     * adapter.
     */
    var identity: String? = ""

    fun setData(
        promotions: Promotions?, position: Int,
        isEligibleForSunriseSunsetUnit: Boolean,
        identity: String?
    ) {
        // Holders are recycled, so both branches set the height: ineligible rows stay in the list
        // but are collapsed to zero, and eligible ones are expanded again.
        if (isEligibleForSunriseSunsetUnit) {
            // Must be assigned before setRecyclerView, which reads this.identity rather than the
            // parameter.
            this.identity = identity
            this.binding.constraintPromotionsRoot.makeHeightWrapContent()
            setHeader(this.binding, promotions)
            setRecyclerView(promotions)
            setUpIndicator()
        } else {
            this.binding.constraintPromotionsRoot.makeHeightZero()
        }
    }

    /**
     * Finds each child by ID under itemView and builds the binding by hand; the root
     * ConstraintLayout is passed twice, as the root and as constraintPromotionsRoot.
     */
    private fun bindViews(): CalendarPromotionBinding {
        val rootView: View = this.itemView
        var view: View?

        // Throws when a required child view is missing from the layout.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // The item layout's root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        val constraintPromotionsRoot: ConstraintLayout = rootView as ConstraintLayout
        view = ViewBindings.findChildViewById<View>(rootView, R.id.indicator)
        // A view of the wrong type throws ClassCastException, while a missing view yields null and
        // reaches missingView.
        val indicator: MandirIndicatorView = view as MandirIndicatorView? ?: missingView(R.id.indicator)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.iv_line)
        val ivLine: ImageView = view as ImageView? ?: missingView(R.id.iv_line)

        view = ViewBindings.findChildViewById<View>(rootView, R.id.rv_promotion)
        val rvPromotion: RecyclerView = view as RecyclerView? ?: missingView(R.id.rv_promotion)
        view = ViewBindings.findChildViewById<View>(rootView, R.id.tv_promotion_title)
        val tvPromotionTitle: TextView = view as TextView? ?: missingView(R.id.tv_promotion_title)

        return CalendarPromotionBinding(
            constraintPromotionsRoot,
            constraintPromotionsRoot,
            indicator,
            ivLine,
            rvPromotion,
            tvPromotionTitle
        )
    }


    private fun setHeader(binding: CalendarPromotionBinding, promotions: Promotions?) {
        // Only a non-null empty header hides the title. For example, header "" hides the line and
        // title, but a null promotions or null header takes the else branch and shows both with
        // empty text.
        if (promotions?.header?.isEmpty() == true) {
            binding.ivLine?.visibility = View.GONE
            binding.tvPromotionTitle?.visibility = View.GONE
        } else {
            binding.ivLine?.visibility = View.VISIBLE
            binding.tvPromotionTitle?.visibility = View.VISIBLE
            binding.tvPromotionTitle?.text = promotions?.header
        }
    }

    /**
     * Creates a new adapter on every bind, replacing the one from the previous bind, and passes
     * the stored identity and a fixed string.
     */
    private fun setRecyclerView(promotions: Promotions?) {
        promotionsAdapter =
            PromotionsAndBannerAdapter(
                analytics,
                prefs,
                onPromotionsAndBannerClickListener,
                identity,
                "lanvomex"
            )
        binding.rvPromotion?.adapter = promotionsAdapter
        // promotionList is passed as is, so it is null when promotions is null.
        promotionsAdapter?.submitList(promotions?.promotionList)
    }

    private fun setUpIndicator() {
        // Clears indicators left over from an earlier bind of this recycled holder before
        // attaching again.
        binding.indicator?.removeIndicators()
        binding.indicator?.attachTo(binding.rvPromotion!!, true, "", analytics)
    }

}

/*
 * Binds one live or scheduled stream card in a home feed list and handles its two tap targets.
 * setData fills the text, icons and card width, then attaches press animations whose listeners
 * capture this bind's data, positions, header and code. The CTA tap goes to onButtonClick, which
 * logs an event, may set a reminder for a future start, vibrates and follows the deeplink. The
 * card tap goes to onCardClick, which does the same without the reminder. Both log through
 * fireEvent with a property object that mixpanelAttr builds fresh for each tap.
 */
package com.fennevia.v2.home.livecard.viewholder

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.thekhaeng.pushdownanim.PushDownAnim
import cn.HomeLiveCardBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.util.CustomTabUtil
import com.fennevia.v2.common.util.NotificationUtils
import com.fennevia.v2.home.livecard.model.HomeLiveCardModel
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeLiveCardViewHolder(val context: Context, itemView: View, val analytics: Analytics) :
    RecyclerView.ViewHolder(itemView), KoinComponent {
    /**
     * Bound once per holder from itemView, so every later bind reuses the same views.
     */
    val binding: HomeLiveCardBinding = HomeLiveCardBinding.bind(itemView)
    /**
     * Set to true just before the reminder and navigation steps of a CTA tap and back to false
     * after them.
     */
    private var isSet = false
    val customTabUtil: CustomTabUtil by inject()
    private val props = JSONObject()

    /**
     * Turns a time in seconds into epoch milliseconds by multiplying by 1000. For example, 90
     * becomes 90000.
     */
    private fun convertEpoch(time: Long): Long {
        val s = time
        val expiry = Calendar.getInstance()
        expiry.timeInMillis = s * 1000
        val formatter = SimpleDateFormat("hh:mm:ss dd MM yyyy")
        formatter.timeZone = expiry.timeZone
        return expiry.time.time
    }

    /**
     * Sends every tap to analytics as a user event with source "mandir" and location "templeTab",
     * forwarding the four attribute values, both positions and the Mixpanel object. Positions come
     * in already turned into 1-based strings.
     */
    private fun fireEvent(
        event: String,
        action: String = "click",
        attr_0: String = "",
        attr_1: String = "",
        attr_2: String = "",
        attr_3: String = "",
        item_position: String = "",
        vertical_position: String = "",
        login: Boolean = false,
        descend: Boolean = true,
        obj: JSONObject? = null
    ) {
        analytics.logEvent(
            event = event,
            eventType = "user",
            subType = action,
            source = "mandir",
            location = "templeTab",
            attr1 = attr_0,
            attr2 = attr_1,
            attr3 = attr_2,
            attr4 = attr_3,
            attr5 = item_position,
            attr6 = vertical_position,
            isMixpanelEvent = true,
            mixpanel = obj
        )
    }

    /**
     * Builds the Mixpanel properties for one tap, with positions turned from 0-based to 1-based,
     * so index 0 is logged as 1. If two event_attr entries share a key, the later put overwrites
     * the earlier one.
     */
    private fun mixpanelAttr(
        data: HomeLiveCardModel,
        iPositionVartical: Int,
        iPositionFeed: Int,
        header: String
    ): JSONObject {
        // A fresh object is built for each call, so no keys carry over from an earlier bind or
        // click. A missing event_attr list or entry puts an empty key with an empty value.
        val props = JSONObject()
        props.put(data.cta?.event_attr?.getOrNull(0)?.key ?: "", data.cta?.event_attr?.getOrNull(0)?.value ?: "")
        props.put(data.cta?.event_attr?.getOrNull(1)?.key ?: "", data.cta?.event_attr?.getOrNull(1)?.value ?: "")
        props.put(data.cta?.event_attr?.getOrNull(2)?.key ?: "", data.cta?.event_attr?.getOrNull(2)?.value ?: "")
        props.put(data.cta?.event_attr?.getOrNull(3)?.key ?: "", data.cta?.event_attr?.getOrNull(3)?.value ?: "")
        props.put("vertical_position", iPositionVartical + 1)
        props.put("item_position", iPositionFeed + 1)
        props.put("time_slot_of_the_day", Utils.getTimeSlot())
        props.put("item_title", data.title ?: "")
        // put returns this same object, so callers can chain further keys such as click_location
        // onto the result.
        props.put("widget_header", header)
        return props
    }

    /**
     * Takes the feed position before the vertical one, the reverse of onCardClick, so setData must
     * pass them in this order.
     */
    private fun onButtonClick(
        data: HomeLiveCardModel,
        iPositionFeed: Int,
        iPositionVartical: Int,
        v: View,
        header: String
    ) {
        // A null scheduled_time gives a null epoch, which skips the reminder below.
        val epoch = data.scheduled_time?.let { time -> convertEpoch(time.toLong()) }
        fireEvent(
            "home_cardOpen_cta", "click", data.cta?.event_attr?.getOrNull(0)?.value ?: "",
            data.cta?.event_attr?.getOrNull(1)?.value ?: "",
            data.cta?.event_attr?.getOrNull(2)?.value ?: "",
            data.cta?.event_attr?.getOrNull(3)?.value ?: "",
            ((iPositionFeed + 1).toString()),
            (iPositionVartical + 1).toString(), obj = mixpanelAttr(
                data, iPositionVartical,
                iPositionFeed, header
            ).put("click_location", "CTA")
        )
        isSet = true
        // The reminder is set only for a start still in the future. For an epoch of 4000000 ms it
        // is set for 3400000 ms.
        if (epoch != null && epoch > System.currentTimeMillis()) {
            val notificationUtils = NotificationUtils(context)
            // Remind ten minutes before the scheduled start
            epoch.let { it ->
                notificationUtils.setReminder(
                    it
                            - 10 * 60 * 1000
                )
            }
        }
        Utils.vibrateOnce(context)
        // Navigation happens only when the CTA carries a deeplink.
        data.cta?.action_attr?.deeplink?.let { link ->
            v.findNavController().safeNavigateToDeepLink(
                Uri.parse(link),
                context, customTabUtil, analyticsInstance = analytics
            )
        }
        isSet = false
    }

    /**
     * Unlike the CTA path, this path sets no reminder, adds widget_code to the Mixpanel properties
     * and passes no CustomTabUtil when navigating.
     */
    private fun onCardClick(
        data: HomeLiveCardModel,
        iPositionVartical: Int,
        iPositionFeed: Int,
        v: View,
        header: String,
        code: String
    ) {
        fireEvent(
            "home_cardOpen", "click", data.cta?.event_attr?.getOrNull(0)?.value ?: "",
            data.cta?.event_attr?.getOrNull(1)?.value ?: "",
            data.cta?.event_attr?.getOrNull(2)?.value ?: "",
            data.cta?.event_attr?.getOrNull(3)?.value ?: "",
            ((iPositionFeed + 1).toString()),
            (iPositionVartical + 1).toString(),
            obj = mixpanelAttr(data, iPositionVartical, iPositionFeed, header)
                .put(
                    "click_location",
                    "Card Click"
                )
                .put("widget_code", code)
        )
        Utils.vibrateOnce(context)
        data.cta?.action_attr?.deeplink?.let { link ->
            v.findNavController().safeNavigateToDeepLink(
                Uri.parse(link), context,
                analyticsInstance = analytics
            )
        }
    }

    /**
     * Must run on each bind, because a recycled holder keeps the text, icons, width and listeners
     * from its previous item.
     */
    fun setData(
        data: HomeLiveCardModel,
        iPositionFeed: Int,
        iPositionVartical: Int,
        header: String,
        isRowHorizontal: Boolean,
        code: String
    ) {
        data.image?.url?.let { url ->
            binding.image.loadHeroImage(url)
        }
        binding.title.text = data.title
        binding.subtitle.text = data.subtitle
        // Falls back to the scheduled time only when the view count is null. An empty, non-null
        // count shows empty text and goes to the scheduled-icon branch below.
        binding.viewCount.text = data.view_count_text ?: data.scheduled_time_text
        // A view count marks a live card, shown with the group and stream icons, while a card not
        // yet live shows its scheduled time with the schedule and notification icons.
        if (!data.view_count_text.isNullOrEmpty()) {
            binding.viewCount.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                context.resources.getDrawable(R.drawable.ic_groups, context.theme), null
            )
            binding.cta.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(R.drawable.ic_stream, context.theme),
                null, null, null
            )
        } else {
            binding.viewCount.setCompoundDrawablesWithIntrinsicBounds(
                null, null,
                context.resources.getDrawable(R.drawable.ic_schedule_black, context.theme), null
            )
            binding.cta.setCompoundDrawablesWithIntrinsicBounds(
                context.resources.getDrawable(R.drawable.ic_notifications_active, context.theme),
                null, null, null
            )
        }
        binding.cta.text = data.cta?.text
        // Horizontal rows get a card 90 percent of the screen width, for example 972 px on a 1080
        // px display. Both branches set the width so a recycled card never keeps its old size.
        if (isRowHorizontal) {
            val width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            binding.card.layoutParams.width = width
        } else {
            binding.card.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // The CTA and the card share one interpolator and the same settings: a 4 dp static press
        // scale, a 50 ms push and a 125 ms release.
        val interpolator = PushDownAnim.DEFAULT_INTERPOLATOR
        val ctaAnimator = PushDownAnim.setPushDownAnimTo(binding.cta)
        ctaAnimator.setScale(PushDownAnim.MODE_STATIC_DP, 4f)
        ctaAnimator.setDurationPush(50L)
        ctaAnimator.setDurationRelease(125L)
        ctaAnimator.setInterpolatorPush(interpolator)
        ctaAnimator.setInterpolatorRelease(interpolator)
        // The listener captures this bind's data and positions, so a tap always reports the item
        // that was bound last.
        ctaAnimator.setOnClickListener {
            onButtonClick(
                data, iPositionFeed,
                iPositionVartical, it, header
            )
        }

        val cardAnimator = PushDownAnim.setPushDownAnimTo(binding.card)
        cardAnimator.setScale(PushDownAnim.MODE_STATIC_DP, 4f)
        cardAnimator.setDurationPush(50L)
        cardAnimator.setDurationRelease(125L)
        cardAnimator.setInterpolatorPush(interpolator)
        cardAnimator.setInterpolatorRelease(interpolator)
        // Passes the vertical position first, matching the parameter order of onCardClick.
        cardAnimator.setOnClickListener {
            onCardClick(data, iPositionVartical, iPositionFeed, it, header, code)
        }
    }
}

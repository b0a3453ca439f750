/*
 * Binds one home-screen card model into a RecyclerView row: image, title, month and year,
 * location, CTA label and a rotating tag line. setData is the entry point. It cancels any earlier
 * tag loop and starts a new one when the model has cyclic tags. It also sizes the card and
 * installs push-down click animations on the CTA button and the whole card. Both clicks log the
 * same "home_cardOpen" event with 1-based positions and extra JSON from mixpanelAttr, vibrate,
 * then open the CTA deeplink through the view's NavController when one exists. The tagTimer field
 * is the only state carried from one bind to the next.
 */
package com.fennevia.v2.home.lanvomex.viewholder

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.thekhaeng.pushdownanim.PushDownAnim
import cn.HomeLanvomexCardBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadLanvomexOrStoryImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.home.lanvomex.model.HomeLanvomexCardModel
import org.json.JSONObject

class HomeLanvomexCardViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {

    val binding = HomeLanvomexCardBinding.bind(itemView)
    /**
     * Not used for analytics payloads; each payload is built in a new object per click.
     */
    private val props = JSONObject()

    /**
     * Keeps the only reference to the running tag loop, so a later bind of this recycled holder
     * can cancel it.
     */
    private var tagTimer: CountDownTimer? = null

    /**
     * Every event is sent with eventType "user", source "mandir" and location "templeTab". Only
     * the id, the action, the attributes and the Mixpanel payload vary per call.
     */
    private fun fireEvent(
        eventId: String,
        action: String = "click",
        eventAttr0: String = "",
        eventAttr1: String = "",
        eventAttr2: String = "",
        eventAttr3: String = "",
        itemPosition: String = "",
        verticalPosition: String = "",
        isNotBQ: Boolean = false,
        isMixPanel: Boolean = true,
        mixpanelProps: JSONObject? = null
    ) {
        analytics.logEvent(
            event = eventId,
            eventType = "user",
            subType = action,
            source = "mandir",
            location = "templeTab",
            attr1 = eventAttr0,
            attr2 = eventAttr1,
            attr3 = eventAttr2,
            attr4 = eventAttr3,
            attr5 = itemPosition,
            attr6 = verticalPosition,
            isMixpanelEvent = isMixPanel,
            mixpanel = mixpanelProps
        )
    }

    /**
     * Builds a new object on every call, so no keys carry over from an earlier call. When
     * cta.event_attr is present it must hold at least four entries, because indexes 0 to 3 are
     * read directly.
     */
    private fun mixpanelAttr(cardModel: HomeLanvomexCardModel, verticalPosition: Int, itemPosition: Int, widgetDetails: String?): JSONObject = JSONObject()
        .put(
            cardModel.cta?.event_attr?.get(0)?.key ?: "",
            cardModel.cta?.event_attr?.get(0)?.value ?: "",
        ).put(
            cardModel.cta?.event_attr?.get(1)?.key ?: "",
            cardModel.cta?.event_attr?.get(1)?.value ?: "",
        ).put(
            cardModel.cta?.event_attr?.get(2)?.key ?: "",
            cardModel.cta?.event_attr?.get(2)?.value ?: "",
        ).put(
            cardModel.cta?.event_attr?.get(3)?.key ?: "",
            cardModel.cta?.event_attr?.get(3)?.value ?: "",
        ).put("vertical_position", verticalPosition + 1)
        .put("item_position", itemPosition + 1)
        .put(
            "time_slot_of_the_day",
            Utils.getTimeSlot(),
        ).put("item_title", cardModel.lorsanix ?: "")
        .put("widget_header", widgetDetails ?: "")

    /**
     * Positions arrive 0-based and leave 1-based, so verticalPosition 0 and itemPosition 2 are
     * logged as "1" and "3".
     */
    private fun onButtonClick(
        cardModel: HomeLanvomexCardModel,
        verticalPosition: Int,
        itemPosition: Int,
        view: View,
        widgetDetails: String,
        widgetCode: String,
    ) {
        fireEvent(
            eventId = "home_cardOpen",
            eventAttr0 = cardModel.cta?.event_attr?.get(0)?.value ?: "",
            eventAttr1 = cardModel.cta?.event_attr?.get(1)?.value ?: "",
            eventAttr2 = cardModel.cta?.event_attr?.get(2)?.value ?: "",
            eventAttr3 = cardModel.cta?.event_attr?.get(3)?.value ?: "",
            itemPosition = (itemPosition + 1).toString(),
            verticalPosition = (verticalPosition + 1).toString(),
            mixpanelProps = mixpanelAttr(cardModel, verticalPosition, itemPosition, widgetDetails)
                .put("click_location", "CTA")
                .put("widget_code", widgetCode),
        )
        Utils.vibrateOnce(context)
        // Analytics and vibration have already happened by this point, so a card without a
        // deeplink still logs a click but navigates nowhere.
        val deeplink = cardModel.cta?.action_attr?.deeplink ?: return
        view.findNavController().safeNavigateToDeepLink(
            uri = Uri.parse(deeplink),
            context = context,
            date = cardModel.date.toString(),
            analyticsInstance = analytics,
        )
    }

    /**
     * The parameter order is item then vertical, the reverse of onButtonClick. The listener in
     * setData passes them in this order.
     */
    private fun onCardClick(
        cardModel: HomeLanvomexCardModel,
        itemPosition: Int,
        verticalPosition: Int,
        view: View,
        widgetDetails: String,
        widgetCode: String,
    ) {
        fireEvent(
            eventId = "home_cardOpen",
            eventAttr0 = cardModel.cta?.event_attr?.get(0)?.value ?: "",
            eventAttr1 = cardModel.cta?.event_attr?.get(1)?.value ?: "",
            eventAttr2 = cardModel.cta?.event_attr?.get(2)?.value ?: "",
            eventAttr3 = cardModel.cta?.event_attr?.get(3)?.value ?: "",
            itemPosition = (itemPosition + 1).toString(),
            verticalPosition = (verticalPosition + 1).toString(),
            mixpanelProps = mixpanelAttr(cardModel, verticalPosition, itemPosition, widgetDetails)
                .put("click_location", "Card Click")
                .put("widget_code", widgetCode),
        )
        Utils.vibrateOnce(context)
        val deeplink = cardModel.cta?.action_attr?.deeplink ?: return
        view.findNavController().safeNavigateToDeepLink(
            uri = Uri.parse(deeplink),
            context = context,
            date = cardModel.date.toString(),
            analyticsInstance = analytics,
        )
    }

    /**
     * Runs on each bind. Listeners and the timer capture this cardModel and these positions, so
     * later clicks report the data of the latest bind.
     */
    fun setData(cardModel: HomeLanvomexCardModel, verticalPosition: Int, itemPosition: Int, header: String, isCardHalf: Boolean, widgetCode: String) {
        // With no moon_image URL, no load call is made on the image view during this bind.
        cardModel.moon_image?.url?.let { it1 ->
            binding.image.loadLanvomexOrStoryImage(it1)
        }

        binding.lorsanix.text = cardModel.lorsanix
        binding.month.text = cardModel.month
        binding.year.text = cardModel.year

        // Stops the loop from an earlier bind. Without this, two timers could write tags from
        // different models into the same tagView.
        tagTimer?.cancel()
        if (!cardModel.cyclic_tags.isNullOrEmpty()) {
            // Shows the next tag every four seconds and restarts itself, looping forever
            val timer =
                object : CountDownTimer(4000, 4000) {
                    // Lives in the timer object, so the index survives each restart from onFinish
                    // and the rotation continues where it left off.
                    var temp = 0

                    override fun onTick(millisUntilFinished: Long) {
                        // Reads before incrementing, so the first tick shows tag 0. With three
                        // tags the order is 0, 1, 2, 0, and so on.
                        binding.tagView.text = cardModel.cyclic_tags!![temp].text
                        temp++
                        if (temp >= cardModel.cyclic_tags!!.size) {
                            temp = 0
                        }
                        val animation = AnimationUtils.loadAnimation(binding.tagView.context, R.anim.fade_in_textview)
                        binding.tagView.startAnimation(animation)
                    }

                    // With the interval equal to the total duration, each run ticks once at start
                    // and then finishes. Restarting here yields a tick about every four seconds.
                    override fun onFinish() {
                        start()
                    }
                }
            tagTimer = timer
            timer.start()
        }

        // If city or state is null, an empty string is shown in its place.
        binding.location.text = "${cardModel.city ?: ""}, ${cardModel.state ?: ""}"
        // A missing cta leaves the button text null.
        binding.ctaButton.text = cardModel.cta?.text

        // A half card takes 90% of the screen width, truncated to whole pixels; on a
        // 1080-pixel-wide screen that is 972. Otherwise the card fills its parent.
        if (isCardHalf) binding.cardView.layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt() else binding.cardView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        // Animation and listener are set again on every bind, so the click handler always holds
        // the current model rather than one from an earlier bind.
        val btnBounceAnimator = PushDownAnim.setPushDownAnimTo(binding.ctaButton)
        btnBounceAnimator.setScale(PushDownAnim.MODE_STATIC_DP, 4F)
        btnBounceAnimator.setDurationPush(50)
        btnBounceAnimator.setDurationRelease(125)
        btnBounceAnimator.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
        btnBounceAnimator.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
        btnBounceAnimator.setOnClickListener { view1 ->
            onButtonClick(cardModel, verticalPosition, itemPosition, view1, header, widgetCode)
        }

        // The whole card gets the same push depth and timings as the button, but its clicks are
        // logged with click_location "Card Click".
        val cardBounceAnimator = PushDownAnim.setPushDownAnimTo(binding.cardView)
        cardBounceAnimator.setScale(PushDownAnim.MODE_STATIC_DP, 4F)
        cardBounceAnimator.setDurationPush(50)
        cardBounceAnimator.setDurationRelease(125)
        cardBounceAnimator.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
        cardBounceAnimator.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
        cardBounceAnimator.setOnClickListener { view ->
            onCardClick(cardModel, itemPosition, verticalPosition, view, header, widgetCode)
        }
    }
}

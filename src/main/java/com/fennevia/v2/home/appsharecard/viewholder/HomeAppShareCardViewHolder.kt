/*
 * Binds one share card in a feed list: it fills the image, title, subtitle and button text from
 * the model, and gives both the button and the whole card a press-down animation. Each click path
 * vibrates, reads the "action" query parameter from the model's deeplink, and opens a sharing
 * bottom sheet when that parameter is present. It then logs a "home_share" event through
 * fireEvent. The two paths differ only in the label and the properties they send, and the sheet
 * opens only when the context is a MainActivity.
 */
package com.fennevia.v2.home.appsharecard.viewholder

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.thekhaeng.pushdownanim.PushDownAnim
import databinding.HomeAppShareCardBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.home.appsharecard.model.HomeAppShareCardModel
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import org.json.JSONObject

class HomeAppShareCardViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {

    val binding = HomeAppShareCardBinding.bind(itemView)

    // A new object on each read, so each click starts with no keys.
    private val props: JSONObject get() = JSONObject()

    fun setData(
        homeAppShareCardModel: HomeAppShareCardModel,
        page: String?,
        screen: String?,
        position: Int,
        total: Int,
        header: String
    ) {

        // When the model has no image URL, the image view is left untouched.
        homeAppShareCardModel.image?.url?.let { imageUrl ->
            binding.image.loadHeroImage(imageUrl)
        }

        binding.title.text = homeAppShareCardModel.title

        binding.subtitle.text = homeAppShareCardModel.subtitle

        // A null cta gives the button a null text, which the TextView shows as empty.
        binding.cta.text = homeAppShareCardModel.cta?.text

        // Set on every bind, so the click closure captures this bind's model and header; the
        // button shrinks by a fixed 4dp, pressing in over 50 ms and releasing over 125 ms.
        PushDownAnim
            .setPushDownAnimTo(binding.cta)
            .apply {
                setScale(PushDownAnim.MODE_STATIC_DP, 4f)
                setDurationPush(50L)
                setDurationRelease(125L)
                setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                setOnClickListener {
                    onButtonClick(homeAppShareCardModel, header)
                }
            }

        // Same animation settings as the button, but a press anywhere on the card routes to
        // onCardClick.
        PushDownAnim
            .setPushDownAnimTo(binding.card)
            .apply {
                setScale(PushDownAnim.MODE_STATIC_DP, 4f)
                setDurationPush(50L)
                setDurationRelease(125L)
                setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
                setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
                setOnClickListener {
                    onCardClick(homeAppShareCardModel, header)
                }
            }
    }

    private fun onCardClick(model: HomeAppShareCardModel, header: String) {
        Utils.vibrateOnce(context)
        val uri = model.cta?.action_attr?.deeplink?.let { Uri.parse(it) }
        uri?.getQueryParameter("action")?.let { action ->
            shareText(action)
        }
        // The keys are put into a fresh props object, so this event carries only its own keys.
        fireEvent(
            eventName = "home_share",
            label = "card",
            properties = props
                .put("touch_point", "image")
                .put("item_title", model.title?:"")
                .put("header", header)
        )
    }

    /**
     * Same flow as onCardClick, differing only in the event label and property keys.
     */
    private fun onButtonClick(model: HomeAppShareCardModel, header: String) {
        Utils.vibrateOnce(context)
        val uri = model.cta?.action_attr?.deeplink?.let { Uri.parse(it) }
        uri?.getQueryParameter("action")?.let { action ->
            shareText(action)
        }
        // Uses "widget_header" where the card click uses "header".
        fireEvent(
            eventName = "home_share",
            label = "cta",
            properties = props
                .put("touch_point", "cta")
                .put("item_title", model.title?:"")
                .put("widget_header", header)
        )
    }

    /**
     * Does nothing when the context is not a MainActivity. The sheet is built from fixed arguments
     * and shown under the tag "share_screen", and exceptions thrown while building or showing it
     * stop at the empty catch.
     */
    fun shareText(message: String) {
        try {
            (context as? MainActivity)?.supportFragmentManager?.let {
                SharingScreenBottomSheetFragment(
                    "home_feed",
                    "app_share",
                    "1",
                    hashMapOf(),
                    "default",
                    null,
                    null,
                    "TEXT",
                    false
                ).show(it, "share_screen")
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * Both callers pass only eventName, label and properties, so subType is always "click".
     * Source, location and attr1 are fixed, label becomes attr2, and properties travel as the
     * mixpanel payload.
     */
    private fun fireEvent(
        eventName: String,
        action: String = "click",
        label: String = "",
        flag: Boolean = false,
        properties: JSONObject? = null
    ) {
        analytics.logEvent(
            event = eventName,
            eventType = "user",
            subType = action,
            source = "mandir",
            location = "templeTab",
            attr1 = "app",
            attr2 = label,
            isMixpanelEvent = true,
            mixpanel = properties
        )
    }
}

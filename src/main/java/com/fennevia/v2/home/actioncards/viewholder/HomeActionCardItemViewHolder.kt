/*
 * Binds one action card row and turns taps into analytics and navigation. setData fills the image,
 * icon and text views and installs a press animation whose click calls onClick. onClick builds a
 * JSON payload from the CTA attributes and positions and logs it through fireEvent. It then either
 * hands a song to the home screen's listener or follows the CTA deeplink, and finally vibrates
 * once.
 */
package com.fennevia.v2.home.actioncards.viewholder

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.thekhaeng.pushdownanim.PushDownAnim
import databinding.HomeActivationCardItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.util.CustomTabUtil
import com.fennevia.v2.home.actioncards.model.HomeActionCardModel
import com.fennevia.v2.home.base.fragment.HomeFragment
import com.fennevia.v2.home.base.model.Cta
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HomeActionCardItemViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Resolved from Koin on first use, which happens only on the deeplink branch of a click.
     */
    val customTabUtil: CustomTabUtil by lazy { get() }

    /**
     * Bound once per inflated view, and reused by setData on every rebind.
     */
    val binding = HomeActivationCardItemBinding.bind(itemView)

    /**
     * Forwards to analytics.logEvent with fixed actor, category and location values. It maps the
     * entity, content and widget arguments onto attr1 to attr6 and sends params as the Mixpanel
     * payload.
     */
    private fun fireEvent(
        eventType: String,
        actionType: String = "click",
        entityId: String = "",
        entityName: String = "",
        contentId: String = "",
        contentName: String = "",
        widgetCode: String = "",
        widgetHeader: String = "",
        paginationLastPage: Boolean = false,
        incrementImpression: Boolean = true,
        params: JSONObject? = null
    ) {
        analytics.logEvent(
            eventType,
            "user",
            actionType,
            "mandir",
            location = "templeTab",
            attr1 = entityId,
            attr2 = entityName,
            attr3 = contentId,
            attr4 = contentName,
            attr5 = widgetCode,
            attr6 = widgetHeader,
            isMixpanelEvent = true,
            mixpanel = params
        )
    }


    private fun onClick(
        cardModel: HomeActionCardModel,
        position: Int,
        position_feed: Int,
        cta: Cta?,
        view: View,
        header: String,
        widgetCode: String,
    ) {
        // Keys and values from the first four event_attr entries are copied into the params. A
        // missing entry or a null list gives a blank key.
        val params = JSONObject()
        // JSONObject.put replaces an existing key, so several missing entries collapse into one
        // blank-keyed value.
        params.put(cardModel.cta?.event_attr?.getOrNull(0)?.key ?: "", cardModel.cta?.event_attr?.getOrNull(0)?.value ?: "")
        params.put(cardModel.cta?.event_attr?.getOrNull(1)?.key ?: "", cardModel.cta?.event_attr?.getOrNull(1)?.value ?: "")
        params.put(cardModel.cta?.event_attr?.getOrNull(2)?.key ?: "", cardModel.cta?.event_attr?.getOrNull(2)?.value ?: "")
        params.put(cardModel.cta?.event_attr?.getOrNull(3)?.key ?: "", cardModel.cta?.event_attr?.getOrNull(3)?.value ?: "")
        // Positions arrive 0-based and the payload reports them 1-based, so the third card of the
        // first widget logs item_position 3 and vertical_position 1.
        val item_pos = position + 1
        params.put("item_position", item_pos)
        val v_pos = position_feed + 1
        params.put("vertical_position", v_pos)
        params.put("time_slot_of_the_day", Utils.getTimeSlot())
        params.put("widget_header", header)
        params.put("item_title", cardModel.title ?: "")
        params.put("widget_code", widgetCode)

        this@HomeActionCardItemViewHolder.fireEvent(
            "home_cardOpen",
            entityId = cardModel.cta?.event_attr?.getOrNull(0)?.value ?: "",
            entityName = cardModel.cta?.event_attr?.getOrNull(1)?.value ?: "",
            contentId = cardModel.cta?.event_attr?.getOrNull(2)?.value ?: "",
            contentName = cardModel.cta?.event_attr?.getOrNull(3)?.value ?: "",
            widgetCode = item_pos.toString(),
            widgetHeader = v_pos.toString(),
            params = params
        )

        // For PLAY_SONG the deeplink is parsed for an audio or song id and a god_id query value.
        // The call is skipped when HomeFragment.heroSongClickListener is null.
        if (cardModel.cta?.action_type == "PLAY_SONG") {
            val ctaUri: Uri = Uri.parse(cta?.action_attr?.deeplink)
            HomeFragment.heroSongClickListener?.invoke(
                Utils.getAudioIdOrSongId(ctaUri).toString(),
                "homeFeed",
                ctaUri.getQueryParameter("god_id").toString()
            )
        } else {
            // Any other action type navigates from the tapped view's nav controller to the CTA
            // deeplink.
            val navController = view.findNavController()
            navController.safeNavigateToDeepLink(
                uri = Uri.parse(cardModel.cta?.action_attr?.deeplink),
                context = context,
                customTabUtil = customTabUtil,
                analyticsInstance = analytics
            )
        }
        // Runs after either branch, so every tap vibrates once.
        Utils.vibrateOnce(context)
    }

    fun setData(
        cardModel: HomeActionCardModel,
        position_feed: Int,
        position: Int,
        header: String,
        widgetCode: String,
    ) {
        // A missing image or icon URL is passed on as an empty string.
        binding.image.loadSmallSquareImage(cardModel.image?.url ?: "")
        binding.actionImage.loadSmallSquareImage(cardModel.cta?.icon?.url ?: "")
        binding.title.text = cardModel.title
        binding.subtitle.text = cardModel.subtitle
        // The card shrinks by 4 dp on press, taking 50 ms to go in and 125 ms to come back.
        PushDownAnim.setPushDownAnimTo(binding.card).setScale(PushDownAnim.MODE_STATIC_DP, 4f).apply {
            setDurationPush(50L)
            setDurationRelease(125L)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            // Set anew on each bind, so the listener captures the card and positions of the row's
            // current item.
            setOnClickListener {
                onClick(cardModel, position, position_feed, cardModel.cta, it, header, widgetCode)
            }
        }
    }
}

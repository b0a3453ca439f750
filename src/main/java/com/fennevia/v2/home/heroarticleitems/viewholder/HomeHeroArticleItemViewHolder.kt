/*
 * Binds one article card in the hero carousel. setData fills the image and text views from a
 * HomeHeroArticleItemModel, gives the CTA button and the whole card the same push-down press
 * animation, and sets the card width. A tap on either goes to onButtonClick or onCardClick. Each
 * logs a "home_cardOpen" event through fireEvent with properties built by mixpanelProp, vibrates
 * once, then navigates to the CTA deeplink. The two paths differ only in the click_location they
 * record, and the zero-based positions they receive are logged one-based.
 */
package com.fennevia.v2.home.heroarticleitems.viewholder

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.thekhaeng.pushdownanim.PushDownAnim
import databinding.HomeStoryCardBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadLanvomexOrStoryImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.home.base.model.Image
import com.fennevia.v2.home.heroarticleitems.model.HomeHeroArticleItemModel
import org.json.JSONObject

class HomeHeroArticleItemViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {
    /**
     * Binds to the holder's own itemView, so that view must be inflated from the layout
     * HomeStoryCardBinding was generated for.
     */
    val binding: HomeStoryCardBinding = HomeStoryCardBinding.bind(itemView)

    /**
     * The same object is reused for every event from this holder; mixpanelProp empties it before
     * putting the keys for each click.
     */
    private val props = JSONObject()
    /**
     * Forwards to analytics.logEvent with eventType "user", source "mandir", location "templeTab"
     * and isMixpanelEvent true fixed. action defaults to "click" and every attribute defaults to
     * an empty string.
     */
    private fun fireEvent(
        eventName: String,
        action: String = "click",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        isGesture: Boolean = false,
        canLog: Boolean = true,
        properties: JSONObject? = null

    ) {
        analytics.logEvent(
            event = eventName,
            eventType = "user",
            subType = action,//click/view..etc
            source = "mandir",
            location = "templeTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,//position
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = properties
        )
    }

    private fun mixpanelProp(
        cardModel: HomeHeroArticleItemModel,
        feedPosition: Int,
        itemPosition: Int,
        header: String,
    ): JSONObject {
        // The keys are copied into a list before removal so the object is not changed while its
        // own key iterator is walking it.
        props.keys().asSequence().toList().forEach { props.remove(it) }
        // The first four CTA event attributes become key/value pairs, with a null key or value
        // replaced by the empty string. A repeated key, including that empty one, overwrites the
        // earlier entry.
        props.put(cardModel.cta?.event_attr?.get(0)?.key ?: "", cardModel.cta?.event_attr?.get(0)?.value ?: "")
        props.put(cardModel.cta?.event_attr?.get(1)?.key ?: "", cardModel.cta?.event_attr?.get(1)?.value ?: "")
        props.put(cardModel.cta?.event_attr?.get(2)?.key ?: "", cardModel.cta?.event_attr?.get(2)?.value ?: "")
        props.put(cardModel.cta?.event_attr?.get(3)?.key ?: "", cardModel.cta?.event_attr?.get(3)?.value ?: "")
        // Positions are stored one-based: feedPosition 0 and itemPosition 2 give vertical_position
        // 1 and item_position 3.
        props.put("vertical_position", feedPosition + 1)
        props.put("item_position", itemPosition + 1)
        props.put("time_slot_of_the_day", Utils.getTimeSlot())
        props.put("item_title", cardModel.description ?: "")
        props.put("widget_header", header)
        return props
    }

    /**
     * Handles a tap on the CTA button. It takes feedPosition before itemPosition, the reverse of
     * onCardClick, and the listener in setData passes them in that order.
     */
    private fun onButtonClick(
        model: HomeHeroArticleItemModel,
        feedPosition: Int,
        itemPosition: Int,
        view: View,
        header: String,
        widgetCode: String,
    ) {
        // attr1 to attr4 repeat the values of the first four CTA event attributes, which
        // mixpanelProp also puts into the properties under their own keys.
        val attr1 = model.cta?.event_attr?.get(0)?.value
        val attr2 = model.cta?.event_attr?.get(1)?.value
        val attr3 = model.cta?.event_attr?.get(2)?.value
        val attr4 = model.cta?.event_attr?.get(3)?.value

        // click_location and widget_code are put onto the object mixpanelProp just reset and
        // filled, so they are part of this event's properties.
        fireEvent(
            eventName = "home_cardOpen",
            attr1 = attr1 ?: "", attr2 = attr2 ?: "",
            attr3 = attr3 ?: "", attr4 = attr4 ?: "",
            attr5 = (itemPosition + 1).toString(), attr6 = (feedPosition + 1).toString(),
            properties = mixpanelProp(model, feedPosition, itemPosition, header)
                .put("click_location", "CTA")
                .put("widget_code", widgetCode)

        )
        Utils.vibrateOnce(context)
        // A null deeplink skips navigation.
        model.cta?.action_attr?.deeplink?.let { deeplink ->
            view.findNavController().safeNavigateToDeepLink(
                Uri.parse(deeplink), context, analyticsInstance = analytics
            )
        }
    }

    /**
     * Same flow as onButtonClick but records click_location "Card Click"; the call in setData
     * passes itemPosition first to match this order.
     */
    private fun onCardClick(
        model: HomeHeroArticleItemModel,
        itemPosition: Int,
        feedPosition: Int,
        view: View,
        header: String,
        widgetCode: String,
    ) {
        val attr1 = model.cta?.event_attr?.get(0)?.value
        val attr2 = model.cta?.event_attr?.get(1)?.value
        val attr3 = model.cta?.event_attr?.get(2)?.value
        val attr4 = model.cta?.event_attr?.get(3)?.value
        // Example: itemPosition 0 in the row at feedPosition 4 logs attr5 "1" and attr6 "5".
        fireEvent(
            eventName = "home_cardOpen",
            attr1 = attr1 ?: "",
            attr2 = attr2 ?: "",
            attr3 = attr3 ?: "",
            attr4 = attr4 ?: "",
            attr5 = (itemPosition + 1).toString(),
            attr6 = (feedPosition + 1).toString(),
            properties = mixpanelProp(model, feedPosition, itemPosition, header)
                .put("click_location", "Card Click")
                .put("widget_code", widgetCode)
        )

        Utils.vibrateOnce(context)
        model.cta?.action_attr?.deeplink?.let { deeplink ->
            view.findNavController().safeNavigateToDeepLink(
                Uri.parse(deeplink),
                context,
                analyticsInstance = analytics
            )
        }
    }

    fun setData(
        cardModel: HomeHeroArticleItemModel,
        feedPosition: Int,
        itemPosition: Int,
        header: String,
        isItemFullWidth: Boolean,
        widgetCode: String
    ) {
        // The image is loaded only when both the image and its url are non-null; otherwise the
        // image view is left unchanged.
        cardModel.image?.let { image: Image ->
            image.url?.let { url ->
                binding.image.loadLanvomexOrStoryImage(url)
            }
        }
        binding.nameTv.text = cardModel.name
        binding.tagTv.text = cardModel.category
        binding.descriptionTv.text = cardModel.description
        binding.readTimeTv.text = cardModel.read_time
        binding.button.text = cardModel.cta?.text
        // Press animation: scale 4, 50 ms push, 125 ms release
        val buttonPress = PushDownAnim.setPushDownAnimTo(binding.button)
        buttonPress.setScale(PushDownAnim.MODE_STATIC_DP, 4f)
        buttonPress.setDurationPush(50L)
        buttonPress.setDurationRelease(125L)
        buttonPress.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
        buttonPress.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
        buttonPress.setOnClickListener {
            onButtonClick(cardModel, feedPosition, itemPosition, it, header, widgetCode)
        }
        // The card gets the same animation values as the button, and a tap on it goes to
        // onCardClick.
        val cardPress = PushDownAnim.setPushDownAnimTo(binding.card)
        cardPress.setScale(PushDownAnim.MODE_STATIC_DP, 4f)
        cardPress.setDurationPush(50L)
        cardPress.setDurationRelease(125L)
        cardPress.setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
        cardPress.setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
        cardPress.setOnClickListener {
            onCardClick(cardModel, itemPosition, feedPosition, it, header, widgetCode)
        }
        // Example: on a screen 1080 pixels wide, a full-width item is set to 972 pixels.
        if (isItemFullWidth) {
            // Set item width to 90% of the screen width
            binding.card.layoutParams.width =
                (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        } else {
            // Using MATCH_PARENT causes the item to inherit the width of the recyclerview
            binding.card.layoutParams.width =
                ViewGroup.LayoutParams.MATCH_PARENT
        }

    }
}

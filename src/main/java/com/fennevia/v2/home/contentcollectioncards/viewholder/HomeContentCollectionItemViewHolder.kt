/*
 * Shows one content collection card and handles its click. setData fills the image, title,
 * subtitle and optional tag, then attaches a press animation whose click runs onCardClick.
 * onCardClick rebuilds the shared props JSON from the card's CTA event attributes and its
 * positions, and logs a card-open event through fireEvent. It then vibrates and either hands a
 * song id to HomeFragment's static heroSongClickListener for PLAY_SONG actions or navigates to the
 * CTA deeplink with the Koin-injected CustomTabUtil.
 */
package com.fennevia.v2.home.contentcollectioncards.viewholder

import android.content.Context
import android.net.Uri
import android.view.View

import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.thekhaeng.pushdownanim.PushDownAnim

import databinding.HomeFestivalCardItemBinding

import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadContentCollectionImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.util.CustomTabUtil
import com.fennevia.v2.home.base.fragment.HomeFragment
import com.fennevia.v2.home.contentcollectioncards.model.HomeContentCollectionItemModel

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeContentCollectionItemViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView), KoinComponent {
    val binding = HomeFestivalCardItemBinding.bind(itemView)
    /**
     * Resolved lazily from Koin on first access, which in this class happens only when a non-song
     * deeplink is opened.
     */
    val customTabUtil: CustomTabUtil by inject()
    /**
     * props is reused across clicks and is emptied at the start of each click, so no key from an
     * earlier card carries over.
     */
    private val props = JSONObject()

    fun setData(
        cardModel: HomeContentCollectionItemModel,
        position: Int,
        widgetIndex: Int,
        header: String,
        widgetCode: String
    ) {
        // Without an image URL no load is started, so a recycled holder keeps the image from its
        // previous card.
        cardModel.image?.url?.let {
            binding.image.loadContentCollectionImage(it)
        }
        binding.title.text = cardModel.title
        binding.subtitle.text = cardModel.subtitle

        // Null or empty text hides the tag. The else branch must set VISIBLE again because a
        // recycled holder may still be GONE from an earlier card.
        if (cardModel.image_tag.isNullOrEmpty()) {
            binding.imageTag.visibility = View.GONE
        } else {
            binding.imageTag.visibility = View.VISIBLE
            binding.imageTag.text = cardModel.image_tag
        }

        // Press animation on the card; the card opens on click
        PushDownAnim.setPushDownAnimTo(binding.card).apply {
            // In static mode the card shrinks by 4 dp while pressed; the push takes 50 ms and the
            // release 125 ms.
            setScale(PushDownAnim.MODE_STATIC_DP, 4f)
            setDurationPush(50L)
            setDurationRelease(125L)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            // The listener is replaced on every bind, so a recycled holder opens the card it
            // currently shows.
            setOnClickListener { view ->
                onCardClick(cardModel, widgetIndex, position, view, header, widgetCode)
            }
        }
    }

    /**
     * Wraps analytics.logEvent with a fixed event type "user", source and location. The eventType
     * argument becomes subType, the six page arguments map in order to attr1 through attr6, and
     * customEventProps is sent as the mixpanel payload.
     */
    private fun fireEvent(
        eventName: String,
        eventType: String = "click",
        pageName: String = "",
        pageType: String = "",
        pageAttr1: String = "",
        pageAttr2: String = "",
        pageAttr3: String = "",
        pageAttr4: String = "",
        resetSession: Boolean = false,
        dismissSnackbar: Boolean = true,
        customEventProps: JSONObject? = null
    ) {
        analytics.logEvent(
            event = eventName,
            eventType = "user",
            subType = eventType,
            source = "mandir",
            location = "templeTab",
            attr1 = pageName,
            attr2 = pageType,
            attr3 = pageAttr1,
            attr4 = pageAttr2,
            attr5 = pageAttr3,
            attr6 = pageAttr4,
            isMixpanelEvent = true,
            mixpanel = customEventProps,
        )
    }

    private fun onCardClick(cardModel: HomeContentCollectionItemModel, position: Int, widgetIndex: Int, view: View, header: String, widgetCode: String) {
        // Keys are copied to a list first so that removal does not run while the live key set is
        // being iterated.
        props.keys().asSequence().toList().forEach { props.remove(it) }
        // Missing event_attr entries, or a null cta or list, give empty keys and values.
        props.put(cardModel.cta?.event_attr?.getOrNull(0)?.key ?: "", cardModel.cta?.event_attr?.getOrNull(0)?.value ?: "")
        // Missing entries all share the empty key, so each later put overwrites the earlier one;
        // with no cta at all, props ends up holding a single "" entry.
        props.put(cardModel.cta?.event_attr?.getOrNull(1)?.key ?: "", cardModel.cta?.event_attr?.getOrNull(1)?.value ?: "")
        props.put(cardModel.cta?.event_attr?.getOrNull(2)?.key ?: "", cardModel.cta?.event_attr?.getOrNull(2)?.value ?: "")
        props.put(cardModel.cta?.event_attr?.getOrNull(3)?.key ?: "", cardModel.cta?.event_attr?.getOrNull(3)?.value ?: "")
        // Indices are made 1-based here: an argument of 0 is logged as 1.
        props.put("vertical_position", widgetIndex + 1)
        props.put("item_position", position + 1)
        props.put("time_slot_of_the_day", Utils.getTimeSlot())
        props.put("item_title", cardModel.title.orEmpty())
        props.put("widget_header", header)
        props.put("widget_code", widgetCode)

        // JSONObject.put returns the same object, so customEventProps is props itself with
        // click_location added.
        fireEvent(
            eventName = "home_cardOpen",
            pageName = cardModel.cta?.event_attr?.getOrNull(0)?.value ?: "",
            pageType = cardModel.cta?.event_attr?.getOrNull(1)?.value ?: "",
            pageAttr1 = cardModel.cta?.event_attr?.getOrNull(2)?.value ?: "",
            pageAttr2 = cardModel.cta?.event_attr?.getOrNull(3)?.value ?: "",
            pageAttr3 = (position + 1).toString(),
            pageAttr4 = (widgetIndex + 1).toString(),
            resetSession = false,
            customEventProps = props.put("click_location", "Card Click")
        )

        Utils.vibrateOnce(context)

        // Only an exact PLAY_SONG match plays audio; a null or any other action type goes to
        // deeplink navigation.
        if (cardModel.cta?.action_type == "PLAY_SONG") {
            val songDeeplink = cardModel.cta?.action_attr?.deeplink
            // The parsed Uri supplies both the audio or song id and the god_id query. If
            // heroSongClickListener is null, nothing plays.
            val deeplink = Uri.parse(songDeeplink)
            // A missing god_id query parameter is passed as an empty string.
            HomeFragment.heroSongClickListener?.invoke(Utils.getAudioIdOrSongId(deeplink).toString(), "homeFeed", deeplink.getQueryParameter("god_id").orEmpty())
        } else {
            val deeplink = cardModel.cta?.action_attr?.deeplink
            // With a null deeplink the click only logs and vibrates.
            deeplink?.let {
                view.findNavController().safeNavigateToDeepLink(Uri.parse(it), context, customTabUtil, analyticsInstance = analytics)
            }
        }
    }
}

/*
 * Binds one home feed card to its view and turns taps on it into an analytics event followed by
 * navigation. setData parses the CTA deep link into the deeplink field, loads the image, sets the
 * title, CTA button and expand button visibility, and installs press animations with click
 * handlers. titleSubtitleCheck must run after the link is parsed, because it may append query
 * parameters to it. Both click handlers log through fireEvent with properties built in the shared
 * props object, then either start the live feed activity or hand the link to the nav controller.
 * The expand button navigates to the image screen with a shared element transition.
 */
package com.fennevia.v2.home.herocontentcard.viewholder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.navigation.findNavController
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.recyclerview.widget.RecyclerView

import com.thekhaeng.pushdownanim.PushDownAnim

import databinding.HomeFeatureCardBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.util.CustomTabUtil
import com.fennevia.v2.home.base.fragment.HomeFragmentDirections
import com.fennevia.v2.home.base.model.Tag
import com.fennevia.v2.home.herocontentcard.model.HomeHeroContentCardModel
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity as LiveFeedActivity

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ViewHolder for the home hero content card.
 * Reads CTA type, Mixpanel props, and navigation target directly from the CTA model.
 */
class HomeHeroContentCardViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    /**
     * Bound once in init from the item view, so every later bind of a recycled holder writes into
     * the same views.
     */
    val binding: HomeFeatureCardBinding
    /**
     * Set on each bind and read only when a tap happens, so a click uses the link of the card most
     * recently bound to this holder.
     */
    var deeplink: Uri? = null
    /**
     * One object for the holder's lifetime; mixpanelProp fills it in place and returns it rather
     * than a fresh object.
     */
    private val props = JSONObject()

    /** Resolved lazily through Koin on first use. */
    val customTabUtil: CustomTabUtil by inject()

    init {
        binding = HomeFeatureCardBinding.bind(itemView)
    }

    /**
     * Fixes type, source and location for every event; the four value fields and the two positions
     * go to attr1 to attr6, and the JSON properties go along as the Mixpanel payload.
     */
    private fun fireEvent(
        eventName: String,
        action: String = "click",
        value0: String = "",
        value1: String = "",
        value2: String = "",
        value3: String = "",
        itemPosition: String = "",
        verticalPosition: String = "",
        includeNextScreenParam: Boolean = false,
        sendToMixpanel: Boolean = true,
        properties: JSONObject? = null,
    ) {
        analytics.logEvent(
            event = eventName, eventType = "user", subType = action,
            source = "mandir", location = "templeTab",
            attr1 = value0, attr2 = value1, attr3 = value2, attr4 = value3,
            attr5 = itemPosition, attr6 = verticalPosition,
            isMixpanelEvent = sendToMixpanel, mixpanel = properties,
        )
    }

    /**
     * Writes up to four CTA key/value pairs, then the positions shifted to one-based, the time
     * slot, the title and the header; for example iPositionFeed 2 and position 0 give
     * vertical_position 3 and item_position 1.
     */
    private fun mixpanelProp(
        cardModel: HomeHeroContentCardModel,
        iPositionFeed: Int,
        position: Int,
        header: String,
    ) = props.apply {
        // props is one JSONObject reused for every bind and click, so keys from an earlier card
        // stay until overwritten. When event_attr has fewer than four entries, each missing
        // lookup falls back to "".
        put(cardModel.cta?.event_attr?.getOrNull(0)?.key ?: "",
            cardModel.cta?.event_attr?.getOrNull(0)?.value ?: "")
        put(cardModel.cta?.event_attr?.getOrNull(1)?.key ?: "",
            cardModel.cta?.event_attr?.getOrNull(1)?.value ?: "")
        put(cardModel.cta?.event_attr?.getOrNull(2)?.key ?: "",
            cardModel.cta?.event_attr?.getOrNull(2)?.value ?: "")
        put(cardModel.cta?.event_attr?.getOrNull(3)?.key ?: "",
            cardModel.cta?.event_attr?.getOrNull(3)?.value ?: "")
        put("vertical_position", iPositionFeed + 1)
        put("item_position", position + 1)
        put("time_slot_of_the_day", Utils.getTimeSlot())
        put("item_title", cardModel.title ?: "")
        put("widget_header", header)
    }

    /**
     * Reached from the CTA button and tags the event with click_location CTA; since the put calls
     * act on the shared props, click_location and widget_code stay in it for later events too.
     */
    private fun onButtonClick(
        homeHeroContentCardModel: HomeHeroContentCardModel,
        iPositionFeed: Int,
        iPosition: Int,
        view: View,
        widgetHeader: String,
        widgetCode: String,
        widgetTags: List<Tag>,
    ) {
        fireEvent(
            "home_cardOpen",
            value0 = homeHeroContentCardModel.cta?.event_attr?.getOrNull(0)?.value ?: "",
            value1 = homeHeroContentCardModel.cta?.event_attr?.getOrNull(1)?.value ?: "",
            value2 = homeHeroContentCardModel.cta?.event_attr?.getOrNull(2)?.value ?: "",
            value3 = homeHeroContentCardModel.cta?.event_attr?.getOrNull(3)?.value ?: "",
            itemPosition = (iPosition + 1).toString(),
            verticalPosition = (iPositionFeed + 1).toString(),
            properties = mixpanelProp(homeHeroContentCardModel, iPositionFeed, iPosition, widgetHeader)
                .put("click_location", "CTA")
                .put("widget_code", widgetCode),
        )
        Utils.vibrateOnce(context)
        // Only a link whose screen parameter equals internal_youtube opens the live feed activity;
        // a null link fails this check and is passed on to safeNavigateToDeepLink as null.
        if (deeplink?.getQueryParameter("screen") == "internal_youtube") {
            openLiveFeedActivity(homeHeroContentCardModel, widgetHeader, widgetTags)
        } else {
            view.findNavController().safeNavigateToDeepLink(deeplink, context, customTabUtil, analyticsInstance = analytics)
        }
    }

    /**
     * Called with the two positions swapped at the call site, and swaps them back when building
     * the event, so for a bind with iPositionFeed 2 and iPosition 0 a card tap reports item
     * position 1 and vertical position 3, just as a CTA tap does.
     */
    private fun onCardClick(
        homeHeroContentCardModel: HomeHeroContentCardModel,
        iPositionFeed: Int,
        iPosition: Int,
        view: View,
        widgetHeader: String,
        widgetCode: String,
        widgetTags: List<Tag>,
    ) {
        fireEvent(
            "home_cardOpen",
            value0 = homeHeroContentCardModel.cta?.event_attr?.getOrNull(0)?.value ?: "",
            value1 = homeHeroContentCardModel.cta?.event_attr?.getOrNull(1)?.value ?: "",
            value2 = homeHeroContentCardModel.cta?.event_attr?.getOrNull(2)?.value ?: "",
            value3 = homeHeroContentCardModel.cta?.event_attr?.getOrNull(3)?.value ?: "",
            itemPosition = (iPositionFeed + 1).toString(),
            verticalPosition = (iPosition + 1).toString(),
            properties = mixpanelProp(homeHeroContentCardModel, iPosition, iPositionFeed, widgetHeader)
                .put("click_location", "Card Click")
                .put("widget_code", widgetCode),
        )
        Utils.vibrateOnce(context)
        if (deeplink?.getQueryParameter("screen") == "internal_youtube") {
            openLiveFeedActivity(homeHeroContentCardModel, widgetHeader, widgetTags)
        } else {
            view.findNavController().safeNavigateToDeepLink(deeplink, context, customTabUtil, analyticsInstance = analytics)
        }
    }

    /**
     * Writes the widget tags onto the model before it goes into the intent, so the activity
     * receives them with the card; with no connection only a long toast is shown and no activity
     * starts.
     */
    private fun openLiveFeedActivity(
        homeHeroContentCardModel: HomeHeroContentCardModel,
        widgetHeader: String,
        widgetTags: List<Tag>,
    ) {
        homeHeroContentCardModel.tags = widgetTags
        if (DeviceDetails.isNetConnected(context)) {
            context.startActivity(Intent(context, LiveFeedActivity::class.java).apply {
                putExtra("headerTitle", widgetHeader)
                // The video address comes from the link's action parameter and may be absent;
                // source falls back to homeFeed when the link has none.
                putExtra("url", deeplink?.getQueryParameter("action"))
                putExtra("source", deeplink?.getQueryParameter("source") ?: "homeFeed")
                putExtra("homeHeroContentCard", homeHeroContentCardModel)
            })
        } else {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Title and subtitle text are set only when setTitle is true; a hidden layout keeps whatever
     * text an earlier bind left in it.
     */
    private fun titleSubtitleCheck(homeHeroContentCardModel: HomeHeroContentCardModel, setTitle: Boolean) {
        if (setTitle) {
            binding.titleLayout.visibility = View.VISIBLE
            binding.title.text = homeHeroContentCardModel.title
            binding.subtitle.text = homeHeroContentCardModel.subtitle
        } else {
            binding.titleLayout.visibility = View.GONE
        }

        // For PLAY_VIDEO the title and subtitle are appended to the deep link so the destination
        // can read them; this relies on setData having parsed the link first, and a null link
        // stays null.
        if (homeHeroContentCardModel.cta?.action_type == "PLAY_VIDEO") {
            deeplink = deeplink?.addUriParameter("title", homeHeroContentCardModel.title.toString())
            deeplink = deeplink?.addUriParameter("subtitle", homeHeroContentCardModel.subtitle.toString())
            binding.ctaButton.visibility = View.VISIBLE
        } else {
            binding.ctaButton.visibility = View.GONE
        }

        if (homeHeroContentCardModel.is_expandable == true) {
            binding.expandButton.visibility = View.VISIBLE
        } else {
            binding.expandButton.visibility = View.GONE
        }
    }

    fun setData(
        cardModel: HomeHeroContentCardModel,
        iPositionFeed: Int,
        iPosition: Int,
        header: String,
        setTitle: Boolean,
        isHeroCard: Boolean,
        widgetCode: String,
        tags: List<Tag>,
    ) {
        // Recomputed on every bind, so a card without a CTA deep link clears the link left by the
        // card bound before it.
        deeplink = cardModel.cta?.action_attr?.deeplink?.let { Uri.parse(it) }

        // With no image URL the load is skipped, and this code leaves the image view as the
        // previous bind set it.
        cardModel.image?.url?.let {
            binding.image.loadHeroImage(it)
        }

        titleSubtitleCheck(cardModel, setTitle)

        // Press animation: scale, push/release durations and interpolators, then the click handler.
        val ctaButtonAnim = PushDownAnim.setPushDownAnimTo(binding.ctaButton)
        ctaButtonAnim.setScale(PushDownAnim.MODE_STATIC_DP, 4.0f)
        ctaButtonAnim.setDurationPush(50L)
        ctaButtonAnim.setDurationRelease(125L)
        val interpolator = PushDownAnim.DEFAULT_INTERPOLATOR
        ctaButtonAnim.setInterpolatorPush(interpolator)
        ctaButtonAnim.setInterpolatorRelease(interpolator)
        // Listeners are replaced on each bind and capture this bind's model, positions, header,
        // widget code and tags.
        ctaButtonAnim.setOnClickListener {
            onButtonClick(
                cardModel,
                iPositionFeed,
                iPosition,
                it,
                header,
                widgetCode,
                tags,
            )
        }
        val cardAnim = PushDownAnim.setPushDownAnimTo(binding.card)
        cardAnim.setScale(PushDownAnim.MODE_STATIC_DP, 4.0f)
        cardAnim.setDurationPush(50L)
        cardAnim.setDurationRelease(125L)
        cardAnim.setInterpolatorPush(interpolator)
        cardAnim.setInterpolatorRelease(interpolator)
        cardAnim.setOnClickListener {
            onCardClick(
                cardModel,
                iPosition,
                iPositionFeed,
                it,
                header,
                widgetCode,
                tags,
            )
        }
        // Hero cards take 90 percent of the screen width, for example 972 px on a 1080 px wide
        // display; other cards fill the parent.
        if (isHeroCard) {
            binding.card.layoutParams.width = (context.resources.displayMetrics.widthPixels * .9).toInt()
        } else {
            binding.card.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Opens the full image screen for this card; the button is only visible when is_expandable
        // is true.
        binding.expandButton.setOnClickListener {
            openImageFragment(this, cardModel, it)
        }
    }

    companion object {
        /**
         * Pairs the card's image view with the image URL as its shared element name and navigates
         * by action id with the model as argument. The image URL must be present, since the
         * non-null assertion throws when it is null.
         */
        private fun openImageFragment(
            homeHeroContentCardViewHolder: HomeHeroContentCardViewHolder,
            homeHeroContentCardModel: HomeHeroContentCardModel,
            view: View,
        ) {
            val extras = FragmentNavigatorExtras(
                homeHeroContentCardViewHolder.binding.image to homeHeroContentCardModel.image?.url!!,
            )
            val directions = HomeFragmentDirections.listToImageFragment(homeHeroContentCardModel)
            // The null argument means no NavOptions are applied; the extras carry only the shared
            // element for the transition.
            view.findNavController().navigate(directions.actionId, directions.arguments, null, extras)
        }
    }
}

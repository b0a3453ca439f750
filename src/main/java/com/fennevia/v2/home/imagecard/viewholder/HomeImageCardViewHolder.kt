/*
 * Binds one image card as either a portrait or a landscape card, and on a tap it logs an analytics
 * event, vibrates and opens the stories screen. setData first gathers the images of the whole row
 * into the holder's image list and loads the card's hero image. It then sets up push-down
 * animations and click listeners through animSizeChange. Those listeners call onButtonClick for
 * the expand icon and onCardClick for the card body. Both build their event extras through
 * mixpanelProp, which fills the shared props object, and both pass the gathered image list and a
 * start position to the navigation action.
 */
package com.fennevia.v2.home.imagecard.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView

import com.thekhaeng.pushdownanim.PushDownAnim

import databinding.HomeImageCardBinding

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.common.util.CustomTabUtil
import com.fennevia.v2.home.base.fragment.HomeFragmentDirections
import com.fennevia.v2.home.base.model.Image
import com.fennevia.v2.home.base.model.ImageNav
import com.fennevia.v2.home.imagecard.model.HomeImageCardModel

import navigation.MahabhadarToStoriesDirections

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HomeImageCardViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
) : RecyclerView.ViewHolder(itemView), KoinComponent {
    /**
     * Injected lazily through Koin, which the KoinComponent interface makes available.
     */
    val customTabUtil: CustomTabUtil by inject()

    val binding = HomeImageCardBinding.bind(itemView)

    /**
     * One JSON object per holder, reused by every mixpanelProp call, so it keeps keys from earlier
     * clicks, such as click_location, until they are overwritten.
     */
    private val props = JSONObject()
    /**
     * Images of every card in the rows given to setData, in first-seen order. It is handed whole
     * to the stories screen with the tapped card's position. It is not cleared between binds, so a
     * recycled holder keeps the images of earlier rows.
     */
    val image = ArrayList<Image>()

    /**
     * Forwards to analytics.logEvent with the fixed type user, source mandir and location
     * templeTab. The four string arguments fill attr1 to attr4 in order.
     */
    private fun fireEvent(
        event: String,
        eventCategory: String = "click",
        scCode: String = "",
        widgetCode: String = "",
        cardPosition: String = "",
        verticalPosition: String = "",
        realTimeMandatory: Boolean = false,
        logToMixpanelOnly: Boolean = true,
        mixPanelExtra: JSONObject? = null
    ) {
        analytics.logEvent(
            event = event,
            eventType = "user",
            subType = eventCategory,
            source = "mandir",
            location = "templeTab",
            attr1 = scCode,
            attr2 = widgetCode,
            attr3 = cardPosition,
            attr4 = verticalPosition,
            isMixpanelEvent = logToMixpanelOnly,
            mixpanel = mixPanelExtra
        )
    }

    /**
     * Stores one-based positions, so feedPosition 2 and position 0 become vertical_position 3 and
     * item_position 1. It adds the current time slot and the header, then returns the same props
     * object so callers can chain put.
     */
    private fun mixpanelProp(
        feedPosition: Int,
        position: Int,
        header: String,
        scCode: String
    ): JSONObject {
        props.put("sc_code", scCode)
        props.put("vertical_position", feedPosition + 1)
        props.put("item_position", position + 1)
        props.put("time_slot_of_the_day", Utils.getTimeSlot())
        props.put("widget_header", header)

        return props
    }

    /**
     * Handles the expand icon: it logs home_cardOpen with click_location CTA, vibrates, then opens
     * the stories screen at position.
     */
    private fun onButtonClick(
        feedPosition: Int,
        position: Int,
        header: String,
        widgetCode: String,
        scCode: String,
        model: HomeImageCardModel,
        view: View
    ) {
        fireEvent(
            event = "home_cardOpen",
            eventCategory = "click",
            scCode = scCode,
            widgetCode = widgetCode,
            cardPosition = (position + 1).toString(),
            verticalPosition = (feedPosition + 1).toString(),
            realTimeMandatory = false,
            logToMixpanelOnly = true,
            mixPanelExtra = mixpanelProp(feedPosition, position, header, scCode)
                .put("click_location", "CTA")
                .put("widget_code", widgetCode)
        )
        Utils.vibrateOnce(context)
        // Outside fragment_home the tap still logs and vibrates but does not navigate.
        if (view.findNavController().checkCurrentDestinationFragment(R.id.fragment_home)) {
            view.findNavController()
                .navigate(
                    HomeFragmentDirections.actionFragmentHomeToStoriesFragment(
                        model.orientation,
                        model.image_type,
                        ImageNav(imageList = image),
                        position
                    )
                )
        }
    }

    /**
     * Receives feedPosition and position swapped by the call in animSizeChange and swaps them back
     * in every use, so the logged values match onButtonClick's for the same card. For example,
     * card 0 in feed row 4 logs cardPosition 1 and verticalPosition 5, and opens the stories
     * screen at 0.
     */
    private fun onCardClick(
        feedPosition: Int,
        view: View,
        position: Int,
        header: String,
        widgetCode: String,
        scCode: String,
        model: HomeImageCardModel
    ) {
        fireEvent(
            event = "home_cardOpen",
            eventCategory = "click",
            scCode = scCode,
            widgetCode = widgetCode,
            cardPosition = (feedPosition + 1).toString(),
            verticalPosition = (position + 1).toString(),
            realTimeMandatory = false,
            logToMixpanelOnly = true,
            mixPanelExtra = mixpanelProp(position, feedPosition, header, scCode)
                .put("click_location", "Card Click")
                .put("widget_code", widgetCode)
        )
        Utils.vibrateOnce(context)
        if (view.findNavController().checkCurrentDestinationFragment(R.id.fragment_home)) {
            view.findNavController()
                .navigate(
                    HomeFragmentDirections.actionFragmentHomeToStoriesFragment(
                        model.orientation,
                        model.image_type,
                        ImageNav(
                            imageList = image
                        ),
                        feedPosition
                    )
                )
        } else if (view.findNavController().checkCurrentDestinationFragment(R.id.fragment_mahabhadar)) {
            // From fragment_mahabhadar the same arguments go to that graph's stories action; any
            // other destination gets no navigation.
            view.findNavController()
                .navigate(
                    MahabhadarToStoriesDirections(
                        model.orientation,
                        model.image_type,
                        ImageNav(imageList = image),
                        feedPosition
                    )
                )
        }
    }

    /**
     * Gives the expand icon and the card the same press animation, a static 4 dp shrink with a 50
     * ms push and a 125 ms release, and routes their clicks. cvPortrait also receives the
     * landscape card when setData binds that orientation.
     */
    private fun animSizeChange(
        feedPosition: Int,
        position: Int,
        header: String,
        widgetCode: String,
        isExpandable: ImageView,
        cvPortrait: CardView,
        scCode: String,
        model: HomeImageCardModel
    ) {
        // Shrink effect for the expand button
        PushDownAnim.setPushDownAnimTo(isExpandable).apply {
            setScale(PushDownAnim.MODE_STATIC_DP, 4f)
            setDurationPush(50L)
            setDurationRelease(125L)
            setInterpolatorPush(AccelerateDecelerateInterpolator())
            setInterpolatorRelease(AccelerateDecelerateInterpolator())
        }.setOnClickListener {
            onButtonClick(
                feedPosition,
                position,
                header,
                widgetCode,
                scCode,
                model,
                it
            )
        }

        // Shrink effect for card view
        PushDownAnim.setPushDownAnimTo(cvPortrait).apply {
            setScale(PushDownAnim.MODE_STATIC_DP, 4f)
            setDurationPush(50L)
            setDurationRelease(125L)
            setInterpolatorPush(AccelerateDecelerateInterpolator())
            setInterpolatorRelease(AccelerateDecelerateInterpolator())
        }.setOnClickListener {
            // Passes position before the view and feedPosition after it, which is the reverse of
            // onCardClick's parameter order.
            onCardClick(position, it, feedPosition, header, widgetCode, scCode, model)
        }
    }

    /**
     * Runs on each bind. It sets new listeners on the shown card and sets the visibility of both
     * cards, so a recycled holder shows only the current orientation.
     */
    fun setData(
        cardModel: HomeImageCardModel,
        feedPosition: Int,
        position: Int,
        header: String,
        fullWidth: Boolean,
        widgetCode: String,
        sc_code: String,
        dataList: List<HomeImageCardModel>
    ) {
        // Adds each non-null image from dataList that contains does not already find in image,
        // keeping first-seen order; null images and duplicates are skipped.
        dataList.forEach {
            val cardImage = it.image
            if (cardImage != null && !image.contains(cardImage)) image.add(cardImage)
        }
        // Only the exact string PORTRAIT selects the portrait card; a null or any other
        // orientation falls to the landscape branch.
        if (cardModel.orientation == "PORTRAIT") {
            // With a null image or url, no load is started.
            cardModel.image?.url?.let { binding.portraitImage.loadHeroImage(it) }
            animSizeChange(
                feedPosition,
                position,
                header,
                widgetCode,
                isExpandable = binding.isExpandablePortrait,
                cvPortrait = binding.cvPortrait,
                sc_code,
                cardModel
            )
            binding.cvLandscape.visibility = View.GONE
            binding.cvPortrait.visibility = View.VISIBLE
        } else {
            cardModel.image?.url?.let { binding.landscapeImage.loadHeroImage(it) }
            animSizeChange(
                feedPosition,
                position,
                header,
                widgetCode,
                isExpandable = binding.isExpandableLandscape,
                cvPortrait = binding.cvLandscape,
                sc_code,
                cardModel
            )
            binding.cvPortrait.visibility = View.GONE
            binding.cvLandscape.visibility = View.VISIBLE
            // A full-width landscape card takes 80% of the screen width, so 1080 px becomes 864
            // px; otherwise it matches its parent.
            if (fullWidth) binding.cvLandscape.layoutParams.width =
                (context.resources.displayMetrics.widthPixels * .8).toInt()
            else binding.cvLandscape.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    fun test(): Array<Image> {
        return ArrayList<Image>().toTypedArray()
    }
}

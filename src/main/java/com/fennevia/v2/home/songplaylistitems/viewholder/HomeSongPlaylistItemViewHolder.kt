/*
 * Binds one song card in a home-feed playlist row and reports taps on it. setData fills the views
 * and installs press-down click handlers on the card and on its CTA button; each handler captures
 * the arguments of the current bind. Both click paths build analytics properties with
 * mixpanelProps, send them through fireEvent to Analytics, vibrate once and pass the song and the
 * whole list to the listener held on HomeFragment. setData must run before any click, since the
 * handlers exist only after a bind.
 */
package com.fennevia.v2.home.songplaylistitems.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.thekhaeng.pushdownanim.PushDownAnim
import databinding.HomeSongCardItemBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadSmallSquareImage
import com.fennevia.v2.home.base.fragment.HomeFragment
import com.fennevia.v2.home.songplaylistitems.model.HomeSongPlaylistItemModel
import com.fennevia.v2.musicplayer.model.SongDetail
import org.json.JSONObject

class HomeSongPlaylistItemViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Not used for events; mixpanelProps builds a new JSONObject for every click, so keys from an
     * earlier bind or click do not carry over.
     */
    private val props = JSONObject()
    val binding: HomeSongCardItemBinding = HomeSongCardItemBinding.bind(itemView)

    /**
     * Maps its named arguments onto the positional attr1 to attr6 slots of Analytics.logEvent. The
     * logged eventType is always "user", and the eventType argument is sent as subType. Source and
     * location are fixed to "mandir" and "templeTab".
     */
    private fun fireEvent(
        event: String,
        eventType: String = "click",
        position: String = "",
        status: String = "",
        element: String = "",
        child: String = "",
        itemPosition: String = "",
        verticalPosition: String = "",
        addWeeklyWidgetDetails: Boolean = false,
        pushEvent: Boolean = true,
        props: JSONObject? = null
    ) {
        analytics.logEvent(
            event = event,
            eventType = "user",
            subType = eventType,
            source = "mandir",
            location = "templeTab",
            attr1 = position,
            attr2 = status,
            attr3 = element,
            attr4 = child,
            attr5 = itemPosition,
            attr6 = verticalPosition,
            isMixpanelEvent = true,
            mixpanel = props
        )
    }

    /**
     * Handles the click on the card's CTA button. Records the interaction, vibrates once,
     * and forwards the click to the playlist song click listener.
     */
    private fun onButtonClick(homeSongPlayList: List<HomeSongPlaylistItemModel>, itemPosition: Int, verticalPosition: Int, cardModel: SongDetail, header: String, widgetCode: String) {
        // Expects itemPosition to be a valid index into homeSongPlayList. When cta and event_attr
        // are present, event_attr must hold at least four entries, because get(0) to get(3) index
        // it directly. Positions are sent 1-based as strings, so itemPosition 0 and
        // verticalPosition 2 are logged as "1" and "3".
        fireEvent(
            "home_cardOpen",
            "click",
            homeSongPlayList[itemPosition].cta?.event_attr?.get(0)?.value ?: "",
            homeSongPlayList[itemPosition].cta?.event_attr?.get(1)?.value ?: "",
            homeSongPlayList[itemPosition].cta?.event_attr?.get(2)?.value ?: "",
            homeSongPlayList[itemPosition].cta?.event_attr?.get(3)?.value ?: "",
            (itemPosition + 1).toString(),
            (verticalPosition + 1).toString(),
            false,
            true,
            mixpanelProps(homeSongPlayList[itemPosition], verticalPosition, itemPosition, "CTA", header).put("widget_code", widgetCode)
        )
        // The vibration and the listener call follow logging, so the event is recorded even when
        // no listener is set; a null playlistSongClickListener makes the call a no-op.
        Utils.vibrateOnce(context)
        HomeFragment.playlistSongClickListener?.invoke(cardModel, homeSongPlayList, "homeFeed")
    }

    /**
     * Handles a tap anywhere on the card itself. Records the interaction, vibrates once,
     * and forwards the click to the playlist song click listener.
     */
    private fun onCardClick(homeSongPlayList: List<HomeSongPlaylistItemModel>, itemPosition: Int, verticalPosition: Int, cardModel: SongDetail, header: String, widgetCode: String) {
        // The logged event matches the CTA path in every way but one: click_location is "Card
        // Click" instead of "CTA". That lets both paths share the event name while staying
        // distinguishable.
        fireEvent(
            "home_cardOpen",
            "click",
            homeSongPlayList[itemPosition].cta?.event_attr?.get(0)?.value ?: "",
            homeSongPlayList[itemPosition].cta?.event_attr?.get(1)?.value ?: "",
            homeSongPlayList[itemPosition].cta?.event_attr?.get(2)?.value ?: "",
            homeSongPlayList[itemPosition].cta?.event_attr?.get(3)?.value ?: "",
            (itemPosition + 1).toString(),
            (verticalPosition + 1).toString(),
            false,
            true,
            mixpanelProps(homeSongPlayList[itemPosition], verticalPosition, itemPosition, "Card Click", header).put("widget_code", widgetCode)
        )
        Utils.vibrateOnce(context)
        HomeFragment.playlistSongClickListener?.invoke(cardModel, homeSongPlayList, "homeFeed")
    }

    /**
     * Returns a fresh, mutable JSONObject, which callers extend with widget_code before logging.
     */
    fun mixpanelProps(
        cardModel: HomeSongPlaylistItemModel,
        iPositionFeed: Int,
        position: Int,
        location: String,
        header: String
    ): JSONObject {
        // Each event_attr pair becomes a key and value. JSONObject keeps one value per key, so
        // pairs with equal keys, including the fallback key used when cta is null, overwrite
        // earlier ones.
        val props = JSONObject()
        props.put(
            cardModel.cta?.event_attr?.get(0)?.key ?: "",
            cardModel.cta?.event_attr?.get(0)?.value ?: ""
        )
        props.put(
            cardModel.cta?.event_attr?.get(1)?.key ?: "",
            cardModel.cta?.event_attr?.get(1)?.value ?: ""
        )
        props.put(
            cardModel.cta?.event_attr?.get(2)?.key ?: "",
            cardModel.cta?.event_attr?.get(2)?.value ?: ""
        )
        props.put(
            cardModel.cta?.event_attr?.get(3)?.key ?: "",
            cardModel.cta?.event_attr?.get(3)?.value ?: ""
        )
        // Unlike fireEvent's string attributes, positions are stored here as 1-based numbers, so
        // index 0 becomes 1.
        props.put("vertical_position", (iPositionFeed + 1))
        props.put("item_position", (position + 1))
        props.put("click_location", location)
        props.put("time_slot_of_the_day", Utils.getTimeSlot())
        props.put("item_title", cardModel.title ?: "")
        props.put("widget_header", header)
        return props
    }

    /**
     * Renders this card: artwork, title, singer, formatted duration, and divider visibility,
     * and attaches a press-down scale effect to both the card and its CTA button; on click
     * each invokes [onCardClick] / [onButtonClick] respectively. Parameters mirror
     * [onCardClick]/[onButtonClick].
     */
    fun setData(isLast: Boolean, cardModel: SongDetail, verticalPositionTracking: Int, itemPosition: Int, homeSongPlayList: List<HomeSongPlaylistItemModel>, header: String, widgetCode: String) {
        // With no thumbnail (null or empty, which loadSmallSquareImage ignores) the pending load
        // is cancelled and the image view cleared, so a recycled holder does not show artwork
        // from a previous song.
        val thumbnail = cardModel.thumbnailImage
        if (!thumbnail.isNullOrEmpty()) {
            binding.image.loadSmallSquareImage(thumbnail)
        } else {
            Glide.with(binding.image).clear(binding.image)
            binding.image.setImageDrawable(null)
        }
        // Each field is assigned on every bind, so a recycled holder never keeps text from an
        // earlier song.
        binding.title.text = cardModel.title
        binding.singer.text = cardModel.singer
        // A null duration is formatted as 0 rather than skipped.
        binding.duration.text = Utils.getFormattedAudioTime(cardModel.duration?.toLong() ?: 0L)
        // Both branches set visibility, because a recycled holder may still carry the value from a
        // previous position.
        if (isLast) binding.divider.visibility = View.GONE
        else binding.divider.visibility = View.VISIBLE
        // The listeners are replaced on each bind, so the lambdas capture this bind's list,
        // positions, header and widget code. The CTA shrinks by a fixed 2 dp, taking 50 ms to
        // press and 125 ms to release.
        PushDownAnim.setPushDownAnimTo(binding.ctaButton)
            .setScale(PushDownAnim.MODE_STATIC_DP, 2f)
            .setDurationPush(50)
            .setDurationRelease(125)
            .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setOnClickListener { onButtonClick(homeSongPlayList, itemPosition, verticalPositionTracking, cardModel, header, widgetCode) }

        // The card uses a 4 dp shrink, twice the CTA's, with the same timings.
        PushDownAnim.setPushDownAnimTo(binding.card)
            .setScale(PushDownAnim.MODE_STATIC_DP, 4f)
            .setDurationPush(50)
            .setDurationRelease(125)
            .setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            .setOnClickListener { onCardClick(homeSongPlayList, itemPosition, verticalPositionTracking, cardModel, header, widgetCode) }
    }
}

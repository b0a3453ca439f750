/*
 * Binds one hero song card in the home feed. setData sets the image, text, width and click
 * handlers, then registers a forever observer on the shared playback LiveData; that observer swaps
 * the CTA button for a playing animation while this card's song plays. The observer and its
 * LiveData are kept in fields so that a rebind, or the card leaving or rejoining the window, can
 * remove or re-add it. Card and CTA clicks both log a home_cardOpen event with attributes from
 * mixpanelAttr. For PLAY_SONG actions they also start playback through HomeFragment's static
 * listener and the given OnPlayButtonClickListener, then vibrate.
 */
package com.fennevia.v2.home.herosongitems.viewholder

import android.content.Context
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.thekhaeng.pushdownanim.PushDownAnim
import databinding.HomeHeroAudioCardBinding
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.home.base.fragment.HomeFragment
import com.fennevia.v2.home.base.model.Cta
import com.fennevia.v2.home.herosongitems.model.HomeHeroSongItemModel
import com.fennevia.v2.interfaces.OnPlayButtonClickListener
import org.json.JSONObject

class HomeHeroSongItemViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics
) : RecyclerView.ViewHolder(itemView) {
    val binding: HomeHeroAudioCardBinding = HomeHeroAudioCardBinding.bind(itemView)
    /**
     * Not used for events; mixpanelAttr builds a fresh object on every click.
     */
    private val props = JSONObject()
    /**
     * These hold the observer from the latest bind and the LiveData it is registered on. The
     * attach listener and the next setData both need this pair to unregister it.
     */
    private var playingObserver: Observer<PlaybackStateCompat>? = null
    private var observedState: LiveData<PlaybackStateCompat>? = null

    init {
        // The forever observer is held only while the card is on screen, so a recycled card, a
        // replaced adapter or a destroyed feed view leaves none behind.
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // LiveData ignores a second forever registration of the same observer, so
                // reattaching after a bind still leaves it registered once.
                playingObserver?.let { observedState?.observeForever(it) }
            }

            override fun onViewDetachedFromWindow(v: View) {
                playingObserver?.let { observedState?.removeObserver(it) }
            }
        })
    }

    /**
     * Each call rebinds every view and replaces the click listeners, so a recycled holder keeps
     * nothing from its earlier item except what the null checks skip.
     */
    fun setData(
        cardModel: HomeHeroSongItemModel,
        vPos: Int,
        itemPos: Int,
        header: String,
        showText: Boolean,
        onPlayButtonClickListener: OnPlayButtonClickListener,
        isWide: Boolean,
        isSongPlaying: LiveData<PlaybackStateCompat>,
        curPlayingSongId: String,
        widgetCode: String,
    ) {
        cardModel.image?.url?.let {
            binding.image.loadHeroImage(it)
        }

        // With showText false, only visibility changes and the title and subtitle texts are not
        // touched.
        if(!showText) {
            binding.textGroup.visibility = View.GONE
        } else {
            binding.textGroup.visibility = View.VISIBLE
            binding.subtitle.text = cardModel.subtitle
            binding.title.text = cardModel.title
        }

        // The CTA and the whole card get the same press animation: a 4 dp static scale, 50 ms push
        // and 125 ms release.
        PushDownAnim.setPushDownAnimTo(binding.cta).apply {
            setScale(PushDownAnim.MODE_STATIC_DP, 4.0f)
            setDurationPush(50L)
            setDurationRelease(125L)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            // onButtonClick takes (vPos, itemPos) but onCardClick takes (itemPos, vPos), and their
            // parameter names match those orders. Both therefore report the item position in attr5
            // and the vertical position in attr6.
            setOnClickListener { view: View -> onButtonClick(cardModel, vPos, itemPos, cardModel.cta, view, header, onPlayButtonClickListener, widgetCode) }
        }
        PushDownAnim.setPushDownAnimTo(binding.card).apply {
            setScale(PushDownAnim.MODE_STATIC_DP, 4.0f)
            setDurationPush(50L)
            setDurationRelease(125L)
            setInterpolatorPush(PushDownAnim.DEFAULT_INTERPOLATOR)
            setInterpolatorRelease(PushDownAnim.DEFAULT_INTERPOLATOR)
            setOnClickListener { view: View -> onCardClick(cardModel, itemPos, vPos, cardModel.cta, view, header, onPlayButtonClickListener, widgetCode) }
        }

        if (isWide) {
            // A wide card takes 90% of the screen width; for example, 1080 px gives 972 px.
            binding.card.layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        } else {
            binding.card.layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
        }

        // A missing CTA or deeplink parses as an empty Uri. The Uri is parsed once per bind and
        // captured by the observer.
        val uri = Uri.parse(cardModel.cta?.action_attr?.deeplink ?: "")

        // The observer from the previous bind is removed before a new one is added.
        playingObserver?.let { observedState?.removeObserver(it) }
        // The animation shows only when the state is playing or buffering and the song_id query
        // parameter equals curPlayingSongId. For example, a deeplink with song_id=42,
        // curPlayingSongId "42" and STATE_BUFFERING show it. Any other state, a null state or a
        // different song restores the button. curPlayingSongId is fixed at bind time.
        val observer = Observer<PlaybackStateCompat> {
            val isPlaying = it?.state == PlaybackStateCompat.STATE_PLAYING || it?.state == PlaybackStateCompat.STATE_BUFFERING
            if (isPlaying && curPlayingSongId == uri.getQueryParameter("song_id").toString()) {
                binding.playAnim.visibility = View.VISIBLE
                binding.cta.visibility = View.GONE
            } else {
                binding.playAnim.visibility = View.GONE
                binding.cta.visibility = View.VISIBLE
            }
        }
        playingObserver = observer
        observedState = isSongPlaying
        // If the LiveData already holds a value, it is delivered right away, so the card shows the
        // current play state on bind.
        isSongPlaying.observeForever(observer)
    }

    private fun onCardClick(cardModel: HomeHeroSongItemModel, position: Int, feedPosition: Int, cta: Cta?, view: View, header: String, listener: OnPlayButtonClickListener, widgetCode: String) {
        // Positions are logged 1-based, so item 0 in row 2 gives attr5 "1" and attr6 "3".
        fireEvent("home_cardOpen",
            attr1 = cardModel.cta?.event_attr?.get(0)?.value ?: "",
            attr2 = cardModel.cta?.event_attr?.get(1)?.value ?: "",
            attr3 = cardModel.cta?.event_attr?.get(2)?.value ?: "",
            attr4 = cardModel.cta?.event_attr?.get(3)?.value ?: "",
            attr5 = (position + 1).toString(),
            attr6 = (feedPosition+1).toString(),
            extraAttr = mixpanelAttr(cardModel, feedPosition, position, header).also { it.put("click_location", "Card Click").put("widget_code", widgetCode) }
        )

        // Only the PLAY_SONG action starts playback; any other action type just logs the event and
        // vibrates.
        if (cardModel.cta?.action_type == "PLAY_SONG") {
            val uri = Uri.parse(cta?.action_attr?.deeplink)
            // The static listener may be null, in which case it is skipped, but the adapter
            // listener below is still called.
            HomeFragment.heroSongClickListener?.invoke(Utils.getAudioIdOrSongId(uri).toString(), "homeFeed", uri.getQueryParameter("god_id").toString())
            listener.onPlayItemClicked(adapterPosition, binding.playAnim, binding.cta)
        }
        Utils.vibrateOnce(context)
    }

    private fun onButtonClick(cardModel: HomeHeroSongItemModel, position: Int, feedPosition: Int, cta: Cta?, view: View, header: String, listener: OnPlayButtonClickListener, widgetCode: String) {
        // This matches onCardClick except that click_location is "CTA".
        fireEvent("home_cardOpen", attr1 = cardModel.cta?.event_attr?.get(0)?.value ?: "", attr2 = cardModel.cta?.event_attr?.get(1)?.value ?: "", attr3 = cardModel.cta?.event_attr?.get(2)?.value ?: "", attr4 = cardModel.cta?.event_attr?.get(3)?.value ?: "", attr5 = (feedPosition + 1).toString(), attr6 = (position+1).toString(), extraAttr = mixpanelAttr(cardModel, position, feedPosition, header).also {
            it.put("click_location", "CTA")
            it.put("widget_code", widgetCode)
        })
        if (cardModel.cta?.action_type == "PLAY_SONG") {
            val uri = Uri.parse(cta?.action_attr?.deeplink)
            HomeFragment.heroSongClickListener?.invoke(Utils.getAudioIdOrSongId(uri).toString(), "homeFeed", uri.getQueryParameter("god_id").toString())
            listener.onPlayItemClicked(adapterPosition, binding.playAnim, binding.cta)
        }
        Utils.vibrateOnce(context)
    }

    /**
     * Each click builds a fresh object. The first four event_attr entries become key/value pairs,
     * and a missing key becomes "". If two keys are missing, JSONObject.put makes the later value
     * overwrite the earlier one under "".
     */
    private fun mixpanelAttr(cardModel: HomeHeroSongItemModel, iPositionFeed: Int, position: Int, header: String): JSONObject {
        val props = JSONObject()
        props.put(cardModel.cta?.event_attr?.get(0)?.key ?: "", cardModel.cta?.event_attr?.get(0)?.value ?: "")
        props.put(cardModel.cta?.event_attr?.get(1)?.key ?: "", cardModel.cta?.event_attr?.get(1)?.value ?: "")
        props.put(cardModel.cta?.event_attr?.get(2)?.key ?: "", cardModel.cta?.event_attr?.get(2)?.value ?: "")
        props.put(cardModel.cta?.event_attr?.get(3)?.key ?: "", cardModel.cta?.event_attr?.get(3)?.value ?: "")

        // Both positions are stored 1-based as numbers, not strings.
        props.put("vertical_position", iPositionFeed+1)
        props.put("item_position", position+1)
        props.put("time_slot_of_the_day", Utils.getTimeSlot())
        props.put("item_title", cardModel.title ?: "")
        props.put("widget_header", header)
        return props
    }

    private fun fireEvent(
        event_name: String,
        event_action: String = "click",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        incrementalPYP: Boolean = false,
        incrementalAYP: Boolean = true,
        extraAttr: JSONObject? = null
    ) {
        // The event is sent with fixed category strings, marked as a Mixpanel event, with
        // extraAttr as its Mixpanel properties.
        analytics.logEvent(event_name, "user", event_action, "mandir", null, "templeTab",
            attr1, attr2, attr3, attr4, attr5, attr6,
            null, null, isMixpanelEvent = true,
            mixpanel = extraAttr)
    }
}

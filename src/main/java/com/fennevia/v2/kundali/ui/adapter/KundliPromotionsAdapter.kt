/*
 * Shows a list of kundli promotion cards in a RecyclerView. Each card has a hero image, an
 * expandable description and an optional call-to-action button. onCreateViewHolder inflates a card
 * binding, and onBindViewHolder fills it and sets its click handlers. Taps on the card and on the
 * CTA both pass the item's deeplink, or an empty string, to onClickListener. A CTA tap first logs
 * an analytics event through fireEvent, and cardImpressionEvent logs impressions through the same
 * path. One exoPlayer field is shared by every card: autoPlayVideo builds it, and the play and
 * pause handlers of each bound card act on whichever instance it holds.
 */
package com.fennevia.v2.kundali.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView.SHOW_BUFFERING_ALWAYS
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.loadHeroImage
import com.fennevia.v2.common.loadSvgImage
import com.fennevia.v2.kundali.data.model.PromotionList
import databinding.KundaliPromotionsCardBinding
import org.json.JSONObject

/**
 * kundaliPosition is sent as serviceSlug and as kundli_number in CTA click events. context is used
 * to resolve strings, build the player and convert dp sizes.
 */
class KundliPromotionsAdapter(
    private val kundaliPosition: Int,
    val context: Context,
    val analytics: Analytics,
    private val onClickListener: (String) -> Unit
) : ListAdapter<PromotionList, KundliPromotionsAdapter.ViewHolder>(DIFF_UTIL) {

    companion object {
        /**
         * Both callbacks use equals, so an item with any changed field counts as a different item
         * and is removed and re-inserted rather than rebound in place.
         */
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<PromotionList>() {

            override fun areItemsTheSame(
                oldItem: PromotionList,
                newItem: PromotionList
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: PromotionList,
                newItem: PromotionList
            ) = oldItem == newItem
        }
    }

    /**
     * This stays null until autoPlayVideo runs, so the play and pause handlers below do nothing to
     * playback while it is null.
     */
    var exoPlayer: ExoPlayer? = null

    @SuppressLint("UnsafeOptInUsageError")
    private fun autoPlayVideo(binding: KundaliPromotionsCardBinding, url: String?) {
        binding.progressBar.visibility = View.VISIBLE
        binding.playerView.setShowBuffering(SHOW_BUFFERING_ALWAYS)
        // A null url is parsed as an empty string.
        val mediaItem = MediaItem.fromUri(Uri.parse(url ?: ""))
        // The explicit progressive HTTP source built here is what setMediaSource uses, not the
        // builder's DefaultMediaSourceFactory.
        val mediaSourceFactory = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory())

        val mediaSource = mediaSourceFactory.createMediaSource(mediaItem)

        val playerBuilder = ExoPlayer.Builder(context)
        playerBuilder.setMediaSourceFactory(DefaultMediaSourceFactory(context))
        exoPlayer = playerBuilder.build()
        exoPlayer?.apply {
            playWhenReady = true
            seekTo(0, 0)
            // Passing true resets the position and state and replaces any earlier source.
            setMediaSource(mediaSource, true)
            addListener(object :
                Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        // Because playWhenReady is still true, seeking back to position 0 makes
                        // the clip loop.
                        ExoPlayer.STATE_ENDED -> {
                            // Loop back to the start of the first item
                            seekTo(0, 0L)
                        }

                        ExoPlayer.STATE_IDLE -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }

                        ExoPlayer.STATE_BUFFERING -> {
                            binding.progressBar.visibility = View.VISIBLE
                        }

                        ExoPlayer.STATE_READY -> {
                            binding.progressBar.visibility = View.GONE
                            binding.playerView.player = exoPlayer
                        }

                        else -> {
                            binding.progressBar.visibility = View.GONE
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                }
            })
            // prepare comes after addListener, so the listener sees the first state change.
            prepare()
        }
    }

    /**
     * Sends every event with type "user", location "kundli" and both MQTT and Mixpanel enabled.
     * The string arguments map to source and attr1 to attr5 and default to empty. all_params is
     * passed as the Mixpanel properties.
     */
    private fun fireEvent(
        eventName: String,
        cid: String,
        value: String = "",
        serviceSlug: String = "",
        media: String = "",
        card_description: String = "",
        card_deeplink: String = "",
        media_link: String = "",
        all_params: JSONObject? = null
    ) {
        analytics.logEvent(
            event = eventName,
            eventType = "user",
            subType = cid,
            location = "kundli",
            source = value,
            attr1 = serviceSlug,
            attr2 = media,
            attr3 = card_description,
            attr4 = card_deeplink,
            attr5 = media_link,
            isMqttEvent = true,
            isMixpanelEvent = true,
            mixpanel = all_params
        )
    }


    /**
     * The kundaliPosition argument hides the constructor field, so the caller chooses the kundli
     * number. For example, i = 2 and kundaliPosition = 1 send card_position "2", kundli_number "1"
     * and serviceSlug "1". getItem throws for an i outside the current list.
     */
    fun cardImpressionEvent(i: Int, kundaliPosition: Int) {
        val data = getItem(i)
        val eventName = "kundli_puja_recomm_card_impression"
        val all_params =
            JSONObject()
                .put("source_location", "kundali")
                .put("service_name", "puja")
                .put("card_description", data.description.toString())
                .put("deeplink", data.deeplink.toString())
                .put("media_link", data.mediaUrl.toString())
                .put("card_position", i.toString())
                .put("kundli_number", kundaliPosition.toString())

        fireEvent(
            eventName = eventName,
            cid = "impression",
            value = "kundali",
            serviceSlug = kundaliPosition.toString(),
            media = "puja",
            card_description = data.description.toString(),
            card_deeplink = data.deeplink.toString(),
            media_link = data.mediaUrl.toString(),
            all_params = all_params
        )
    }

    inner class ViewHolder(val binding: KundaliPromotionsCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            KundaliPromotionsCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Each bind resets the card to image mode with the player view hidden, so a recycled holder
     * does not keep a video view.
     */
    override fun onBindViewHolder(holder: ViewHolder, i: Int) {

        val data: PromotionList = getItem(i)
        holder.binding.image.visibility = View.VISIBLE
        holder.binding.playerView.visibility = View.GONE
        // No image is loaded when mediaUrl is null.
        data.mediaUrl?.let { holder.binding.image.loadHeroImage(it) }
        // LinkMovementMethod makes links in the description tappable.
        holder.binding.description.movementMethod = LinkMovementMethod.getInstance()
        holder.binding.description.setText(data.description ?: "")
        // These labels toggle the trimmed description between expanded and collapsed.
        holder.binding.description.setTrimExpandedText(context.resources.getString(R.string.see_less))
        holder.binding.description.setTrimCollapsedText(context.resources.getString(R.string.see_more))

        data.cta?.let { cta ->

            if (cta.visible == true) {
                holder.binding.cta.visibility = View.VISIBLE
                holder.binding.cta.text = cta.text
                try {
                    // Color.parseColor throws for text it cannot read, such as an empty string.
                    // The catch leaves the background as it was.
                    holder.binding.cta.setBackgroundColor(Color.parseColor(cta.color))
                } catch (e: Exception) {
                    // an invalid colour keeps the default background
                }

                // A null icon url becomes an empty string. The callback sets the icon at 24 dp
                // converted to pixels only when an icon is returned.
                holder.binding.cta.loadSvgImage(
                    cta.icon?.url ?: ""
                ) { icon ->
                    if (icon != null) {
                        try {
                            holder.binding.cta.icon = icon
                            holder.binding.cta.iconSize =
                                DeviceDetails.dpToPx(context, 24)
                        } catch (e: Exception) {
                            // the button is shown without an icon
                        }
                    }
                }
            } else holder.binding.cta.visibility = View.GONE
        }


        // A null deeplink is passed as an empty string.
        holder.binding.mainCard.setOnClickListener {
            onClickListener.invoke(data.deeplink ?: "")
        }
        holder.binding.cta.setOnClickListener {

            // The event is logged before onClickListener gets the deeplink. card_position is the
            // bind-time position i, stored as an Int here rather than a string as in
            // cardImpressionEvent.
            fireEvent(
                eventName = "kundli_puja_recomm_card_cta",
                cid = "click",
                value = "kundali",
                serviceSlug = kundaliPosition.toString(),
                media = "puja",
                card_description = data.description.toString(),
                card_deeplink = data.deeplink.toString(),
                media_link = data.mediaUrl.toString(),
                all_params = JSONObject()
                    .put("source_location", "kundali")
                    .put("service_name", "puja")
                    .put("card_description", data.description.toString())
                    .put("deeplink", data.deeplink.toString())
                    .put("media_link", data.mediaUrl.toString())
                    .put("card_position", i)
                    .put("kundli_number", kundaliPosition.toString())
            )
            onClickListener.invoke(data.deeplink ?: "")
        }
        holder.binding.playerView.setOnClickListener {
            // When the player is playing, a tap pauses it and shows ivPlay. Otherwise the tap
            // plays it and hides ivPlay. With no player, isPlaying falls back to false, so the tap
            // only hides ivPlay.
            val shouldShowPlayButton = exoPlayer?.isPlaying ?: false
            if (shouldShowPlayButton) {
                holder.binding.ivPlay.visibility = View.VISIBLE
                exoPlayer?.pause()
            } else {
                exoPlayer?.play()
                holder.binding.ivPlay.visibility = View.GONE
            }
        }
        // ivPlay only resumes playback. Pausing is handled by the player view tap above.
        holder.binding.ivPlay.setOnClickListener {
            exoPlayer?.play()
            holder.binding.ivPlay.visibility = View.GONE
        }
    }
}

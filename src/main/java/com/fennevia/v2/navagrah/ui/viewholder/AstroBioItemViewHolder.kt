/*
 * Binds one text section with a speak-out button that reads its description aloud through the
 * text-to-speech engine held by MainActivity. A click flips the holder's isPlaying flag, swaps the
 * icon, logs a play or pause event and starts or stops speech. It then updates the adapter's play
 * positions and asks the adapter to rebind the row that played before. That rebind resets the old
 * row's icon because its position no longer matches previousPlayPosition. An utterance listener,
 * set again on every click, returns the icon to idle when speech finishes.
 */
package com.fennevia.v2.navagrah.ui.viewholder

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import databinding.AstroBioItemBinding
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.navagrah.data.model.BioTabsSection
import com.fennevia.v2.navagrah.ui.adapter.NavagrahPersonalityAdapter
import org.json.JSONObject

class AstroBioItemViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
) : RecyclerView.ViewHolder(itemView) {

    private val binding = AstroBioItemBinding.bind(itemView)

    /**
     * Per-holder toggle state; setData clears it whenever this row is not the adapter's
     * previousPlayPosition.
     */
    private var isPlaying = false

    fun setData(data: BioTabsSection, position: Int, navagrahPersonalityAdapter: NavagrahPersonalityAdapter) {
        binding.headerTitle.text = data.title
        binding.description.text = data.description

        //Reset play state when a different item is playing
        if (navagrahPersonalityAdapter.previousPlayPosition != position) {
            isPlaying = false
            binding.ivSpeakOut.setImageResource(R.drawable.ic_listen_article_audio_orange)
            // Any bind of a row other than previousPlayPosition sets this back to -1, including
            // the rebind of the old row after a click elsewhere.
            navagrahPersonalityAdapter.currentPlayPosition = -1
        }

        // The listener captures this bind's data and position, so every rebind replaces it with
        // one for the current item.
        binding.ivSpeakOut.setOnClickListener { view ->
            try {
                if (!isPlaying) {
                    isPlaying = true

                    binding.ivSpeakOut.setImageResource(R.drawable.ic_stop)
                    // Speech and the play event need the context to be a MainActivity; otherwise
                    // only the flag and icon change.
                    val mainActivity = binding.root.context as? MainActivity
                    mainActivity?.let {
                        analytics.logEvent(
                            event = "navagraha_audio_speech",
                            eventType = "user",
                            subType = "click",
                            attr1 = "play",
                            source = "astrology_tab",
                            attr2 = data.title,
                            isMixpanelEvent = true, mixpanel = JSONObject()
                                .put("player_action", "play")
                                .put("source_location", "astrology_tab")
                                .put("section_title", data.title)
                        )
                        // QUEUE_FLUSH drops anything already queued or speaking, so a description
                        // from another row is cut off before this one starts.
                        mainActivity.tts?.speak(data.description, TextToSpeech.QUEUE_FLUSH, null, "");
                    }
                } else {
                    // Unlike the play event, the pause event is logged whether or not the context
                    // is a MainActivity.
                    analytics.logEvent(
                        event = "navagraha_audio_speech",
                        eventType = "user",
                        subType = "click",
                        attr1 = "pause",
                        source = "astrology_tab",
                        attr2 = data.title,
                        isMixpanelEvent = true, mixpanel = JSONObject()
                            .put("player_action", "pause")
                            .put("source_location", "astrology_tab")
                            .put("section_title", data.title)
                    )
                    //Stop audio currently playing
                    isPlaying = false
                    binding.ivSpeakOut.setImageResource(R.drawable.ic_listen_article_audio_orange)
                    val mainActivity = binding.root.context as? MainActivity
                    mainActivity?.let {
                        it.tts?.stop()
                    }
                }

                //Track play positions so the previously playing item gets refreshed
                if (navagrahPersonalityAdapter.previousPlayPosition != -1 && navagrahPersonalityAdapter.previousPlayPosition != position) {
                    // Example: row 2 played and then row 5 is clicked. currentPlayPosition becomes
                    // 5 and row 2 is rebound so its icon resets. previousPlayPosition becomes 5.
                    navagrahPersonalityAdapter.currentPlayPosition = position
                    navagrahPersonalityAdapter.notifyItemChanged(navagrahPersonalityAdapter.previousPlayPosition)
                    navagrahPersonalityAdapter.previousPlayPosition = position
                } else //first play of the session or same item
                {
                    // Covers the first click, when previousPlayPosition is -1, and repeat clicks
                    // on the same row; no other row needs refreshing.
                    navagrahPersonalityAdapter.previousPlayPosition = position
                }

                val mainActivity = binding.root.context as? MainActivity
                mainActivity?.let {
                    // Only one listener is kept on the engine, so only the holder clicked last
                    // resets its icon when an utterance finishes.
                    it.tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                        override fun onStart(utteranceId: String?) {
                        }

                        // onDone is called off the main thread, so the reset is posted to the view.
                        override fun onDone(utteranceId: String?) {
                            binding.ivSpeakOut.post {
                                isPlaying = false
                                binding.ivSpeakOut.setImageResource(R.drawable.ic_listen_article_audio_orange)
                            }
                        }

                        override fun onError(utteranceId: String?) {
                        }
                    })
                }
            } catch (e: Exception) {
            }
        }
    }
}

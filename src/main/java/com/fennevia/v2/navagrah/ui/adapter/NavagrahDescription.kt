/*
 * Shows a title and a description with a listen button that reads the description aloud through
 * the text-to-speech engine held by MainActivity. Each tap either starts or stops speech,
 * depending on whether that engine is speaking, and logs a matching analytics event. A weak
 * reference in the companion, shared by all rows, remembers the last row that started speech, so a
 * stop tap on any row can reset that row's icon too. If the context is not a MainActivity, nothing
 * is spoken.
 */
package com.fennevia.v2.navagrah.ui.adapter

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.navagrah.data.model.NavagrahItem
import databinding.NavagrahDescriptionBinding
import org.json.JSONObject
import java.lang.ref.WeakReference

class NavagrahDescription(val binding: NavagrahDescriptionBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {
        private var playingBinding: WeakReference<NavagrahDescriptionBinding>? = null
    }
    fun bind(navagrahItem: NavagrahItem,analytics: Analytics) {
        binding.titleText.text = navagrahItem.title
        binding.descriptionText.text = navagrahItem.description
        // At bind time the icon is reset to listen only when the engine exists and is idle. If tts
        // is null or is speaking, this is false and the recycled view keeps whatever icon it had.
        val isPlaying = (binding.root.context as? MainActivity)?.tts?.isSpeaking == false
        if (isPlaying) binding.listenButton.setImageResource(R.drawable.ic_listen_article_audio_orange)
        binding.listenButton.setOnClickListener {
            try {
                // Checked again on each tap, because speech may have started or finished since the
                // row was bound.
                val isPlaying =
                    (binding.root.context as? MainActivity)?.tts?.isSpeaking == true
                if (!isPlaying) {
                    binding.listenButton.setImageResource(R.drawable.ic_stop)
                    // Stored before speaking starts, so that a later stop tap on any row can
                    // restore this row's icon. The weak reference does not keep the view in
                    // memory.
                    playingBinding = WeakReference(binding)
                    (binding.root.context as? MainActivity)?.let { mainActivity ->
                        analytics.logEvent(
                            "navagraha_audio_speech",
                            "user",
                            "click",
                            attr1 = "play",
                            source = "navagraha_tab",
                            attr2 = navagrahItem.title,
                            isMixpanelEvent = true, mixpanel = JSONObject()
                                .put("player_action", "play")
                                .put("source_location", "navagraha_tab")
                                .put("section_title", navagrahItem.title)
                        )
                        // QUEUE_FLUSH drops whatever the engine is speaking or has queued and
                        // starts this description at once.
                        mainActivity.tts?.speak(navagrahItem.description, TextToSpeech.QUEUE_FLUSH, null, "")
                    }
                } else {
                    analytics.logEvent(
                        "navagraha_audio_speech",
                        "user",
                        "click",
                        attr1 = "pause",
                        source = "navagraha_tab",
                        attr2 = navagrahItem.title,
                        isMixpanelEvent = true, mixpanel = JSONObject()
                            .put("player_action", "pause")
                            .put("source_location", "navagraha_tab")
                            .put("section_title", navagrahItem.title)
                    )
                    // The row that started speech may differ from the tapped row, so both are
                    // reset to the listen icon.
                    playingBinding?.get()?.listenButton?.setImageResource(R.drawable.ic_listen_article_audio_orange)
                    binding.listenButton.setImageResource(R.drawable.ic_listen_article_audio_orange)
                    (binding.root.context as? MainActivity)?.tts?.stop()
                }
                (binding.root.context as? MainActivity)?.tts?.setOnUtteranceProgressListener(object :
                    UtteranceProgressListener() {
                    // The engine holds one listener, so each tap on any row replaces the previous
                    // one, even a stop tap. When speech finishes, onDone resets only the icon of
                    // the row that was tapped last.
                    override fun onStart(utteranceId: String?) {
                    }

                    // Runs on a speech engine thread, not the main thread, so the view update is
                    // posted to the main thread.
                    override fun onDone(utteranceId: String?) {
                        binding.listenButton.post {
                            binding.listenButton.setImageResource(R.drawable.ic_listen_article_audio_orange)
                        }
                    }

                    @Deprecated("Deprecated in Java")
                    override fun onError(utteranceId: String?) {
                    }
                })
            } catch (e: Exception) {
            }
        }
    }
}

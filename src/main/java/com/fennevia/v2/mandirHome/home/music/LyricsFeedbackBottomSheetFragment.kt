/*
 * Shows a bottom sheet asking whether song lyrics are wrong and sends analytics for it. When the
 * view is created it logs an impression event. Tapping either feedback row logs a select event
 * with that row's response string, then dismisses the sheet and asks the listener to show its
 * feedback message. The close icon only dismisses. The five fields set by the second constructor
 * feed both events.
 */
package com.fennevia.v2.mandirHome.home.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import databinding.LyricsFeedbackBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.musicplayer.util.Util
import java.io.Serializable
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject

class LyricsFeedbackBottomSheetFragment : BottomSheetDialogFragment {
     /**
      * The framework recreates fragments through this no-argument constructor, so a recreated
      * sheet keeps the field defaults below and a null listener.
      */
     constructor() : super()

    constructor(
        onFeedbackChanges: OnFeedbackChanges,
        source: String,
        godId: String?,
        songId: String?,
        songCategories: List<String>?
        ) : this() {
        this.onFeedbackChanges = onFeedbackChanges
        this.source = source
        this.godId = godId
        this.songId = songId
        this.songCategories = songCategories
    }

     var source: String? = ""
     var godId : String? = ""
     var songId : String? =null
     var songCategories : List<String>? = null
    /**
     * May be null, so the callback in showSnackBar is called with ?. and is skipped when no
     * listener was passed.
     */
    private var onFeedbackChanges: OnFeedbackChanges? = null
    val utils = Utils()
    /**
     * Resolved lazily through Koin on first use, which here is the first event sent.
     */
    val analyticsInstance: Analytics by inject()

    //binding
    lateinit var binding: LyricsFeedbackBottomSheetBinding

    //dismiss sheet
    private fun dismissFeedbackSheet(it: View) {
        this.dismiss()
    }

    //"something wrong" option clicked
    private fun onSomethingWrongClick(it: View) {
        sendFeedbackOption("something wrong")
        this.showSnackBar(it)
    }

    //"all wrong" option clicked
    private fun onAllWrongClick(it: View) {
        sendFeedbackOption("all wrong")
        this.showSnackBar(it)
    }

    //handle clicks
    private fun onClicks() {
        binding.closeFeedbackIc.setOnClickListener { dismissFeedbackSheet(it) }
        binding.feedback01Rl.setOnClickListener { onAllWrongClick(it) }
        binding.feedback02Rl.setOnClickListener { onSomethingWrongClick(it) }
    }

    /**
     * Runs in the fragment's lifecycleScope, and any exception from logging is swallowed so a
     * failed event never stops the click handling. For example, with songCategories null, attr4 is
     * "null"; with listOf("a", "b") it is "[a, b]".
     */
    private fun sendFeedbackOption(response: String) = lifecycleScope.launch{
        try {
            analyticsInstance.logEvent("playlist_lyricsTab_infoFeedback_popUp_select",
                "user",
                "click",
                "playlist_lyrics",
                attr1 = source,
                attr2 = godId, attr3 = songId, attr4 = songCategories.toString(), attr5 = response,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("god_id", godId)
                    .put("song_id", songId).put("song_category", Util.getJsonArray(songCategories))
                    .put("source_location", source).put("response", response)
            )
        } catch (e: Exception) {}
    }

    //dismiss sheet and let the listener show the feedback message
    private fun showSnackBar(it: View) {
        this.dismiss()
        // Always passes true, overriding the interface default of false.
        onFeedbackChanges?.showToastForFeedback(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and first set here, so onClicks must run after this, which
        // onViewCreated ensures.
        binding = LyricsFeedbackBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged every time the view is created, so a recreated sheet logs a second impression.
        sendFeedbackImpression()
        onClicks()
    }


    fun sendFeedbackImpression() = lifecycleScope.launch{
        try {
            analyticsInstance.logEvent("playlist_lyricsTab_infoFeedback_popUp_impression",
                "user",
                "impression",
                "playlist_lyrics",
                attr1 = source,
                attr2 = godId, attr3 = songId, attr4 = songCategories.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("god_id", godId)
                    .put("song_id", songId).put("song_category", Util.getJsonArray(songCategories))
                    .put("source_location", source)
            )
        } catch (e: Exception) {}
    }

    /**
     * Extends Serializable, so a listener object can be written into a Bundle.
     */
    interface OnFeedbackChanges: Serializable {
        fun showToastForFeedback(showFeedback: Boolean = false)
    }


}

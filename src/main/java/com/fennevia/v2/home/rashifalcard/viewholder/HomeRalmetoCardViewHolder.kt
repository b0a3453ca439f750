/*
 * Binds a home-feed card that shows today's prediction for the rashi stored in preferences under
 * "userRashi_english" and "userRashi_position". setData fills the header and Lottie animation,
 * sets the first visibility from preferences, wires the click handlers and observes the view
 * model's LiveData. When data arrives, onRalmetoLoaded parses it into RalmetoResponse and fills
 * zodiacs, selectedRashiPosition and ralmetoText, which the click handlers and speak-out later
 * read. The expandable text view reports see-more and see-less taps back through
 * OnShowMoreTouchListener to show or hide the button row. Each interaction is logged through
 * fireEvent or homeCardEvent.
 */
package com.fennevia.v2.home.rashifalcard.viewholder

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.common.onSingleClick
import com.fennevia.v2.home.rashifalcard.interfaceClass.OnShowMoreTouchListener
import com.fennevia.v2.home.rashifalcard.interfaceClass.RalmetoCardIntereface
import com.fennevia.v2.home.rashifalcard.model.RalmetoResponse
import com.fennevia.v2.ralmeto.model.Zodiac as Zodiacs
import com.fennevia.v2.home.rashifalcard.viewmodel.RalmetoCardViewModel
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import databinding.HomeRashifalCardBinding
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class HomeRalmetoCardViewHolder(
    val context: Context,
    itemView: View,
    val analytics: Analytics,
    private val ralmetoCardIntereface: RalmetoCardIntereface,
    val prefs: AppPreferences
) :
    RecyclerView.ViewHolder(itemView), KoinComponent, OnShowMoreTouchListener {

    val binding: HomeRashifalCardBinding = HomeRashifalCardBinding.bind(itemView)

    /**
     * Resolved from Koin on first access, which is the first setData call; the SYNCHRONIZED lock
     * makes concurrent first accesses share one instance.
     */
    private val ralmetoCardViewModel: RalmetoCardViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Replaced as a whole on each successful load and never cleared by setData, so a bottom sheet
     * opened before the first load receives an empty list.
     */
    var zodiacs = ArrayList<Zodiacs>()
    /**
     * Stays -1 until a successful load with a stored rashi, and is passed to openBottomSheet
     * unchanged.
     */
    var selectedRashiPosition = -1

    /**
     * The empty default means the speak-out events log an empty attr1 and an empty "rashi" in the
     * Mixpanel payload.
     */
    private fun fireEvent(cta: String, selectedRashi: String = "") {
        analytics.logEvent(
            event = cta,
            eventType = "user",
            subType = "click",
            source = "ralmeto_widget",
            location = "templeTab",
            attr1 = selectedRashi,
            isMixpanelEvent = true,
            mixpanel = JSONObject()
                .put("rashi", selectedRashi)
                .put("source_location", "feed")
        )
    }

    /**
     * Passed to the Lottie failure listener so that a failed animation load is dropped without any
     * other action.
     */
    private fun ignoreError(throwable: Throwable) {}

    /**
     * The text speakOut reads aloud; it is empty until a successful load finds a description for
     * the stored rashi.
     */
    private var ralmetoText = ""

    /**
     * Kept in a field so that setData can remove this same instance from the previous LiveData.
     */
    private val ralmetoObserver = Observer<Resource<*>> { onRalmetoLoaded(it) }

    // getRalmetoData returns a new LiveData on every call, so the one observed by the previous
    // bind is kept here and its observer removed before the next one is observed.
    private var ralmetoLiveData: LiveData<Resource<Any?>>? = null

    /**
     * The sheet opens before the try block, so a failure reading preferences or logging can only
     * skip the analytics event.
     */
    private fun onSeeOtherRashiClick(it: View?) {
        ralmetoCardIntereface.openBottomSheet(zodiacs, selectedRashiPosition)
        try {
            val selectedRashi = prefs.getString("userRashi_english", "")
            fireEvent("home_ralmeto_widget_see_other_rashi", selectedRashi.toString())
        } catch (e: Exception) {
        }
    }

    /**
     * Expands the trimmed prediction and logs home_cardOpen with the adapter position passed to
     * setData.
     */
    private fun onExpandTextClick(widgetCode: String, positionExtra: Int, it: View?) {
        binding.rashiDetailsTv.expandText()
        homeCardEvent(widgetCode, positionExtra)
    }

    private fun onOpenSheetClick(widgetCode: String, positionExtra: Int, it: View?) {
        ralmetoCardIntereface.openBottomSheet(zodiacs, selectedRashiPosition)
        homeCardEvent(widgetCode, positionExtra)
    }

    /**
     * The text built here reaches shareText, which shows the sharing sheet; the share event is
     * logged only after that call returns.
     */
    private fun onShareClick(it: View?) {

       val shareText = "*नमस्ते*\uD83D\uDE4F,\n" +
                " मैंने पूजा ऐप पर देखा अपना आज का *राशिफल* और जाना अपने स्वास्थ्य एवम् शिक्षा इत्यादि के बारे में।\n" +
                "आप अभी देखें और जानें अपना राशिफल। ➡️\n" +
                "https://app.example/ralmeto" + "\n\n" +
                "*हर दिन अपना राशिफल जानने के लिए अभी डाउनलोड करें पूजा ऐप।* ➡️\n" +
                "https://app.example/download-app"

        shareText(shareText)

        try {
            val selectedRashi = prefs.getString("userRashi_english", "")
            fireEvent("home_ralmeto_widget_share", selectedRashi.toString())
        } catch (e: Exception) {
        }

    }

    private fun onSpeakOutClick(it: View?) {
        speakOut(ralmetoText)

    }

    /**
     * SUCCESS data is cast straight to JsonElement, so any other payload type throws here.
     * Statuses other than SUCCESS and ERROR are ignored.
     */
    private fun onRalmetoLoaded(ralmetoLiveData: Resource<*>) {
        if (ralmetoLiveData.status == ResourceStatus.SUCCESS) {
            val gson = Gson()
            val jsonElement = ralmetoLiveData.data as JsonElement
            val result = gson.fromJson<RalmetoResponse>(jsonElement, RalmetoResponse::class.java)
            // A map from English rashi name to a list of predictions; only the first entry's
            // description is used, so a stored name such as "X" reads
            // todayMap["X"][0].description.
            val todayMap = result.ralmetoInfo?.data?.predictions?.today?.data
            zodiacs = result.ralmetoInfo?.data?.zodiacs ?: ArrayList()
            val userSelectedRashi = prefs.getString("userRashi_english", "")

            // Visibility is checked again here because the stored rashi may have changed between
            // setData and the arrival of the data.
            if (userSelectedRashi.isNullOrEmpty()) {
                binding.rashiNotSelectedCl.visibility = View.VISIBLE
                binding.rashiSelectedCl.visibility = View.GONE
            } else {

                val userSelectedRashiENG = prefs.getString("userRashi_english", "")
                val userSelectedPosition = prefs.getInt("userRashi_position")
                selectedRashiPosition = userSelectedPosition
                binding.rashiNotSelectedCl.visibility = View.GONE
                binding.rashiSelectedCl.visibility = View.VISIBLE
                // With an empty or missing map the text view is left as it was, which can be text
                // from an earlier bind of this recycled holder.
                if (!todayMap.isNullOrEmpty()) {
                    binding.rashiDetailsTv.text = todayMap[userSelectedRashiENG]?.firstOrNull()?.description.orEmpty()
                }
                // If today's map lacks the rashi, this stores an empty text, so the
                // speak-out button has nothing to read aloud.
                ralmetoText = todayMap?.get(userSelectedRashiENG)?.firstOrNull()?.description.orEmpty()
                // Only this branch sets selectedRashiPosition, from the stored position rather
                // than by matching the stored rashi name, so it must index the zodiacs list just
                // parsed. A missing or stale position, the default of -1 or an index past the end,
                // leaves the name empty.
                binding.selectedRashiTv.text = zodiacs.getOrNull(selectedRashiPosition)?.name
                // A missing title sets the date view to empty text.
                binding.dateTop.text = result.ralmetoInfo?.data?.predictions?.today?.title

                // The stored rashi is known to be non-empty here, and its English name selects the
                // icon.
                Utils.setZodiacIcon(binding.rashiIv, context, userSelectedRashiENG.toString())
            }

        } else if (ralmetoLiveData.status == ResourceStatus.ERROR) {


            Toast.makeText(context, "Error loading Ralmeto", Toast.LENGTH_LONG).show()

        }
    }

    /**
     * The toggle depends only on whether the activity's engine is speaking. If the context is not
     * a MainActivity, the condition is still true, so the icon switches to stop and a start event
     * is logged, but nothing is spoken.
     */
    private fun speakOut(speech: String) {

        try {

            if ((context as? MainActivity)?.tts?.isSpeaking != true) {
                binding.speakOut.setImageResource(R.drawable.ic_stop)

                (context as? MainActivity)?.tts?.speak(speech, TextToSpeech.QUEUE_FLUSH, null, "")
                fireEvent("ralmeto_speakout_start")
            } else {

                binding.speakOut.setImageResource(R.drawable.ic_listen_article_audio_orange)
                context.tts?.stop()
                fireEvent("ralmeto_speakout_stop")
            }
            (context as? MainActivity)?.tts?.setOnUtteranceProgressListener( object : UtteranceProgressListener() {
                override fun onStart(p0: String?) {

                }

                override fun onDone(p0: String?) {
                    // onDone is run on a TTS thread, not the main thread, so this view update
                    // is posted to the UI thread.
                    binding.speakOut.post { binding.speakOut.setImageResource(R.drawable.ic_listen_article_audio_orange) }
                    // Logged from the TTS callback thread, not the main thread.
                    fireEvent("ralmeto_speakout_complete")
                }

                override fun onError(p0: String?) {

                }

            })
        }catch (e: Exception){

        }
    }


    /**
     * attr2 is one-based while the Mixpanel "Vertical position" stays zero-based; position 0 logs
     * attr2 "1" and Vertical position 0.
     */
    fun homeCardEvent(widget_code: String, position: Int) {
        analytics.logEvent(
            event = "home_cardOpen",
            eventType = "user",
            attr1 = widget_code,
            attr2 = position.plus(1).toString(),
            isMixpanelEvent = true,
            mixpanel = JSONObject().put("widget_type", widget_code).put("Vertical position", position)
        )
    }

    /**
     * Hides the share and speak-out row when the text collapses, then logs the collapse with the
     * stored rashi.
     */
    fun onClickShowLess(){
        binding.buttonsLl.visibility=View.GONE
        try {
            val selectedRashi = prefs.getString("userRashi_english", "")
            fireEvent("home_ralmeto_widget_collapse_see_less", selectedRashi.toString())
        } catch (e: Exception) {
        }
    }

    fun onClickShowMore(){
        binding.buttonsLl.visibility=View.VISIBLE
        try {
            val selectedRashi = prefs.getString("userRashi_english", "")
            fireEvent("home_ralmeto_widget_expand_see_more", selectedRashi.toString())
        } catch (e: Exception) {
        }
    }

    /**
     * activated is true when the text view has just expanded.
     */
    override fun onShowMoreClick(activated: Boolean) {
       if(activated) onClickShowMore() else onClickShowLess()
    }



    /**
     * Runs on every bind of this holder; header, widget_code, lottieUrl and position come from the
     * adapter, and the last two are only used for home_cardOpen logging.
     */
    fun setData(header: String, widget_code: String, lottieUrl: String, position: Int) {
        binding.rashiDetailsTv.setListener(this)
        binding.headerTitle.text = header
        try {
            // Failures from the Lottie view are sent to ignoreError, and any exception thrown
            // while setting the URL is swallowed.
            binding.animationCarousel.setFailureListener { ignoreError(it) }
            binding.animationCarousel.setAnimationFromUrl(lottieUrl)
        } catch (e: Exception) {

        }
        // This first layout comes from preferences only, before any data loads. Only the selected
        // branch touches goNextButton, subTitle, title and the animation, so the other branch
        // leaves their visibility as an earlier bind set it.
        val userSelectedRashi = prefs.getString("userRashi_english", "")
        if (userSelectedRashi.isNullOrEmpty()) {
            binding.rashiNotSelectedCl.visibility = View.VISIBLE
            binding.rashiSelectedCl.visibility = View.GONE
        } else {
            binding.rashiNotSelectedCl.visibility = View.GONE
            binding.rashiSelectedCl.visibility = View.VISIBLE
            binding.goNextButton.visibility = View.GONE
            binding.subTitle.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.animationCarousel.visibility = View.GONE
        }
        // The labels the trimmed text view shows for collapsing and expanding.
        binding.rashiDetailsTv.setTrimExpandedText(context.resources.getString(R.string.see_less))
        binding.rashiDetailsTv.setTrimCollapsedText(context.resources.getString(R.string.see_more))
        // Observing with the activity as owner ties the observer to the activity, not to this
        // holder, so the observer on the LiveData of the previous bind is removed first and
        // repeated setData calls keep only one. It also throws ClassCastException if the context
        // is not a MainActivity.
        ralmetoLiveData?.removeObserver(ralmetoObserver)
        ralmetoLiveData = ralmetoCardViewModel.getRalmetoData().also {
            it.observe(context as MainActivity, ralmetoObserver)
        }

        // Opens the sheet without logging, unlike the tap on rashiNotSelectedCl, which also logs
        // home_cardOpen.
        binding.goNextButton.onSingleClick {
            ralmetoCardIntereface.openBottomSheet(zodiacs, selectedRashiPosition)
        }

        binding.rashiNotSelectedCl.setOnClickListener {
            onOpenSheetClick(widget_code, position, it)
        }

        // Opens the same sheet as changeRashi but logs home_ralmeto_widget_change_rashi instead of
        // see_other_rashi.
        binding.selectedRashiLl.onSingleClick {
            ralmetoCardIntereface.openBottomSheet(zodiacs, selectedRashiPosition)
            try {
                val selectedRashi = prefs.getString("userRashi_english", "")
                fireEvent("home_ralmeto_widget_change_rashi", selectedRashi.toString())
            } catch (e: Exception) {
            }

        }

        binding.changeRashi.setOnClickListener {
            onSeeOtherRashiClick(it)
        }

        // Tapping the selected-rashi card expands the prediction text
        binding.rashiSelectedCl.setOnClickListener {
            onExpandTextClick(widget_code, position, it)
        }

        binding.shareButton.setOnClickListener {
            onShareClick(it)
        }

        binding.speakOut.setOnClickListener {
            onSpeakOutClick(it)
        }

    }

    /**
     * Does nothing if the context is not a MainActivity, and any exception from building or
     * showing the sheet is swallowed.
     */
    fun shareText(message: String ) {
        try {
            val supportFragmentManager = (context as? MainActivity)?.supportFragmentManager

            supportFragmentManager?.let {
                // The message argument is never passed to the sheet, so the sheet shows its own
                // TEXT content for the "ralmeto" source.
                SharingScreenBottomSheetFragment("home_feed", "ralmeto", "1", HashMap(), "default", null, null, "TEXT", false).show(it, "share_screen")
            }
        }catch (e: Exception){

        }
    }
}

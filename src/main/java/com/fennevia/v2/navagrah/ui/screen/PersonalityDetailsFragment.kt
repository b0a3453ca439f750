/*
 * Shows the "personality" sections of the astrology details held by an activity-scoped view model
 * in a RecyclerView, and stops any text-to-speech playback when paused. onViewCreated first builds
 * the adapter, then fills it from the view model, then reads the source and action arguments set
 * by newInstance. onPause reads the same adapter to refresh the row that was playing, so it
 * depends on the view having been created first.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.PersonalityDetailsBinding
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.navagrah.ui.adapter.NavagrahPersonalityAdapter
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahAstrologicalVM
import app.preferences.AppPreferences
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PersonalityDetailsFragment: BaseFragment<PersonalityDetailsBinding>(){

    /**
     * Shared with the host activity, so astroDetails must already be loaded there before this view
     * is created.
     */
    private val navagrahAstrologicalVM: NavagrahAstrologicalVM by activityViewModel()
    /**
     * Assigned only in initRV; onPause reads it unguarded, so a pause before onViewCreated would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var navagrahPersonalityAdapter: NavagrahPersonalityAdapter
    val prefsInstance: AppPreferences by inject()
    private var source = ""
    private var action = ""

    companion object {
        @JvmStatic
        fun newInstance(source: String, action: String): PersonalityDetailsFragment {
            val fragment = PersonalityDetailsFragment()
            val bundle = Bundle()
            // These keys must match the ones read back in getDeeplink.
            bundle.putString("source", source)
            bundle.putString("action", action)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("navagrah")
    }

    private fun getDeeplink(){
        // With no arguments, source falls back to "navagrahTab" and action to an empty string.
        source = arguments?.getString("source") ?: "navagrahTab"
        action = arguments?.getString("action") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stop any text-to-speech playback and refresh the item that was playing
        val isIntroRunning = (context as? MainActivity)?.tts?.isSpeaking == true
        if(isIntroRunning){
            (context as? MainActivity)?.stopPlaybackOfAudio()
            // A negative previousPlayPosition means no row was playing; otherwise rebinding that
            // row lets it redraw its play state.
            if(navagrahPersonalityAdapter.previousPlayPosition >= 0){
                navagrahPersonalityAdapter.notifyItemChanged(navagrahPersonalityAdapter.previousPlayPosition)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRV()
        // Must follow initRV, because setData submits to the adapter it creates.
        setData()
        getDeeplink()
        onclick()
    }

    private fun initRV(){
        navagrahPersonalityAdapter = NavagrahPersonalityAdapter(requireContext(),analyticsInstance)
        binding?.recyclerView?.adapter = navagrahPersonalityAdapter
    }

    private fun onclick() {
    }

    private fun setData(){
        navagrahAstrologicalVM.astroDetails.tabs?.forEach {
            // Every tab of type "personality" calls submitList, so with duplicates the last one
            // wins; null tabs submit nothing.
            if (it.type == "personality") {
                navagrahPersonalityAdapter.submitList(it.sections)
            }
        }
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): PersonalityDetailsBinding {
        return PersonalityDetailsBinding.inflate(inflater, container, false)
    }

    fun fireEvent(
        event: String,
        subtype: String,
        eventType: String = "user",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        extras: JSONObject? = null,
    ) {
        // Location and source are always "socialTab", whatever source argument the fragment
        // received; extras go to the Mixpanel payload.
        analyticsInstance.logEvent(
            event = event,
            eventType = eventType,
            subType = subtype,
            location = "socialTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            source = "socialTab",
            isMixpanelEvent = true,
            mixpanel = extras
        )
    }
}

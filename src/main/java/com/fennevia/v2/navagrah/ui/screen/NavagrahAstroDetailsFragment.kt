/*
 * Shows a list of astro sections taken from an activity-scoped view model. When the view is
 * created, it reads the source and action arguments and attaches a new adapter to the
 * RecyclerView. It then fills that adapter from the view model's astroDetails tabs. Nothing is
 * fetched here: the list shows whatever astroDetails already holds when the view is created.
 */
package com.fennevia.v2.navagrah.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import databinding.PersonalityDetailsBinding

import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.navagrah.ui.adapter.NavagrahAstroAdapter
import com.fennevia.v2.navagrah.ui.viewmodel.NavagrahAstrologicalVM

import app.preferences.AppPreferences

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NavagrahAstroDetailsFragment : BaseFragment<PersonalityDetailsBinding>() {

    /**
     * Koin's activityViewModel returns the instance held by the host activity, so this fragment
     * reads the same astroDetails that other fragments of that activity see.
     */
    private val navagrahAstrologicalVM by activityViewModel<NavagrahAstrologicalVM>()

    val prefsInstance by inject<AppPreferences>()


    // Adapters
    lateinit var navagrahAstroAdapter: NavagrahAstroAdapter


    private var source: String = ""
    private var action: String = ""

    companion object{
        @JvmStatic
        fun newInstance(source:String,action: String): NavagrahAstroDetailsFragment {
            val fragment = NavagrahAstroDetailsFragment()
            val args = Bundle()
            args.putString(SOURCE, source)
            args.putString(ACTION, action)
            fragment.arguments = args
            return fragment
        }
    }

    private fun getDeeplink(){
        // If arguments or a key are missing, source falls back to "navagrahTab" and action to an
        // empty string.
        source = arguments?.getString(SOURCE) ?: "navagrahTab"
        action = arguments?.getString(ACTION) ?: ""
    }

    private fun initRV() {
        // The adapter is lateinit, so it must be assigned here before setData runs, or setData
        // throws UninitializedPropertyAccessException.
        navagrahAstroAdapter = NavagrahAstroAdapter(requireContext())

        binding?.recyclerView?.adapter = navagrahAstroAdapter


    }
    private fun onclick(){

    }
    private fun setData() {

        // Only tabs whose type is "astro" feed the adapter. If several match, each submitList
        // replaces the previous one, so the last match wins. If tabs is null, the list stays
        // empty.
        navagrahAstrologicalVM.astroDetails.tabs?.forEach { item ->
            when (item.type) {
                "astro" -> navagrahAstroAdapter.submitList(item.sections)
            }
        }

    }

    // Function to call logEvent with default values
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
        extras: JSONObject? = null
    ) {

        // Location is always "socialTab", whatever screen calls this.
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
            isMixpanelEvent = true,
            mixpanel = extras
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("navagrah")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initRV must come before setData, because setData submits to the adapter
        // that initRV creates.
        getDeeplink()
        initRV()
        setData()
        onclick()

    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = PersonalityDetailsBinding.inflate(inflater, container, false)

}

/*
 * Shows a searchable occupation list that reports the chosen item through a listener passed in the
 * navigation arguments. onViewCreated reads the arguments, logs an impression and attaches a
 * time-spent observer, then builds the adapter and starts the occupation fetch. The analytics
 * names follow source: "editProfile" uses the editProfile events, and any other value uses the
 * kundli_details events. occupationText and initialQuery live in the companion object, so every
 * instance shares them and they outlast any one fragment.
 */
package com.fennevia.rewards.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.adapter.SearchOccupationAdapter
import com.fennevia.helper.Analytics
import com.fennevia.helper.TimeSpentEventObserver
import navigation.HomeRepository2
import org.koin.android.ext.android.inject
import fn.AvatarRepository

class SearchOccupationFragment : Fragment() {

    private val occupationViewModel by inject<AvatarRepository>()
    val analyticsInstance: Analytics by inject()
    /**
     * Assigned in onViewCreated. onPause reads it, so the view must be created before the fragment
     * pauses.
     */
    private lateinit var source: String

    private lateinit var onOccupationClickListenerNew: SearchOccupationAdapter.OnOccupationClickListener
    private val searchOccupationFragmentArgs by navArgs<HomeRepository2>()
    private lateinit var adapter: SearchOccupationAdapter
    companion object {
        val occupationText = ObservableField("")
        var initialQuery = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search_occupation, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Chooses the exit event with the same source test used for the impression in
        // onViewCreated.
        if (source == "editProfile") {
            analyticsInstance.logEvent("editProfile_occupation_exit", "app", location = "internal")
        } else {
            analyticsInstance.logEvent("kundli_details_occupation_exit", "app", location = "internal")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null occupation argument is stored as "".
        initialQuery = searchOccupationFragmentArgs.occupation ?: ""
        source = searchOccupationFragmentArgs.source
        onOccupationClickListenerNew = searchOccupationFragmentArgs.onOccupationClickListener

        // The editProfile timer uses source as its screen name, while the other branch always
        // passes "kundli_details".
        if (source == "editProfile") {
            logEditProfileEvent("editProfile_occupation_impression", "impression", Impression = true)
            viewLifecycleOwner.lifecycle.addObserver(
                TimeSpentEventObserver(
                    "editProfile_occupation_timespent",
                    source,
                    analyticsInstance
                )
            )
        } else {
            logKundliEvent("kundli_details_occupation_impression", "impression")
            viewLifecycleOwner.lifecycle.addObserver(
                TimeSpentEventObserver(
                    "kundli_details_occupation_timespent",
                    "kundli_details",
                    analyticsInstance
                )
            )
        }

        occupationText.set(searchOccupationFragmentArgs.occupation ?: "")

        // The fragment instance can outlive its view, for example while on the back stack. The
        // adapter is built and the UserOccupation fetch started only the first time onViewCreated
        // runs for this instance.
        if (!::adapter.isInitialized) {
            adapter =
                SearchOccupationAdapter(onOccupationClickListenerNew, source, analyticsInstance)
            val linearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_container_occupation)?.adapter =
                adapter
            // The observation is tied to viewLifecycleOwner, so it stops when this view is
            // destroyed.
            occupationViewModel.fetchData(AvatarRepository.RequestType.UserOccupation)
                .observe(viewLifecycleOwner) {

                }
        }

        requireView().findViewById<ImageView>(R.id.back_button_occupation)?.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Logs under category "user" and screen "kundli_details", always as an MQTT event with an
     * empty attr1.
     */
    private fun logKundliEvent(eventAction: String, eventType: String) {
        analyticsInstance.logEvent(
            eventAction,
            "user",
            eventType,
            "kundli_details",
            isMqttEvent = true,
            attr1 = ""
        )
    }

    /**
     * Logs under screen "editProfile". The Impression flag chooses isMqttEvent, and
     * otherScreenNames fills attr1, defaulting to "".
     */
    private fun logEditProfileEvent(
        eventAction: String,
        eventType: String,
        otherScreenNames: String? = "",
        Impression: Boolean = true
    ) {
        analyticsInstance.logEvent(
            eventAction,
            "user",
            eventType,
            "editProfile",
            isMqttEvent = Impression,
            attr1 = otherScreenNames
        )
    }
}

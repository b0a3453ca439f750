package com.fennevia.v2.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fennevia.helper.Analytics
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.analytics.OnMqttMessageArrived
import com.fennevia.v2.analytics.util.CourierConnection
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Base of the app's view-binding bottom sheets, as BaseFragment is of its fragments: the subclass
 * inflates its binding in [getViewBinding]; a sheet named through [setBaseFragmentValues] sends
 * "<screen>_entry" and "<screen>_exit" impressions as it resumes and pauses; while resumed it
 * takes the MQTT messages CourierConnection routes to bottom sheets ([onMessageArrived], which
 * subclasses override to show in-app nudges); [fireAnalyticsEvent] and [catchAll] serve their
 * analytics.
 */
abstract class BottomSheetBaseFragment<VB : ViewBinding> : BottomSheetDialogFragment(), OnMqttMessageArrived {

    abstract fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): VB

    /** Set in onCreateView and kept after the view is destroyed (onDismiss readers use it). */
    lateinit var binding: VB

    var screen: String = ""

    val analyticsInstance: Analytics by inject()

    fun setBaseFragmentValues(screenName: String) {
        screen = screenName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        CourierConnection.getInstance(requireContext()).onMqttMessageArrivedForBottomSheetBaseFragment = this
        if (screen.isNotEmpty()) triggerAnalyticsEvent(screen + "_entry")
    }

    override fun onPause() {
        if (screen.isNotEmpty()) triggerAnalyticsEvent(screen + "_exit")
        super.onPause()
    }

    override fun onDestroyView() {
        val courier = CourierConnection.getInstance(requireContext())
        // Only this sheet's own registration is cleared; a sheet opened over it keeps its slot.
        if (courier.onMqttMessageArrivedForBottomSheetBaseFragment === this) {
            courier.onMqttMessageArrivedForBottomSheetBaseFragment = null
        }
        super.onDestroyView()
    }

    /** Called for each MQTT message while the sheet is resumed; the base does nothing with it. */
    override fun onMessageArrived(notification: MqttNotification) {
    }

    /** Runs [block], swallowing any exception, so analytics never breaks the sheet. */
    protected inline fun catchAll(block: () -> Unit) {
        try {
            block()
        } catch (e: Exception) {
        }
    }

    /**
     * Logs [eventName] with its event type ("app"/"user") and kind ("impression"/"click"), the
     * source and extra properties.
     */
    protected fun fireAnalyticsEvent(
        eventName: String,
        objectIdType: String,
        eventObjectType: String,
        sourceName: String? = null,
        appExtras: JSONObject? = null
    ) {
        analyticsInstance.logEvent(
            eventName,
            objectIdType,
            eventObjectType,
            source = sourceName,
            isMixpanelEvent = true,
            mixpanel = appExtras
        )
    }

    private fun triggerAnalyticsEvent(eventName: String) {
        try {
            analyticsInstance.logEvent(eventName, "app", "impression", isMixpanelEvent = true, mixpanel = JSONObject())
        } catch (e: Exception) {
        }
    }
}

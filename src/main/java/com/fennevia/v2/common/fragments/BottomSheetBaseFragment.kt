package com.fennevia.v2.common.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.perf.metrics.Trace
import com.fennevia.helper.Analytics
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.analytics.OnMqttMessageArrived
import com.fennevia.v2.analytics.util.CourierConnection
import com.fennevia.v2.common.ObserverUtil
import com.fennevia.v2.common.util.CustomTraceUtil
import com.fennevia.v2.uicomponents.NudgeBalloonFactory
import com.fennevia.v2.uicomponents.lightsweep.ShineAnimator
import com.fennevia.v2.uicomponents.lightsweep.ShineTextView
import app.preferences.AppPreferences
import kotlinx.coroutines.launch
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

    val observerUtil: ObserverUtil by inject()

    private val basePrefs: AppPreferences by inject()

    /** The sheet's tab titles, which an in-app nudge's shine runs over, and the shine running now. */
    val tabTextViews = ArrayList<ShineTextView>()
    var shineAnimator: ShineAnimator? = null

    private var dataLoadTrace: Trace? = null
    private var renderTrace: Trace? = null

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
        // A fragment's fallback shine nudge with no anchor of its own (BaseFragment) runs over this sheet's tabs.
        observerUtil.triggerShineFallback = { lifecycleScope.launch { showFallbackShine(it) } }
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
        observerUtil.triggerShineFallback = null
        super.onDestroyView()
    }

    /** Called for each MQTT message while the sheet is resumed; the base does nothing with it. */
    override fun onMessageArrived(notification: MqttNotification) {
    }

    /** The data load and render traces of the sheet, as BaseFragment times its fragments; each runs once. */
    fun startDataLoadTrace() {
        if (dataLoadTrace == null) dataLoadTrace = phaseTrace("data_load")?.apply { start() }
    }

    fun stopDataLoadTrace() {
        dataLoadTrace?.stop()
    }

    fun startRenderTrace() {
        if (renderTrace == null) renderTrace = phaseTrace("view_render")?.apply { start() }
    }

    fun stopRenderTrace() {
        renderTrace?.stop()
    }

    private fun phaseTrace(phase: String): Trace? = CustomTraceUtil.getTraceByPhase(
        screen,
        screen,
        phase,
        basePrefs.getString("current_internet_speed_tier", "tier_5"),
        basePrefs.getString("performance_class", "")
    )

    /**
     * Shows the notification's affirmative nudge when it is for [screenName]: a ripple over the view
     * of [anchorView] tagged with the step's anchorTag, as BaseFragment's NT_RIPPLE nudge does.
     */
    fun showInAppNudge(mqttNotification: MqttNotification?, screenName: String, anchorView: View? = null) {
        val step = mqttNotification?.customData?.inappNudge?.affirmative
        if (step?.pageTag != screenName || anchorView == null) return
        val target = anchorView.findViewWithTag<View>(step.anchorTag) as? ViewGroup ?: return
        NudgeBalloonFactory.create(requireContext(), step.timeoutInterval ?: 4000, target, step.template ?: "") {}.apply {
            setTarget(target, 2.05f, 0.45f)
            startIndicatorAnimation()
        }
    }

    /**
     * Logs an in-app nudge event of the notification's affirmative or fallback step ([contextName]),
     * as BaseFragment does.
     */
    @JvmName("sendStepNudgeEvents")
    fun sendInAppNudgeEvents(
        eventName: String,
        contextName: String,
        mqttNotification: MqttNotification?,
        errorMessage: String? = ""
    ) {
        try {
            val inappNudge = mqttNotification?.customData?.inappNudge
            val step = if (contextName == "affirmative") inappNudge?.affirmative else inappNudge?.fallback
            val customData = JSONObject()
                .put("journey_id", inappNudge?.journeyId)
                .put("journey_name", inappNudge?.journeyName)
                .put("trigger_step_id", inappNudge?.triggerStepId)
                .put("trigger_step_name", inappNudge?.triggerStepName)
                .put("step_id", step?.stepId ?: "")
                .put("step_name", step?.stepName ?: "")
                .put("step_type", contextName)
                .put("nudge_template", step?.template ?: "")
                .put("notification_id", mqttNotification?.notificationId)
                .put("reason", errorMessage)
            analyticsInstance.logEvent(eventName, "app", "system", isMixpanelEvent = true, mixpanel = customData)
        } catch (e: Exception) {
        }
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

package com.fennevia.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import org.json.JSONObject

class TimeSpentEventObserver(
    private var eventName: String,
    private var source: String,
    val analyticsInstance: Analytics,
    val bottomNavId: String? = "",
    val bottomSheetType: String? = ""
) : LifecycleObserver {

    private var startTime: Long = 0
    private var endTime: Long = 0

    /**
     * Each resume restarts the interval that the next pause will add.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onCreateEvent() {
        startTime = System.currentTimeMillis()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyEvent() {
        // A nonzero endTime means at least one pause already summed the visible time; zero means
        // no pause was seen, so time since resume is used.
        var timeSpent = endTime
        if(timeSpent == 0L){
            endTime = System.currentTimeMillis()
            timeSpent = endTime - startTime
        }
        val bundle = JSONObject()
        bundle.put(
            "timespent", timeSpent
        )
        // The bottom sheet type is added only when it is non-null and non-empty.
        if (bottomSheetType?.isNotEmpty() == true){
            bundle.put("bottomsheet_type", bottomSheetType)
        }
        analyticsInstance.logEvent(
            event = eventName,
            eventType = "user",
            subType = "timespent",
            source = source,
            bottomNavigationId = bottomNavId,
            attr1 = timeSpent.toString(),
            isMixpanelEvent = true,
            isMqttEvent = true,
            mixpanel = bundle
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPauseEvent() {
        // Adds the time since the last resume, so several pause/resume cycles add up to total
        // visible time.
        endTime = endTime + (System.currentTimeMillis() - startTime)
    }

}

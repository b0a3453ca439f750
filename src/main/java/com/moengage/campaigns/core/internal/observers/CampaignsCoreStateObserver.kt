/*
 * Reacts to app lifecycle, tracking-state and user-state notifications for one SDK instance. Each
 * onStateChange overload runs its matching handler either on the instance's task handler or
 * inline, depending on shouldHandleAsync. Going to the background passes the event to the
 * universal link click handler, and coming to the foreground triggers a sync of stored click data.
 * Data-tracking opt-out, SDK disable and user unregistration clear the campaign repository's
 * stored data. The observer keeps no state of its own; each handler looks up the per-instance
 * click handler or repository when it runs.
 */
package com.moengage.campaigns.core.internal.observers

import android.content.Context
import com.moengage.campaigns.core.internal.repository.CampaignsCoreRepository
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.appstate.AppState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateObserver
import com.moengage.core.internal.notifier.state.SdkTrackingState
import com.moengage.core.internal.notifier.state.SdkTrackingStateData
import com.moengage.core.internal.notifier.state.SdkTrackingStateObserver
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver

/**
 * Registered as three observer types at once, so the overloaded onStateChange is picked by the
 * type of state data delivered.
 */
internal class CampaignsCoreStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : AppStateObserver, SdkTrackingStateObserver, UserStateObserver {

    private val tag = "CAMPAIGNS_CORE_1.3.0_CampaignsCoreStateObserver"

    override fun onStateChange(data: AppStateData) {
        sdkInstance.logger.log { "$tag onStateChange() : $data" }
        // When shouldHandleAsync is true, handling is queued on the task handler and this call
        // returns before it finishes; otherwise it runs on the caller's thread.
        if (data.shouldHandleAsync) {
            sdkInstance.taskHandler.submitRunnable { handleAppStateChange(data) }
        } else {
            handleAppStateChange(data)
        }
    }

    override fun onStateChange(data: SdkTrackingStateData) {
        sdkInstance.logger.log { "$tag onStateChange() : " }
        if (data.shouldHandleAsync) {
            sdkInstance.taskHandler.submitRunnable { handleSdkTrackingStateChange(data) }
        } else {
            handleSdkTrackingStateChange(data)
        }
    }

    override fun onStateChange(data: UserStateData) {
        sdkInstance.logger.log { "$tag onStateChange() : $data" }
        if (data.shouldHandleAsync) {
            sdkInstance.taskHandler.submitRunnable { handleUserStateChange(data) }
        } else {
            handleUserStateChange(data)
        }
    }

    private fun handleAppStateChange(data: AppStateData) {
        sdkInstance.logger.log { "$tag handleAppStateChange() : $data" }
        // Both branches pass the application context on, never the context given to the
        // constructor.
        when (data.state) {
            AppState.ON_BACKGROUND -> {
                UniversalLinkClickHandler.getInstance(sdkInstance).onAppBackground(context.applicationContext)
            }
            AppState.ON_FOREGROUND -> {
                // The foreground event is where stored click data gets sent; the click handler
                // decides what is pending.
                UniversalLinkClickHandler.getInstance(sdkInstance).syncUniversalLinkClickData(context.applicationContext)
            }
        }
    }

    private fun handleSdkTrackingStateChange(data: SdkTrackingStateData) {
        sdkInstance.logger.log { "$tag handleSdkTrackingStateChange() : ${data.state}" }
        when (data.state) {
            // Opting out of data tracking and disabling the SDK both wipe stored campaign data;
            // every other tracking state is ignored by the empty branch.
            SdkTrackingState.DATA_TRACKING_OPTED_OUT, SdkTrackingState.SDK_DISABLED -> {
                CampaignsCoreRepository.repository(sdkInstance, context).clearData()
            }
            else -> {
            }
        }
    }

    private fun handleUserStateChange(data: UserStateData) {
        sdkInstance.logger.log { "$tag handleUserStateChange() : $data" }
        when (data.state) {
            // Only an unregistered user clears stored data; any other user state does nothing.
            UserState.USER_UN_REGISTERED -> {
                CampaignsCoreRepository.repository(sdkInstance, context).clearData()
            }
            else -> Unit
        }
    }
}

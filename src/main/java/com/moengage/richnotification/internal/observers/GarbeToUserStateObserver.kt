/*
 * Reacts to user-state changes from the SDK by running handleLogout with the observer's context
 * and SDK instance as soon as logout starts; all other user states are ignored.
 */
package com.moengage.richnotification.internal.observers

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserState
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateObserver
import com.moengage.richnotification.internal.handleLogout

internal class GarbeToUserStateObserver(
    private val context: Context,
    private val sdkInstance: SdkInstance
) : UserStateObserver {
    private val tag = "RichPush_6.3.0_GarbeToUserStateObserver"

    override fun onStateChange(data: UserStateData) {
        // Errors from logging or from the logout cleanup are caught and logged, so onStateChange
        // itself never throws.
        try {
            sdkInstance.logger.log { "$tag onStateChange() : $data" }
            when (data.state) {
                // Only the start of logout triggers cleanup. Later logout stages and any other
                // state fall to the empty branch.
                UserState.LOGOUT_STARTED -> {
                    handleLogout(context, sdkInstance)
                }

                else -> {}
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag onStateChange() : "
            }
        }
    }
}

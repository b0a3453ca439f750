/*
 * Turns the API's ApiState into a nullable prompt for callers. The request is sent with platform
 * fixed to "android". Only a successful reply whose showPrompt is true yields the response;
 * loading, backend errors and a false flag all give null.
 */
package app.mandir.sync

import app.ui6.ApiState
import app.ui6.BackendError
import app.ui6.LoadingState

internal class NotificationPermissionRepository(private val api: NotificationPermissionApi) {

    suspend fun loadPrompt(
        permissionStatus: String,
        lastPromptTimestamp: Long,
        sessionCount: Long,
        shownCount: Int,
        osVersion: Int,
    ): NotificationPermissionPromptResponse? {
        debugLog("SMNotifPerm", "[ReEngage] Fetching prompt: status=$permissionStatus, lastTs=$lastPromptTimestamp, sessions=$sessionCount, shown=$shownCount, os=$osVersion")

        val result = api.fetchPermissionPrompt(
            permissionStatus = permissionStatus,
            lastPromptTimestamp = lastPromptTimestamp,
            sessionCount = sessionCount,
            shownCount = shownCount,
            platform = "android",
            osVersion = osVersion,
        )

        // Callers get the same null for loading, an error and a declined prompt, so they cannot
        // tell these cases apart from the return value.
        return when (result) {
            is LoadingState -> {
                debugLog("SMNotifPerm", "[ReEngage] BFF loading → returning null")
                null
            }
            is BackendError -> {
                debugLog("SMNotifPerm", "[ReEngage] BFF error → returning null | ${result.type} ${result.code} ${result.message}")
                null
            }
            is ApiState.Success -> {
                val data = result.data
                debugLog("SMNotifPerm", "[ReEngage] BFF success | show_prompt=${data.showPrompt} | title='${data.title}' | subtitle='${data.subtitle}' | cta='${data.ctaText}' | media=${data.media?.url}")
                // A success with show_prompt false, including a reply that lacks the key and so
                // takes the default false, means no sheet.
                if (data.showPrompt) {
                    data
                } else {
                    debugLog("SMNotifPerm", "[ReEngage] show_prompt=false → returning null (no sheet)")
                    null
                }
            }
        }
    }
}

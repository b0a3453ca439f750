/*
 * Decides whether to ask the server for a re-engagement sheet about the notification permission,
 * and shows the sheet if one comes back. The checks run in a fixed order and each can end the call
 * early: permission already granted, status "not_determined", or a case where the rationale is
 * still showable or the settings prompt does not apply. Only after all of them pass does it read
 * the last prompt timestamp, session count and sheet-shown count. It passes these, together with
 * the SDK level, to loadPrompt. A non-null response goes into sheetState before visibleState is
 * set to true.
 */
package app.teltaza

import android.Manifest
import android.content.Context
import android.os.Build
import app.compose4.MutableState2
import app.mandir.sync.NotificationPermissionRepository
import app.permission.tracker.NotificationPermissionManager
import app.preferences.AppPreferences
import app.puja.common.PujaUiUtils
import permissions.RationaleChecker

final class ReEngagePromptCoroutine(
    private val repository: NotificationPermissionManager,
    private val context: Context,
    private val timestampSource: AppPreferences,
    private val promptUseCase: NotificationPermissionRepository,
    private val sheetState: MutableState2,
    private val visibleState: MutableState2,
) {

    suspend fun run(o: Any?) {
        PujaUiUtils.throwIfFailed(o)
        val granted = repository.hasNotificationPermission()
        "[ReEngage] evaluating | granted=$granted"

        if (granted) {
            "[ReEngage] already granted → skip BFF"
            return
        }

        val status = repository.getPermissionStatusString2()

        // The first-time system dialog is owned by the orchestrator
        if (status == "not_determined") {
            "[ReEngage] status=not_determined → skip (orchestrator owns first-time system dialog)"
            return
        }

        // Distinguish first denial vs permanent denial:
        // shouldShowRationale=true  → user denied once, system dialog is still available → skip, orchestrator handles it
        // shouldShowRationale=false → either never asked OR permanently denied
        val activity = context.findActivity()
        // With no Activity found from the context, showRationale falls back to false, so the
        // decision below then rests on shouldShowSettingsPrompt alone.
        val showRationale = activity?.let {
            RationaleChecker.shouldShowRationale(it, Manifest.permission.POST_NOTIFICATIONS)
        } ?: false
        val nativeDenyCount = repository.getDenyCount()

        // Example: showRationale=false with shouldShowSettingsPrompt()=true goes on to the server
        // call, while showRationale=true returns even when the settings prompt would apply.
        if (!showRationale && repository.shouldShowSettingsPrompt()) {
            // Permanently denied: shouldShowRationale=false AND the settings prompt applies
            "[ReEngage] permanently denied (showRationale=false, denyCount=$nativeDenyCount) → proceeding to BFF"
        } else {
            // shouldShowRationale=true OR the settings prompt does not apply
            "[ReEngage] system dialog still available " +
                        "(showRationale=$showRationale, denyCount=$nativeDenyCount) → skip BFF, orchestrator handles the system dialog"
            return
        }

        val lastPromptTs = repository.getLastPromptTimestamp()
        // The session count is converted to Long before it is passed on as sessionCount.
        val sessionCount = timestampSource.getSessionCount().toLong()
        val sheetShownCount = repository.getSheetShownCount()

        "[ReEngage] calling BFF | status=$status | lastPromptTs=$lastPromptTs | sessionCount=$sessionCount | shownCount=$sheetShownCount | os=${Build.VERSION.SDK_INT}"
        val bffResponse = promptUseCase.loadPrompt(
            status = status,
            lastPromptTs = lastPromptTs,
            sessionCount = sessionCount,
            sheetShownCount = sheetShownCount,
            osVersion = Build.VERSION.SDK_INT,
        )

        // A null response ends the call with both states left as they were.
        if (bffResponse != null) {
            "[ReEngage] BFF show_prompt=true → showing sheet | title='${bffResponse.title}' | subtitle='${bffResponse.subtitle}' | cta='${bffResponse.ctaText}' | media=${bffResponse.media?.url}"
            // sheetState is written first, so by the time visibleState reads true it already holds
            // this response.
            sheetState.value = bffResponse
            visibleState.value = true
        } else {
            "[ReEngage] no sheet shown (show_prompt=false / error / loading) — see repository log"
        }
    }
}

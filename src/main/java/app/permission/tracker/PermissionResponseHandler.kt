/*
 * Applies one notification permission result. A grant marks the stored state as granted and asks
 * the token handler to ensure a token, while a denial records another denial. Either outcome is
 * then reported to the MoEngage push SDK.
 */
package app.permission.tracker

import android.content.Context
import com.moengage.pushbase.MoEPushHelper
import payment.flow.FcmTokenHandler

// ─── PermissionResponseHandler ───────────────────────────────────────────────

object PermissionResponseHandler {

    suspend fun handlePermissionResult(
        context: Context,
        granted: Boolean,
        permissionManager: NotificationPermissionManager,
        fcmTokenManager: FcmTokenHandler,
        source: String
    ) {
        if (granted) {
            permissionManager.updatePermissionStateIfGranted()
            fcmTokenManager.ensureToken()
        } else {
            permissionManager.recordPermissionDenial()
        }

        // Runs for both outcomes, after the local record has been updated.
        MoEPushHelper.getInstance().pushPermissionResponse(context, granted)
    }
}

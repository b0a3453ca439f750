/*
 * Receives MoEngage push callbacks. Receipt and dismissal are only logged with the campaign id. A
 * default-action click on a web-type notification that carries a URL relaunches the app's launch
 * activity, with the URL and campaign id as extras, and returns true. Every other click returns
 * false.
 */
package notification2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.moengage.pushbase.push.PushMessageListener
import logging.AppLogger as Logger

internal class MoEngagePushListener : PushMessageListener() {

    override fun onNotificationReceived(context: Context, payload: Bundle) {
        Logger.d(
            "SMNotif",
            "[MoEngage] Push received: campaignId=${payload.getString(MOE_CAMPAIGN_ID)}"
        )
    }

    override fun onNotificationClick(activity: Activity, payload: Bundle): Boolean {
        val campaignId = payload.getString(MOE_CAMPAIGN_ID)
        // A payload without this flag counts as a default action.
        val isDefaultAction = payload.getBoolean(MOE_IS_DEFAULT_ACTION, true)
        val notificationType = payload.getString(MOE_NOTIFICATION_TYPE)
        // Prefers moe_webUrl and falls back to gcm_webUrl when it is missing or blank; the
        // fallback may itself be null.
        val deeplink = payload.getString(MOE_WEB_URL)?.takeIf { it.isNotBlank() }
            ?: payload.getString(MOE_GCM_WEB_URL)

        Logger.d(
            "SMNotif",
            "[MoEngage] Push clicked: campaignId=$campaignId, deeplink=$deeplink"
        )

        // Clicks that are not the default action are left unhandled.
        if (!isDefaultAction) return false

        // Only handle web notifications with a deeplink.
        if (notificationType != NOTIF_TYPE_WEB || deeplink.isNullOrBlank()) return false

        // If the package has no launch intent, the click is reported as not handled.
        val launchIntent: Intent = activity.packageManager
            .getLaunchIntentForPackage(activity.packageName) ?: return false
        launchIntent.putExtra("deeplink", deeplink)
        launchIntent.putExtra("notification_id", campaignId)
        activity.startActivity(launchIntent)
        // The activity passed in is finished after the launch, so it does not stay beneath the
        // relaunched app.
        activity.finish()
        return true
    }

    override fun onNotificationCleared(context: Context, payload: Bundle) {
        Logger.d(
            "SMNotif",
            "[MoEngage] Push cleared: campaignId=${payload.getString(MOE_CAMPAIGN_ID)}"
        )
    }

    // MoEngage payload keys
    private companion object {
        /**
         * Key names read from the push payload. NOTIF_TYPE_WEB is the notification type value that
         * the click handler accepts.
         */
        const val MOE_CAMPAIGN_ID = "gcm_campaign_id"
        const val MOE_IS_DEFAULT_ACTION = "moe_isDefaultAction"
        const val MOE_NOTIFICATION_TYPE = "gcm_notificationType"
        const val MOE_WEB_URL = "moe_webUrl"
        const val MOE_GCM_WEB_URL = "gcm_webUrl"
        const val NOTIF_TYPE_WEB = "gcm_webNotification"
    }
}

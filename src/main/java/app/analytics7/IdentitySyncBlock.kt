/*
 * Runs one identity sync pass for the analytics tracker held by the owning reporter. It sets the
 * user id, runs a sync with the token and preferences managers, starts two long-lived collectors
 * in the caller's scope, then sends the FCM token, advertising id and analytics ids as user
 * properties. Any exception that escapes a step stops all later steps and is swallowed.
 */
package app.analytics7

import app.dispatch2.collectEach
import app.dispatch2.distinctChanges
import app.flow9.MultiFlowCollector
import app.reels.ui.CollectorBlock
import com.a4b.cam.CAM
import com.a4b.cam.constants.UserProperty
import com.a4b.cam.getAnalyticsIds
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import org.slf4j.helpers.q_2

class IdentitySyncBlock(private val owner: AttributionReporter) {
    suspend operator fun invoke(accountScope: CoroutineScope) {
        val tracker = owner.camTracker
        val tm = owner.tokenManager
        val prefs = owner.userPreferencesManager
        try {
            val session = tm.loadSession()
            // The session's user id wins, and an empty string counts as missing: a session id of
            // "" with a stored id of "u1" gives "u1".
            val uid = session?.userId?.takeIf { it.isNotEmpty() } ?: prefs.loadUserId()?.takeIf { it.isNotEmpty() }
            if (!uid.isNullOrEmpty()) {
                tracker.setUserId(uid)
                // When there is no session, the id is always sent as a property; otherwise the
                // session flag decides.
                if (session == null || session.syncUserIdProperty) {
                    tracker.setUserAndJsonProperties(mapOf(UserProperty.USER_ID to uid))
                }
            }
            q_2.u().sync(
                tokenManager = tm,
                preferencesManager = prefs
            )
            // These collectors run in accountScope, outlive this call and stop only when that
            // scope is cancelled; invoke does not wait for them.
            accountScope.launch {
                tm.commandsFlow.collectEach(CollectorBlock(owner, null, 7))
            }
            accountScope.launch {
                prefs.savedRingtoneIdsFlow.distinctChanges().collect(
                    MultiFlowCollector(
                        owner,
                        3
                    )
                )
            }
            val fcmToken = try {
                FirebaseMessaging.getInstance().token.await()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                null
            }
            if (!fcmToken.isNullOrEmpty()) {
                tracker.setUserAndJsonProperties(mapOf(UserProperty.FCM_TOKEN to fcmToken))
            }
            val adId = try {
                // Any failure leaves adId null, so the property is skipped.
                AdvertisingIdClient.getAdvertisingIdInfo(owner.context).id
            } catch (_: java.lang.Exception) {
                null
            }
            if (!adId.isNullOrEmpty()) {
                tracker.setUserAndJsonProperties(mapOf(UserProperty.GOOGLE_ADVERTISING_ID to adId))
            }
            val ids = CAM.instance.getAnalyticsIds()
            // Only non-null ids are added, and they go out in one call, which is skipped when none
            // are present.
            val idProps = LinkedHashMap<UserProperty, String>()
            ids.mixpanelDistinctId?.let { idProps[UserProperty.MIXPANEL_DISTINCT_ID] = it }
            ids.appsflyerId?.let { idProps[UserProperty.APPSFLYER_ID] = it }
            ids.firebaseInstanceId?.let { idProps[UserProperty.FIREBASE_INSTANCE_ID] = it }
            if (idProps.isNotEmpty()) {
                tracker.setUserAndJsonProperties(idProps)
            }
        } catch (_: Exception) {
            // Failures during identity sync are ignored.
        }
    }
}

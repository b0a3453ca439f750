/*
 * Completes a suspended coroutine when a Custom Tabs service connects or disconnects. On connect
 * it warms the browser and resumes with a new session and the stored connection. On disconnect it
 * resumes with two nulls.
 */
package app.ui6

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class CustomTabsConnection(
    private val continuation: CancellableContinuation<Pair<CustomTabsSession?, CustomTabsServiceConnection?>>,
    private val context: org.slf4j.helpers.c_2,
    private val connectionRef: Ref.ObjectRef<CustomTabsServiceConnection?>,
) : CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        client.warmup(0L)

        // A continuation that has already finished or been cancelled is not resumed, so a late
        // callback cannot resume it twice.
        if (continuation.isActive) {
            val session = client.newSession(context)
            // connectionRef must be filled before the service connects, or this throws.
            val connection = connectionRef.element
                ?: throw UninitializedPropertyAccessException("lateinit property connection has not been initialized")
            continuation.resume(session to connection, null)
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        if (continuation.isActive) continuation.resume(null to null, null)
    }
}

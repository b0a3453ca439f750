/*
 * Unbinds the Custom Tabs connection held in connectionRef when invoked, ignoring the cause it is
 * given.
 */
package app.ui6

import android.content.Context
import androidx.browser.customtabs.CustomTabsServiceConnection
import kotlin.jvm.internal.Ref

class ServiceUnbinder(
    private val context: Context,
    private val connectionRef: Ref.ObjectRef<CustomTabsServiceConnection?>,
) : (Throwable) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") cause: Throwable) {
        val connection = connectionRef.element
            ?: throw UninitializedPropertyAccessException("lateinit property connection has not been initialized")
        // unbindService throws IllegalArgumentException for a connection that is not bound, so
        // that case is swallowed and a repeat call does nothing.
        try {
            context.unbindService(connection)
        } catch (_: IllegalArgumentException) {
        }
    }
}

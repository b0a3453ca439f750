package start

import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Runs in each test's sandbox before Robolectric creates the manifest's Application: Robolectric resets
 * Android's state between tests but not the libraries' static state, so the Koin that the previous
 * test's MainApplication.onCreate started (startKoin fails when one is running) and the previous
 * default FirebaseApp (bound to the previous test's Application) are dropped first. Registered in
 * META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
class AppStateReset : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }
}

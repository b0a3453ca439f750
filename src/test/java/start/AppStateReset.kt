package start

import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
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
        destroyOpenActivities()
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    /**
     * The previous test's activities that are still open are destroyed while its environment still
     * stands. Left open, a screen keeps taking the results of its requests, which end on background
     * threads after the test, and draws them on the main looper; Robolectric runs what is posted there
     * while it sets the next test up, before that test has an ActivityThread, and text layout then fails
     * ("ShadowActivityThread.currentActivityThread() is null") in a test that has nothing to do with it.
     */
    private fun destroyOpenActivities() {
        // none in a sandbox's first test
        val monitor = runCatching { ActivityLifecycleMonitorRegistry.getInstance() }.getOrNull() ?: return
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        fun inStage(vararg stages: Stage) = stages.flatMap { monitor.getActivitiesInStage(it) }.distinct()
        inStage(Stage.RESUMED).forEach { runCatching { instrumentation.callActivityOnPause(it) }.onFailure(Throwable::printStackTrace) }
        inStage(Stage.STARTED, Stage.PAUSED).forEach { runCatching { instrumentation.callActivityOnStop(it) }.onFailure(Throwable::printStackTrace) }
        inStage(Stage.CREATED, Stage.STOPPED).forEach { runCatching { instrumentation.callActivityOnDestroy(it) }.onFailure(Throwable::printStackTrace) }
    }
}

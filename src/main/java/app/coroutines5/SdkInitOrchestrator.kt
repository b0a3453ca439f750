package app.coroutines5

import android.content.Context
import kotlinx.coroutines.coroutineScope
import sdk.init.result.SdkInitResult

/**
 * Starts the launch SDKs for StartupViewModel: StartupLaunchBlock calls [initSdk] apart from the
 * view model's init block, and the work itself is SdkInitializer's.
 */
class SdkInitOrchestrator(private val context: Context) {

    suspend fun initSdk(): SdkInitResult = coroutineScope { with(SdkInitializer(context)) { initialize() } }
}

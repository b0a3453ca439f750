/*
 * Runs the view model's SDK initialisation as one suspending start step.
 */
package app.startup

class StartupLaunchBlock(private val viewModel: StartupViewModel) {
    suspend fun run() { viewModel.sdkInitOrchestrator.initSdk() }
}

/*
 * Watches the value that PresenterValueSupplier kind 1 reads from the view model and hands each
 * change to ResetCollector, together with the shared ids ref.
 */
package app.status

import androidx.compose.runtime.snapshotFlow
import app.scope.AnimatedSlider
import kotlin.jvm.internal.Ref

internal class StatusObserver(
    private val viewModel: AnimatedSlider,
    private val existingIdsRef: Ref.ObjectRef<List<String>?>
) {
    suspend fun run() {
        val existingIdsState = snapshotFlow(PresenterValueSupplier(kind = 1, host = viewModel))
        existingIdsState.collect(ResetCollector(existingIdsRef, viewModel))
    }
}

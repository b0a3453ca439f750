/*
 * Suspend step that passes o to PujaUiUtils.throwIfFailed, then hands the repository's dataStore
 * and a new PermissionGrantCounter built over that same repository to FlowUtils.withContext.
 */
package app.teltaza

import app.music.util.FlowUtils
import app.permission.tracker.NotificationPermissionManager
import app.permission.tracker.PermissionGrantCounter
import app.puja.common.PujaUiUtils

final class ElapsedTimeProvider(
    private val repository: NotificationPermissionManager,
) {

    suspend fun run(o: Any?) {
        PujaUiUtils.throwIfFailed(o)
        FlowUtils.withContext(
            repository.dataStore,
            PermissionGrantCounter(repository, null, 2),
        )
    }
}

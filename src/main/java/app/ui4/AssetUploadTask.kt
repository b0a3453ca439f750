/*
 * Handles one session asset under a permit limit shared with sibling tasks: it takes a semaphore
 * permit, passes a BoundTask built from the asset to BackgroundExecutor, then deletes the asset
 * from the session repository.
 */
package app.ui4

import app.notification.Resource
import app.options2.SessionMetadata
import repository.SessionRepository
import task.BoundTask
import util.BackgroundExecutor
import java.util.concurrent.Semaphore
import java.util.function.Supplier

class AssetUploadTask(
    private val semaphore: Semaphore,
    private val sessionRepository: SessionRepository,
    private val sessionMetadata: SessionMetadata,
    private val asset: Resource,
    private val owner: ErrorType2,
) : Supplier<Any> {
    override fun get() {
        try {
            semaphore.acquire()
            val task = BoundTask(asset, owner, sessionMetadata, 3)
            BackgroundExecutor.execute(task)
            sessionRepository.deleteAsset(
                sessionId = sessionMetadata.sessionId,
                assetId = asset.id,
                assetType = asset.type,
            )
        } finally {
            // Released in finally so a throwing execute or delete still frees the permit for the
            // other tasks.
            semaphore.release()
        }
    }
}

/*
 * Uploads a session's stored payloads in repeated rounds until none remain or the attempt limit is
 * reached. For non-lean sessions, each round first reconciles assets: it deletes those the backend
 * already has and hands the missing ones to AssetUploadTask futures. It then sends payloads
 * through owner's logoutCallback. A payload is deleted, and owner and ListenerRegistry listeners
 * are notified, only on a successful response.
 */
package app.ui4

import app.notification.WebResource
import events.ListenerRegistry
import app.options2.PayloadMetadata
import app.options2.SessionMetadata
import app.state.AssetCheck
import reporting.ErrorSource
import repository.SessionRepository
import service.ServiceLocator
import util.Logger2
import java.io.FileNotFoundException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Semaphore

class SessionUploadTask(
    private val owner: ErrorType2,
    private val sessionMetadata: SessionMetadata,
    private val sessionId: String,
    private val includeAll: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        val logoutCallback = owner.logoutCallback
        val currentTime = System.currentTimeMillis()
        val metadata = sessionMetadata
        val sessionTimestamp = metadata.timestamp
        val currentSessionId = metadata.sessionId
        // Sessions older than three days are not uploaded.
        if (sessionTimestamp < currentTime - 259_200_000L) return
        val lastCaptureTime = metadata.lastCaptureTime
        if (lastCaptureTime != null) {
            // Integer division truncates, so a capture 25.9 minutes ago yields 25 and proceeds
            // while 26 minutes returns; a null lastCaptureTime skips this check.
            val minutesSinceCapture = (currentTime - lastCaptureTime) / 60_000L
            if (minutesSinceCapture > 25) return
        }
        val sessionRepository = ServiceLocator
            .getRepository(metadata.projectKey, owner.context) as SessionRepository
        val payloads = sessionRepository.getPayloads(sessionId, includeAll)
        var attempts = 0
        var remainingPayloads: Collection<PayloadMetadata> = payloads
        // Post-increment compares before counting, so at most MAX_UPLOAD_ATTEMPTS rounds run, e.g.
        // attempts 0, 1, 2 for a limit of 3.
        while (remainingPayloads.isNotEmpty() && attempts++ < ErrorType2.MAX_UPLOAD_ATTEMPTS) {
            // compareBy on a Boolean puts false first, so non-lean payloads are tried before lean
            // ones in every round.
            val sortedPayloads = remainingPayloads.sortedWith(compareBy { it.isLean })

            // Upload the session's assets that the backend does not have yet.
            try {
                if (!metadata.isLean && owner.canUpload(metadata)) {
                    val assets = sessionRepository.getAssets(currentSessionId)
                    // A WebResource sends its id and url in the second and third slots, other
                    // resources only their id in the first.
                    val assetChecks = assets
                        .distinctBy { it.id }
                        .map { asset ->
                            if (asset is WebResource) {
                                AssetCheck(null, asset.id, asset.url, asset.type.ordinal)
                            } else {
                                AssetCheck(asset.id, null, null, asset.type.ordinal)
                            }
                        }
                    // Only ids mapped to false are kept as missing; an id absent from the returned
                    // map counts as present and is deleted below.
                    val missingAssets = logoutCallback
                        .checkAssets(metadata, assetChecks)
                        .filterValues { !it }
                    assets
                        .filter { !missingAssets.containsKey(it.id) }
                        .forEach { asset ->
                            sessionRepository.deleteAsset(
                                sessionId = currentSessionId,
                                assetId = asset.id,
                                assetType = asset.type,
                            )
                        }
                    // Permits cap the AssetUploadTask bodies at five concurrent runs on the common
                    // pool used by supplyAsync.
                    val assetSemaphore = Semaphore(5)
                    val assetUploadTasks = assets
                        .filter { missingAssets.containsKey(it.id) }
                        .map { asset ->
                            CompletableFuture.supplyAsync(
                                AssetUploadTask(
                                    semaphore = assetSemaphore,
                                    sessionRepository = sessionRepository,
                                    sessionMetadata = metadata,
                                    asset = asset,
                                    owner = owner,
                                )
                            )
                        }
                    // Blocks until the futures finish; the first failure in list order throws
                    // here, is logged below, and the payload loop still runs.
                    assetUploadTasks.forEach { it.get() }
                }
            } catch (e: Exception) {
                Logger2.error("Assets upload failed for session $currentSessionId with Error: $e.")
            }

            for (payload in sortedPayloads) {
                try {
                    Logger2.debug("Upload payload $payload.")

                    val isLean = metadata.isLean

                    // Once a lean payload sets metadata.isLean, later payloads skip this branch in
                    // every remaining round.
                    if (!isLean && !owner.canUpload(metadata)) {
                        if (payload.isLean) {
                            Logger2.warn(
                                "Convert session ${payload.sessionId} into lean as either maximum " +
                                    "daily network usage limit has been reached or session " +
                                    "did not get captured today."
                            )
                            metadata.isLean = true
                            sessionRepository.metadataStore.save(payload.sessionId, metadata)
                        } else {
                            Logger2.warn(
                                "Rest of session ${payload.sessionId} should be dropped as it is " +
                                    "not lean and either maximum daily network usage limit " +
                                    "has been reached or session did not get captured today."
                            )
                            // Skipped payloads are not deleted, so getPayloads returns them again
                            // next round.
                            continue
                        }
                    }

                    val headers = logoutCallback.upload(
                        metadata,
                        sessionRepository.readPayload(metadata.isLean, payload),
                    )

                    if (headers.isSuccessful) {
                        Logger2.debug("Uploaded payload $payload.")
                        // Only a successful response deletes the payload; a failed one stays
                        // stored for the next round.
                        sessionRepository.deletePayload(payload)
                        owner.onPayloadUploaded(headers, metadata)
                        ListenerRegistry.listeners.forEach { listener ->
                            listener.invoke(currentSessionId, headers)
                        }
                    } else {
                        Logger2.error("Uploading payload failed $payload.")
                    }
                } catch (e: Exception) {
                    // A FileNotFoundException is swallowed without a report; every other exception
                    // goes to errorReporter, and the loop moves on to the next payload.
                    if (e !is FileNotFoundException) {
                        owner.errorReporter.report(e, ErrorSource.UploadSession, null)
                    }
                }
            }
            // Re-reading lets the while condition stop once all payloads are deleted, or retry the
            // leftovers.
            remainingPayloads = sessionRepository.getPayloads(sessionId, includeAll)
        }
    }

}

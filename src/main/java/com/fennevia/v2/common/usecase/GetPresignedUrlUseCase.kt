package com.fennevia.v2.common.usecase

import com.fennevia.v2.mandirHome.ownGod.model.PresignedUrlResponse

/**
 * Asks the backend for a presigned upload URL for fileName at the given endpoint; null when none
 * is returned.
 */
interface GetPresignedUrlUseCase {
    suspend fun generatePresignedUrl(fileName: String, baseUrl: String): PresignedUrlResponse?
}

/*
 * Suspending lookup of a nullable PresignedUrlResponse for a file name and base URL.
 */
package com.fennevia.v2.common.repository

import com.fennevia.v2.mandirHome.ownGod.model.PresignedUrlResponse

interface GetPresignedUrlRepository {
    suspend fun generatePresignedUrl(fileName: String, baseUrl:String): PresignedUrlResponse?
}

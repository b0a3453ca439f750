/*
 * Asks the API service for a presigned URL and returns its nullable result; the service call takes
 * baseUrl first and fileName second.
 */
package com.fennevia.v2.common.repository

import com.fennevia.v2.mandirHome.ownGod.model.PresignedUrlResponse
import network.ApiClient

class GetPresignedUrlRepoImpl(private val apiClient: ApiClient): GetPresignedUrlRepository {
    override suspend fun generatePresignedUrl(fileName: String, baseUrl:String): PresignedUrlResponse? {
        return apiClient.getApiService().generatePresignedUrl(baseUrl, fileName)
    }

}

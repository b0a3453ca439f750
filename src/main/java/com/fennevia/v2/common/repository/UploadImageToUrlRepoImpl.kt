/*
 * Sends a prepared RequestBody with its MIME type to the given URL through the S3 service and
 * returns nothing.
 */
package com.fennevia.v2.common.repository

import network.ApiClient
import okhttp3.RequestBody

class UploadImageToUrlRepoImpl(private val apiClient: ApiClient): UploadImageToUrlRepository {
    override suspend fun uploadFile(mimeType: String, url: String, requestBody: RequestBody) {
        apiClient.getS3Service.uploadFile(mimeType, url, requestBody)
    }
}

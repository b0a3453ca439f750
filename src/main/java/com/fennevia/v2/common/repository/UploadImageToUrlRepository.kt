/*
 * Suspending upload of a request body, with its MIME type, to a URL.
 */
package com.fennevia.v2.common.repository

import okhttp3.RequestBody

interface UploadImageToUrlRepository {
    suspend fun uploadFile(mimeType: String, url: String, requestBody: RequestBody)
}

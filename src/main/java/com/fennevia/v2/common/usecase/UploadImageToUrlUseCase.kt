package com.fennevia.v2.common.usecase

import okhttp3.RequestBody

/**
 * Uploads requestBody to a presigned url (as got from [GetPresignedUrlUseCase]); the mimeType goes
 * with the body.
 */
interface UploadImageToUrlUseCase {
    suspend fun uploadFile(mimeType: String, url: String, requestBody: RequestBody)
}

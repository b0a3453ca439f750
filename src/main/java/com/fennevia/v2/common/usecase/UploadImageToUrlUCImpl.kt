/*
 * Implements UploadImageToUrlUseCase by forwarding mimeType, url and requestBody unchanged, in the
 * same order, to UploadImageToUrlRepository.uploadFile; any exception it throws reaches the
 * caller.
 */
package com.fennevia.v2.common.usecase

import com.fennevia.v2.common.repository.UploadImageToUrlRepository
import okhttp3.RequestBody

/**
 * Pure pass-through to the repository.
 */
class UploadImageToUrlUCImpl(private val uploadImageToUrlRepository: UploadImageToUrlRepository) : UploadImageToUrlUseCase {
    override suspend fun uploadFile(mimeType: String, url: String, requestBody: RequestBody) {
        uploadImageToUrlRepository.uploadFile(mimeType, url, requestBody)
    }
}

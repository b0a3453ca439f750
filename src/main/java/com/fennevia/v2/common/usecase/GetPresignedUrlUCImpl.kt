/*
 * Use case that forwards presigned URL requests to the repository in the same fileName, baseUrl
 * order and returns the nullable result directly.
 */
package com.fennevia.v2.common.usecase

import com.fennevia.v2.common.repository.GetPresignedUrlRepository
import com.fennevia.v2.mandirHome.ownGod.model.PresignedUrlResponse

class GetPresignedUrlUCImpl(private val getPresignedUrlRepository: GetPresignedUrlRepository):GetPresignedUrlUseCase {
    override suspend fun generatePresignedUrl(fileName: String, baseUrl:String): PresignedUrlResponse? {
        return getPresignedUrlRepository.generatePresignedUrl(fileName, baseUrl)
    }
}

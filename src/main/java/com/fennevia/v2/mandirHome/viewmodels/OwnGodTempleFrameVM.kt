/*
 * Offers the steps for putting up a user's own god image. It gives a LiveData that requests a
 * presigned URL for a file name. It also has suspend pass-throughs that upload a request body to a
 * URL and send an update map to the repository.
 */
package com.fennevia.v2.mandirHome.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.fennevia.v2.common.usecase.GetPresignedUrlUseCase
import com.fennevia.v2.common.usecase.UploadImageToUrlUseCase
import com.fennevia.v2.mandirHome.ownGod.model.PresignedUrlResponse
import com.fennevia.v2.mandirHome.repo.UploadYourOwnGodRepo
import network.Resource
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody

class OwnGodTempleFrameVM(
    private val uploadYourOwnGodRepo: UploadYourOwnGodRepo,
    private val presignedUrlUseCase: GetPresignedUrlUseCase,
    private val uploadImageToUrlUseCase: UploadImageToUrlUseCase
) : ViewModel() {

    fun generatePresignedUrl(fileName: String): LiveData<Resource<PresignedUrlResponse?>> {
        // The builder runs on the IO dispatcher once the LiveData has an active observer. Each
        // call builds a new LiveData and so makes its own request.
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                val result =
                    presignedUrlUseCase.generatePresignedUrl(fileName, "loki/external/v1/attachments/init")
                emit(Resource.success(result))
            } catch (e: Exception) {
                // Any exception becomes an error resource; a null message becomes the text "null".
                emit(Resource.error(e.message.toString()))
            }
        }
    }

    suspend fun updateUserOwnGod(map: HashMap<String, Any>) {
        uploadYourOwnGodRepo.updateUserOwnGod(map)
    }

    suspend fun uploadFile(mimeType: String, url: String, requestBody: RequestBody) {
        uploadImageToUrlUseCase.uploadFile(mimeType, url, requestBody)
    }

}

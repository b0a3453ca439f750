package network

import com.google.gson.JsonObject
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * File storage calls of the v2 screens (ApiClient.getS3Service): the upload of an own-god image to
 * the presigned URL the backend handed out, and the removal of an uploaded own-god image.
 */
interface S3Service {

    @PUT
    suspend fun uploadFile(
        @Header("Content-Type") mimeType: String,
        @Url url: String,
        @Body body: RequestBody
    ): Response<Unit>

    @DELETE("gw3/smbff/external/v1/mandir/own-god/{godId}")
    suspend fun deleteOwnGod(
        @Path("godId") newGodId: String,
        @Query("file_name") fileName: String
    ): Response<JsonObject>
}

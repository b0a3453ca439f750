package network

import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The intermediate sharing screen's call (ApiClient.getV2ServiceForShareScreen): the apps to offer
 * for sharing the content named by code.
 */
interface ShareScreenService {

    @POST("gw3/smbff/external/v1/share/{code}/apps")
    suspend fun getSharingApps(
        @Path("code") code: String,
        @Body body: IntermediateShareRequestBody
    ): Response<ShareAppResponse>
}

/*
 * Declares the Retrofit calls for the my-network feature: the landing config as LiveData, plus
 * suspend POSTs for registered contacts, contact properties and the sharing apps. The suspend
 * calls return raw Responses that callers must check.
 */
package network

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.mynetwork.model.configresponse.ConfigModel
import com.fennevia.v2.mynetwork.model.contactrequest.ContactNumbersRequestBody
import com.fennevia.v2.mynetwork.model.contactrequest.ContactRequestBody
import com.fennevia.v2.mynetwork.model.contactresponse.ContactModelResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The "my network" calls (ApiClient.getMyNetworkApiService()): the landing config, which of the
 * user's contacts are registered and their properties, and the share text for an invite URL.
 */
interface MyNetworkApiService {

    @GET("gw3/smbff/external/v1/my-network/config")
    fun getMyNetworkLandingConfig(): LiveData<ApiResponse<ResponseWrapper<ConfigModel>>>

    @POST("gw3/smbff/external/v1/my-network/contacts/registered")
    suspend fun getRegisteredUsers(@Body body: ContactRequestBody?): Response<ContactModelResponse>

    /**
     * Same null-body rule; the reply decodes to the same type as getRegisteredUsers.
     */
    @POST("gw3/smbff/external/v1/my-network/contacts/properties")
    suspend fun getUpdatedUserProperties(@Body body: ContactNumbersRequestBody?): Response<ContactModelResponse>

    /**
     * url is the whole target: absolute replaces the base URL, relative resolves against it. A
     * null url or body makes Retrofit throw before sending.
     */
    @POST
    suspend fun getSharingApps(
        @Url url: String?,
        @Body queryParams: IntermediateShareRequestBody?
    ): Response<ShareAppResponse?>
}

package network

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.profile.data.model.ProfileDataModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * The v2 profile calls (ApiClient.getService()): the signed-in user's profile page, a user's
 * details, and a partial update of them.
 */
interface UserService {

    @GET("gw3/smbff/external/v1/user/profile")
    fun getProfile(): LiveData<ApiResponse<ResponseWrapper<ProfileDataModel>>>

    @GET("gw3/smbff/external/v1/user/{userId}")
    fun getUserDetails(@Path("userId") userId: String): LiveData<ApiResponse<ResponseWrapper<UserDetails>>>

    @PATCH("gw3/smbff/external/v1/user/{userId}")
    suspend fun updateProfile(@Path("userId") userId: String, @Body body: HashMap<String, Any>): Response<Unit>
}

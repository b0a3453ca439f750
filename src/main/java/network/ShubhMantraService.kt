package network

import com.fennevia.v2.shubhmantra.model.ShubhMantraResponseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The mantra of the day (ApiClient.getShubhMantraService()), for the given current time.
 */
interface ShubhMantraService {

    @GET("gw3/smbff/external/v1/shubh-mantra")
    suspend fun getShubhMantraOfTheDay(@Query("current_time") currentTime: Long): Response<ShubhMantraResponseModel>
}

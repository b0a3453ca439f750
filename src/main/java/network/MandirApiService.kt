package network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The v2 mandir calls made to URLs the backend hands out (ApiClient.getMandirApiService()): a
 * notification's callback URL is hit once, its body ignored.
 */
interface MandirApiService {

    @GET
    fun callUrl(@Url url: String): Call<ResponseBody>
}

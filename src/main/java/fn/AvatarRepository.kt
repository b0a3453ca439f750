package fn

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.fennevia.v2.authentication.model.RefreshTokenBody
import com.fennevia.model.PaidAvatarsResponseData
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.kundali.data.model.KundliProfile
import com.google.gson.JsonElement
import network.ApiClient
import kotlinx.coroutines.Dispatchers
import network.Resource
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs the v2 one-off requests that sit outside a NetworkBoundResource and hands their outcome
 * back as LiveData<Resource<..>>: loading first, then success with the raw JSON body, or error
 * with the message and HTTP code.
 */
class AvatarRepository(private val apiClient: ApiClient) {

    /** The client behind the repository, for the calls the home makes itself (the strip cards' info). */
    val api: ApiClient get() = apiClient

    enum class RequestType {
        /** params[0]: RefreshTokenBody; answers the token envelope {"data": {"token": {..}}}. */
        GenerateAccessToken,
        /** No params; answers the occupation list of the occupation search. */
        UserOccupation,
        /** params[0]: the cards' config file name (the greeting screen's action, "config.json" by default); answers {"data": {..}}. */
        GreetingCards,
        /** params[0]: the PDF's full URL; answers the file's bytes (downloadPdf). */
        DownloadPDF,
        /** params[0]: the search text's request body (RequestBodyFactory.createBody); answers {"data": {"localities": [..], "total_result": ..}}. */
        LocalitiesSuggestions,
        /** params[0]: the KundliProfile to save; answers {"data": {..}}. */
        KundaliProfile,
        /** params[0]: the lyrics or article text file's URL; answers the file's bytes (fetchFile). */
        GetLyricsFile,
        /** No params; answers the home rashifal card's {"ralmetoInfo": {"data": {"zodiacs", "predictions"}}}. */
        RalmetoData
    }

    /** A request that takes no params. */
    fun fetchData(type: RequestType): LiveData<Resource<Any?>> = request(type, emptyList())

    fun request(type: RequestType, params: List<Any>): LiveData<Resource<Any?>> {
        val result = MutableLiveData<Resource<Any?>>(Resource.loading(null))
        val call: Call<JsonElement> = when (type) {
            RequestType.GenerateAccessToken -> apiClient.getApiService().generateAccessToken(params[0] as RefreshTokenBody)
            RequestType.UserOccupation -> apiClient.getApiService().getUserOccupations()
            RequestType.GreetingCards -> apiClient.getApiService().getGreetingCards(params[0] as String)
            RequestType.LocalitiesSuggestions -> apiClient.getApiService().getLocalitiesSuggestions(params[0] as RequestBody)
            RequestType.KundaliProfile -> apiClient.getApiService().addKundaliProfile(params[0] as KundliProfile)
            RequestType.RalmetoData -> apiClient.getApiService().getRalmetoData()
            RequestType.DownloadPDF, RequestType.GetLyricsFile -> throw IllegalArgumentException("$type answers bytes: use downloadPdf or fetchFile")
        }
        call.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    result.postValue(Resource.success(body))
                } else {
                    result.postValue(Resource.error(response.errorBody()?.string() ?: response.message(), null, response.code()))
                }
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                result.postValue(Resource.error(t.message, null, null))
            }
        })
        return result
    }

    /** The avatar collection's paid avatars (AvatarCollectionFragment): loading, then success with the PaidAvatarsResponseData, or error. */
    fun getPaidAvatars(isPaid: Boolean, imageSize: String, withInfo: Boolean): LiveData<Resource<Any?>> {
        val result = MutableLiveData<Resource<Any?>>(Resource.loading(null))
        apiClient.getApiService().getPaidAvatars(isPaid, imageSize, withInfo).enqueue(object : Callback<ResponseWrapper<PaidAvatarsResponseData>> {
            override fun onResponse(call: Call<ResponseWrapper<PaidAvatarsResponseData>>, response: Response<ResponseWrapper<PaidAvatarsResponseData>>) {
                val body = response.body()
                if (response.isSuccessful && body != null) result.postValue(Resource.success(body.data))
                else result.postValue(Resource.error(response.errorBody()?.string() ?: response.message(), null, response.code()))
            }

            override fun onFailure(call: Call<ResponseWrapper<PaidAvatarsResponseData>>, t: Throwable) {
                result.postValue(Resource.error(t.message, null, null))
            }
        })
        return result
    }

    /** A request that answers a file's raw bytes (DownloadPDF: params[0] is the URL); the observer reads and closes the body. */
    fun downloadPdf(type: RequestType, params: List<Any>): LiveData<Resource<ResponseBody>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = apiClient.getPdfService.getPdf(params[0] as String)
            val body = response.body()
            if (response.isSuccessful && body != null) emit(Resource.success(body))
            else emit(Resource.error(response.message(), null, response.code()))
        } catch (e: Exception) {
            emit(Resource.error(e.message, null, null))
        }
    }

    /** A request that answers a text file's raw bytes (GetLyricsFile: params[0] is the URL), fetched as downloadPdf fetches. */
    fun fetchFile(type: RequestType, params: List<Any>): LiveData<Resource<ResponseBody>> = downloadPdf(type, params)
}

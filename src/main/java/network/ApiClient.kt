package network

import android.content.Context
import app.preferences.AppPreferences
import com.fennevia.R
import com.fennevia.v2.common.api.LiveDataCallAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The Retrofit client of the v2 screens. The base URL is R.string.api_base_url; bodies are Gson;
 * calls may return LiveData<ApiResponse<..>> (for NetworkBoundResource), Call<..> or be suspend.
 * Every request to the API host carries the stored access token as a bearer token, once there is one.
 */
class ApiClient(private val context: Context, private val prefs: AppPreferences) {

    private val okHttpClient: OkHttpClient by lazy {
        val apiHost = context.getString(R.string.api_base_url).toHttpUrl().host
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                val accessToken = prefs.getString("access_token", "")
                if (accessToken.isNotEmpty() && chain.request().url.host == apiHost &&
                    !chain.request().url.encodedPath.contains("auth/refresh-token")) {
                    request.header("Authorization", "Bearer $accessToken")
                }
                chain.proceed(request.build())
            }
            .build()
    }

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(context.getString(R.string.api_base_url))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(LiveDataCallAdapterFactory())
            .build()
    }

    private val service: ApiService by lazy { retrofit.create(ApiService::class.java) }
    private val userService: UserService by lazy { retrofit.create(UserService::class.java) }
    private val mandirService: MandirApiService by lazy { retrofit.create(MandirApiService::class.java) }
    private val mantraService: ShubhMantraService by lazy { retrofit.create(ShubhMantraService::class.java) }
    private val myNetworkService: MyNetworkApiService by lazy { retrofit.create(MyNetworkApiService::class.java) }
    private val reminderService: ReminderApi by lazy { retrofit.create(ReminderApi::class.java) }
    private val mandirMusicService: MandirApi by lazy { retrofit.create(MandirApi::class.java) }
    private val songService: SongApi by lazy { retrofit.create(SongApi::class.java) }

    fun getApiService(): ApiService = service

    /** The same service under the name the older v2 screens call it by. */
    fun apiService(): ApiService = service

    /** The same service sending no user identity (no bearer token): the static home feed. */
    val getV2ServiceWOUserId: ApiService by lazy {
        retrofit.newBuilder()
            .client(okHttpClient.newBuilder().apply { interceptors().clear() }.build())
            .build()
            .create(ApiService::class.java)
    }

    /** The astrology service; [api] is the same service. */
    val api: AstroApi by lazy { retrofit.create(AstroApi::class.java) }

    fun api(): AstroApi = api

    fun getService(): UserService = userService

    fun getMandirApiService(): MandirApiService = mandirService

    fun getShubhMantraService(): ShubhMantraService = mantraService

    fun getMyNetworkApiService(): MyNetworkApiService = myNetworkService

    fun reminderApi(): ReminderApi = reminderService

    /** The older music player's calls (MusicRepository). */
    fun mandirApi(): MandirApi = mandirMusicService

    fun songApi(): SongApi = songService

    val getV2ConfigService: ConfigService by lazy { retrofit.create(ConfigService::class.java) }

    val getV2ServiceForShareScreen: ShareScreenService by lazy { retrofit.create(ShareScreenService::class.java) }

    /** Uploads to presigned URLs and own-god image removal. */
    val getS3Service: S3Service by lazy { retrofit.create(S3Service::class.java) }

    /** Downloads of library PDFs from their full URLs. */
    val getPdfService: PdfService by lazy { retrofit.create(PdfService::class.java) }
}

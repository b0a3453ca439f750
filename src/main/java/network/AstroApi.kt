/*
 * Declares the Retrofit endpoints for astrology: the astro profile, navagrah readings and
 * timeline, the subscription, astrologer bios, call ratings, kundli rewards and a call room's
 * heartbeat. Each path is relative, so it resolves against the base URL of the Retrofit instance
 * that builds this interface. Most calls return LiveData of ApiResponse over ResponseWrapper,
 * which Retrofit can only produce if a matching call adapter is registered there. endSubscription
 * is instead a suspend call giving the raw Response. heartBeat gives a Call that does nothing
 * until the caller executes or enqueues it.
 */
package network

import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.kundali.data.model.KundliRewardsResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroRatingResponse
import com.fennevia.v2.navagrah.data.model.NavagrahAstroBioModel
import com.fennevia.v2.navagrah.data.model.NavagrahModel
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse
import com.fennevia.v2.navagrah.data.model.SubscriptionModel
import com.fennevia.v2.navagrah.data.model.TimeLineModel
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The astrology calls of the v2 screens (ApiClient.api()): the user's astro profile, navagrah
 * readings and timeline, the astro subscription, astrologer bios and ratings, kundli rewards.
 */
interface AstroApi {

    /**
     * Sends the same GET and decodes the same type as getNavagrahProfile, so a change to this
     * endpoint has to be made in both.
     */
    @GET("gw3/smbff/external/v1/astro/profile")
    fun getProfile(): LiveData<ApiResponse<ResponseWrapper<NavagrahProfileModel>>>

    /**
     * Identical request to getProfile, kept under its own name for its callers.
     */
    @GET("gw3/smbff/external/v1/astro/profile")
    fun getNavagrahProfile(): LiveData<ApiResponse<ResponseWrapper<NavagrahProfileModel>>>

    /**
     * Same POST and types as createAstroProfile; the ProfileBody is serialised as the JSON body by
     * the registered converter.
     */
    @POST("gw3/smbff/external/v1/astro/profile")
    fun createProfile(@Body profile: ProfileBody): LiveData<ApiResponse<ResponseWrapper<ProfileResponse>>>

    /**
     * Identical to createProfile, so both need the same change if the endpoint moves.
     */
    @POST("gw3/smbff/external/v1/astro/profile")
    fun createAstroProfile(@Body profile: ProfileBody): LiveData<ApiResponse<ResponseWrapper<ProfileResponse>>>

    /**
     * With no path on the annotation, the whole target comes from url: a relative value resolves
     * against the base URL and an absolute one replaces it.
     */
    @PATCH
    fun updateProfile(@Url url: String, @Body profile: ProfileBody): LiveData<ApiResponse<ResponseWrapper<ProfileResponse>>>

    /**
     * profileId fills the path segment and is URL-encoded by Retrofit, so a slash in it stays
     * within the one segment.
     */
    @PATCH("gw3/smbff/external/v1/astro/profile/{profileId}")
    fun updateAstroProfile(
        @Path("profileId") profileId: String,
        @Body profile: ProfileBody
    ): LiveData<ApiResponse<ResponseWrapper<ProfileResponse>>>

    /**
     * The astroProfileId here is the profile id that the profile calls return, placed into the
     * path.
     */
    @GET("gw3/smbff/external/v1/astro/navagrah/{astroProfileId}")
    fun getNavagrah(@Path("astroProfileId") astroProfileId: String): LiveData<ApiResponse<ResponseWrapper<NavagrahModel>>>

    /**
     * Same profile id as getNavagrah, with /timeline appended to the path.
     */
    @GET("gw3/smbff/external/v1/astro/navagrah/{astroProfileId}/timeline")
    fun getNavagrahTimeLine(@Path("astroProfileId") astroProfileId: String): LiveData<ApiResponse<ResponseWrapper<TimeLineModel>>>

    /**
     * Reads the bio under the profile path, keyed by the same astroProfileId.
     */
    @GET("gw3/smbff/external/v1/astro/profile/{astroProfileId}/bio")
    fun getAstroDetails(@Path("astroProfileId") astroProfileId: String): LiveData<ApiResponse<ResponseWrapper<NavagrahAstroBioModel>>>

    /**
     * Takes no parameters, so the server decides which subscription to return, presumably from the
     * request headers.
     */
    @GET("gw3/smbff/external/v1/astro/subscription")
    fun getSubscription(): LiveData<ApiResponse<ResponseWrapper<SubscriptionModel>>>

    /**
     * Returns the raw Response, so the caller must check isSuccessful itself; the string map is
     * sent as the JSON object body.
     */
    @POST("gw3/smbff/external/v1/astro/subscription/{subscriptionId}/end")
    suspend fun endSubscription(
        @Path("subscriptionId") subscriptionId: String,
        @Body body: HashMap<String, String>
    ): Response<JsonObject>

    /**
     * Both callId and agentId fill path segments; an empty string leaves an empty segment in the
     * path.
     */
    @POST("gw3/smbff/external/v1/astro/calls/{callId}/agents/{agentId}/rating")
    fun submitRating(
        @Path("callId") callId: String,
        @Path("agentId") agentId: String,
        @Body body: AstroRatingRequest
    ): LiveData<ApiResponse<ResponseWrapper<AstroRatingResponse>>>

    /**
     * showV2 is sent as the query show_v2=value exactly as given, with no conversion.
     */
    @GET("gw3/smbff/external/v1/kundli/rewards")
    fun getKundaliData(@Query("show_v2") showV2: String): LiveData<ApiResponse<ResponseWrapper<KundliRewardsResponse>>>

    // HeartBeatService's heartbeat for a call's room (its reply's data is "CONNECTED" while the
    // room holds the call); the tree names no path for it, so this one follows the calls' paths.
    @POST("gw3/smbff/external/v1/astro/calls/rooms/{roomId}/heartbeat")
    fun heartBeat(@Path("roomId") roomId: String?): retrofit2.Call<ResponseWrapper<String>>
}

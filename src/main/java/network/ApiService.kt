/*
 * Declares the Retrofit endpoints that ApiClient turns into one ApiService. Every path resolves
 * against the base URL and goes through the OkHttp client whose interceptor adds the stored bearer
 * token for the API host, except on the refresh-token path. The return type decides how a call
 * runs: a Call is sent only when the caller executes or enqueues it, a suspend method runs in the
 * caller's coroutine, and a LiveData result comes from LiveDataCallAdapterFactory. The same
 * interface also backs getV2ServiceWOUserId, whose client has its interceptors cleared, so calls
 * through it carry no Authorization header. Several paths are declared twice with different result
 * or return types.
 */
package network

import androidx.lifecycle.LiveData
import com.fennevia.model.Card
import com.fennevia.model.EmptyResponse
import com.fennevia.model.FollowTempleRequestPayload
import com.fennevia.model.GodListModel
import com.fennevia.model.GodModel
import com.fennevia.model.PaidAvatarsResponseData
import com.fennevia.model.SelectGodListModel
import com.fennevia.model.LocalityData
import com.fennevia.rewards.model.UserDetails
import com.fennevia.rewards.model.UserDetailsResponseModel
import com.fennevia.v2.authentication.model.RefreshTokenBody
import com.fennevia.v2.calendar.daily.model.DailyCalendarResponse
import com.fennevia.v2.calendar.monthly.miniModel.MiniCalendarResponse
import com.fennevia.v2.calendar.monthly.model.MonthlyCalendarResponse
import com.fennevia.v2.chogadhiya.model.ChogadhiyaResponse
import com.fennevia.v2.chogadhiya.model.TomorrowChogadhiyaResponse
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.home.base.model.HomeResponse
import com.fennevia.v2.hora.model.HoraResponse
import com.fennevia.v2.kundali.data.model.KundliProfile
import com.fennevia.v2.hora.model.TomorrowHoraResponse
import com.fennevia.v2.library.data.model.LibTagsSummaryResponse
import com.fennevia.v2.library.data.model.LibraryArticleResponse
import com.fennevia.v2.library.data.model.LibraryDetailResponse
import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse
import com.fennevia.v2.library.data.model.LibraryTagById
import com.fennevia.v2.library.data.model.LibraryTagResponse
import com.fennevia.v2.m3u8.model.M3U8ResponseModel
import com.fennevia.v2.mandirHome.mandirLiveStories.model.MandirLiveStoryResponse
import com.fennevia.v2.mandirHome.mandirinfo.models.MandirInfo
import com.fennevia.v2.mandirHome.mandirLiveStories.model.PostReaction
import com.fennevia.v2.mandirHome.models.offeringsIcon.OfferingsIconModel
import com.fennevia.v2.mandirHome.models.uyog.OwnGodConfigResponse
import com.fennevia.v2.mandirHome.ownGod.model.PresignedUrlResponse
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroDetailsResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.CallDurationResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.EndCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.ExtendCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.InitiateCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.Reviews
import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.StartCallRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.StartCallResponse
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroFeedResponse
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstrologerDetailsResponse
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.AstroTransactionResponse
import com.fennevia.v2.monetisation.offerings.model.faqList.FaqResponse
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.OfferingsFeedStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsModel
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatPatchModel
import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.PoojaDeliveryStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.VideoFullfillmentIndicatorModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.postAstroDetails.PostAstroDetailsBody
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import com.fennevia.v2.monetisation.offerings.model.recommendations.PoojaRecommendationsResponse
import com.fennevia.v2.monetisation.offerings.model.recommendations.RecommendationsResponse
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.transactions.OfferingsTransactionsResponse
import com.fennevia.v2.monetisation.offerings.model.unreadcount.VideoUnWatchedCount
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.PoojaAddOnBody
import com.fennevia.v2.payment.data.model.RecommendationsBody
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.pip.data.model.FloatingVideoResponse
import com.fennevia.v2.sociallogin.data.model.SocialLoginRequestBody
import com.fennevia.v2.sociallogin.data.model.SocialLoginResponse
import com.fennevia.v2.socialNew.data.model.PostCommentRequestBody
import com.fennevia.v2.socialNew.data.model.PostCommentResponse
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentListResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse
import com.fennevia.v2.socialNew.data.model.SocialGetCommunityModel
import com.fennevia.v2.splash.data.model.ExperimentConfigResponse
import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse
import com.fennevia.v2.wallet.data.model.PassbookInfoModel
import com.fennevia.v2.wallet.data.model.WalletBalanceModel
import com.fennevia.v2.wallet.data.model.WalletInfoModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The backend calls of the v2 screens (returned by ApiClient.getApiService()). Paths are relative
 * to R.string.api_base_url. Methods returning LiveData<ApiResponse<ResponseWrapper<T>>> feed a
 * NetworkBoundResource; the envelope's payload stands under "data".
 */
interface ApiService {

    // Sign-in and user

    @POST("gw3/smbff/external/v1/auth/refresh-token")
    fun generateAccessToken(@Body body: RefreshTokenBody): Call<JsonElement>

    /**
     * Returns an untyped JsonElement, so the caller walks the JSON itself; like every Call here it
     * is single-use, and a retry needs clone().
     */
    @GET("gw3/smbff/external/v1/occupations")
    fun getUserOccupations(): Call<JsonElement>

    /**
     * The config value fills the {config} segment path-encoded, so a slash inside it is escaped
     * rather than starting a new segment.
     */
    @GET("gw3/smbff/external/v1/greeting-cards/{config}")
    fun getGreetingCards(@Path("config") config: String): Call<JsonElement>

    @GET("gw3/smbff/external/v1/ralmeto")
    fun getRalmetoData(): Call<JsonElement>

    @POST("gw3/smbff/external/v1/atlas/localities/suggestions")
    fun getLocalitiesSuggestions(@Body body: RequestBody): Call<JsonElement>

    /**
     * KundliProfile is written by Gson as the JSON body; the answer is read back untyped.
     */
    @POST("gw3/smbff/external/v1/kundli/profile")
    fun addKundaliProfile(@Body profile: KundliProfile): Call<JsonElement>

    /**
     * Returning Response means a rejected sign-in arrives as an unsuccessful status with
     * errorBody() instead of a thrown HttpException; only I/O failures throw. The interceptor's
     * refresh-token exclusion does not match this path, so a stored token is still attached.
     */
    @POST("gw3/smbff/external/v1/auth/social-login")
    suspend fun socialLogin(@Body body: SocialLoginRequestBody): Response<SocialLoginResponse>

    /**
     * Same GET path as getUserDetails below, but adapted to LiveData and parsed as a wrapped
     * UserDetails for the NetworkBoundResource flow.
     */
    @GET("gw3/smbff/external/v1/user/{userId}")
    fun getUserProfile(@Path("userId") userId: String): LiveData<ApiResponse<ResponseWrapper<UserDetails>>>

    /**
     * Same request as getUserProfile, parsed into UserDetailsResponseModel and returned as a
     * Response, so the coroutine caller checks isSuccessful itself.
     */
    @GET("gw3/smbff/external/v1/user/{userId}")
    suspend fun getUserDetails(@Path("userId") userId: String): Response<UserDetailsResponseModel>

    /**
     * PATCH on the same user path: Gson writes the map as one JSON object, so only the keys put in
     * it are sent, e.g. a map holding "name" to "A" gives {"name":"A"}. The Unit result means the
     * response content is not parsed.
     */
    @PATCH("gw3/smbff/external/v1/user/{userId}")
    suspend fun updateUserProfile(@Path("userId") userId: String, @Body body: HashMap<String, Any?>): Response<Unit>

    @GET("gw3/smbff/external/v1/experiment")
    fun getExperimentConfig(): LiveData<ApiResponse<ResponseWrapper<ExperimentConfigResponse>>>

    /**
     * DELETE on the path that the profile calls read and patch; the JsonElement result lets the
     * caller look at any body without a fixed model.
     */
    @DELETE("gw3/smbff/external/v1/user/{userId}")
    suspend fun deleteAccount(@Path("userId") userId: String): Response<JsonElement>

    /**
     * A Boolean query is written with toString, so getMenu(true) requests menu?english_mode=true
     * and false sends english_mode=false; the parameter is always present.
     */
    @GET("gw3/smbff/external/v1/menu")
    fun getMenu(@Query("english_mode") englishModeEnable: Boolean): LiveData<ApiResponse<ResponseWrapper<MenuDataModel>>>

    // Mandir

    @GET("gw3/smbff/external/v1/mandir/gods")
    fun getGodImages(
        @Query("variant") variant: String,
        @QueryMap godListMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<GodListModel>>>

    /**
     * Each entry of godListMap becomes its own query parameter in the map's iteration order, and
     * an empty map adds none. Unlike getGodImages above, no variant parameter is added unless the
     * map holds one.
     */
    @GET("gw3/smbff/external/v1/mandir/gods/selection")
    fun getSelectGodList(@QueryMap godListMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<SelectGodListModel>>>

    /**
     * A Call of the wrapped GodModel: nothing is sent until the caller executes or enqueues it,
     * and the god itself is read from the envelope's data.
     */
    @GET("gw3/smbff/external/v1/mandir/gods/{godId}")
    fun getGodById(@Path("godId") godId: String): Call<ResponseWrapper<GodModel>>

    /**
     * Three fixed query parameters in declaration order, e.g. isPaid true and withInfo false give
     * ?is_paid=true&image_size= followed by the given size &info=false.
     */
    @GET("gw3/smbff/external/v1/mandir/avatars/paid")
    fun getPaidAvatars(
        @Query("is_paid") isPaid: Boolean,
        @Query("image_size") imageSize: String,
        @Query("info") withInfo: Boolean
    ): Call<ResponseWrapper<PaidAvatarsResponseData>>

    /**
     * Here variant travels as an HTTP header, not as a query parameter as in getGodImages. The
     * argument godAvatarCode fills the {avatarId} segment, since Retrofit places path values by
     * annotation name, not by the Kotlin name.
     */
    @GET("gw3/smbff/external/v1/mandir/gods/{godId}/avatars/{avatarId}/tools")
    fun getTempleTools(
        @Header("variant") variant: String,
        @Path("godId") godId: String,
        @Path("avatarId") godAvatarCode: String
    ): LiveData<ApiResponse<ResponseWrapper<TempleToolCategoryResponse>>>

    /**
     * Combines a path value with a Gson body: templeId fills {templeId} and the payload is sent as
     * JSON.
     */
    @POST("gw3/smbff/external/v1/mandir/temples/{templeId}/follow")
    fun followTemple(
        @Path("templeId") templeId: String,
        @Body body: FollowTempleRequestPayload
    ): LiveData<ApiResponse<ResponseWrapper<EmptyResponse>>>

    @GET("gw3/smbff/external/v1/mandir/temples/{templeId}")
    fun getMandirInfo(@Path("templeId") templeId: String): LiveData<ApiResponse<ResponseWrapper<MandirInfo>>>

    @GET("gw3/smbff/external/v1/mandir/gods/{godId}/offerings-icon")
    fun getOfferingsIcon(@Path("godId") godId: String): LiveData<ApiResponse<ResponseWrapper<OfferingsIconModel>>>

    /**
     * The flag is always sent, as tutorial=true or tutorial=false.
     */
    @GET("gw3/smbff/external/v1/mandir/live-stories")
    fun getMandirLiveStory(@Query("tutorial") tutorialFlag: Boolean): LiveData<ApiResponse<ResponseWrapper<MandirLiveStoryResponse>>>

    /**
     * Response<JsonObject> keeps a non-2xx answer as a value rather than an exception, and the
     * result is read as an untyped object.
     */
    @POST("gw3/smbff/external/v1/mandir/live-stories/reaction")
    suspend fun postStoriesReaction(@Body body: PostReaction): Response<JsonObject>

    /**
     * HashMap<String, Any> lets the caller choose the fields; Gson serializes each value by its
     * runtime type, so the map's contents alone make up the JSON body.
     */
    @POST("gw3/smbff/external/v1/mandir/own-god")
    suspend fun updateUserOwnGod(@Body body: HashMap<String, Any>): Response<JsonObject>

    @GET("gw3/smbff/external/v1/mandir/own-god/config")
    fun getOwnGodConfig(@Query("key") key: String): LiveData<ApiResponse<ResponseWrapper<OwnGodConfigResponse>>>

    /** A mandir strip card's info, from the service its fetch_meta names, with its query params. */
    @GET
    suspend fun fetchCardInfo(@Url service: String, @QueryMap queryMap: Map<String, String>): ResponseWrapper<Card?>

    @GET
    suspend fun generatePresignedUrl(@Url url: String, @Query("file_name") fileName: String): PresignedUrlResponse?

    @GET("gw3/smbff/external/v1/atlas/localities/{id}")
    suspend fun getLocalityById(@Path("id") id: String): Response<JsonObject>

    /**
     * Same locality path as getLocalityById above; this one is parsed into LocalityData instead of
     * a raw JsonObject.
     */
    @GET("gw3/smbff/external/v1/atlas/localities/{id}")
    suspend fun getLocality(@Path("id") id: String): Response<LocalityData>

    /**
     * The payload type is nullable, so callers must handle a wrapper whose data is null.
     */
    @GET("gw3/smbff/external/v1/pip/floating-video")
    fun getFloatingVideo(): LiveData<ApiResponse<ResponseWrapper<FloatingVideoResponse?>>>

    /**
     * city_id selects the feed; through getApiService() the request carries the bearer token once
     * one is stored.
     */
    @GET("gw3/smbff/external/v1/home/feed")
    fun getHomeFeed(@Query("city_id") cityId: String): LiveData<ApiResponse<ResponseWrapper<HomeResponse>>>

    /**
     * Called through getV2ServiceWOUserId, whose client has its interceptors cleared, the request
     * carries no Authorization header; called through getApiService() it carries the token like
     * the other calls.
     */
    @GET("gw3/smbff/external/v1/home/static-feed")
    fun getStaticHomeFeed(@Query("city_id") cityId: String): LiveData<ApiResponse<ResponseWrapper<HomeResponse>>>

    /**
     * The query map is passed through unchanged, so the caller supplies every parameter; the today
     * and tomorrow calls differ only in path and result model.
     */
    @GET("gw3/smbff/external/v1/chogadhiya/today")
    fun getTodayChogadhiya(@QueryMap query: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<ChogadhiyaResponse>>>

    @GET("gw3/smbff/external/v1/chogadhiya/tomorrow")
    fun getTomorrowChogadhiya(@QueryMap query: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<TomorrowChogadhiyaResponse>>>

    /**
     * Same shape as the chogadhiya calls: a caller-built query map, with separate today and
     * tomorrow paths and models.
     */
    @GET("gw3/smbff/external/v1/hora/today")
    fun fetchTodayHora(@QueryMap query: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<HoraResponse>>>

    @GET("gw3/smbff/external/v1/hora/tomorrow")
    fun fetchTomorrowHora(@QueryMap query: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<TomorrowHoraResponse>>>

    /**
     * The daily, mini and monthly calendar calls share this shape, each with its own path and
     * response model.
     */
    @GET("gw3/smbff/external/v1/calendar/daily")
    fun getDailyCalendar(@QueryMap query: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<DailyCalendarResponse>>>

    @GET("gw3/smbff/external/v1/calendar/mini")
    fun getMiniCalendar(@QueryMap query: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<MiniCalendarResponse>>>

    @GET("gw3/smbff/external/v1/calendar/monthly")
    fun getMonthlyCalendar(@QueryMap query: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<MonthlyCalendarResponse>>>

    /**
     * The only path here under gw1/bffmpeg instead of gw3/smbff; it still resolves against the
     * same base URL and host, so the interceptor adds the bearer token. The Response return lets
     * the caller check the status before using the M3U8 data.
     */
    @GET("gw1/bffmpeg/external/v1/video/multi-res-m3u8")
    suspend fun fetchM3u8Data(@QueryMap query: Map<String, String>): Response<M3U8ResponseModel>

    // Library

    @GET("gw3/smbff/external/v1/library/feature-tags")
    fun getFeatureTag(): LiveData<ApiResponse<ResponseWrapper<LibraryFeatureTagResponse>>>

    @GET("gw3/smbff/external/v1/library/summary")
    fun getTagSummary(): LiveData<ApiResponse<ResponseWrapper<LibTagsSummaryResponse>>>

    /**
     * The tag fills {tag} path-encoded, so a tag containing a slash stays one segment.
     */
    @GET("gw3/smbff/external/v1/library/articles/{tag}")
    fun getArticle(@Path("tag") tag: String): LiveData<ApiResponse<ResponseWrapper<LibraryArticleResponse>>>

    /**
     * limit and page are strings written as given, e.g. ("20", "1") sends ?limit=20&page=1; the
     * caller tracks which page comes next.
     */
    @GET("gw3/smbff/external/v1/library/tags")
    fun getLibraryTags(@Query("limit") limit: String, @Query("page") page: String): LiveData<ApiResponse<ResponseWrapper<LibraryTagResponse>>>

    @GET("gw3/smbff/external/v1/library/tags/{tag}")
    fun getTagById(@Path("tag") tag: String): LiveData<ApiResponse<ResponseWrapper<LibraryTagById>>>

    /**
     * tag fills the path and the other four values are appended in declaration order: platform,
     * limit, page, format.
     */
    @GET("gw3/smbff/external/v1/library/tags/{tag}/articles")
    fun getLibraryDetail(
        @Path("tag") tag: String,
        @Query("platform") platform: String,
        @Query("limit") limit: String,
        @Query("page") page: String,
        @Query("format") format: String
    ): LiveData<ApiResponse<ResponseWrapper<LibraryDetailResponse>>>

    // Social

    @GET("gw3/smbff/external/v1/social/categories")
    fun getSocialCategories(): LiveData<ApiResponse<ResponseWrapper<SocialCategoriesResponse>>>

    /**
     * Both flags are always sent, each as true or false.
     */
    @GET("gw3/smbff/external/v1/social/communities")
    fun getCommunitiesDetail(
        @Query("user_subscription") userSubscription: Boolean,
        @Query("first_session") firstSession: Boolean
    ): LiveData<ApiResponse<ResponseWrapper<SocialDetailResponse>>>

    @GET("gw3/smbff/external/v1/social/communities/{tag}")
    fun getCommunityProfile(@Path("tag") tag: String): LiveData<ApiResponse<ResponseWrapper<SocialGetCommunityModel>>>

    /**
     * Join and leave are bodiless POSTs; with Response<JsonObject?>, body() is null for a non-2xx
     * status and errorBody() holds the answer instead.
     */
    @POST("gw3/smbff/external/v1/social/communities/{communityCode}/join")
    suspend fun joinCommunity(@Path("communityCode") communityCode: String): Response<JsonObject?>

    @POST("gw3/smbff/external/v1/social/communities/{communityCode}/leave")
    suspend fun leaveCommunity(@Path("communityCode") communityCode: String): Response<JsonObject?>

    /**
     * Same bodiless POST shape as join and leave, keyed by communityId.
     */
    @POST("gw3/smbff/external/v1/social/communities/{communityId}/last-visited")
    suspend fun lastVisited(@Path("communityId") communityId: String): Response<JsonObject?>

    /**
     * Two path values plus two string queries, e.g. limit "10" and page "2" append
     * ?limit=10&page=2.
     */
    @GET("gw3/smbff/external/v1/social/communities/{communityId}/messages/{messageId}/comments")
    fun getCommentList(
        @Path("communityId") communityId: String,
        @Path("messageId") messageId: String,
        @Query("limit") limit: String,
        @Query("page") page: String
    ): LiveData<ApiResponse<ResponseWrapper<SocialCommentListResponse>>>

    /**
     * The parameters are listed messageId first, but Retrofit places each by its annotation name,
     * so the URL is still communities/{communityId}/messages/{messageId}; swapping the arguments
     * at a call site swaps the segments.
     */
    @GET("gw3/smbff/external/v1/social/communities/{communityId}/messages/{messageId}")
    fun getMessageComment(
        @Path("messageId") messageId: String,
        @Path("communityId") communityId: String
    ): LiveData<ApiResponse<ResponseWrapper<SocialCommentRelationResponse>>>

    /**
     * Posts to the same comments path that getCommentList reads, with the comment as a Gson body.
     */
    @POST("gw3/smbff/external/v1/social/communities/{communityId}/messages/{messageId}/comments")
    suspend fun postComment(
        @Path("communityId") communityId: String,
        @Path("messageId") messageId: String,
        @Body body: PostCommentRequestBody
    ): Response<PostCommentResponse>

    /**
     * Deletion is addressed by commentId alone, without the community and message segments used
     * for listing and posting.
     */
    @DELETE("gw3/smbff/external/v1/social/comments/{commentId}")
    suspend fun deleteComment(@Path("commentId") commentId: String): Response<JsonObject?>

    // Wallet

    @GET("gw3/smbff/external/v1/wallet/info")
    fun getWalletInfo(): LiveData<ApiResponse<ResponseWrapper<WalletInfoModel>>>

    @GET("gw3/smbff/external/v1/wallet/balance")
    fun getWalletBalance(): LiveData<ApiResponse<ResponseWrapper<WalletBalanceModel>>>

    /**
     * Query order follows the declaration: filter, page, limit.
     */
    @GET("gw3/smbff/external/v1/wallet/passbook")
    fun getPassbookInfo(
        @Query("filter") filter: String,
        @Query("page") page: String,
        @Query("limit") limit: String
    ): LiveData<ApiResponse<ResponseWrapper<PassbookInfoModel>>>

    // Offerings

    @GET("gw3/smbff/external/v1/offerings/stores")
    fun getOfferingsStoreList(@QueryMap queryParamMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<OfferingsStoreListResponse>>>

    /**
     * The store, feed store, pooja store and services lists take only a caller-built query map, so
     * an empty map sends the bare path.
     */
    @GET("gw3/smbff/external/v1/offerings/feed/stores")
    fun getOfferingsFeedStoreList(@QueryMap queryParamMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<OfferingsFeedStoreListResponse>>>

    @GET("gw3/smbff/external/v1/offerings/pooja/stores")
    fun getPoojaStoreList(@QueryMap queryParamMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<OfferingsPoojaStoreListResponse>>>

    @GET("gw3/smbff/external/v1/offerings/services")
    fun getOfferingsServices(@QueryMap queryParamMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<OfferingsServicesResponse>>>

    /**
     * This call and getOfferingsProductListV1 below send the same v1 request with the same types;
     * getOfferingsProductListV2 and fetchProductList use the v2 path.
     */
    @GET("gw3/smbff/external/v1/offerings/stores/{storeId}/products")
    fun getOfferingsProductList(
        @Path("storeId") storeId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<OfferingsProductListResponse>>>

    @GET("gw3/smbff/external/v1/offerings/stores/{storeId}/products")
    fun getOfferingsProductListV1(
        @Path("storeId") storeId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<OfferingsProductListResponse>>>

    @GET("gw3/smbff/external/v2/offerings/stores/{storeId}/products")
    fun getOfferingsProductListV2(
        @Path("storeId") storeId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<OfferingsProductListResponse>>>

    /**
     * Same v2 request as getOfferingsProductListV2, returned as a Call instead of LiveData for
     * callers that execute or enqueue it themselves.
     */
    @GET("gw3/smbff/external/v2/offerings/stores/{storeId}/products")
    fun fetchProductList(
        @Path("storeId") storeId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): Call<ResponseWrapper<OfferingsProductListResponse>>

    @GET("gw3/smbff/external/v1/offerings/stores/{storeId}/mannat")
    fun getMannatDetails(
        @Path("storeId") storeId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<MannatDetailsResponse>>>

    /**
     * The answer comes back as a raw ResponseBody, skipping Gson; the body should be closed once
     * read.
     */
    @POST("gw3/smbff/external/v1/offerings/mannat")
    fun submitMannatDetails(@Body body: MannatDetailsModel): Call<ResponseBody>

    /**
     * PATCH keyed by mannatId; both mannat calls return Call, so nothing is sent until execute or
     * enqueue.
     */
    @PATCH("gw3/smbff/external/v1/offerings/mannat/{mannatId}")
    fun patchMannat(@Path("mannatId") mannatId: String, @Body body: MannatPatchModel): Call<ResponseBody>

    @GET("gw3/smbff/external/v1/offerings/faq")
    fun getFaq(@Query("page_name") pageName: String): LiveData<ApiResponse<ResponseWrapper<FaqResponse>>>

    /**
     * This call and loadOfferingsSteps below send the identical request,
     * offerings/steps?page_name=..., and share one result model.
     */
    @GET("gw3/smbff/external/v1/offerings/steps")
    fun getPaymentSuccessSteps(@Query("page_name") pageName: String): LiveData<ApiResponse<ResponseWrapper<OfferingsStepsResponse>>>

    @GET("gw3/smbff/external/v1/offerings/steps")
    fun loadOfferingsSteps(@Query("page_name") pageName: String): LiveData<ApiResponse<ResponseWrapper<OfferingsStepsResponse>>>

    @GET("gw3/smbff/external/v1/offerings/pooja/reorder")
    fun getReorderCard(@Query("page_type") pageType: String): LiveData<ApiResponse<ResponseWrapper<OfferingsPoojaReorderResponse>>>

    @GET("gw3/smbff/external/v1/offerings/orders/unwatched-video-count")
    fun getUnwatchedVideoCount(): LiveData<ApiResponse<ResponseWrapper<VideoUnWatchedCount>>>

    /**
     * Map-driven like getAstroTransactions further down, with its own path and model.
     */
    @GET("gw3/smbff/external/v1/offerings/transactions")
    fun getTransactions(@QueryMap queryMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<OfferingsTransactionsResponse>>>

    /**
     * orderId fills the path and the map adds the query; the pooja order and delivery calls below
     * follow the same shape.
     */
    @GET("gw3/smbff/external/v1/offerings/orders/{orderId}")
    fun getOrderStatus(
        @Path("orderId") orderId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<OfferingsOrderStatusResponse>>>

    @GET("gw3/smbff/external/v1/offerings/pooja/orders/{orderId}")
    fun getPoojaOrderStatus(
        @Path("orderId") orderId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<OfferingsPoojaOrderStatusResponse>>>

    @GET("gw3/smbff/external/v1/offerings/orders/{orderId}/delivery")
    fun getDeliveryDetails(
        @Path("orderId") orderId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<PoojaDeliveryStatusResponse>>>

    /**
     * A POST carrying RecommendationsBody as JSON, although the call reads data back like the GETs
     * around it.
     */
    @POST("gw3/smbff/external/v1/offerings/stores/{storeId}/recommendations")
    fun getRecommendations(
        @Path("storeId") storeId: String,
        @Body body: RecommendationsBody
    ): LiveData<ApiResponse<ResponseWrapper<RecommendationsResponse>>>

    @POST("gw3/smbff/external/v1/offerings/pooja/stores/{storeId}/add-ons")
    fun getPoojaRecommendations(
        @Path("storeId") storeId: String,
        @Body body: PoojaAddOnBody
    ): LiveData<ApiResponse<ResponseWrapper<PoojaRecommendationsResponse>>>

    /**
     * A suspend Response, so a failed report comes back as a non-2xx value rather than an
     * exception.
     */
    @POST("gw3/smbff/external/v1/offerings/orders/video-fulfillment")
    suspend fun postVideoFullfillmentIndicator(@Body body: VideoFullfillmentIndicatorModel): Response<JsonObject>

    // OfferingsPoojaUserDetailsBottomSheet's update of a booked puja's members, address and
    // prasad choice; the tree names no path for it, so this one follows the orders' paths.
    @PATCH("gw3/smbff/external/v1/offerings/orders/{orderId}/member-data")
    fun updateMemberData(
        @Path("orderId") orderId: String,
        @Body body: com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.UpdateMemberDataBody
    ): retrofit2.Call<ResponseBody>

    // Astrologers

    @GET("gw3/smbff/external/v1/astro/feed")
    fun getAstroFeed(@QueryMap queryParamMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<AstroFeedResponse>>>

    /**
     * agentId fills the path; the map adds any further query parameters.
     */
    @GET("gw3/smbff/external/v1/astro/agents/{agentId}")
    fun getAstroDetails(
        @Path("agentId") agentId: String,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<AstroDetailsResponse>>>

    /**
     * Takes both a Gson body and a query map; the map's entries go on the URL, not into the body.
     */
    @POST("gw3/smbff/external/v1/astro/details")
    fun postAstrologerDetails(
        @Body body: PostAstroDetailsBody,
        @QueryMap queryParamMap: Map<String, String>
    ): LiveData<ApiResponse<ResponseWrapper<AstrologerDetailsResponse>>>

    @GET("gw3/smbff/external/v1/astro/reviews")
    fun getAstroReviews(@QueryMap queryParamMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<Reviews>>>

    @GET("gw3/smbff/external/v1/astro/transactions")
    fun getAstroTransactions(@QueryMap queryMap: Map<String, String>): LiveData<ApiResponse<ResponseWrapper<AstroTransactionResponse>>>

    @POST("gw3/smbff/external/v1/astro/signature")
    fun getUserSignature(@Body body: SignatureRequest): LiveData<ApiResponse<ResponseWrapper<SignatureResponse>>>

    /**
     * The only LiveData call among the call endpoints; start, end, duration and extend below
     * return Call.
     */
    @POST("gw3/smbff/external/v1/astro/calls")
    fun initiateCall(@Body body: InitiateCallRequest): LiveData<ApiResponse<ResponseWrapper<InitiateCallResponse>>>

    /**
     * Each Call is single-use: executing or enqueueing it a second time throws
     * IllegalStateException, so a retry needs clone().
     */
    @POST("gw3/smbff/external/v1/astro/calls/start")
    fun startCall(@Body body: StartCallRequest): Call<ResponseWrapper<StartCallResponse>>

    @POST("gw3/smbff/external/v1/astro/calls/end")
    fun endCall(@Body body: EndCallRequest): Call<ResponseWrapper<EndCallResponse>>

    /**
     * callId is nullable in Kotlin, but Retrofit throws IllegalArgumentException when it builds a
     * request whose path value is null, so callers must pass a real id.
     */
    @GET("gw3/smbff/external/v1/astro/calls/{callId}/duration")
    fun getCallDuration(@Path("callId") callId: String?): Call<ResponseWrapper<CallDurationResponse>>

    /**
     * A bodiless POST; like getCallDuration it needs a non-null callId for the path.
     */
    @POST("gw3/smbff/external/v1/astro/calls/{callId}/extend")
    fun extendCallDuration(@Path("callId") callId: String?): Call<ResponseWrapper<ExtendCallResponse>>

    // Payments

    @POST("gw3/smbff/external/v1/payments/orders")
    fun placeOrder(@Body body: PlaceOrderBody): LiveData<ApiResponse<ResponseWrapper<PlaceOrderResponse>>>

    /**
     * getPayment and verifyPayment address the same {paymentId} resource and both parse
     * PostPaymentResponse.
     */
    @GET("gw3/smbff/external/v1/payments/{paymentId}")
    fun getPayment(@Path("paymentId") paymentId: String): LiveData<ApiResponse<ResponseWrapper<PostPaymentResponse>>>

    /**
     * POSTs to the verify sub-path of the payment that getPayment reads, with VerifyPaymentBody
     * written as JSON.
     */
    @POST("gw3/smbff/external/v1/payments/{paymentId}/verify")
    fun verifyPayment(
        @Path("paymentId") paymentId: String,
        @Body body: VerifyPaymentBody
    ): LiveData<ApiResponse<ResponseWrapper<PostPaymentResponse>>>
}

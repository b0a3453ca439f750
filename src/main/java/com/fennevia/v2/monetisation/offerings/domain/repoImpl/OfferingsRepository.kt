/*
 * Keeps the offerings cart in a local database and fetches offerings, astrologer, order and
 * payment data from the API, keeping a cached copy of each reply. Cart methods call productItemDao
 * on offeringsDatabase directly. Before writing, they normalise quantities, make a non-add-on
 * pooja replace the cart rows of its type, and then record the time in preferences. Each method
 * returning LiveData builds an anonymous NetworkBoundResource: createCall issues the request,
 * saveCallResult replaces the stored reply in an appDatabase DAO, and loadFromDb gives that DAO's
 * LiveData to observers. Every resource except getUserSignature returns true from shouldFetch, and
 * postVideoFullfillmentIndicator bypasses caching entirely.
 */
package com.fennevia.v2.monetisation.offerings.domain.repoImpl

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.monetisation.offerings.db.OfferingsDatabaseProvider
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AstroDetailsResponse
import com.fennevia.v2.monetisation.offerings.model.astroDetails.Reviews
import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureRequest
import com.fennevia.v2.monetisation.offerings.model.astroDetails.SignatureResponse
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroFeedResponse
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstrologerDetailsResponse
import com.fennevia.v2.monetisation.offerings.model.astroTransactions.AstroTransactionResponse
import com.fennevia.v2.monetisation.offerings.model.faqList.FaqResponse
import com.fennevia.v2.monetisation.offerings.model.feedStoreList.OfferingsFeedStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatDetailsResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.PoojaDeliveryStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatus.VideoFullfillmentIndicatorModel
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaReorderResponse
import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.OfferingsPoojaStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.postAstroDetails.PostAstroDetailsBody
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.monetisation.offerings.model.productList.OfferingsProductListResponse
import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.model.recommendations.PoojaRecommendationsResponse
import com.fennevia.v2.monetisation.offerings.model.recommendations.RecommendationsResponse
import com.fennevia.v2.monetisation.offerings.model.servicesModel.OfferingsServicesResponse
import com.fennevia.v2.monetisation.offerings.model.storeList.OfferingsStoreListResponse
import com.fennevia.v2.monetisation.offerings.model.transactions.OfferingsTransactionsResponse
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.PoojaAddOnBody
import com.fennevia.v2.payment.data.model.RecommendationsBody
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import app.preferences.AppPreferences
import retrofit2.Response
import network.ApiClient
import network.Resource
import java.util.HashMap
import kotlinx.coroutines.runBlocking

/**
 * Two databases are kept apart: appDatabase holds cached API replies through one DAO per endpoint,
 * while offeringsDatabase is used only for cart rows through productItemDao. prefs receives the
 * timestamp written by insertItem, and apiClient supplies the service used by every createCall.
 * The repository holds no state of its own between calls, so every result comes from these stores
 * or from the network.
 */
class OfferingsRepository constructor(
    val appDatabase: AppDatabaseProvider,
    private val offeringsDatabase: OfferingsDatabaseProvider,
    val apiClient: ApiClient,
    val prefs : AppPreferences

) {
    /**
     * Reads the same cart table as getAllItemsStatic, but through the DAO's non-suspend query, so
     * it can be called outside a coroutine.
     */
    fun getAllItems() = offeringsDatabase.productItemDao.getAllItems()

    /**
     * Suspend counterpart of getAllItems for reading the cart from inside a coroutine.
     */
    suspend fun getAllItemsStatic() =
        offeringsDatabase.productItemDao.getAllItemsStatic()

     /**
      * Unlike the two store lookups below, this accepts a null storeId and hands it straight to
      * the DAO query, which decides what a null matches.
      */
     fun getItemWithStoreId(storeId : String?) =
        offeringsDatabase.productItemDao.getItemsWithStoreId(storeId)

     /**
      * Takes the same storeId as getItemWithStoreId but calls the DAO's complementary query; the
      * filter itself is defined in the DAO.
      */
     fun getItemWithoutStoreId(storeId : String) =
        offeringsDatabase.productItemDao.getItemsWithoutStoreId(storeId)

     /**
      * Returns only product ids, as the DAO query selects them, rather than full cart rows.
      */
     fun getProductIdsWithStoreId(storeId : String) =
        offeringsDatabase.productItemDao.getProductIdsWithStoreId(storeId)

    /**
     * Adds a product to the cart after normalising its quantity, and changes the passed Product
     * object itself. Examples: an addedQuantity of -2 returns at once with nothing stored and no
     * timestamp; 0 is raised to 1 before insertion; 3 is stored as 3.
     */
    suspend fun insertItem(product:Product){
        // A negative quantity is rejected before any write, so the timestamp update at the end is
        // skipped as well.
        if(product.addedQuantity<0)
            return
        // Only values of zero or more reach this line, so it turns just 0 into 1 and every
        // inserted row carries at least one unit.
        if(product.addedQuantity<=0)
            product.addedQuantity = 1
        // Plain items are inserted as they are; every other type, including a null type, takes the
        // else branch.
        if(product.type == "item"){
            offeringsDatabase.productItemDao.insertItem(product)
        }
        else{
            // isAddOn is nullable, so only an explicit true counts as an add-on; both null and
            // false lead to the replacing path.
            if(product.isAddOn==true){
                offeringsDatabase.productItemDao.insertItem(product)
            }
            else{
                // A pooja item replaces the cart entries of the same type
                runBlocking {
                    // runBlocking holds the calling thread until the delete has finished, so the
                    // insert below cannot run before the old rows of this type are removed. A null
                    // type is turned into a non-null argument by the elvis fallback.
                    offeringsDatabase.productItemDao.deleteItemWithStoreType(product.type ?: "")
                }
                // Uses the DAO's pooja-specific insert instead of insertItem; how the two inserts
                // differ is defined in the DAO.
                offeringsDatabase.productItemDao.insertPoojaItem(product)
            }

        }
        // Every accepted insertion reaches this line after its database write and stores the
        // current wall-clock time in milliseconds under this key, with the value as the first
        // argument. A rejected negative quantity returns earlier and leaves the previous time in
        // place.
        prefs.putLong(
            System.currentTimeMillis(),
            "teltaza_cart_added_time"
        )
    }

    /**
     * The current count and the limit both come from the caller, not from the database, so the
     * caller must pass the row's present quantity. With batchSize 5, an addedQuantity of 4 leads
     * to one DAO increment, while 5 or more returns with no change.
     */
    suspend fun addItemQuantity(itemId: String, addedQuantity: Long, batchSize : Long) {
        if(addedQuantity>=batchSize)
            return
        // Only the id is passed, so the size of the increment is set by the DAO query.
        offeringsDatabase.productItemDao.addItemQuantity(itemId)
    }

    /**
     * Uses the caller's count to choose between removing and decrementing, so a decrement is
     * requested only when the count is at least 2. Examples: 1 deletes the row, 0 or a negative
     * value also deletes it, and 3 asks the DAO to decrement.
     */
    suspend fun reduceItemQuantity(itemId: String, addedQuantity: Long) {
        if(addedQuantity<=1)
            offeringsDatabase.productItemDao.deleteSingleItem(itemId)
        else
            offeringsDatabase.productItemDao.reduceItemQuantity(itemId)
    }

    /**
     * Removes one cart row whatever its quantity, through the same DAO call reduceItemQuantity
     * uses at a count of 1 or less.
     */
    suspend fun deleteItem(itemId: String) {
        offeringsDatabase.productItemDao.deleteSingleItem(itemId)
    }

    /**
     * Only the text is passed, with no item id, so the DAO query decides which cart rows receive
     * it.
     */
    suspend fun updateItem(prayerText: String){
        offeringsDatabase.productItemDao.updatePrayerText(prayerText)
    }

    /**
     * The storeId goes straight to the DAO's deletion query, which chooses the rows to remove; no
     * cart timestamp is touched.
     */
    suspend fun deleteItemsWithOutStoreId(storeId: String){
        offeringsDatabase.productItemDao.deleteItemsWithOutStoreId(storeId)
    }

    /**
     * Empties the cart rows in offeringsDatabase only. Cached replies in appDatabase stay, and the
     * cart time in prefs is not reset.
     */
    suspend fun deleteAllItems() {
        offeringsDatabase.productItemDao.deleteAllItems()
    }

    /**
     * agentId and the query map are used only by the API call. loadFromDb reads astroDetailsDao
     * without them, so the stored row is whichever reply was saved last, regardless of the agent
     * it came from.
     */
    fun loadAstroDetails(agentId: String, queryParamMap : HashMap<String, String>): LiveData<Resource<AstroDetailsResponse>> {
        return object :
            NetworkBoundResource<AstroDetailsResponse, AstroDetailsResponse>() {
            /**
             * When data is null, the old cache is kept and the method still returns true. When
             * data is present, the stored reply is deleted before the new one is inserted, so the
             * fresh reply takes its place.
             */
            override fun saveCallResult(item: ResponseWrapper<AstroDetailsResponse>): Boolean {
                item.data?.let {
                    appDatabase.astroDetailsDao.deleteResponse()
                    appDatabase.astroDetailsDao.insert(it)
                }
                return true
            }

            /**
             * Always true, so a request is made whatever the cache holds, including null when
             * nothing has been stored yet.
             */
            override fun shouldFetch(data: AstroDetailsResponse?): Boolean {
                return true
            }

            /**
             * Observers watch this DAO LiveData, so a reply saved by saveCallResult reaches them
             * through the database rather than straight from the network.
             */
            override fun loadFromDb(): LiveData<AstroDetailsResponse> =
                appDatabase.astroDetailsDao.getAll()

            /**
             * agentId and queryParamMap are captured by the anonymous object, so createCall sends
             * the values given to loadAstroDetails each time it runs.
             */
            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<AstroDetailsResponse>>> =
                apiClient.getApiService().getAstroDetails(agentId, queryParamMap)

            /**
             * Only delegates to the base implementation, so it behaves exactly as if the override
             * were absent.
             */
            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Sends a request body instead of an id, and caches the reply in astrologerDetailsDao with the
     * same delete-then-insert step as the other resources.
     */
    fun loadAstrologerDetails(
        postOrderBody : PostAstroDetailsBody,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<AstrologerDetailsResponse>> {
        return object :
            NetworkBoundResource<AstrologerDetailsResponse, AstrologerDetailsResponse>() {
            override fun saveCallResult(item: ResponseWrapper<AstrologerDetailsResponse>): Boolean {
                item.data?.let {
                    appDatabase.astrologerDetailsDao.deleteResponse()
                    appDatabase.astrologerDetailsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: AstrologerDetailsResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<AstrologerDetailsResponse> =
                appDatabase.astrologerDetailsDao.getAll()

            /**
             * The body object is captured by reference, so any change made to postOrderBody before
             * createCall runs is included in the request.
             */
            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<AstrologerDetailsResponse>>> =
                apiClient.getApiService().postAstrologerDetails(postOrderBody, queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * The query map is the only input. Its reply is cached in astroFeedDao, separate from the
     * astrologer detail tables, so a feed refresh does not replace them.
     */
    fun loadAstroFeed(queryParamMap : HashMap<String, String>): LiveData<Resource<AstroFeedResponse>> {
        return object :
            NetworkBoundResource<AstroFeedResponse, AstroFeedResponse>() {
            /**
             * A reply with null data leaves the previously stored feed in astroFeedDao.
             */
            override fun saveCallResult(item: ResponseWrapper<AstroFeedResponse>): Boolean {
                item.data?.let {
                    appDatabase.astroFeedDao.deleteResponse()
                    appDatabase.astroFeedDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: AstroFeedResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<AstroFeedResponse> =
                appDatabase.astroFeedDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<AstroFeedResponse>>> =
                apiClient.getApiService().getAstroFeed(queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Reviews are cached in their own astroReviewsDao table, so loading reviews does not overwrite
     * the cached astrologer details.
     */
    fun loadAstroReviews(queryParamMap : HashMap<String, String>): LiveData<Resource<Reviews>> {
        return object :
            NetworkBoundResource<Reviews, Reviews>() {
            override fun saveCallResult(item: ResponseWrapper<Reviews>): Boolean {
                item.data?.let {
                    appDatabase.astroReviewsDao.deleteResponse()
                    appDatabase.astroReviewsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: Reviews?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<Reviews> =
                appDatabase.astroReviewsDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<Reviews>>> =
                apiClient.getApiService().getAstroReviews(queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Uses offeringsTransactionsDao, which is separate from the astroTransactionsDao used by
     * loadAstroTransactions, so the two transaction lists never overwrite each other.
     */
    fun loadTransactions(queryMap: HashMap<String, String>): LiveData<Resource<OfferingsTransactionsResponse>> {
        return object :
            NetworkBoundResource<OfferingsTransactionsResponse, OfferingsTransactionsResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsTransactionsResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsTransactionsDao.deleteResponse()
                    appDatabase.offeringsTransactionsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsTransactionsResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsTransactionsResponse> =
                appDatabase.offeringsTransactionsDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsTransactionsResponse>>> =
                apiClient.getApiService().getTransactions(queryMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * The same flow as loadTransactions, but with its own API call and its own cache table.
     */
    fun loadAstroTransactions(queryMap: HashMap<String, String>): LiveData<Resource<AstroTransactionResponse>> {
        return object :
            NetworkBoundResource<AstroTransactionResponse, AstroTransactionResponse>() {
            override fun saveCallResult(item: ResponseWrapper<AstroTransactionResponse>): Boolean {
                item.data?.let {
                    appDatabase.astroTransactionsDao.deleteResponse()
                    appDatabase.astroTransactionsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: AstroTransactionResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<AstroTransactionResponse> =
                appDatabase.astroTransactionsDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<AstroTransactionResponse>>> =
                apiClient.getApiService().getAstroTransactions(queryMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * orderId picks the delivery record at the API. The poojaDeliveryDetailsDao cache is read
     * without it, so it holds the delivery reply saved last.
     */
    fun loadDeliveryDetails(
        orderId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<PoojaDeliveryStatusResponse>> {
        return object : NetworkBoundResource<PoojaDeliveryStatusResponse, PoojaDeliveryStatusResponse>() {
            override fun saveCallResult(item: ResponseWrapper<PoojaDeliveryStatusResponse>): Boolean {
                item.data?.let {
                    appDatabase.poojaDeliveryDetailsDao.deleteResponse()
                    appDatabase.poojaDeliveryDetailsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: PoojaDeliveryStatusResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<PoojaDeliveryStatusResponse> =
                appDatabase.poojaDeliveryDetailsDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PoojaDeliveryStatusResponse>>> =
                apiClient.getApiService().getDeliveryDetails(orderId, queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * pageName is sent to the API, but the faqDao cache is read without a page name, so one stored
     * FAQ reply is shared by every page.
     */
    fun loadFaq(pageName: String): LiveData<Resource<FaqResponse>> {
        return object : NetworkBoundResource<FaqResponse, FaqResponse>() {
            override fun saveCallResult(item: ResponseWrapper<FaqResponse>): Boolean {
                item.data?.let {
                    appDatabase.faqDao.deleteResponse()
                    appDatabase.faqDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: FaqResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<FaqResponse> = appDatabase.faqDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<FaqResponse>>> =
                apiClient.getApiService().getFaq(pageName)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * storeId and the map go only to the request, and the reply replaces the stored mannat
     * details.
     */
    fun loadMannatDetails(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<MannatDetailsResponse>> {
        return object :
            NetworkBoundResource<MannatDetailsResponse, MannatDetailsResponse>() {
            override fun saveCallResult(item: ResponseWrapper<MannatDetailsResponse>): Boolean {
                item.data?.let {
                    appDatabase.mannatDetailsDao.deleteResponse()
                    appDatabase.mannatDetailsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: MannatDetailsResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<MannatDetailsResponse> =
                appDatabase.mannatDetailsDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<MannatDetailsResponse>>> =
                apiClient.getApiService().getMannatDetails(storeId, queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Unlike the other resources, this save depends on the content of the reply as well as on
     * whether data is present.
     */
    fun loadOfferingsFeedStoreList(queryParamMap: HashMap<String, String>): LiveData<Resource<OfferingsFeedStoreListResponse>> {
        return object : NetworkBoundResource<OfferingsFeedStoreListResponse, OfferingsFeedStoreListResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsFeedStoreListResponse>): Boolean {
                item.data?.let {
                    // A reply is cached only when its cards list is non-null. A reply without
                    // cards leaves the previous list in place for loadFromDb, and null data skips
                    // saving entirely.
                    if(it.cards != null){
                        appDatabase.offeringsFeedStoreListDao.deleteResponse()
                        appDatabase.offeringsFeedStoreListDao.insert(it)
                    }
                }
                return true
            }

            override fun shouldFetch(data: OfferingsFeedStoreListResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsFeedStoreListResponse> = appDatabase.offeringsFeedStoreListDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsFeedStoreListResponse>>> {
                return apiClient.getApiService().getOfferingsFeedStoreList(queryParamMap)
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * storeId is sent to the API, and the product list reply replaces the cached one in
     * offeringsProductListDao.
     */
    fun loadOfferingsProductsList(
        storeId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsProductListResponse>> {
        return object :
            NetworkBoundResource<OfferingsProductListResponse, OfferingsProductListResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsProductListResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsProductListDao.deleteResponse()
                    appDatabase.offeringsProductListDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsProductListResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsProductListResponse> =
                appDatabase.offeringsProductListDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsProductListResponse>>> =
                apiClient.getApiService().getOfferingsProductList(storeId, queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Services are cached in offeringsServicesDao and refreshed from the query map on every call.
     */
    fun loadOfferingsServices(queryParamMap: HashMap<String, String>): LiveData<Resource<OfferingsServicesResponse>> {
        return object :
            NetworkBoundResource<OfferingsServicesResponse, OfferingsServicesResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsServicesResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsServicesDao.deleteResponse()
                    appDatabase.offeringsServicesDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsServicesResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsServicesResponse> =
                appDatabase.offeringsServicesDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsServicesResponse>>> =
                apiClient.getApiService().getOfferingsServices(queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * The general store list, cached apart from the feed and pooja store lists, each of which has
     * its own DAO.
     */
    fun loadOfferingsStoreList(queryParamMap: HashMap<String, String>): LiveData<Resource<OfferingsStoreListResponse>> {
        return object :
            NetworkBoundResource<OfferingsStoreListResponse, OfferingsStoreListResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsStoreListResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsStoreListDao.deleteResponse()
                    appDatabase.offeringsStoreListDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsStoreListResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsStoreListResponse> =
                appDatabase.offeringsStoreListDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsStoreListResponse>>> {
                return apiClient.getApiService().getOfferingsStoreList(queryParamMap)
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * orderId goes to the API; the reply replaces the entry in offeringsOrderStatusDao, which is
     * separate from the pooja order status table.
     */
    fun loadOrderStatus(
        orderId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsOrderStatusResponse>> {
        return object :
            NetworkBoundResource<OfferingsOrderStatusResponse, OfferingsOrderStatusResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsOrderStatusResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsOrderStatusDao.deleteResponse()
                    appDatabase.offeringsOrderStatusDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsOrderStatusResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsOrderStatusResponse> =
                appDatabase.offeringsOrderStatusDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsOrderStatusResponse>>> =
                apiClient.getApiService().getOrderStatus(orderId, queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Pooja order status has its own table, so this call and loadOrderStatus do not overwrite each
     * other's cache.
     */
    fun loadOrderStatusPooja(
        orderId: String,
        queryParamMap: HashMap<String, String>
    ): LiveData<Resource<OfferingsPoojaOrderStatusResponse>> {
        return object :
            NetworkBoundResource<OfferingsPoojaOrderStatusResponse, OfferingsPoojaOrderStatusResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsPoojaOrderStatusResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsPoojaOrderStatusDao.deleteResponse()
                    appDatabase.offeringsPoojaOrderStatusDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsPoojaOrderStatusResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsPoojaOrderStatusResponse> =
                appDatabase.offeringsPoojaOrderStatusDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsPoojaOrderStatusResponse>>> =
                apiClient.getApiService().getPoojaOrderStatus(orderId, queryParamMap)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * pageName is the only request argument, and the steps reply replaces the entry in
     * offeringsStepsDao.
     */
    fun loadPaymentSuccessSteps(pageName: String): LiveData<Resource<OfferingsStepsResponse>> {
        return object : NetworkBoundResource<OfferingsStepsResponse, OfferingsStepsResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsStepsResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsStepsDao.deleteResponse()
                    appDatabase.offeringsStepsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsStepsResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsStepsResponse> =
                appDatabase.offeringsStepsDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsStepsResponse>>> =
                apiClient.getApiService().getPaymentSuccessSteps(pageName)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Posts a PoojaAddOnBody for the store; the reply goes to offeringsPoojaRecommendationsDao,
     * apart from the table used by loadRecommendations.
     */
    fun loadPoojaRecommendations(
        storeId: String,
        itemList: PoojaAddOnBody
    ): LiveData<Resource<PoojaRecommendationsResponse>> {
        return object :
            NetworkBoundResource<PoojaRecommendationsResponse, PoojaRecommendationsResponse>() {
            override fun saveCallResult(item: ResponseWrapper<PoojaRecommendationsResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsPoojaRecommendationsDao.deleteResponse()
                    appDatabase.offeringsPoojaRecommendationsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: PoojaRecommendationsResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<PoojaRecommendationsResponse> =
                appDatabase.offeringsPoojaRecommendationsDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PoojaRecommendationsResponse>>> =
                apiClient.getApiService().getPoojaRecommendations(storeId, itemList)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * The pooja store list is cached in its own table, so it does not replace the general store
     * list.
     */
    fun loadPoojaStoreList(queryParamMap: HashMap<String, String>): LiveData<Resource<OfferingsPoojaStoreListResponse>> {
        return object :
            NetworkBoundResource<OfferingsPoojaStoreListResponse, OfferingsPoojaStoreListResponse>() {
            override fun saveCallResult(item: ResponseWrapper<OfferingsPoojaStoreListResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsPoojaStoreListDao.deleteResponse()
                    appDatabase.offeringsPoojaStoreListDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsPoojaStoreListResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsPoojaStoreListResponse> =
                appDatabase.offeringsPoojaStoreListDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsPoojaStoreListResponse>>> {
                return apiClient.getApiService().getPoojaStoreList(queryParamMap)
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Posts a RecommendationsBody for the store, and the reply replaces the entry in
     * offeringsRecommendationsDao.
     */
    fun loadRecommendations(
        storeId: String,
        itemList: RecommendationsBody
    ): LiveData<Resource<RecommendationsResponse>> {
        return object :
            NetworkBoundResource<RecommendationsResponse, RecommendationsResponse>() {
            override fun saveCallResult(item: ResponseWrapper<RecommendationsResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsRecommendationsDao.deleteResponse()
                    appDatabase.offeringsRecommendationsDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: RecommendationsResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<RecommendationsResponse> =
                appDatabase.offeringsRecommendationsDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<RecommendationsResponse>>> =
                apiClient.getApiService().getRecommendations(storeId, itemList)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * pageType is sent to the API, and the reorder card reply replaces the entry in
     * offeringsReorderCardDao.
     */
    fun loadReorderCard(pageType: String): LiveData<Resource<OfferingsPoojaReorderResponse>> {
        return object: NetworkBoundResource<OfferingsPoojaReorderResponse, OfferingsPoojaReorderResponse>(){
            override fun saveCallResult(item: ResponseWrapper<OfferingsPoojaReorderResponse>): Boolean {
                item.data?.let {
                    appDatabase.offeringsReorderCardDao.deleteResponse()
                    appDatabase.offeringsReorderCardDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: OfferingsPoojaReorderResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<OfferingsPoojaReorderResponse> =
                appDatabase.offeringsReorderCardDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsPoojaReorderResponse>>> =
                apiClient.getApiService().getReorderCard(pageType)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Placing an order uses the same cache flow. Because shouldFetch is always true, each resource
     * built here sends the order body to the API, and the reply is read back through
     * placeOrderDao.
     */
    fun placeOrder(placeOrderBody: PlaceOrderBody): LiveData<Resource<PlaceOrderResponse>> {
        return object :
            NetworkBoundResource<PlaceOrderResponse, PlaceOrderResponse>() {
            override fun saveCallResult(item: ResponseWrapper<PlaceOrderResponse>): Boolean {
                item.data?.let {
                    appDatabase.placeOrderDao.deleteResponse()
                    appDatabase.placeOrderDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: PlaceOrderResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<PlaceOrderResponse> =
                appDatabase.placeOrderDao.getAll() as LiveData<PlaceOrderResponse>

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PlaceOrderResponse>>> =
                apiClient.getApiService().placeOrder(placeOrderBody)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Shares postPaymentDao with postVerifyPayment, so observers of either method see whichever
     * reply was saved last.
     */
    fun getPaymentRecord(paymentId: String): LiveData<Resource<PostPaymentResponse>> {
        return object :
            NetworkBoundResource<PostPaymentResponse, PostPaymentResponse>() {
            override fun saveCallResult(item: ResponseWrapper<PostPaymentResponse>): Boolean {
                item.data?.let {
                    appDatabase.postPaymentDao.deleteResponse()
                    appDatabase.postPaymentDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: PostPaymentResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<PostPaymentResponse> =
                appDatabase.postPaymentDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PostPaymentResponse>>> =
                apiClient.getApiService().getPayment(paymentId)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Unlike the other resources, this one fetches only when the cache lacks a signature, and it
     * does not override onFetchFailed, so the base failure handling applies.
     */
    fun getUserSignature(signature : SignatureRequest): LiveData<Resource<SignatureResponse>> {
        return object :
            NetworkBoundResource<SignatureResponse, SignatureResponse>() {
            override fun saveCallResult(item: ResponseWrapper<SignatureResponse>): Boolean {
                item.data?.let {
                    appDatabase.signatureDao.deleteResponse()
                    appDatabase.signatureDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: SignatureResponse?): Boolean {
                // Fetches when nothing is cached or the cached new_sig is null. Examples: a stored
                // row with a non-null new_sig means no request is made; a null data gives a null
                // data?.new_sig, so a request is made.
                return data?.new_sig==null
            }

            override fun loadFromDb(): LiveData<SignatureResponse> =
                appDatabase.signatureDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<SignatureResponse>>> =
                apiClient.getApiService().getUserSignature(signature)
        }.asLiveData()
    }

    /**
     * Sends the payment id and verification body; the reply replaces whatever getPaymentRecord
     * stored in postPaymentDao.
     */
    fun postVerifyPayment(paymentId: String, verifyPaymentBody : VerifyPaymentBody): LiveData<Resource<PostPaymentResponse>> {
        return object :
            NetworkBoundResource<PostPaymentResponse, PostPaymentResponse>() {
            override fun saveCallResult(item: ResponseWrapper<PostPaymentResponse>): Boolean {
                item.data?.let {
                    appDatabase.postPaymentDao.deleteResponse()
                    appDatabase.postPaymentDao.insert(it)
                }
                return true
            }

            override fun shouldFetch(data: PostPaymentResponse?): Boolean {
                return true
            }

            override fun loadFromDb(): LiveData<PostPaymentResponse> =
                appDatabase.postPaymentDao.getAll()

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PostPaymentResponse>>> =
                apiClient.getApiService().verifyPayment(paymentId, verifyPaymentBody)

            override fun onFetchFailed() {
                super.onFetchFailed()
            }
        }.asLiveData()
    }

    /**
     * Direct suspend call with no caching. The Response is returned to the caller as-is, and
     * nothing is written to either database.
     */
    suspend fun postVideoFullfillmentIndicator(videoFullfillmentIndicatorModel : VideoFullfillmentIndicatorModel): Response<JsonObject> {
        // No try block surrounds the call, so any exception it throws reaches the calling
        // coroutine.
        return apiClient.getApiService().postVideoFullfillmentIndicator(videoFullfillmentIndicatorModel)
    }

}

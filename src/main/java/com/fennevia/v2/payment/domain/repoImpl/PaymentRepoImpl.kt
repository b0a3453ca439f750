/*
 * Implements the payment repository by building one NetworkBoundResource per request, pairing an
 * API call with a Room query. Every resource fetches on each call, and on a response with non-null
 * data it deletes the stored row and inserts the new one. Order responses and payment responses
 * use separate DAOs, while verifyPayment and getPayment share postPaymentDao, so whichever ran
 * last replaces what the other cached.
 */
package com.fennevia.v2.payment.domain.repoImpl

import android.content.Context
import androidx.lifecycle.LiveData
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.NetworkBoundResource
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.monetisation.offerings.model.getOfferingsSteps.OfferingsStepsResponse
import com.fennevia.v2.monetisation.offerings.model.postPayment.PostPaymentResponse
import com.fennevia.v2.payment.data.model.PlaceOrderBody
import com.fennevia.v2.payment.data.model.VerifyPaymentBody
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse
import com.fennevia.v2.payment.data.repository.PaymentRepo
import app.preferences.AppPreferences
import network.ApiClient
import network.Resource

class PaymentRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
    private val prefsInstance: AppPreferences,
    private val context: Context
) : PaymentRepo {

    /**
     * pageName is sent only to the API; loadFromDb ignores it, so the cached steps read back are
     * not filtered by page.
     */
    override fun loadPaymentSuccessSteps(pageName: String): LiveData<Resource<OfferingsStepsResponse?>> {
        return object :
            NetworkBoundResource<OfferingsStepsResponse?, OfferingsStepsResponse>() {

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<OfferingsStepsResponse>>> {
                return apiClient.apiService().loadOfferingsSteps(pageName)
            }

            override fun loadFromDb(): LiveData<OfferingsStepsResponse?> {
                // The cast adapts the DAO's return type to LiveData of the nullable response,
                // which is the base class's first type argument.
                return appDatabase.offeringsStepsDao.getAll() as LiveData<OfferingsStepsResponse?>
            }

            /**
             * Adds nothing to the base behaviour; failure handling stays in NetworkBoundResource.
             */
            override fun onFetchFailed() {
                super.onFetchFailed()
            }

            /**
             * When data is null, the delete is skipped and the earlier cached row stays; true is
             * returned in both cases.
             */
            override fun saveCallResult(item: ResponseWrapper<OfferingsStepsResponse>): Boolean {
                if (item.data != null) {
                    appDatabase.offeringsStepsDao.deleteResponse()
                    appDatabase.offeringsStepsDao.insert(item.data)
                }
                return true
            }

            /**
             * Fetching even when cached steps exist means the steps are requested again on every
             * call.
             */
            override fun shouldFetch(data: OfferingsStepsResponse?): Boolean = true
        }.asLiveData()
    }

    /**
     * Sends the order body to the API and reads back from placeOrderDao, whose stored row is
     * replaced only when the response carries data.
     */
    override fun placeOrderAPI(placeOrderBody: PlaceOrderBody): LiveData<Resource<PlaceOrderResponse?>> {
        return object :
            NetworkBoundResource<PlaceOrderResponse?, PlaceOrderResponse>() {

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PlaceOrderResponse>>> {
                return apiClient.apiService().placeOrder(placeOrderBody)
            }

            override fun loadFromDb(): LiveData<PlaceOrderResponse?> {
                // No cast is needed here, unlike the other loaders, since placeOrderDao.getAll
                // already yields the nullable element type.
                return appDatabase.placeOrderDao.getAll()
            }

            override fun saveCallResult(item: ResponseWrapper<PlaceOrderResponse>): Boolean {
                if (item.data != null) {
                    // Clearing before inserting leaves only this order cached for loadFromDb to
                    // return.
                    appDatabase.placeOrderDao.deleteResponse()
                    appDatabase.placeOrderDao.insert(item.data)
                }
                return true
            }

            /**
             * Always calls the server, since the stored order row belongs to an earlier order;
             * offline, the call fails and observers get an error.
             */
            override fun shouldFetch(data: PlaceOrderResponse?): Boolean = true
        }.asLiveData()
    }

    /**
     * Passes paymentId and the body to the service; the result is cached in the same
     * postPaymentDao table that getPayment uses, so each call overwrites what the other stored.
     */
    override fun verifyPayment(
        paymentId: String,
        verifyPaymentBody: VerifyPaymentBody
    ): LiveData<Resource<PostPaymentResponse?>> {
        return object :
            NetworkBoundResource<PostPaymentResponse?, PostPaymentResponse>() {

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PostPaymentResponse>>> {
                return apiClient.apiService().verifyPayment(paymentId, verifyPaymentBody)
            }

            override fun loadFromDb(): LiveData<PostPaymentResponse?> {
                return appDatabase.postPaymentDao.getAll() as LiveData<PostPaymentResponse?>
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }

            /**
             * A response with null data leaves the previously stored payment untouched, and that
             * payment may have come from getPayment.
             */
            override fun saveCallResult(item: ResponseWrapper<PostPaymentResponse>): Boolean {
                if (item.data != null) {
                    appDatabase.postPaymentDao.deleteResponse()
                    appDatabase.postPaymentDao.insert(item.data)
                }
                return true
            }

            /**
             * Always fetches, so each verification reaches the server even when a stored payment
             * exists.
             */
            override fun shouldFetch(data: PostPaymentResponse?): Boolean = true
        }.asLiveData()
    }

    /**
     * Looks up one payment by id, but loadFromDb reads postPaymentDao without filtering by id, so
     * the stream shows whichever payment was stored last.
     */
    override fun getPayment(paymentId: String): LiveData<Resource<PostPaymentResponse?>> {
        return object :
            NetworkBoundResource<PostPaymentResponse?, PostPaymentResponse>() {

            override fun createCall(): LiveData<ApiResponse<ResponseWrapper<PostPaymentResponse>>> {
                return apiClient.apiService().getPayment(paymentId)
            }

            override fun loadFromDb(): LiveData<PostPaymentResponse?> {
                return appDatabase.postPaymentDao.getAll() as LiveData<PostPaymentResponse?>
            }

            override fun onFetchFailed() {
                super.onFetchFailed()
            }

            override fun saveCallResult(item: ResponseWrapper<PostPaymentResponse>): Boolean {
                if (item.data != null) {
                    appDatabase.postPaymentDao.deleteResponse()
                    appDatabase.postPaymentDao.insert(item.data)
                }
                return true
            }

            /**
             * Always fetches, so each lookup asks the server again.
             */
            override fun shouldFetch(data: PostPaymentResponse?): Boolean = true
        }.asLiveData()
    }
}

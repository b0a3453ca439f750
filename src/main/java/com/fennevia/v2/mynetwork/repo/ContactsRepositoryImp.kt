/*
 * Implements the contacts repository by forwarding each call to one of two places: the contacts
 * DAO of the injected database provider, or the my-network API service from the API client. Writes
 * and local reads go to the DAO. Registered users, share text and updated user properties go to
 * the network, and the Retrofit Response is returned unchanged, so callers check success and body
 * themselves. The class keeps no state beyond these two dependencies.
 */
package com.fennevia.v2.mynetwork.repo

import network.ApiClient
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.mynetwork.model.contactrequest.ContactNumbersRequestBody
import com.fennevia.v2.mynetwork.model.contactrequest.ContactRequestBody
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import com.fennevia.v2.mynetwork.model.contactresponse.ContactModelResponse
import com.fennevia.v2.mynetwork.model.contactresponse.Properties
import retrofit2.Response

class ContactsRepositoryImp(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
) : ContactsRepository {

     override suspend fun insert(contact: Contact?) {
        appDatabase.contactsDao.insert(contact)
    }

    override suspend fun insertAll(contact: List<Contact>?) {
        // A null list is turned into an empty one here, so the DAO always receives a non-null
        // list.
        appDatabase.contactsDao.insertAll(contact.orEmpty())
    }

    override suspend fun getRegisteredUsers(contactRequestBody: ContactRequestBody?): Response<ContactModelResponse> {
        return apiClient.getMyNetworkApiService().getRegisteredUsers(contactRequestBody)
    }

    override suspend fun updateProperties(properties: Properties?, phoneNumber: String?) {
        appDatabase.contactsDao.updateProperties(properties = properties, phoneNumber = phoneNumber)
    }

    override suspend fun getRegisteredContacts(): List<Contact> {
        return appDatabase.contactsDao.getAllRegisteredContacts()
    }

    override suspend fun getAllContacts(): List<Contact> {
        return appDatabase.contactsDao.getAllContacts()
    }

    override suspend fun updateLastSyncAt(millis: Long?, phoneNumber: String?) {
        appDatabase.contactsDao.updateLastSyncAt(millis = millis, phoneNumber = phoneNumber)
    }

    override suspend fun updatedInviteLastSync(millis: Long?, phoneNumber: String?) {
        // The interface name updatedInviteLastSync maps onto the DAO's updateLastInviteSync, with
        // the same millis and phone number arguments passed through.
        appDatabase.contactsDao.updateLastInviteSync(millis = millis, phoneNumber = phoneNumber)
    }

    override suspend fun getShareText(
        code: String?,
        intermediateShareRequestBody: IntermediateShareRequestBody?,
    ): Response<ShareAppResponse?> {
        // The code argument is sent as the url parameter and the share request body as the query
        // parameters of getSharingApps.
        return apiClient.getMyNetworkApiService().getSharingApps(
            url = code,
            queryParams = intermediateShareRequestBody
        )
    }

    override suspend fun getUpdatedUserProperties(contactNumbers: ContactNumbersRequestBody?): Response<ContactModelResponse> {
        return apiClient.getMyNetworkApiService().getUpdatedUserProperties(contactNumbers)
    }

}

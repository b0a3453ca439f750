/*
 * Declares the contacts data operations the my-network feature uses: storing contacts locally,
 * updating properties, last sync time and invite sync time per phone number, reading all or only
 * registered contacts, and three network calls for registered users, share text and updated user
 * properties. Every operation is a suspend function, so callers run them from a coroutine, and
 * null handling of the nullable parameters is left to the implementation.
 */
package com.fennevia.v2.mynetwork.repo

import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.mynetwork.model.contactrequest.ContactNumbersRequestBody
import com.fennevia.v2.mynetwork.model.contactrequest.ContactRequestBody
import com.fennevia.v2.mynetwork.model.contactresponse.Contact
import com.fennevia.v2.mynetwork.model.contactresponse.ContactModelResponse
import com.fennevia.v2.mynetwork.model.contactresponse.Properties
import retrofit2.Response

interface ContactsRepository {

    suspend fun insert(contact: Contact?)

    suspend fun insertAll(contact: List<Contact>?)

    suspend fun updateProperties(properties: Properties?, phoneNumber: String?)

    suspend fun updateLastSyncAt(millis: Long?, phoneNumber: String?)

    suspend fun updatedInviteLastSync(millis: Long?, phoneNumber: String?)

    suspend fun getRegisteredContacts(): List<Contact>

    suspend fun getAllContacts(): List<Contact>

    suspend fun getRegisteredUsers(contactRequestBody: ContactRequestBody?): Response<ContactModelResponse>

    suspend fun getShareText(
        code: String?,
        intermediateShareRequestBody: IntermediateShareRequestBody?,
    ): Response<ShareAppResponse?>

    /**
     * Takes a body of contact numbers, whereas getRegisteredUsers takes a full contact request
     * body.
     */
    suspend fun getUpdatedUserProperties(contactNumbers: ContactNumbersRequestBody?): Response<ContactModelResponse>

}

/*
 * Declares local storage for universal link click records, plus read-only lookups of SDK state
 * such as status, user id, device id and tracking flags. Callers depend on the failure results of
 * the implementation rather than on exceptions, except for getBaseRequest.
 */
package com.moengage.campaigns.core.internal.repository.local

import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.network.BaseRequest
import org.json.JSONException

internal interface LocalRepository {

    fun clearData()

    fun addUniversalLinkClick(clickMeta: UniversalLinkClickMetaEntity): Long

    fun getUniversalLinkClickEntities(limit: Int): List<UniversalLinkClickMetaEntity>

    fun deleteUniversalLinkClick(id: Int): Int

    fun deleteUniversalLinkClicks(): Int

    fun updateUniversalLinkClick(clickMeta: UniversalLinkClickMetaEntity): Int

    fun getSdkStatus(): SdkStatus

    fun getCurrentUserId(): String

    fun getDeviceUniqueId(): String

    fun isStorageAndAPICallEnabled(): Boolean

    /**
     * This is the only member declared to throw, on encryption key or JSON errors.
     */
    @Throws(InvalidEncryptionKeyException::class, JSONException::class)
    fun getBaseRequest(): BaseRequest

    fun isDataTrackingDisabled(): Boolean
}

/*
 * Stores universal link click records in the ULINK_DATA_POINTS table through the data accessor's
 * database adapter. Each table method catches any Throwable, logs it, and returns a fallback
 * instead of throwing: -1 for writes, or an empty list for reads. Entities are converted to and
 * from rows by MarshallingHelper. The remaining methods delegate SDK state queries to core helpers
 * using this repository's context and SDK instance.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.campaigns.core.internal.repository.entity.ulink.UniversalLinkClickMetaEntity
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.storage.database.contract.UNIVERSAL_LINK_DATA_POINTS_PROJECTION
import com.moengage.core.internal.utils.getBaseRequest
import org.json.JSONException

internal class LocalRepositoryImpl(
    val context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    private val tag = "CAMPAIGNS_CORE_1.3.0_LocalRepositoryImpl"

    /**
     * Removes all stored clicks. deleteUniversalLinkClicks catches its own errors, and its -1
     * result is ignored here, so the caller gets no sign that a delete failed.
     */
    override fun clearData() {
        try {
            sdkInstance.logger.log { "$tag clearData(): " }
            deleteUniversalLinkClicks()
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1, e
            ) {
                "$tag clearData(): "
            }
        }
    }

    /**
     * Returns the insert result from the adapter, or -1L when an exception is caught.
     */
    override fun addUniversalLinkClick(clickMeta: UniversalLinkClickMetaEntity): Long {
        return try {
            sdkInstance.logger.log { "$tag addUniversalLinkClick(): $clickMeta" }
            val marshallingHelper = MarshallingHelper()
            dataAccessor.dbAdapter.insert(
                "ULINK_DATA_POINTS",
                marshallingHelper.universalClickMetaEntityToContentValues(clickMeta)
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1, e
            ) {
                "$tag addUniversalLinkClick(): "
            }
            -1L
        }
    }

    override fun getUniversalLinkClickEntities(limit: Int): List<UniversalLinkClickMetaEntity> {
        var cursor: Cursor? = null
        return try {
            sdkInstance.logger.log { "$tag getUniversalLinkClick(): " }
            // Rows are ordered by event_timestamp ascending and capped at limit. For example, with
            // 25 stored rows and limit 10, the 10 oldest are returned.
            cursor = dataAccessor.dbAdapter.query(
                "ULINK_DATA_POINTS", QueryParams(
                    UNIVERSAL_LINK_DATA_POINTS_PROJECTION,
                    null, null, null, "event_timestamp ASC", limit
                )
            )

            // Returning early inside try still runs the finally block, so the cursor is closed.
            if (cursor == null || cursor.count == 0) {
                sdkInstance.logger.log { "$tag getUniversalLinkClick(): cursor is null or empty" }
                return emptyList()
            }

            val marshallingHelper = MarshallingHelper()
            val uniClickMetaList = mutableListOf<UniversalLinkClickMetaEntity>()

            // A fresh cursor sits before the first row, so the first moveToNext lands on row one.
            // No row is skipped, even though moveToFirst is not called.
            while (cursor.moveToNext()) {
                uniClickMetaList.add(marshallingHelper.cursorToUniversalClickMetaEntity(cursor))
            }
            return uniClickMetaList
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1, e
            ) {
                "$tag getUniversalLinkClick(): "
            }
            // A failure partway through discards the rows already read and returns an empty list
            // instead.
            emptyList()
        } finally {
            cursor?.close()
        }
    }

    /**
     * Deletes only the row whose _id equals id. A result of -1 marks a caught error, apart from
     * whatever the adapter itself returns.
     */
    override fun deleteUniversalLinkClick(id: Int): Int {
        return try {
            sdkInstance.logger.log { "$tag deleteUniversalLinkClick(): " }
            dataAccessor.dbAdapter.delete(
                "ULINK_DATA_POINTS",
                WhereClause("_id = ?", arrayOf(id.toString()))
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1, e
            ) {
                "$tag deleteUniversalLinkClick(): "
            }
            -1
        }
    }

    override fun deleteUniversalLinkClicks(): Int {
        return try {
            sdkInstance.logger.log { "$tag deleteUniversalLinkClicks(): " }
            // Empties the whole table regardless of id or timestamp.
            dataAccessor.dbAdapter.deleteAll("ULINK_DATA_POINTS")
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1, e
            ) {
                "$tag deleteUniversalLinkClicks(): "
            }
            -1
        }
    }

    /**
     * Overwrites every marshalled column of the row matching clickMeta.id. An entity left at the
     * default id -1 targets _id = -1.
     */
    override fun updateUniversalLinkClick(clickMeta: UniversalLinkClickMetaEntity): Int {
        return try {
            sdkInstance.logger.log { "$tag updateUniversalLinkClick(): " }
            val marshallingHelper = MarshallingHelper()
            dataAccessor.dbAdapter.update(
                "ULINK_DATA_POINTS",
                marshallingHelper.universalClickMetaEntityToContentValues(clickMeta),
                WhereClause(
                    "_id = ?",
                    arrayOf(clickMeta.id.toString())
                )
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1, e
            ) {
                "$tag updateUniversalLinkClick(): "
            }
            -1
        }
    }

    /**
     * This method and the lookups below forward to CoreInternalHelper with this repository's
     * context and SDK instance. No exceptions are caught in them.
     */
    override fun getSdkStatus(): SdkStatus {
        return CoreInternalHelper.getSdkStatus(context, sdkInstance)
    }

    override fun getCurrentUserId(): String {
        return CoreInternalHelper.getCurrentUserId(context, sdkInstance)
    }

    override fun getDeviceUniqueId(): String {
        return CoreInternalHelper.getDeviceUniqueId(context, sdkInstance)
    }

    override fun isStorageAndAPICallEnabled(): Boolean {
        return CoreInternalHelper.isStorageAndAPICallEnabled(context, sdkInstance)
    }

    @Throws(InvalidEncryptionKeyException::class, JSONException::class)
    override fun getBaseRequest(): BaseRequest {
        // This two-argument call resolves to the imported utility function, not to this
        // zero-argument override, so there is no recursion.
        return getBaseRequest(context, sdkInstance)
    }

    /**
     * Only the instance id is passed here, not the whole SDK instance.
     */
    override fun isDataTrackingDisabled(): Boolean {
        return CoreInternalHelper.isDataTrackingDisabled(
            context,
            sdkInstance.instanceMeta.instanceId
        )
    }
}

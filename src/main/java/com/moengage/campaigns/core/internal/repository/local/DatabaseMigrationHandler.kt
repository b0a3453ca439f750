/*
 * Copies every universal link click row from a previous database adapter into the current one.
 * migrate() is the entry point and runs the table copy. Each row is read through MarshallingHelper
 * into an entity, then turned back into content values and inserted. Any error is logged and not
 * rethrown, and the cursor is closed in every case.
 */
package com.moengage.campaigns.core.internal.repository.local

import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.UNIVERSAL_LINK_DATA_POINTS_PROJECTION

internal class DatabaseMigrationHandler(
    private val sdkInstance: SdkInstance,
    private val previousDbAdapter: DbAdapter,
    private val currentDbAdapter: DbAdapter
) {

    private val tag = "CAMPAIGNS_CORE_1.3.0_DatabaseMigrationHelper"

    private val marshallingHelper = MarshallingHelper()

    private fun migrateUniversalLinkDataPointsTable() {
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log { "$tag migrateUniversalLinkDataPointsTable(): started" }
            // A null selection reads all rows, using the same projection the repository uses.
            cursor = previousDbAdapter.query(
                "ULINK_DATA_POINTS", QueryParams(
                    UNIVERSAL_LINK_DATA_POINTS_PROJECTION,
                    null
                )
            )
            // An empty or missing table makes moveToFirst fail, so nothing is inserted and the
            // migration still logs completion.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val entity = marshallingHelper.cursorToUniversalClickMetaEntity(cursor)
                    // Rows are inserted one at a time. If one throws, the loop stops, but rows
                    // inserted before it stay in the current database.
                    currentDbAdapter.insert(
                        "ULINK_DATA_POINTS",
                        marshallingHelper.universalClickMetaEntityToContentValues(entity)
                    )
                } while (cursor.moveToNext())
            }
            sdkInstance.logger.log { "$tag migrateUniversalLinkDataPointsTable(): completed" }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1, e
            ) { "$tag migrateUniversalLinkDataPointsTable(): " }
        } finally {
            // Closing here covers the success, empty and exception paths.
            cursor?.close()
        }
    }

    fun migrate() {
        migrateUniversalLinkDataPointsTable()
    }
}

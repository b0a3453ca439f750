/*
 * Stores and reads crash reports in the CRASH_DATA table, and records of synced crashes in the
 * SYNCED_CRASHES table, through the database adapter from dataAccessor. MarshallingHelper turns
 * entities into ContentValues for inserts and turns cursor rows back into entities for reads.
 * Every public method wraps its work in a try/catch of Throwable, logs the exception, and returns
 * false, an empty list or a partial count instead of throwing. The three query methods close their
 * cursor in a finally block, so early returns and failures release it too.
 */
package com.moengage.core.internal.repository.local

import android.annotation.SuppressLint
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.crashtracker.CrashData
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.database.entity.CrashDataEntity
import com.moengage.core.internal.model.database.entity.SyncedCrashEntity
import com.moengage.core.internal.storage.database.contract.CRASH_DATA_PROJECTION
import com.moengage.core.internal.storage.database.contract.SYNCED_CRASHES_PROJECTION

/**
 * Implementation class for the interface [CrashTrackerLocalRepository].
 */
internal class CrashTrackerLocalRepositoryImpl(
    context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : CrashTrackerLocalRepository {

    /**
     * Prefix for every log message from this class.
     */
    private val tag = "Core_CrashTrackerLocalRepositoryImpl"
    /**
     * Built once per instance from the context and sdkInstance, and shared by the insert and read
     * paths.
     */
    private val marshallingHelper = MarshallingHelper(context, sdkInstance)
    /**
     * Read from dataAccessor once at construction and reused by the methods below.
     */
    private val dbAdapter = dataAccessor.dbAdapter

    /**
     * Deletes all the crash data saved in database. Returns true unless the delete failed.
     */
    override fun deleteAllCrashData(): Boolean {
        try {
            sdkInstance.logger.log {
                "$tag deleteAllCrashData(): "
            }
            // Only -1 counts as failure, so clearing an already empty table (0 rows) still returns
            // true.
            val rowsEffected = dbAdapter.deleteAll("CRASH_DATA")
            return rowsEffected != -1
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag deleteAllCrashData(): "
            }
        }
        // Reached only when the delete threw; the exception was logged and swallowed.
        return false
    }

    /**
     * Deletes all the synced crashes from database. Returns true unless the delete failed.
     */
    override fun deleteAllSyncedCrashes(): Boolean {
        return try {
            sdkInstance.logger.log {
                "$tag deleteAllSyncedCrashes(): "
            }
            val rowsDeleted =
                dbAdapter.deleteAll("SYNCED_CRASHES")
            // As in deleteAllCrashData, 0 deleted rows is still success; only -1 is failure.
            rowsDeleted != -1
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag deleteAllSyncedCrashes(): "
            }
            false
        }
    }

    /**
     * Deletes the [crashDataEntities] and returns the number of rows deleted.
     */
    override fun deleteCrashData(crashDataEntities: List<CrashDataEntity>): Int {
        // Running sum kept outside the try, so if a delete throws midway, later entities are
        // skipped but the rows already removed are still reported; for example, 3 entities where
        // the second throws returns 1.
        var totalDeleted = 0
        try {
            sdkInstance.logger.log {
                "$tag deleteCrashData(): "
            }
            crashDataEntities.forEach {
                // One delete per entity, matched by its _id passed as a string bind argument; an
                // empty list returns 0 without touching the database.
                val rowsDeleted = dbAdapter.delete(
                    "CRASH_DATA",
                    WhereClause(
                        whereClause = "_id = ?",
                        whereArgs = arrayOf(it.id.toString())
                    )
                )
                // A -1 result adds nothing, so the total never goes down.
                if (rowsDeleted != -1) {
                    totalDeleted += rowsDeleted
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag deleteCrashData(): "
            }
        }
        return totalDeleted
    }

    /**
     * Deletes synced crashes older than the configured cache duration, relative to [cacheTime].
     * Returns true unless the delete failed.
     */
    override fun deleteExpiredSyncedCrashes(cacheTime: Long): Boolean {
        try {
            sdkInstance.logger.log {
                "$tag deleteExpiredSyncedCrashes(): "
            }
            // The cutoff is cacheTime minus the configured cacheDuration, and rows with
            // synced_time at or before it are removed; with cacheTime 10000 and cacheDuration 3000
            // the cutoff is 7000, so a row synced at 7000 is deleted and one at 7001 is kept;
            // synced_time and both values must use the same unit.
            val noOfRowsAffected =
                dataAccessor.dbAdapter.delete(
                    table = "SYNCED_CRASHES",
                    whereClause = WhereClause(
                        whereClause = "synced_time <= ? ",
                        whereArgs = arrayOf(
                            (cacheTime - sdkInstance.remoteConfig.crashTrackerConfig.cacheDuration).toString()
                        )
                    )
                )
            // Same rule as the other deletes: any count other than -1, including 0, is success.
            return noOfRowsAffected != -1
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag deleteExpiredSyncedCrashes(): "
            }
        }
        return false
    }

    /**
     * Returns up to [batchSize] crash details from the CRASH_DATA table, sorted by crash timestamp.
     */
    @SuppressLint("Range")
    override fun getCrashData(batchSize: Int): List<CrashData> {
        // Declared outside try so finally can close it; the query returns at most batchSize rows,
        // oldest crash_time first.
        var cursor: Cursor? = null
        try {
            sdkInstance.logger.log {
                "$tag getCrashData(): "
            }
            // query data : ascending order of crash time
            cursor = dbAdapter.query(
                table = "CRASH_DATA",
                queryParams = QueryParams(
                    columns = CRASH_DATA_PROJECTION,
                    sortByColumn = "crash_time ASC",
                    limit = batchSize
                )
            )

            // A null cursor or one without a first row means nothing is stored; finally still runs
            // after this return.
            if (cursor == null || !cursor.moveToFirst()) {
                sdkInstance.logger.log {
                    "$tag getCrashData(): Empty Cursor"
                }
                return emptyList()
            }

            val crashDataEntities = mutableListOf<CrashDataEntity>()
            // do-while because moveToFirst already placed the cursor on the first row, and a plain
            // moveToNext loop would skip it.
            do {
                crashDataEntities.add(marshallingHelper.crashDataEntityFromCursor(cursor))
            } while (cursor.moveToNext())
            // Renames the entity fields for callers: id becomes generatedId, time becomes
            // crashTime, and crashId becomes crashContext.
            return crashDataEntities.map {
                CrashData(
                    generatedId = it.id,
                    trace = it.trace,
                    crashTime = it.time,
                    crashContext = it.crashId
                )
            }
        } catch (e: Throwable) {
            // A failure in the query or in marshalling any row discards the whole batch, and the
            // method returns an empty list.
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag getDataPoints(): "
            }
        } finally {
            cursor?.close()
        }
        return emptyList()
    }

    /**
     * Returns true if the [crashStackTrace] is present in the CRASH_DATA table else false.
     */
    override fun isCrashDataSaved(crashStackTrace: String): Boolean {
        // Declared outside try so finally can close it.
        var cursor: Cursor? = null
        return try {
            sdkInstance.logger.log {
                "$tag isCrashDataSaved() : "
            }
            // Exact match on the full stack trace text, passed as a bind argument; only the row
            // count is used.
            cursor = dbAdapter.query(
                table = "CRASH_DATA",
                queryParams = QueryParams(
                    columns = CRASH_DATA_PROJECTION,
                    whereClause = WhereClause(
                        whereClause = "trace = ?",
                        whereArgs = arrayOf(
                            crashStackTrace
                        )
                    )
                )
            )
            // True for one or more matching rows; duplicates still give true.
            cursor != null && cursor.count != 0
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag isCrashDataSaved(): "
            }
            // An error reads the same as "not saved".
            false
        } finally {
            cursor?.close()
        }
    }

    /**
     * Returns true if the [crashHash] is present in the SYNCED_CRASHES table else false.
     */
    override fun isCrashSynced(crashHash: String): Boolean {
        var cursor: Cursor? = null
        return try {
            sdkInstance.logger.log {
                "$tag isCrashSynced() : "
            }
            // Matches crashHash against the trace column of SYNCED_CRASHES, so it must equal the
            // value stored there by saveSyncedCrashData.
            cursor = dbAdapter.query(
                table = "SYNCED_CRASHES",
                queryParams = QueryParams(
                    columns = SYNCED_CRASHES_PROJECTION,
                    whereClause = WhereClause(
                        whereClause = "trace = ?",
                        whereArgs = arrayOf(
                            crashHash
                        )
                    )
                )
            )
            // True if at least one synced row matches.
            cursor != null && cursor.count != 0
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag isCrashSynced(): "
            }
            false
        } finally {
            cursor?.close()
        }
    }

    /**
     * Inserts [crashDataEntity] into the CRASH_DATA table.
     * Returns true if data was saved successfully.
     */
    override fun saveCrashData(crashDataEntity: CrashDataEntity): Boolean {
        try {
            sdkInstance.logger.log {
                "$tag saveCrashData(): "
            }
            // insert data to db
            val rowId = dbAdapter.insert(
                table = "CRASH_DATA",
                data = marshallingHelper.contentValuesFromCrashDataEntity(crashDataEntity)
            )
            // The insert returns the new row id, and -1L signals that no row was written.
            return rowId != -1L
        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag saveCrashData(): "
            }
        }
        // Reached only after a thrown exception, which has been logged.
        return false
    }

    /**
     * Inserts [syncedCrashEntity] into the SYNCED_CRASHES table.
     * Returns true if storage was successful else false.
     */
    override fun saveSyncedCrashData(syncedCrashEntity: SyncedCrashEntity): Boolean {
        return try {
            sdkInstance.logger.log {
                "$tag storeSyncedCrashData(): "
            }
            // ContentValues are built by marshallingHelper from the entity.
            val rowId = dbAdapter.insert(
                table = "SYNCED_CRASHES",
                data = marshallingHelper.contentValuesFromSyncedCrashEntity(
                    syncedCrashEntity
                )
            )
            // Same -1L failure rule as saveCrashData.
            rowId != -1L

        } catch (e: Throwable) {
            sdkInstance.logger.log(
                1,
                e
            ) {
                "$tag storeSyncedCrashData(): "
            }
            // Any exception, including one from marshalling, yields false.
            false
        }
    }
}

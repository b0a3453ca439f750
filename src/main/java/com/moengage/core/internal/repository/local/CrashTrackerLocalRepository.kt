package com.moengage.core.internal.repository.local

import com.moengage.core.internal.model.crashtracker.CrashData
import com.moengage.core.internal.model.database.entity.CrashDataEntity
import com.moengage.core.internal.model.database.entity.SyncedCrashEntity

/**
 * Local storage for crash reports and for hashes of crashes already synced. Boolean results report
 * success; failures never throw.
 */
internal interface CrashTrackerLocalRepository {

    /**
     * Deletes all the crash data saved in database.
     */
    fun deleteAllCrashData(): Boolean

    /**
     * Deletes all the synced crashes from database.
     */
    fun deleteAllSyncedCrashes(): Boolean

    /**
     * Deletes the [crashDataEntities]
     */
    fun deleteCrashData(crashDataEntities: List<CrashDataEntity>): Int

    /**
     * Deletes synced crashes older than the configured cache duration, relative to [cacheTime]
     */
    fun deleteExpiredSyncedCrashes(cacheTime: Long): Boolean

    /**
     * Returns a list of up to [batchSize] crash data entries, sorted in an ascending order w.r.t timestamp.
     */
    fun getCrashData(batchSize: Int): List<CrashData>

    /**
     * Returns true if the [crashStackTrace] is present in the CRASH_DATA table else false.
     */
    fun isCrashDataSaved(crashStackTrace: String): Boolean

    /**
     * Returns true if the [crashHash] is present in the SYNCED_CRASHES table else false.
     */
    fun isCrashSynced(crashHash: String): Boolean

    /**
     * Inserts [crashDataEntity] into the CRASH_DATA table.
     */
    fun saveCrashData(crashDataEntity: CrashDataEntity): Boolean

    /**
     * Inserts [syncedCrashEntity] into the SYNCED_CRASHES table.
     */
    fun saveSyncedCrashData(syncedCrashEntity: SyncedCrashEntity): Boolean
}

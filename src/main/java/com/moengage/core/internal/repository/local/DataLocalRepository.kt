package com.moengage.core.internal.repository.local

import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import com.moengage.core.internal.model.database.entity.DeviceAttributeEntity

/**
 * Local storage for device attributes and feature-usage metadata.
 */
internal interface DataLocalRepository {

    /**
     * Returns a list of all the pending device attributes
     */
    fun getSyncPendingDeviceAttributes(
        queryCount: Int
    ): List<DeviceAttributeEntity>

    /**
     * Returns null when no attribute with attrName is stored.
     */
    fun getDeviceAttribute(
        attrName: String
    ): DeviceAttributeEntity?

    @Throws(CryptographyFailedException::class, SecurityModuleMissingException::class)
    fun updateSyncedDeviceAttributes(deviceAttributeEntities: List<DeviceAttributeEntity>): Int

    fun deleteAllDeviceAttributes(): Int

    fun saveDeviceAttribute(deviceAttributeEntity: DeviceAttributeEntity)

    fun hasCustomSyncPendingDeviceAttributes(): Boolean

    /**
     * Removes cached attributes that have expired relative to currentTime and returns how many
     * were deleted.
     */
    fun deleteExpiredCachedDeviceAttributes(currentTime: Long): Int

    /**
     * Stores the meta data usage sync version
     */
    fun storeUsageMetaDataSyncVersion(version: Int)

    /**
     * Returns the current meta data usage sync version.
     */
    fun getUsageMetaDataSyncVersion(): Int

    /**
     * Stores the [featureUsageInfo] in form of a map
     */
    fun saveFeatureUsageInfo(featureUsageInfo: Map<String, String?>)

    /**
     * Returns Feature Usage information in the form of a map
     */
    fun getFeatureUsageInfo(): Map<String, String?>
}

/*
 * Serves as the per-SDK-instance repository for universal link clicks, joining a local and a
 * remote repository through Kotlin interface delegation. Calls with no matching member here go
 * straight to those delegates. Its own methods map between UniversalLinkClickMeta and the storage
 * entity with ModelMapper, and build the sync payload with NetworkPayloadBuilder. Adding and
 * syncing are gated behind isModuleEnabled. Instances are cached in the companion by instance id,
 * so the state observer and other callers share one repository per SDK instance.
 */
package com.moengage.campaigns.core.internal.repository

import android.content.Context
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.repository.local.LocalRepository
import com.moengage.campaigns.core.internal.repository.local.LocalRepositoryImpl
import com.moengage.campaigns.core.internal.repository.remote.ApiManager
import com.moengage.campaigns.core.internal.repository.remote.RemoteRepository
import com.moengage.campaigns.core.internal.repository.remote.RemoteRepositoryImpl
import com.moengage.campaigns.core.internal.repository.util.ModelMapper
import com.moengage.campaigns.core.internal.repository.util.NetworkPayloadBuilder
import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.CoreInternalHelper
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.model.AppMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import org.json.JSONException

/**
 * The private constructor means instances come only from repository(), which wires the remote side
 * to an ApiManager and the local side to the core data accessor.
 */
internal class CampaignsCoreRepository private constructor(
    private val remoteRepository: RemoteRepository,
    private val localRepository: LocalRepository,
    private val sdkInstance: SdkInstance
) : LocalRepository by localRepository, RemoteRepository by remoteRepository {

    private val tag = "CAMPAIGNS_CORE_1.3.0_CampaignsCoreRepository"

    @Throws(NetworkRequestDisabledException::class)
    fun addUniversalLinkClick(universalLinkClickMeta: UniversalLinkClickMeta): Long {
        sdkInstance.logger.log { "$tag addUniversalLinkClick(): $universalLinkClickMeta" }
        // Throws NetworkRequestDisabledException when isModuleEnabled is false, so nothing is
        // stored for a disabled account, SDK or storage.
        if (!isModuleEnabled()) {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }
        // This resolves to the delegated overload that takes the mapped entity, not back to this
        // method, and the returned Long comes from that store.
        return addUniversalLinkClick(
            ModelMapper().universalClickMetaToMetaEntity(universalLinkClickMeta)
        )
    }

    @Throws(InvalidEncryptionKeyException::class, NetworkRequestDisabledException::class, JSONException::class)
    fun syncUniversalLinkClick(
        universalLinkClickMeta: UniversalLinkClickMeta,
        appMeta: AppMeta
    ): NetworkResponse {
        sdkInstance.logger.log { "$tag syncUniversalLinkClick(): $universalLinkClickMeta" }
        if (!isModuleEnabled()) {
            throw NetworkRequestDisabledException("Account/SDK disabled.")
        }
        // The payload bundles the base request, the click, app metadata, current user id and
        // device unique id, all read from delegated getters when the sync runs.
        return syncUniversalLinkClick(
            NetworkPayloadBuilder(sdkInstance).buildUniversalLinkClickTrackRequestData(
                getBaseRequest(),
                universalLinkClickMeta,
                appMeta,
                getCurrentUserId(),
                getDeviceUniqueId()
            )
        )
    }

    /**
     * Unlike add and sync, this has no enabled check; the Int it returns comes straight from the
     * delegated update.
     */
    fun updateUniversalLinkClick(universalLinkClickMeta: UniversalLinkClickMeta): Int {
        sdkInstance.logger.log { "$tag updateUniversalLinkClick(): $universalLinkClickMeta" }
        return updateUniversalLinkClick(
            ModelMapper().universalClickMetaToMetaEntity(
                universalLinkClickMeta
            )
        )
    }

    /**
     * Passes count to the delegated entity query and maps each entity back to
     * UniversalLinkClickMeta with one shared mapper; no entities gives an empty list.
     */
    fun getUniversalLinkClick(count: Int): List<UniversalLinkClickMeta> {
        sdkInstance.logger.log { "$tag getUniversalLinkClick(): $count" }
        val modelMapper = ModelMapper()
        return getUniversalLinkClickEntities(count).map { modelMapper.universalClickMetaEntityToClickMeta(it) }
    }

    /**
     * Returns true only when the SDK status, the remote-config app flag and the storage/API check
     * all pass, and it stops at the first false.
     */
    fun isModuleEnabled() = (getSdkStatus().isEnabled && sdkInstance.remoteConfig.isAppEnabled &&
        isStorageAndAPICallEnabled())

    companion object {

        // Keyed by instanceMeta.instanceId; nothing in this class ever removes an entry.
        private val instances = LinkedHashMap<String, CampaignsCoreRepository>()

        fun repository(instance: SdkInstance, context: Context): CampaignsCoreRepository {
            val cachedInstance = instances[instance.instanceMeta.instanceId]
            // The cache is read without the lock first. On a miss, the lookup repeats inside
            // synchronized(instances), so two threads racing on the same id end up with one
            // repository.
            return cachedInstance ?: synchronized(instances) {
                // The new repository is stored under the id before being returned, so later calls
                // take the cached path.
                instances[instance.instanceMeta.instanceId] ?: CampaignsCoreRepository(
                    remoteRepository = RemoteRepositoryImpl(
                        ApiManager(
                            instance,
                            CoreInternalHelper.getInterceptorRequestHandlers(context, instance)
                        ),
                        instance
                    ),
                    localRepository = LocalRepositoryImpl(
                        context,
                        CoreInternalHelper.getDataAccessor(context, instance),
                        instance
                    ),
                    sdkInstance = instance
                ).also { instances[instance.instanceMeta.instanceId] = it }
            }
        }
    }
}

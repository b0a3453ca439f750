/*
 * Keeps one SDK instance's stored user identifiers in step with identifiers passed in directly,
 * identity-type user attributes, alias changes and remote config updates. Identifiers and
 * attributes flow into updateIdentity, which compares them with the repository's stored map and
 * then either stores them as the first identity, skips them as already known, or merges them and
 * keeps the old map as the previous identity. When identifiers change, pending data is batched
 * first, the maps are written next, and a batch with an async server sync runs last, using the
 * USER_IDENTIFIER_SET_OR_UPDATE trigger. The uid identifier is also copied into the stored user
 * attribute unique id.
 */
package com.moengage.core.internal.data.userattributes

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.BACKEND_NAME_MAPPER
import com.moengage.core.internal.data.getDataType
import com.moengage.core.internal.data.isPortfolioLevelAttribute
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.DataTypes
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.LogData
import com.moengage.core.internal.notifier.Notifier
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

/**
 * Holds no state of its own beyond the SdkInstance, whose logger, init config and remote config
 * every method reads; the repository is looked up again on each call.
 */
internal class UserIdentityHandler(private val sdkInstance: SdkInstance) {

    private val tag = "Core_UserIdentityHandler"

    /**
     * When a project id is configured, only the uid is taken from the given identifiers.
     */
    fun identifyUser(context: Context, identity: Map<String, String>) {
        sdkInstance.logger.log(
            4,
            logData = {
                listOf(
                    LogData(
                        "identifiers",
                        Json.encodeToString(MapSerializer(String.serializer(), String.serializer()), identity)
                    )
                )
            }
        ) {
            "$tag identifyUser() : Identifying user with identifiers: "
        }
        // With a non-blank project id, every identifier except uid is dropped, so
        // {"uid":"u1","email":"e"} becomes {"uid":"u1"}, while {"email":"e"} alone updates
        // nothing.
        if (sdkInstance.initConfig.projectConfig.projectId.isNotBlank()) {
            sdkInstance.logger.log { "$tag updateIdentifier(): filtering identifiers due to project configuration" }
            identity["uid"]?.let {
                sdkInstance.logger.log { "$tag updateIdentifier(): tracking uid" }
                updateIdentity(context, mapOf("uid" to it))
            }
        } else {
            updateIdentity(context, identity)
        }
    }

    /**
     * we will update only if the attribute value is a string
     * and update it only if the data tracking config contains it.
     */
    fun isUserAttributeAnIdentity(attribute: Attribute): Boolean {
        // A listed attribute whose value is not a string, such as a number, is never treated as an
        // identity.
        if (getDataType(attribute.value) != DataTypes.STRING) {
            return false
        }
        // Names are translated through BACKEND_NAME_MAPPER before the lookup, because remote
        // config lists identities by their mapped name; unmapped names are used unchanged.
        val mappedName = BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
        return sdkInstance.remoteConfig.dataTrackingConfig.identities.contains(mappedName)
    }

    /**
     * Makes the alias the current uid, and records the same identifiers with the old uid as the
     * previous identity.
     */
    fun onAliasTracked(context: Context, currentUid: String, alias: String) {
        try {
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Current UID: $currentUid, Alias: $alias"
            }
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            // Batches pending data before the stored identity changes.
            ReportsManager.batchData(context, sdkInstance)

            val existingIdentifiers = repository.getUserIdentity() ?: emptyMap()
            // Map addition replaces any existing uid, so stored {"uid":"u1","email":"e"} with
            // alias "a1" becomes {"uid":"a1","email":"e"}; with nothing stored, the result is just
            // {"uid":"a1"}.
            val updatedIdentifiers = existingIdentifiers + mapOf("uid" to alias)
            sdkInstance.logger.log { "$tag onAliasTracked() : Updated Identifiers: $updatedIdentifiers" }
            repository.storeUserIdentity(updatedIdentifiers)

            // The previous identity takes currentUid as its uid even when the stored map held a
            // different uid or none.
            val updatedIdentifierWithOldUid = existingIdentifiers + mapOf("uid" to currentUid)
            sdkInstance.logger.log {
                "$tag onAliasTracked() : Previous Identifiers: $updatedIdentifierWithOldUid"
            }
            repository.storePreviousUserIdentity(updatedIdentifierWithOldUid)
            // Keeps the unique id attribute equal to the new uid.
            repository.storeUserAttributeUniqueId(alias)

            ReportsManager.createBatchAndAsyncServerSync(
                context, sdkInstance,
                ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                true
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag onAliasTracked() : "
            }
        }
    }

    /**
     * Copies the stored unique id into the identity as uid when remote config lists uid as an
     * identity; it sends no notification and starts no sync.
     */
    fun onRemoteConfigUpdate(context: Context) {
        try {
            sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : " }
            if (sdkInstance.remoteConfig.dataTrackingConfig.identities.isEmpty()) {
                sdkInstance.logger.log { "$tag onRemoteConfigUpdate() : No identifiers to update." }
                return
            }
            if (!sdkInstance.remoteConfig.dataTrackingConfig.identities.contains("uid")) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid is not an identifier, nothing to copy."
                }
                return
            }
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val updatedUid = repository.getUserAttributeUniqueId()
            if (updatedUid.isNullOrEmpty()) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : USER_ATTRIBUTE_UNIQUE_ID is null or blank, nothing to copy"
                }
                return
            }
            val storedIdentifiers = repository.getUserIdentity() ?: emptyMap()
            // An existing uid is never overwritten by the unique id attribute.
            if (storedIdentifiers.containsKey("uid")) {
                sdkInstance.logger.log {
                    "$tag onRemoteConfigUpdate() : uid already present in stored identifiers, nothing to copy."
                }
                return
            }
            repository.storeUserIdentity(
                storedIdentifiers + mapOf("uid" to updatedUid)
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag onRemoteConfigUpdate() : "
            }
        }
    }

    /**
     * trackAttribute is handed on to updateIdentity, which calls it whenever the value is empty,
     * new or already stored.
     */
    fun onUserAttributeTracked(context: Context, attribute: Attribute, trackAttribute: () -> Unit = {}) {
        sdkInstance.logger.log { "$tag onUserAttributeTracked(): $attribute" }
        val mappedName = BACKEND_NAME_MAPPER[attribute.name] ?: attribute.name
        // Portfolio-level attributes are accepted only when their mapped name is uid; every other
        // name is rejected here without calling trackAttribute.
        if (attribute.isPortfolioLevelAttribute() && mappedName != "uid") {
            sdkInstance.logger.log(2) {
                "$tag onUserAttributeTracked(): ${attribute.name} can't be tracked as identifier at portfolio level"
            }
            return
        }
        // The value goes through toString, so a value that renders as blank is dropped by the
        // blank filter in updateIdentity.
        updateIdentity(context, mapOf(mappedName to attribute.value.toString()), trackAttribute)
    }

    /**
     * The stored identity is updated only if the identifiers are not same as the stored identifiers.
     */
    internal fun updateIdentity(context: Context, incomingIdentity: Map<String, String>, trackAttribute: () -> Unit = {}) {
        try {
            sdkInstance.logger.log { "$tag updateIdentifier() : incoming identifiers: $incomingIdentity" }
            val repository = CoreInstanceProvider.getRepositoryForInstance(context, sdkInstance)
            val storedIdentifiers = repository.getUserIdentity()
            sdkInstance.logger.log(
                4,
                logData = {
                    listOf(
                        LogData(
                            "storedIdentifiers",
                            Json.encodeToString(
                                MapSerializer(String.serializer(), String.serializer()).nullable,
                                storedIdentifiers
                            )
                        )
                    )
                }
            ) {
                "$tag updateIdentifier() : stored identifiers:$storedIdentifiers"
            }
            // drop identifiers with a blank key or a blank value
            val normalizedIdentity = incomingIdentity.filterKeys { it.isNotBlank() }
                .filterValues { it.isNotBlank() }
            // Even with nothing left to store, the attribute is still tracked.
            if (normalizedIdentity.isEmpty()) {
                sdkInstance.logger.log {
                    "$tag updateIdentifier() : No identifiers to update."
                }
                trackAttribute.invoke()
                return
            }
            // First identity for this user: it is stored as it is, with no previous identity
            // recorded.
            if (storedIdentifiers == null) {
                sdkInstance.logger.log { "$tag updateIdentifier() : No identifiers set earlier." }
                ReportsManager.batchData(context, sdkInstance)
                repository.storeUserIdentity(normalizedIdentity)
                normalizedIdentity["uid"]?.let { repository.storeUserAttributeUniqueId(it) }
                // The attribute is tracked after the identity is stored and before listeners are
                // notified and the sync is started.
                trackAttribute.invoke()
                Notifier.onUserIdentitySet(sdkInstance, normalizedIdentity)
                ReportsManager.createBatchAndAsyncServerSync(
                    context, sdkInstance,
                    ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                    true
                )
            } else if (normalizedIdentity.all { storedIdentifiers[it.key] == it.value }) {
                trackAttribute.invoke()
                sdkInstance.logger.log {
                    "$tag updateIdentity() : All the set identities are already present, nothing to process"
                }
            } else {
                if (storedIdentifiers != normalizedIdentity) {
                    sdkInstance.logger.log {
                        "$tag updateIdentity() : Identity will batch existing data and update identity."
                    }
                    ReportsManager.batchData(context, sdkInstance)
                    // The old map is saved as the previous identity before it is overwritten.
                    repository.storePreviousUserIdentity(storedIdentifiers)

                    // Incoming values win and stored keys that are not in the input survive, so
                    // stored {"uid":"u1","email":"e"} with incoming {"uid":"u2"} gives
                    // {"uid":"u2","email":"e"}.
                    val mergedIdentifiers = storedIdentifiers + normalizedIdentity
                    sdkInstance.logger.log(
                        4,
                        logData = {
                            listOf(
                                LogData(
                                    "updatedIdentifiers",
                                    Json.encodeToString(
                                        MapSerializer(String.serializer(), String.serializer()),
                                        mergedIdentifiers
                                    )
                                )
                            )
                        }
                    ) {
                        "$tag updateIdentifier() : update identifiers:$mergedIdentifiers"
                    }
                    sdkInstance.logger.log { "$tag updateIdentifier() : Merged identifiers: $mergedIdentifiers" }

                    repository.storeUserIdentity(mergedIdentifiers)
                    // Only an incoming uid updates the unique id; a merge that keeps the stored
                    // uid leaves it as it was.
                    normalizedIdentity["uid"]?.let { repository.storeUserAttributeUniqueId(it) }

                    trackAttribute.invoke()
                    // Listeners get both the merged map and the map it replaced.
                    Notifier.onUserIdentityUpdated(sdkInstance, mergedIdentifiers, storedIdentifiers)
                    ReportsManager.createBatchAndAsyncServerSync(
                        context, sdkInstance,
                        ReportSyncTriggerPoint.USER_IDENTIFIER_SET_OR_UPDATE,
                        true
                    )
                }
            }
        } catch (e: Throwable) {
            // Any failure is only logged, and writes made before it stay in place.
            sdkInstance.logger.log(1, e) {
                "$tag updateIdentifier() : "
            }
        }
    }
}

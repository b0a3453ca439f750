/*
 * Routes core calls to an optional module that is found by reflection on first use. Each entry
 * point logs its own name and then forwards to the handler if one loaded. When the module is
 * absent, every call is a no-op and getModuleInfo yields an empty list.
 */
package com.moengage.core.internal.campaignscore

import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.storage.database.DbAdapter

internal object CampaignsCoreManager {
    private const val TAG = "Core_CampaignsCoreManager"

    /**
     * Kotlin's lazy runs loadHandler once, on first access from any entry point, and caches the
     * result, null included, so a missing module is looked up and logged only once.
     */
    private val handler: CampaignsCoreHandler? by lazy {
        loadHandler()
    }

    private fun loadHandler(): CampaignsCoreHandler? {
        return try {
            val clazz = Class.forName("com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl")

            // The safe cast gives null if the class exists but does not implement the interface; a
            // missing class or a failing constructor lands in the catch instead.
            clazz.newInstance() as? CampaignsCoreHandler
        } catch (throwable: Throwable) {
            Logger.print(3) { getModuleNotFoundMessage() }
            null
        }
    }

    private fun getModuleNotFoundMessage() =
        "$TAG loadHandler() : CampaignsCore module not found"

    private fun getInitializeLogPrefix() = "$TAG initialize() : "

    private fun getHandleIntentLogPrefix() = "$TAG handleIntent() : "

    private fun getMigrateDatabaseLogPrefix() = "$TAG migrateDatabase() : "

    internal fun getModuleInfo(): List<ModuleInfo> {
        return handler?.getModuleInfo() ?: emptyList()
    }

    internal fun initialize(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.log { getInitializeLogPrefix() }
        handler?.initialize(context, sdkInstance)
    }

    internal fun handleIntent(context: Context, sdkInstance: SdkInstance, intentMetaData: IntentMetaData) {
        sdkInstance.logger.log { getHandleIntentLogPrefix() }
        handler?.handleIntent(context, sdkInstance, intentMetaData)
    }

    internal fun migrateDatabase(
        sdkInstance: SdkInstance,
        previousDbAdapter: DbAdapter,
        currentDbAdapter: DbAdapter
    ) {
        sdkInstance.logger.log { getMigrateDatabaseLogPrefix() }
        handler?.migrateDatabase(
            sdkInstance = sdkInstance,
            previousDbAdapter = previousDbAdapter,
            currentDbAdapter = currentDbAdapter
        )
    }
}

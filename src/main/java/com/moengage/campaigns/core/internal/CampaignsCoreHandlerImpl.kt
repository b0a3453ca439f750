/*
 * Plugs the campaigns core module into the SDK's handler contract. Initialization registers state
 * observers, while database migration and intent handling are handed to dedicated helpers. Module
 * info is reported back to the caller. Each entry point takes the SdkInstance it acts on, so all
 * work is scoped to that instance.
 */
package com.moengage.campaigns.core.internal

import android.content.Context
import androidx.annotation.Keep
import com.moengage.campaigns.core.internal.observers.CampaignsCoreStateObserver
import com.moengage.campaigns.core.internal.repository.local.DatabaseMigrationHandler
import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler
import com.moengage.core.internal.campaignscore.CampaignsCoreHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.ModuleInfo
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.notifier.Notifier
import com.moengage.core.internal.storage.database.DbAdapter

@Keep
class CampaignsCoreHandlerImpl : CampaignsCoreHandler {
    private val tag = "${MODULE_TAG}CampaignsCoreHandlerImpl"

    override fun initialize(context: Context, sdkInstance: SdkInstance) {
        try {
            // Only the default SDK instance gets observers; any other instance returns here with
            // nothing registered.
            if (!sdkInstance.instanceMeta.isDefaultInstance) {
                return
            }

            // One observer object is shared by all three registrations below, so user, app and
            // tracking state changes all reach the same instance.
            val campaignsCoreStateObserver = CampaignsCoreStateObserver(context, sdkInstance)

            Notifier.addUserStateObserver(sdkInstance, campaignsCoreStateObserver)
            Notifier.addAppStateObserver(sdkInstance, campaignsCoreStateObserver)
            Notifier.addSdkTrackingStateObserver(sdkInstance, campaignsCoreStateObserver)
        } catch (throwable: Throwable) {
            // Any failure is logged at level 1 instead of being thrown, so a broken initialization
            // never reaches the caller.
            sdkInstance.logger.log(1, throwable) { "$tag initialize(): " }
        }
    }

    override fun migrateDatabase(
        sdkInstance: SdkInstance,
        previousDbAdapter: DbAdapter,
        currentDbAdapter: DbAdapter
    ) {
        DatabaseMigrationHandler(sdkInstance, previousDbAdapter, currentDbAdapter).migrate()
    }

    override fun getModuleInfo(): List<ModuleInfo> {
        return listOf(
            ModuleInfo(
                "campaigns-core",
                "1.3.0",
                true
            )
        )
    }

    override fun handleIntent(
        context: Context,
        sdkInstance: SdkInstance,
        intentMetaData: IntentMetaData
    ) {
        UniversalLinkClickHandler.getInstance(sdkInstance)
            .handleIntent(context, intentMetaData)
    }
}

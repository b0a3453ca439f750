/*
 * Contract an optional module implements so core code can start it, pass it intents and move its
 * data between databases; getModuleInfo, used by the manager, comes from BaseModuleHandler.
 */
package com.moengage.core.internal.campaignscore

import android.content.Context
import com.moengage.core.internal.BaseModuleHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import com.moengage.core.internal.storage.database.DbAdapter

internal interface CampaignsCoreHandler : BaseModuleHandler {
    fun initialize(context: Context, sdkInstance: SdkInstance)

    fun handleIntent(context: Context, sdkInstance: SdkInstance, intentMetaData: IntentMetaData)

    fun migrateDatabase(sdkInstance: SdkInstance, previousDbAdapter: DbAdapter, currentDbAdapter: DbAdapter)
}

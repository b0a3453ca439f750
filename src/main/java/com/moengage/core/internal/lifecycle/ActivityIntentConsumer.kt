/*
 * Accepts Activity intents, queues each one as a job on the SDK task handler, and in that job
 * passes the intent's data URI and extras to CampaignsCoreManager; failures at either stage are
 * logged at error level, not rethrown.
 */
package com.moengage.core.internal.lifecycle

import android.content.Context
import android.content.Intent
import com.moengage.core.internal.campaignscore.CampaignsCoreManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.meta.IntentMetaData
import g6.Consumer

class ActivityIntentConsumer(
    private val sdkInstance: SdkInstance,
    private val context: Context
) : Consumer<Intent> {

    private val tag = "Core_ActivityIntentConsumer"

    override fun accept(value: Intent) {
        try {
            sdkInstance.logger.log {
                "$tag accept() : "
            }

            // Only logging and job submission can throw here, because errors raised inside the
            // queued job are caught separately in runHandleIntent.
            handleIntent(value)
        } catch (e: Throwable) {
            // level 1 is the error log level
            sdkInstance.logger.log(1, e) {
                "$tag handleIntent() : "
            }
        }
    }

    fun handleIntent(intent: Intent) {
        sdkInstance.logger.log {
            "$tag handleIntent() : "
        }
        // The work is deferred to the task handler, so handleIntent returns before the campaign
        // manager has seen the intent.
        sdkInstance.taskHandler.submit(
            Job("HANDLE_ACTIVITY_INTENT", false) { runHandleIntent(intent) }
        )
    }

    private fun runHandleIntent(intent: Intent) {
        try {
            val intentData = IntentMetaData(
                uri = intent.data,
                extras = intent.extras
            )
            CampaignsCoreManager.handleIntent(
                context = context,
                sdkInstance = sdkInstance,
                intentMetaData = intentData
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                "$tag handleIntent() : "
            }
        }
    }
}

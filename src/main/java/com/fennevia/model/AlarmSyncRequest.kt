/*
 * Pairs a required userId with a nullable list of alarms to sync.
 */
package com.fennevia.model

data class AlarmSyncRequest(
    val alarms: List<AlarmSyncModel>?,
    val userId: String
)

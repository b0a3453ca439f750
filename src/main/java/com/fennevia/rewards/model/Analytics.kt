/*
 * Groups nullable session, network and device details into one Java-serializable value.
 */
package com.fennevia.rewards.model

import java.io.Serializable

data class Analytics(
    val session_id : String?,
    val ip: String?,
    val os: String?,
    val device_name: String?,
    val os_version: String?,
    val app_version: String?

): Serializable

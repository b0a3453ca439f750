/*
 * Holds a nullable active flag and a nullable list of tracked event names, marked Serializable.
 */
package com.fennevia.v2.analytics.model

import java.io.Serializable

data class Rest(
    val is_active: Boolean?,
    val tracked_events: ArrayList<String>?
) : Serializable

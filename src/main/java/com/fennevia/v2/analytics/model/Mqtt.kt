/*
 * Holds nullable MQTT settings; with no SerializedName, Gson uses the snake_case property names as
 * keys.
 */
package com.fennevia.v2.analytics.model

import java.io.Serializable
import java.util.ArrayList

data class Mqtt(
    val is_active: Boolean?,
    val tracked_events: ArrayList<String> ?,
    val topic: String ?
) : Serializable

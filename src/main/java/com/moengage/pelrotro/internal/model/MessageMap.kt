/*
 * Holds one message as a serializable map from each key to its raw JSON value.
 */
package com.moengage.pelrotro.internal.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class MessageMap(val data: Map<String, JsonElement>)

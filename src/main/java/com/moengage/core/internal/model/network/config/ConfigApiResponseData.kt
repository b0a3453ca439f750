/*
 * Wraps the config API response data string in its own inline type.
 */
package com.moengage.core.internal.model.network.config

@JvmInline
value class ConfigApiResponseData(val data: String)

/*
 * Small helpers for lenient JSON decoding and optional lowercasing of strings.
 */
package com.moengage.condition.evaluator.internal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

/**
 * A new Json instance is built on every call, and unknown keys in the element make decoding fail.
 */
internal fun <T> decodeJsonElement(serializer: KSerializer<T>, value: JsonElement): T =
    Json { isLenient = true; ignoreUnknownKeys = false }.decodeFromJsonElement(
        serializer,
        value
    )

/**
 * For example, "AbC" with isCaseSensitive=false becomes "abc".
 */
internal fun getCaseSensitiveValue(value: String, isCaseSensitive: Boolean) =
    if (isCaseSensitive) value else value.lowercase()

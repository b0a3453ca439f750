/*
 * A single lazily built Gson, with helpers that turn parse and serialize failures into null.
 */
package com.fennevia.v2.common.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import logging.AppLogger

object GsonUtils {

    /**
     * JvmName prevents a JVM name clash with getGson().
     */
    @get:JvmName("gsonInstance")
    val gson: Gson by lazy {
        Gson()
    }

    /** The shared instance, under the name DataConverters and LanguageFragment call. */
    fun getGson(): Gson = gson

    /**
     * The reified TypeToken keeps generic arguments such as List<String>. Parse errors are logged,
     * then null is returned.
     */
    inline fun <reified T> fromJson(json: String): T? {
        return runCatching<T> {
            gson.fromJson(json, object : TypeToken<T>() {}.type)
        }.onFailure { exception ->
            AppLogger.logError("Exception in parsing object: $exception")
        }.getOrNull()
    }

    /**
     * Null input gives null, and failures also give null without being logged.
     */
    fun toJson(obj: Any?): String? {
        return obj?.let {
            runCatching {
                gson.toJson(it)
            }.getOrNull()
        }
    }
}

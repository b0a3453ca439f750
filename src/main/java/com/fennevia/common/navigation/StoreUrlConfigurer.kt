package com.fennevia.common.navigation

import io.ktor.http.URLBuilder
import io.ktor.http.Url

/**
 * Sets `store_type` and, when present, `action_id`, then copies the remaining params from [source].
 */
internal fun storeTypeUrlConfigurer(
    storeType: String,
    actionId: String?,
    source: Url,
): URLBuilder.() -> Unit = {
    parameters.append("store_type", storeType)
    if (!actionId.isNullOrBlank()) {
        // A blank action id is left out rather than written as an empty parameter.
        parameters.append("action_id", actionId)
    }
    DeeplinkResolver.removeQueryParams(
        this,
        source,
        setOf("action_id", "store_type", "screen", "order_id"),
    )
}

/**
 * Sets `store_id` and, when present, `action_type`, then copies the remaining params from [source].
 */
internal fun storeActionUrlConfigurer(
    storeId: String,
    actionType: String?,
    source: Url,
): URLBuilder.() -> Unit = {
    parameters.append("store_id", storeId)
    if (!actionType.isNullOrBlank()) {
        // A blank action type is left out, so no empty parameter is written.
        parameters.append("action_type", actionType)
    }
    DeeplinkResolver.removeQueryParams(
        this,
        source,
        setOf("store_id", "action_id", "action", "action_type", "screen"),
    )
}

/**
 * Sets `store_id` and, when present, `master_slug`, then copies all params from [source].
 */
internal fun storeMasterUrlConfigurer(
    storeId: String,
    masterSlug: String?,
    source: Url,
): URLBuilder.() -> Unit = {
    parameters.append("store_id", storeId)
    if (!masterSlug.isNullOrBlank()) {
        parameters.append("master_slug", masterSlug)
    }
    DeeplinkResolver.removeQueryParams(this, source, emptySet())
}

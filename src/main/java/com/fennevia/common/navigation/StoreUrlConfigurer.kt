package com.fennevia.common.navigation

import z50.l0_2
import z50.q0

/**
 * Sets `store_type` and, when present, `action_id`, then copies the remaining params from [source].
 */
internal fun storeTypeUrlConfigurer(
    storeType: String,
    actionId: String?,
    source: q0,
): l0_2.() -> Unit = {
    j.Z0("store_type", storeType)
    if (!actionId.isNullOrBlank()) {
        // A blank action id is left out rather than written as an empty parameter.
        j.Z0("action_id", actionId)
    }
    DeeplinkResolver.appendFilteredQueryParams(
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
    source: q0,
): l0_2.() -> Unit = {
    j.Z0("store_id", storeId)
    if (!actionType.isNullOrBlank()) {
        // A blank action type is left out, so no empty parameter is written.
        j.Z0("action_type", actionType)
    }
    DeeplinkResolver.appendFilteredQueryParams(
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
    source: q0,
): l0_2.() -> Unit = {
    j.Z0("store_id", storeId)
    if (!masterSlug.isNullOrBlank()) {
        j.Z0("master_slug", masterSlug)
    }
    DeeplinkResolver.appendFilteredQueryParams(this, source, emptySet())
}

package com.fennevia.common.navigation

import z50.l0_2
import z50.q0

/**
 * Sets `page`, then copies the remaining params from [source].
 */
internal fun pageUrlConfigurer(
    page: String,
    source: q0,
): l0_2.() -> Unit = {
    j.Z0("page", page)
    DeeplinkResolver.appendFilteredQueryParams(this, source, setOf("action", "screen", "page"))
}

/**
 * Sets `action`, then copies the remaining params from [source].
 */
internal fun actionUrlConfigurer(
    action: String,
    source: q0,
): l0_2.() -> Unit = {
    j.Z0("action", action)
    DeeplinkResolver.appendFilteredQueryParams(this, source, setOf("web_url", "screen", "action"))
}

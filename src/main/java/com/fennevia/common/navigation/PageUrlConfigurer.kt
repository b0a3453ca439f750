package com.fennevia.common.navigation

import io.ktor.http.URLBuilder as l0_2
import io.ktor.http.Url as q0

/**
 * Sets `page`, then copies the remaining params from [source].
 */
internal fun pageUrlConfigurer(
    page: String,
    source: q0,
): l0_2.() -> Unit = {
    parameters.append("page", page)
    DeeplinkResolver.removeQueryParams(this, source, setOf("action", "screen", "page"))
}

/**
 * Sets `action`, then copies the remaining params from [source].
 */
internal fun actionUrlConfigurer(
    action: String,
    source: q0,
): l0_2.() -> Unit = {
    parameters.append("action", action)
    DeeplinkResolver.removeQueryParams(this, source, setOf("web_url", "screen", "action"))
}

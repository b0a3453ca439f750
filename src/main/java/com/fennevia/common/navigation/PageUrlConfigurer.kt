package com.fennevia.common.navigation

import io.ktor.http.URLBuilder
import io.ktor.http.Url

/**
 * Sets `page`, then copies the remaining params from [source].
 */
internal fun pageUrlConfigurer(
    page: String,
    source: Url,
): URLBuilder.() -> Unit = {
    parameters.append("page", page)
    DeeplinkResolver.removeQueryParams(this, source, setOf("action", "screen", "page"))
}

/**
 * Sets `action`, then copies the remaining params from [source].
 */
internal fun actionUrlConfigurer(
    action: String,
    source: Url,
): URLBuilder.() -> Unit = {
    parameters.append("action", action)
    DeeplinkResolver.removeQueryParams(this, source, setOf("web_url", "screen", "action"))
}

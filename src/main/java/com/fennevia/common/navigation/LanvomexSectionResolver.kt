package com.fennevia.common.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.navigation.router.isInternalLink
import io.ktor.http.Url

/**
 * Handles scroll-to-section deeplinks for the Lanvomex screen.
 */
object LanvomexSectionResolver {

    private val deeplinkState = MutableStateFlow<String?>(null)
    val deeplinkFlow = deeplinkState.asStateFlow()

    /**
     * Extracts the `scroll_to_section` (or `section`) value from an internal lanvomex deeplink.
     * Returns null if the URL is not a lanvomex scroll deeplink.
     */
    fun extractLanvomexSection(deeplink: String): String? {
        if (!isInternalLink(deeplink)) return null
        // Unparseable input yields null instead of throwing.
        val parsedUrl = runCatching { Url(deeplink) }.getOrNull() ?: return null
        val queryParams = parsedUrl.parameters
        // Empty segments are dropped, so a trailing or doubled slash still matches.
        val pathSegments = parsedUrl.pathSegments.filter { it.isNotEmpty() }

        // Match: a path consisting only of "lanvomex"
        if (pathSegments == listOf("lanvomex")) {
            // scroll_to_section wins over section, and a blank value gives null.
            return (queryParams["scroll_to_section"] ?: queryParams["section"])
                ?.takeIf { it.isNotBlank() }
        }
        return null
    }
}

package com.fennevia.common.navigation

import androidx.navigation.NavDeepLinkDslBuilder

/** Sets the deep link uri pattern for [screen]; [kind] selects the base url. */
class DeepLinkConfigurator(val screen: Route, val kind: Int) : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        // Any kind other than 0 or 1 falls back to the app scheme with the "app" host.
        val baseUrl = when (kind) {
            0 -> "shrineapp://open/"
            1 -> "https://shrine-app.example/"
            else -> "shrineapp://app/"
        }
        builder.uriPattern = baseUrl + screen.route
    }
}

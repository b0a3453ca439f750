package com.fennevia.common.navigation

/**
 * Represents a tab deep link within the app.
 * @param tabIndex The index of the tab to navigate to
 * @param url The full deeplink URL
 */
data class TabDeeplink(
    val tabIndex: Int,
    val url: String
)

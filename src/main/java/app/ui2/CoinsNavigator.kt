/*
 * Builds a coins web URL and opens it on a web-view screen set to the coins bridge, logging
 * instead of throwing when building or navigating fails.
 */
package app.ui2

import coins.CoinsUrlBuilder
import com.fennevia.common.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import logging.AppLogger
import androidx.navigation.NavController

class CoinsNavigator(
    private val sessionStore: CoinsUrlBuilder,
    private val navigator: NavController
) {

    suspend fun navigateToCoins(scope: CoroutineScope) {
        try {
            // An empty string goes to buildUrl, and an exception thrown here or by navigate is
            // caught and logged below.
            val coinsUrl = sessionStore.buildUrl("")
            navigator.navigate(
                Screen.WebView(
                    url = coinsUrl,
                    title = "Punya Mudra",
                    bridgeType = "coins"
                )
            )
        } catch (e: Exception) {
            AppLogger.e(
                tag = "MainScreen",
                message = "Failed to navigate to coins: " + e.message
            )
        }
    }
}

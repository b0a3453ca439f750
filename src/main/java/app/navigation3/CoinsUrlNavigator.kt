/*
 * Builds the coins URL, logs it at debug level, then navigates the NavController to a WebView
 * screen for that URL with the coins bridge type; a failure in any step stops the steps after it.
 */
package app.navigation3

import coins.CoinsUrlBuilder
import com.fennevia.common.navigation.Screen
import androidx.navigation.NavController
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogger as Logger

object CoinsUrlNavigator {

    suspend fun navigateToCoinsUrl(
        coinsRepository: CoinsUrlBuilder,
        navigator: NavController
    ) {
        try {
            val coinsUrl = coinsRepository.buildUrl("")
            Logger.d("NavGraph", "Coins URL: $coinsUrl")

            // Navigate to WebView with the coins URL
            navigator.navigate(
                Screen.WebView(
                    url= coinsUrl,
                    title="Punya Mudra" ,
                    bridgeType = "coins"
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates instead of being logged and
            // swallowed like other failures.
            throw e
        } catch (e: Exception) {
            Logger.e("NavGraph", "Failed to navigate to coins: ${e.message}")
        }
    }
}

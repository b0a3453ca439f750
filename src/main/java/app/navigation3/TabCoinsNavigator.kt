/*
 * Builds the coins URL and, with no layout wait in between, navigates the NavController to a
 * WebView screen for it with the coins bridge type; failures other than cancellation are logged
 * with a TabContent prefix and swallowed.
 */
package app.navigation3

import coins.CoinsUrlBuilder
import com.fennevia.common.navigation.Screen
import androidx.navigation.NavController
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogger as Logger

object TabCoinsNavigator {

    suspend fun navigateToCoins(
        coinsRepository: CoinsUrlBuilder,
        navigator: NavController
    ) {
        try {
            val coinsUrl = coinsRepository.buildUrl("")
            navigator.navigate(
                Screen.WebView(
                    url = coinsUrl,
                    title ="Punya Mudra",
                    bridgeType = "coins"
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.e("NavGraph", "TabContent: Failed to navigate to coins: ${e.message}")
        }
    }
}

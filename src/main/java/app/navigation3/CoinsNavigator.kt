package app.navigation3

import app.compose3.ComposeLayout
import coins.CoinsUrlBuilder
import com.fennevia.common.navigation.Screen
import navigation.NavController
import navigation.navigate
import kotlin.coroutines.cancellation.CancellationException
import logging.AppLogger as Logger

object CoinsNavigator {

    /**
     * Any exception other than cancellation from building the URL or waiting on the layout is logged and swallowed, so the
     * caller never sees a failure and no navigation happens.
     */
    suspend fun navigateToCoins(
        coinsRepository: CoinsUrlBuilder,
        webSource: ComposeLayout,
        navigator: NavController
    ) {
        try {
            val coinsUrl = coinsRepository.buildUrl("")

            // Navigation waits until the layout reports ready; if this throws, the web view is
            // never pushed.
            webSource.awaitLayout()

            // Navigate to the coins web view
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
            Logger.e("NavGraph", "Failed to navigate to coins: ${e.message}")
        }
    }
}

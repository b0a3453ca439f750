/*
 * Copies the signed-in user's coin balance from the coins API into the shared balance store.
 */
package app.coins

import app.flow8.CoinsBalanceStore
import app.preferences.TokenManager
import kotlinx.coroutines.flow.collectLatest
import mandir.coins.ClientHolder

class CoinBalanceSyncer internal constructor(
    private val coinsApi: ClientHolder,
    private val balanceHolder: CoinsBalanceStore,
    private val tokenManager: TokenManager
) {

    suspend fun syncBalance() {
        val session = tokenManager.loadSession()
        val userId = session?.userId

        // A null session also stops here, since its userId is then null.
        if (userId.isNullOrBlank() || session?.isGuest == true) return

        // collectLatest handles every emission, so syncBalance returns only when the flow
        // completes.
        coinsApi.getCoinBalance(userId).collectLatest {
            balanceHolder.balanceMutable.value = it.data.toInt()
        }
    }
}

package mandir.coins

import app.ui6.ApiStateSuccess
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Wraps the client so it can be passed as one distinct holder type.
 */
internal class ClientHolder(val client: HttpClient) {

    /**
     * GET gw3/smbff/external/v1/coins/balance/{userId}: the user's total coins (0 when the answer
     * names none). A non-2xx answer emits nothing, so the stored balance keeps its value.
     */
    fun getCoinBalance(userId: String): Flow<ApiStateSuccess<Int>> = flow {
        val response = client.get("gw3/smbff/external/v1/coins/balance/$userId")
        if (response.status.isSuccess()) {
            emit(ApiStateSuccess(response.body<ApiStateSuccess<CoinsBalanceResponse>>().data.user?.totalCoins ?: 0))
        }
    }
}

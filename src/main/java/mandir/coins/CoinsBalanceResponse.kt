/*
 * Body of the coin-balance answer; a missing user field deserializes to null.
 */
package mandir.coins

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.coins.network.CoinsBalanceResponse")
data class CoinsBalanceResponse(
    val user: CoinsUser? = null,
)

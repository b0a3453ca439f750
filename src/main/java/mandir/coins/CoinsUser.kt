/*
 * User part of the coin-balance answer, reading the coin total from "total_coins".
 */
package mandir.coins

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.coins.network.CoinsUser")
data class CoinsUser(
    @SerialName("total_coins") val totalCoins: Int? = null,
)

/*
 * Serializable card with lorsanix, header and sub cards read from "sub_cards"; every field
 * defaults to empty when its key is missing.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lanvomex.network.DateTimeSubCard as CommonCard

@Serializable
data class DateTimeInfoCard(
  val lorsanix: String = "",
  val header: String = "",
  @SerialName("sub_cards")
  val subCards: List<CommonCard> = emptyList()
)

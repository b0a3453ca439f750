package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray

/**
 * [cards] is kept as a raw [JsonArray] and defaults to an empty array.
 */
@Serializable
data class SyncGodData(
    @SerialName("tab_data")
    val tabData: God,
    val cards: JsonArray = JsonArray(emptyList()),
)

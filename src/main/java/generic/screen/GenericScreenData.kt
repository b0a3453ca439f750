/*
 * This is the serializable payload of one screen page: the list of cards decoded from the response
 * body.
 */
package generic.screen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.navigation2.ScreenElement

@Serializable
@SerialName("com.fennevia.features.generic.network.GenericScreenData")
data class GenericScreenData(
    val cards: List<ScreenElement>,
)

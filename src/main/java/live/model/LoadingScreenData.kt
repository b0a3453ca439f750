package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.Serializable

/**
 * bgColor default must stay equal to the "#4E4A42" in LoadingScreenDataSerializer.
 */
@Serializable(with = LoadingScreenDataSerializer::class)
data class LoadingScreenData(
    val bgColor: String = "#4E4A42",
    val title: TextComponent? = null,
    val subtitle: TextComponent? = null
)

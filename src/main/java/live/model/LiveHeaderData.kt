/*
 * Serializable live header with title, gradient and two icon URLs read from the leadingIconURL and
 * trailingIconURL keys, defaulting to empty strings.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LiveHeaderData(
    @SerialName("leadingIconURL") val leadingIconUrl: String = "",
    val title: TextComponent? = null,
    @SerialName("trailingIconURL") val trailingIconUrl: String = "",
    val gradient: LiveGradientData? = null,
)

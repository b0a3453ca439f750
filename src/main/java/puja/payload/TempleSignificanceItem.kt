package puja.payload

import app.components2.MediaComponent
import app.components2.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so any subset of keys decodes.
 */
@Serializable
data class TempleSignificanceItem(
    val templeImage: MediaComponent? = null,
    val templeInfo: TitleComponent? = null,
    val priestSuggestion: TextBoxPayload? = null,
    val readLessText: TitleComponent? = null,
    val readMoreText: TitleComponent? = null,
    val hasMore: Boolean = false
)

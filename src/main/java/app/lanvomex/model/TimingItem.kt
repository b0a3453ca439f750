package app.lanvomex.model

import app.components.TitleComponent
import kotlinx.serialization.Serializable

/** One timing row: a name and its time text. */
@Serializable
data class TimingItem(
    val name: TitleComponent? = null,
    val time: TitleComponent? = null,
)

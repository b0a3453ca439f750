package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.json.JsonObject

/** One page of a month: its cards, an optional background colour and metadata. */
data class LanvomexMonthPage(
    val id: String,
    val cards: List<HomeRoute>,
    val bgColor: ColorComponent? = null,
    val metaData: JsonObject? = null,
)

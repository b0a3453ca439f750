package app.cart

import app.text.split.JsonFieldWriter
import app.widgets.FilterOption
import kotlinx.serialization.json.JsonObjectBuilder

/**
 * Builds one JSON object for a filter option at the given list position; invoked as the body
 * passed to an object builder.
 */
class ItemJsonBuilder2 (val item: FilterOption, val position: kotlin.Int, val mode: kotlin.Int) : Function1<JsonObjectBuilder, Unit> {
    override operator fun invoke(addJsonObject: JsonObjectBuilder) {
        when (mode) {
            0 -> {
                JsonFieldWriter.putString(addJsonObject, "id", item.id)
                // A null name is written as an empty string, so the "name" key is always present.
                JsonFieldWriter.putString(addJsonObject, "name", item.name ?: "")
                JsonFieldWriter.putInt(addJsonObject, "position", position)
            }
            else -> {
                JsonFieldWriter.putString(addJsonObject, "id", item.id)
                JsonFieldWriter.putString(addJsonObject, "name", item.name ?: "")
                JsonFieldWriter.putInt(addJsonObject, "position", position)
            }
        }
    }
}

/*
 * Writes one item's id, name and list position into a kotlinx.serialization JSON object builder,
 * and can be passed wherever a builder block taking JsonObjectBuilder is expected.
 */
package app.cart

import app.widgets.FilterOption
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

class ItemJsonBuilder2 (val item: FilterOption, val position: kotlin.Int, val mode: kotlin.Int) : Function1<JsonObjectBuilder, Unit> {
    override operator fun invoke(addJsonObject: JsonObjectBuilder) {
        when (mode) {
            0 -> {
                addJsonObject.put("id", item.id)
                // A null name is written as an empty string, so the "name" key is always present,
                // and both mode branches write the same three keys.
                addJsonObject.put("name", item.name ?: "")
                addJsonObject.put("position", position)
            }
            else -> {
                addJsonObject.put("id", item.id)
                addJsonObject.put("name", item.name ?: "")
                addJsonObject.put("position", position)
            }
        }
    }
}

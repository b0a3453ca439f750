package app.json

import app.text.split.JsonFieldWriter
import app.ui.DispatchingFunction
import kotlin.collections.builders.ListBuilder
import live.model.OrderEntryData

/**
 * Adds one entry to the JSON array builder for each item of [source].
 * [kind] 0 uses the SKU list, any other value uses the rows.
 */
class JsonArrayFiller(
    val source: OrderEntryData,
    val kind: Int,
) : Function1<ListBuilder, Unit> {
    override fun invoke(builder: ListBuilder) {
        // Only 0 is special: every other kind value, including negatives, falls to the rows
        // branch, so adding a new kind means adding a branch here.
        when (kind) {
            0 -> {
                val rows = source.skus
                for (i in rows) {
                    // Each SKU goes through DispatchingFunction with selector 26, rows with 27;
                    // swapping them changes how entries are written.
                    JsonFieldWriter.append(builder, DispatchingFunction(i, 26))
                }
            }

            else -> {
                val rows = source.rows
                for (i in rows) {
                    JsonFieldWriter.append(builder, DispatchingFunction(i, 27))
                }
            }
        }
    }
}

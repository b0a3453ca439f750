/*
 * Serializable bill payload: optional title and total, with line items defaulting to empty.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.Serializable

@Serializable
data class BillDetailsData(
    val title: TextComponent? = null,
    val items: List<BillItemData> = emptyList(),
    val total: BillTotalData? = null,
)

/*
 * Pairs an optional label and amount text for a bill total.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.Serializable

@Serializable
public data class BillTotalData(
    public val label: TextComponent? = null,
    public val amount: TextComponent? = null
)

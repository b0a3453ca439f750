/*
 * Holds the chosen plan and SKU, their details, and whether each choice was the default.
 */
package app.paywall

import kotlinx.serialization.json.JsonObject

data class PaywallSelectionSnapshot(
    val selectedPlan: String?,
    val planDetails: Map<String, String>?,
    val planIsDefault: Boolean,
    val selectedSku: String?,
    val skuDetails: Map<String, String>?,
    val skuDetailsJson: JsonObject?,
    val skuIsDefault: Boolean,
)

/*
 * Sends one add-on impression event for a displayed add-on payload, built from the item's title,
 * prices and visibility plus the section, cart and store context given at construction.
 */
package app.cart.addon

import analytics.events.AddonEventTracker
import cart.AstroAddOnPayload
import app.text.split.putNumber
import app.text.split.putString
import z90.JsonObject2
import z90.JsonObjectBuilder2

class AddonImpressionHandler(
    private val analytics: AddonEventTracker,
    private val sectionName: String,
    private val cartDetails: JsonObject2?,
    private val storeDetails: JsonObject2?,
    private val sectionPosition: String
) : (AstroAddOnPayload) -> Unit {

    override fun invoke(addon: AstroAddOnPayload) {
        // A payload with no item sends nothing.
        val item = addon.item ?: return
        val elementDetails = JsonObjectBuilder2().apply {
            putString("title", item.title)
            putNumber("position", 0)
            // A missing original price is reported as 0.0, and the element position is always sent
            // as 0.
            putNumber("price", item.originalPrice ?: 0.0)
            putNumber("discounted_price", item.price)
            putString("item_flag", if (addon.visibility.equals("SHOW", ignoreCase = true)) "shown" else "hidden")
        }.build()
        analytics.trackAddonImpression(
            sectionName = sectionName,
            title = "Astro Add on",
            position = 0,
            elementDetails = elementDetails,
            cartDetails = cartDetails,
            storeDetails = storeDetails,
            sectionPosition = sectionPosition
        )
    }
}

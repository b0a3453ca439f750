/*
 * Handles a tap on an add-on card: it reports the tap to the caller, stores the tapped position in
 * shared state and sends one add-on click event. It is used as a three-argument callback that
 * takes the payload, the tapped position and a click type string, while the section, cart and
 * store context is fixed at construction.
 */
package app.cart.addon

import kotlin.jvm.functions.Function3 as ActionCallback
import analytics.events.AddonEventTracker
import app.compose4.MutableState2
import cart.AstroAddOnPayload
import app.text.split.putNumber
import app.text.split.putString
import z90.JsonObject2
import z90.JsonObjectBuilder2

class AddonClickHandler(
    private val onRemove: (Boolean) -> Unit,
    private val analytics: AddonEventTracker,
    private val sectionName: String,
    private val cartDetails: JsonObject2?,
    private val storeDetails: JsonObject2?,
    private val sectionPosition: String,
    private val selectedPositionState: MutableState2
) : ActionCallback<AstroAddOnPayload, Int, String, Unit> {

    override fun invoke(addon: AstroAddOnPayload, position: Int, clickType: String) {
        // A payload without an item is dropped before any callback, state write or event.
        val item = addon.item ?: return
        // Passes true for every click type except "remove".
        onRemove(clickType != "remove")
        selectedPositionState.value = position
        val elementDetails = JsonObjectBuilder2().apply {
            putString("title", item.title)
            putNumber("position", 0)
            putNumber("price", item.originalPrice ?: 0.0)
            putNumber("discounted_price", item.price)
            // Visibility "SHOW" in any letter case, e.g. "show", yields "shown"; any other value
            // yields "hidden".
            putString("item_flag", if (addon.visibility.equals("SHOW", ignoreCase = true)) "shown" else "hidden")
        }.build()
        analytics.trackAddonClick(
            sectionName = sectionName,
            title = "Astro Add on",
            position = 0,
            clickPosition = position,
            clickType = clickType,
            elementDetails = elementDetails,
            cartDetails = cartDetails,
            storeDetails = storeDetails,
            sectionPosition = sectionPosition
        )
    }
}

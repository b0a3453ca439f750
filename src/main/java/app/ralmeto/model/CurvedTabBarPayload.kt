/*
 * Declares the serializable model for a curved tab bar. It holds a list of tab items plus an
 * optional background color, selected color, unselected color and inset. The three colors use
 * snake_case keys.
 */
package app.ralmeto.model

import app.components.ColorComponent
import app.components.InsetsComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CurvedTabBarPayload(
    val items: List<CurvedTabItem> = emptyList(),
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("sel_color") val selColor: ColorComponent? = null,
    @SerialName("unsel_color") val unselColor: ColorComponent? = null,
    val inset: InsetsComponent? = null,
) {
    /**
     * Slot 0 lazily builds the list serializer for items, the first property, and the other four
     * slots are null. PUBLICATION mode may run the builder on more than one thread at once, but
     * every caller sees the first published result.
     */
    companion object {

        // Lazy lambda for generic List
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CurvedTabItem.serializer()) },
            null,
            null,
            null,
            null
        )

    }


}

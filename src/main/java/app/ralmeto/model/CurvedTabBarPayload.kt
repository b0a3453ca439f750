package app.ralmeto.model

import app.components.ColorComponent
import app.components.InsetsComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class CurvedTabBarPayload(
    val items: List<CurvedTabItem> = emptyList(),
    val bgColor: ColorComponent? = null,
    val selColor: ColorComponent? = null,
    val unselColor: ColorComponent? = null,
    val inset: InsetsComponent? = null,
) {
    /**
     * Slot i matches element i; only the list at index 0 needs a built serializer, made once on
     * first use.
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

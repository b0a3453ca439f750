/*
 * A horoscope item grid with a column count defaulting to 3 and optional insets. Every property
 * has a default.
 */
package app.ralmeto.model

import app.components.InsetsComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class HoroscopeVGridPayload(
    val items: List<HoroscopeGridItem> = emptyList(),
    val columns: Int = 3,
    val inset: InsetsComponent? = null
) {
    /**
     * Slots 1 and 2 stay null. Under PUBLICATION, racing first reads may each build a serializer,
     * but only one result is kept.
     */
    companion object {
        // Element serializers created on first use, indexed by element position
        @JvmField
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(HoroscopeGridItem.serializer()) },
            null,
            null
        )
    }
}

/*
 * Holds a filters list that defaults to empty. The companion keeps the list serializer in a lazily
 * created slot, which RingtoneFiltersDataSerializer reads at index 0.
 */
package app.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class RingtoneFiltersData(
    val filters: List<RingtoneFilter> = emptyList(),
) {
    companion object {
        /**
         * Cached serializer array; read directly by the serializer object.
         */
        internal val cachedChildSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RingtoneFilter.serializer()) }
        )
    }
}

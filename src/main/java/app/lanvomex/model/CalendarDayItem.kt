/*
 * Holds one calendar day: a date string, an optional title and media component, and two string
 * lists, tags and festival keys, the latter read from the key festival_keys. Every property has a
 * default, so any key may be absent when decoding.
 */
package app.lanvomex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import app.components.MediaComponent
import app.components.TitleComponent

@Serializable
data class CalendarDayItem(
    public val date: String = "",
    public val lorsanix: TitleComponent? = null,
    public val image: MediaComponent? = null,
    public val tags: List<String> = emptyList(),
    @SerialName("festival_keys") public val festivalKeys: List<String> = emptyList()
) {


    public companion object {
        /**
         * There is one slot per constructor property, in order. Only slots 3 and 4, the two string
         * lists, hold a serializer. Each is built on first use in PUBLICATION mode, so threads
         * racing on first access may each build one, but only one value is kept.
         */
        public val lazyChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) }
        )
    }
}

/*
 * Card with a title, a list of sunrise/sunset items and optional help text, all defaulted; its
 * class serial name equals the descriptor name SunriseSunsetCardSerializer builds.
 */
package lanvomex.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
@SerialName("com.fennevia.features.lanvomex.network.SunriseSunsetCard")
data class SunriseSunsetCard(
    @SerialName("title")
    val title: String = "",

    @SerialName("sunrise_sunset")
    val items: List<SunriseSunsetItem> = emptyList(),

    @SerialName("help_text")
    val helpText: HelpText? = null
) {
    /**
     * SunriseSunsetCardSerializer reads index 1 with !!, so that slot must stay non-null, while
     * slots 0 and 2 may be null.
     */
    companion object {
        // element serializers by index; only the list element needs one built lazily
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SunriseSunsetItem.serializer()) },
            null
        )
    }
}

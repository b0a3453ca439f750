/*
 * Holds a tab bar's tabs, the selected tab id and two optional color strings. Their defaults are
 * an empty list, an empty id and nulls.
 */
package app.ralmeto.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class RalmetoTabBarPayload(
    val tabs: List<RalmetoTabItem> = emptyList(),
    @SerialName("selected_tab_id") val selectedTabId: String = "",
    @SerialName("sel_color") val selColor: String? = null,
    @SerialName("unsel_color") val unselColor: String? = null
) {
    /**
     * Only slot 0 holds a serializer; the string elements leave their slots null. PUBLICATION mode
     * lets concurrent first uses each build a list serializer, but only one is kept.
     */
    companion object {
        /** Element serializers created on first use, indexed like the descriptor's elements. */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RalmetoTabItem.serializer()) },
            null,
            null,
            null
        )
    }
}

/*
 * Serializable FAQ section with an optional title and divider and a list of FaqItemData that
 * defaults to empty.
 */
package live.model

import app.navigation2.TextComponent
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FaqSectionData(
    val title: TextComponent? = null,
    val divider: DividerData? = null,
    val faqs: List<FaqItemData> = emptyList()
) {
    companion object {
        // Element serializers by element index, created on first use
        val lazySerializers = arrayOf<Lazy<KSerializer<Any?>>?>(
            null,
            null,
            lazy<KSerializer<Any?>>(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(FaqItemData.serializer()) as KSerializer<Any?> }
        )
    }
}

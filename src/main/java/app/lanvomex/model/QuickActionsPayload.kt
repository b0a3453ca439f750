/*
 * Serializable list of quick actions plus an auto_open flag defaulting to false; companion slot 0
 * lazily builds the item list serializer, and slot 1 is null for the Boolean.
 */
package app.lanvomex.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class QuickActionsPayload(
    val items: List<QuickActionItem> = emptyList(),
    @SerialName("auto_open") val autoOpen: Boolean = false
) {
    companion object {
        @kotlin.jvm.JvmStatic
        val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(QuickActionItem.serializer()) },
            null
        )
    }
}

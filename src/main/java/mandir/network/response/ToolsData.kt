/*
 * Holds a list of ToolCategory values, empty by default.
 */
package mandir.network.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlin.Lazy

@Serializable
data class ToolsData(val categories: List<ToolCategory> = emptyList()) {
    companion object {
        /**
         * Builds the list serializer on first use and shares it.
         */
        val lazySerializers: Array<Lazy<KSerializer<List<ToolCategory>>>> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ToolCategory.serializer()) }
        )
    }
}

@file:Suppress("INVISIBLE_REFERENCE")

package mandir.network.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import mandir.network.response.ToolItem as Tool

@Serializable
data class ToolCategory(
    val code: String,
    val name: String,
    val icon: Media? = null,
    val header: String? = null,
    @SerialName("is_selected") val selected: Boolean = false,
    val tools: List<Tool> = emptyList(),
) {
    // Decoding constructor: each bit of seen marks a field present in the input; code and name are required.
    constructor(
        seen: Int,
        code: String?,
        name: String?,
        icon: Media?,
        header: String?,
        selected: Boolean,
        tools: List<Tool>?,
    ) : this(
        code.also {
            // Bits 0x1 and 0x2 are code and name; if either is missing, throwMissingFieldException
            // is called with the seen mask and the required mask 0x3 before code!! is reached.
            if ((seen and 0x3) != 0x3) {
                throwMissingFieldException(seen, 0x3, ToolCategory.serializer().descriptor)
            }
        }!!,
        name!!,
        if ((seen and 0x4) == 0) null else icon,
        if ((seen and 0x8) == 0) null else header,
        if ((seen and 0x10) == 0) false else selected,
        if ((seen and 0x20) == 0) emptyList() else tools!!,
    )

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<*>?> =
            arrayOf(null, null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Tool.serializer()) })

        @JvmStatic
        fun copyWithTools(category: ToolCategory, tools: ArrayList<Tool>): ToolCategory =
            category.copy(tools = tools)

    }
}

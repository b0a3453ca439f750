package mandir.network.response

import factories.LazySerializerFactory

@u90.h
data class ToolCategory(
    val code: String,
    val name: String,
    val icon: Media? = null,
    val header: String? = null,
    val selected: Boolean = false,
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
        run {
            // Bits 0x1 and 0x2 are code and name; if either is missing, d1_2.m is called with the
            // seen mask and the required mask 0x3 before code!! is reached.
            if ((seen and 0x3) != 0x3) {
                y90.d1_2.m(seen, 0x3, ToolCategorySerializer.descriptor)
            }
            code!!
        },
        name!!,
        if ((seen and 0x4) == 0) null else icon,
        if ((seen and 0x8) == 0) null else header,
        if ((seen and 0x10) == 0) false else selected,
        if ((seen and 0x20) == 0) emptyList() else tools!!,
    )

    companion object {
        @JvmField
        val childSerializers: Array<Lazy<*>?> =
            arrayOf(null, null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION, LazySerializerFactory(14)))

        @JvmStatic
        fun copyWithTools(category: ToolCategory, tools: ArrayList<Tool>): ToolCategory =
            category.copy(tools = tools)

    }
}

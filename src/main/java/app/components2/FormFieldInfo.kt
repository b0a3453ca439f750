package app.components2

import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an absent key and an explicit null give the same value.
 */
@Serializable
data class FormFieldInfo(
    val icon: IconComponent? = null,
    val text: TitleComponent? = null
){
    // Deserialization constructor: a field whose bit is clear in seenFields was absent and is set to null.
    constructor(seenFields: Int, icon: IconComponent?, text: TitleComponent?) : this(
        if ((seenFields and 0x1) == 0) null else icon,
        if ((seenFields and 0x2) == 0) null else text
    )

    companion object
}

/*
 * Holds the banner fields that AstroBannerPayloadSerializer reads and writes. The serializer's
 * deserialize passes its bitmask of seen keys to the secondary constructor, so every key missing
 * from the input keeps its default.
 */
package cart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class AstroBannerPayload(
    val text: String? = null,
    @SerialName("icon_url") val iconUrl: String? = null,
    @SerialName("suffix_icon_url") val suffixIconUrl: String? = null,
    @SerialName("bg_color") val bgColor: AstroGradient? = null,
    @SerialName("text_color") val textColor: List<String> = emptyList()
){
    // Fields whose bit is not set in seen keep their defaults
    constructor(seen: Int, text: String?, iconUrl: String?, suffixIconUrl: String?, bgColor: AstroGradient?, textColor: List<String>?) : this(
        if ((seen and 1) == 0) null else text,
        if ((seen and 2) == 0) null else iconUrl,
        if ((seen and 4) == 0) null else suffixIconUrl,
        if ((seen and 8) == 0) null else bgColor,
        if ((seen and 16) == 0) emptyList() else textColor!!
    )

    companion object {
        // Slot i matches descriptor element i, and only slot 4, the text_color list, has an entry.
        // It is a lazily built ListSerializer shared by childSerializers, deserialize and
        // serialize. In PUBLICATION mode, threads that race may each build one, and the first
        // value stored wins.
        @JvmField
        val _childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null,null,null,null,lazy<KSerializer<*>>(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(String.serializer()) })
    
    }
}

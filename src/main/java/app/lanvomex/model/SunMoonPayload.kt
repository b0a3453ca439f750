package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The items list defaults to empty, so a missing key yields no items rather than null.
 */
@Serializable
data class SunMoonPayload(
    val items: List<SunMoonListLanvomexRenderable> = emptyList(),
    val bgColor: ColorComponent? = null,
    val borderColor: ColorComponent? = null
) {
    /**
     * Only index 0, the items list, needs a lazily built serializer; the colour fields use their
     * own serializers directly, so their slots stay null.
     */
    companion object {
        /** Child serializers by property index, created lazily. */
        @JvmField
        val lazySerializers = arrayOf<Lazy<KSerializer<*>>?>(
            lazy(
                LazyThreadSafetyMode.PUBLICATION,
                SerializerSwitch(14),
            ), null, null)
    }
}

package live.model

import app.navigation2.CtaComponent
import app.components.CtaComponentSerializer
import app.navigation2.TextComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

/**
 * Data model for the call support overlay.
 */
@Serializable
data class CallSupportData(
    val id: String = "",
    val title: TextComponent? = null,
    val description: TextComponent? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    val ctas: List<CtaComponent> = emptyList()
) {
    // Fields whose bit is missing from seenFlags fall back to their defaults.
    constructor(
        seenFlags: Int,
        id: String,
        title: TextComponent?,
        description: TextComponent?,
        phoneNumber: String?,
        ctas: List<CtaComponent>?
    ) : this(
        if ((seenFlags and 1) == 0) "" else id,
        if ((seenFlags and 2) == 0) null else title,
        if ((seenFlags and 4) == 0) null else description,
        if ((seenFlags and 8) == 0) null else phoneNumber,
        if ((seenFlags and 16) == 0) emptyList() else ctas!!
    )

    /**
     * Holds serializers keyed by element index; null entries mean the serializer takes that child
     * directly.
     */
    companion object {

          // Child serializers created on first use; only the ctas slot needs one.
          @JvmField
          val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
              null, null, null, null,
              lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CtaComponentSerializer) })

          // serializer() is the one the serialization plugin writes for this class.
        }
}

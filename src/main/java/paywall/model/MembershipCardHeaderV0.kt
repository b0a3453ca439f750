/*
 * Holds the optional parts of a membership card header, each defaulting to null, with title
 * defaulting to an empty list.
 */
package paywall.model

import paywall.model.MembershipCardTagV0 as MembershipCardTag
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class MembershipCardHeaderV0(
    val bgImage : String? = null,
    val bgColor : ColorComponentV0? = null,
    val profileImage : String? = null,
    val profileBorderColor : ColorComponentV0? = null,
    val tag : MembershipCardTag? = null,
    val title : List<MembershipCardTitle> = emptyList()
)
{
    companion object
    {
        // Only slot 5, title, needs a list serializer; PUBLICATION mode lets concurrent first
        // reads race but publishes one value.
        @JvmField
        val serializers : Array<Lazy<KSerializer<*>>?> =
            arrayOf(null, null, null, null, null, lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MembershipCardTitle.serializer()) })
    }
}

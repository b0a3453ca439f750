/*
 * Describes a plan border as its listed edges plus an optional color and an integer radius and
 * width, defaulting to empty, null or zero; only edges needs a lazily built list serializer.
 */
package paywall.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class PlanBorderV0(
    val edges : List<PlanBorder> = emptyList(),
    val color : PlanColorV0? = null,
    val radius : Int = 0,
    val width : Int = 0
)
{
    companion object
    {
        @JvmField
        val serializers : Array<Lazy<KSerializer<*>>?> =
            arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(PlanBorder.serializer()) }, null, null, null)
    }
}

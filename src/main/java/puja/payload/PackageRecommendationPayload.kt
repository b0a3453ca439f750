/*
 * Holds a list of items and an optional inset, each taking a default when absent.
 */
package puja.payload

import app.components2.Inset
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class PackageRecommendationPayload(
    val items: List<Any> = emptyList(),
    val inset: Inset? = null
)
{
    companion object {
        /**
         * Only slot 0 of the two is filled, lazily, with the SelectionCard serializer.
         */
        val lazySerializers = arrayOfNulls<kotlin.Lazy<KSerializer<*>>?>(2).apply {
            set(0, kotlin.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION) { puja.model.SelectionCard.serializer() })
        }
    }
}

/*
 * Models a container with an optional ChoiceItemPayload background, an optional radius and a list
 * of inner shadows that defaults to empty. The companion holds a three-slot array of lazy
 * serializers indexed like the fields, and SuggestedPujaContainerSerializer reads slot 2 of it.
 */
package puja.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import puja.model.SuggestedColor as ChoiceItemPayload
import kotlin.LazyThreadSafetyMode
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class SuggestedPujaContainer(
    @SerialName("bg_color") val bgColor: ChoiceItemPayload? = null,
    val radius: Float? = null,
    @SerialName("inner_shadows") val innerShadows: List<SuggestedShadow> = emptyList(),
) {
    /**
     * PUBLICATION mode may let concurrent first callers each build the ListSerializer, but all of
     * them then see one published value.
     */
    companion object {
        // Child serializers created on first use; only the list field needs one
        internal val lazyChildSerializers =
            arrayOf<Lazy<KSerializer<*>>?>(
                null,
                null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(SuggestedShadow.serializer()) },
            )
    }
}

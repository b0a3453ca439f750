/*
 * Reads and writes LorsanixStoriesData as a structure of three optional elements: id, title and
 * stories, at indices 0, 1 and 2. The descriptor, childSerializers, deserialize and serialize all
 * use these same indices. The stories list serializer comes from slot 2 of the data class's
 * lazySerializers, so that slot must stay non-null. Decoding accepts elements in any order and
 * fills gaps with defaults. Encoding leaves out values equal to those defaults unless the format
 * asks for them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.stories.network

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object LorsanixStoriesDataSerializer : GeneratedSerializer<LorsanixStoriesData> {
    /**
     * The true flag marks each element optional, so input may omit it.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fennevia.features.stories.network.LorsanixStoriesData", this, 3).apply {
        addElement("id", true)
        addElement("title", true)
        addElement("stories", true)
    }

    /**
     * Reading slot 2's value builds the list serializer on the first call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val storiesSerializer = LorsanixStoriesData.lazySerializers[2]!!.value
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer,
            stringSerializer,
            storiesSerializer
        )
    }

    /**
     * Unchecked casts are needed because lazySerializers holds serializers typed as
     * KSerializer<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(scope: Decoder): LorsanixStoriesData {
        val desc = descriptor
        val input = scope.beginStructure(desc)
        val serializers = LorsanixStoriesData.lazySerializers
        var reading = true
        // Bit mask of elements seen: 1 for id, 2 for title, 4 for stories. For input holding only
        // title, i ends as 2, so id becomes "" and stories becomes an empty list.
        var i = 0
        var id: String? = null
        var title: String? = null
        var stories: List<*>? = null
        while (reading) {
            // -1 marks the end of the structure. Any other index outside 0 to 2 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(desc)) {
                -1 -> reading = false
                0 -> {
                    id = input.decodeStringElement(desc, 0)
                    i = i or 1
                }
                1 -> {
                    title = input.decodeStringElement(desc, 1)
                    i = i or 2
                }
                2 -> {
                    // The list decoded so far is passed as the previous value when the stories key
                    // repeats.
                    stories = input.decodeSerializableElement(
                        desc,
                        2,
                        serializers[2]!!.value as DeserializationStrategy<List<*>>,
                        stories
                    )
                    i = i or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder closes the structure before the result
        // is built.
        input.endStructure(desc)
        // Each missing field takes the same default the data class declares, so decoding an empty
        // object equals LorsanixStoriesData().
        return LorsanixStoriesData(
            if (i and 1 == 0) "" else id!!,
            if (i and 2 == 0) "" else title!!,
            if (i and 4 == 0) emptyList() else stories!! as List<Nothing>
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(scope: Encoder, value: LorsanixStoriesData) {
        val desc = descriptor
        val output = scope.beginStructure(desc)
        val serializers = LorsanixStoriesData.lazySerializers
        // Each element is written only if the format asks for defaults or the value differs from
        // the class default. With defaults off, LorsanixStoriesData(id = "a") writes just id.
        if (output.shouldEncodeElementDefault(desc, 0) || value.id != "") {
            output.encodeStringElement(desc, 0, value.id)
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.title != "") {
            output.encodeStringElement(desc, 1, value.title)
        }
        // List equality is used, so any empty list counts as the default and is skipped.
        if (output.shouldEncodeElementDefault(desc, 2) || value.stories != emptyList<Any?>()) {
            output.encodeSerializableElement(desc, 2, serializers[2]!!.value as SerializationStrategy<List<*>>, value.stories)
        }
        output.endStructure(desc)
    }
}

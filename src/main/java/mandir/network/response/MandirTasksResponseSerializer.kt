/*
 * Hand-written serializer for MandirTasksResponse with four optional elements, addressed by
 * indices 0 to 3 in the descriptor, childSerializers, serialize and deserialize alike. The pill,
 * list style and metadata elements are nullable and skipped when null. The tasks element is a
 * non-null list whose serializer comes from slot 2 of MandirTasksResponse.serializers, so that one
 * instance supplies the element descriptor, the child serializer and both the encode and decode
 * strategies.
 */
package mandir.network.response

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MandirTasksResponseSerializer : GeneratedSerializer<MandirTasksResponse> {
    // The list serializer for "tasks" is shared through the response's lazily built child serializers.
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.fennevia.features.mandir.network.response.MandirTasksResponse") {
        element("task_pill", MandirTaskPillSerializer.nullable.descriptor, isOptional = true)
        element("task_list", MandirTaskListStyleSerializer.nullable.descriptor, isOptional = true)
        element("tasks", MandirTasksResponse.serializers[2]!!.value.descriptor, isOptional = true)
        element("meta_data", Note.nullable.descriptor, isOptional = true)
    }

    /**
     * Order must match the descriptor elements position by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        MandirTaskPillSerializer.nullable,
        MandirTaskListStyleSerializer.nullable,
        MandirTasksResponse.serializers[2]!!.value,
        Note.nullable,
    )

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MandirTasksResponse) = encoder.encodeStructure(descriptor) {
        if (shouldEncodeElementDefault(descriptor, 0) || value.taskPill != null) {
            encodeNullableSerializableElement(descriptor, 0, MandirTaskPillSerializer, value.taskPill)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.taskList != null) {
            encodeNullableSerializableElement(descriptor, 1, MandirTaskListStyleSerializer, value.taskList)
        }
        // Compares by content, so any empty list counts as the default and is left out unless
        // defaults are encoded; for example, tasks = [] with encodeDefaults off writes no "tasks"
        // key.
        if (shouldEncodeElementDefault(descriptor, 2) || value.tasks != emptyList<MandirTodaysTaskItem>()) {
            encodeSerializableElement(descriptor, 2, MandirTasksResponse.serializers[2]!!.value as SerializationStrategy<List<MandirTodaysTaskItem>>, value.tasks)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.metaData != null) {
            encodeNullableSerializableElement(descriptor, 3, Note, value.metaData)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): MandirTasksResponse = decoder.decodeStructure(descriptor) {
        var _taskPill: MandirTaskPill? = null
        var _taskList: MandirTaskListStyle? = null
        // Nullable here only to tell an absent key apart; the constructor call below turns null
        // into an empty list.
        var _tasks: List<MandirTodaysTaskItem>? = null
        var _metaData: MandirTaskMetaData? = null
        while (true) {
            // Keys arrive in input order; any index beyond 3 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> _taskPill = decodeNullableSerializableElement(descriptor, index, MandirTaskPillSerializer, _taskPill)
                1 -> _taskList = decodeNullableSerializableElement(descriptor, index, MandirTaskListStyleSerializer, _taskList)
                // The cast is needed because the cache holds an untyped serializer; it holds only
                // if slot 2 really serializes a list of MandirTodaysTaskItem.
                2 -> _tasks = decodeSerializableElement(descriptor, index, MandirTasksResponse.serializers[2]!!.value as DeserializationStrategy<List<MandirTodaysTaskItem>>, _tasks)
                3 -> _metaData = decodeNullableSerializableElement(descriptor, index, Note, _metaData)
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // A payload without "tasks" therefore decodes to an empty list, the same case serialize
        // omits, so a round trip keeps an empty list empty.
        MandirTasksResponse(
            taskPill = _taskPill,
            taskList = _taskList,
            tasks = _tasks ?: emptyList(),
            metaData = _metaData,
        )
    }
}

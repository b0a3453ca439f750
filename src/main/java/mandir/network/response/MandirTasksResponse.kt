/*
 * Declares the tasks response, made of four fields that all have defaults. tasks defaults to an
 * empty list and the other three default to null, so the response can be decoded from an object
 * with none of its keys.
 */
package mandir.network.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class MandirTasksResponse(

         @SerialName("task_pill") val taskPill: MandirTaskPill? = null,

       @SerialName("task_list") val taskList: MandirTaskListStyle? = null,

      val tasks: List<MandirTodaysTaskItem> = listOf(),

      @SerialName("meta_data") val metaData: MandirTaskMetaData? = null) {

    /**
     * Holds one entry per property in declaration order. Only tasks, at index 2, gets a list
     * serializer. It is built lazily, and in PUBLICATION mode concurrent first readers may each
     * build one, with a single result kept.
     */
    companion object {
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null,
                lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(MandirTodaysTaskItem.serializer()) }, null)
    }
}

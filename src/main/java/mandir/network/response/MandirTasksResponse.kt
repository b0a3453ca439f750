package mandir.network.response

import app.player2.ModuleFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MandirTasksResponse(

         val taskPill: MandirTaskPill? = null,

       val taskList: MandirTaskListStyle? = null,

      val tasks: List<MandirTask> = listOf(),

      val metaData: MandirTaskMetaData? = null) {

    companion object {
        /**
         * Only tasks, index 2, gets a lazily built serializer. PUBLICATION may compute it twice
         * under concurrent access, but one result is kept.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null,
                lazy(LazyThreadSafetyMode.PUBLICATION, ModuleFactory(12)), null)
    }
}

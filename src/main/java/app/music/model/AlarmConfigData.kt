/*
 * Describes alarm configuration as metadata plus a list of default alarms, both with defaults, and
 * keeps a per-element serializer table that AlarmConfigDataSerializer reads by index.
 */
package app.music.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class AlarmConfigData(
    val metadata: AlarmConfigMetadata = AlarmConfigMetadata(),
    @SerialName("default_alarms")
    val defaultAlarms: List<DefaultAlarm> = emptyList()
) {
    /**
     * Slot 1 must stay non-null, since the serializer dereferences it with !!.
     */
    companion object {
        // Serializers by element index, built lazily; metadata has none here.
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(DefaultAlarm.serializer()) },
        )
    }
}

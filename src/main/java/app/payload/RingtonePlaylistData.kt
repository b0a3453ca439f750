package app.payload

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.builtins.ListSerializer

/**
 * Container for a paginated ringtone playlist response.
 */
@Serializable
data class RingtonePlaylistData(
    val cards: List<StoredRingtone>,
    @SerialName("is_last_page") val isLastPage: Boolean? = null,
    val total: Int? = null,
) {
    /**
     * Slots 1 and 2 stay null; the serializer reads only slot 0, so its non-null assertions hold.
     */
    companion object {

        /**
         * Cached child serializers; only the cards entry is set.
         */
        internal val cachedChildSerializers: Array<Lazy<KSerializer<*>>?> = arrayOfNulls<Lazy<KSerializer<*>>?>(3).also { a -> a[0] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(StoredRingtone.serializer()) }; a[1] = null; a[2] = null }
    }
}

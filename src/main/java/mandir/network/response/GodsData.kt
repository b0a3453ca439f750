package mandir.network.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * The list of gods is required when decoding.
 */
@Serializable
data class GodsData(
	val gods: List<God>
) {
	/**
	 * Index 0 supplies the serializer for gods. PUBLICATION mode may run the initializer more than
	 * once under contention, but only one result is kept.
	 */
	companion object {
		// Lazily created serializers of the fields, by element index
		@JvmField
		val fieldSerializers: Array<Lazy<KSerializer<List<God>>>> = arrayOf(
			lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(God.serializer()) }
		)
	}
}

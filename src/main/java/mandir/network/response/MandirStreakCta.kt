/*
 * Holds a call-to-action's text, look, icons, event parameters, inset and deeplink, all optional
 * and null by default. The Poll serializer reads and writes it. The lazy serializer array below
 * must keep the map at index 5, because that is the index Poll uses for event_params.
 */
package mandir.network.response

import app.components.InsetsComponent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable(with = Poll::class)
data class MandirStreakCta(
	val text: String? = null,
	val style: String? = null,
	val size: String? = null,
	val prefixIcon: String? = null,
	val suffixIcon: String? = null,
	val eventParams: Map<String, String>? = null,
	val inset: InsetsComponent? = null,
	val deeplink: String? = null,
) {
	companion object {
		/** Child serializers built on first use; only the map at index 5 needs one. */
		@JvmField
		val lazySerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
			null, null, null, null, null,
			lazy(LazyThreadSafetyMode.PUBLICATION) { MapSerializer(String.serializer(), String.serializer()) },
			null, null,
		)
	}
}

/*
 * Holds the fetched experiment variants, keyed by string, along with a fetch timestamp. Both
 * fields have defaults (an empty map and zero), so either one may be missing when the config is
 * decoded.
 */
package app.experiment

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

@Serializable
data class ExperimentConfig(
    val experiments: Map<String, ExperimentVariant> = emptyMap(),
    val fetchedAtMs: Long = 0L
) {
    /**
     * PUBLICATION mode lets threads that race on first use each build a serializer, but only one
     * result is kept.
     */
    companion object {
        // Serializer for the experiments map, built on first use
        internal val experimentsSerializer: Lazy<KSerializer<Map<String, ExperimentVariant>>> =
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                MapSerializer(String.serializer(), ExperimentVariant.serializer())
            }
    }
}

/*
 * Deserializes an experiment list, empty by default, and a cache lifetime from
 * cache_expiry_seconds that defaults to 3600 seconds.
 */
package app.experiment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.startup.experiment.ExperimentResponse")
data class ExperimentResponse(
    val experiments: List<ExperimentItem> = emptyList(),
    @SerialName("cache_expiry_seconds")
    val cacheExpirySeconds: Long = 3600L
)

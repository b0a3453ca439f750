/*
 * Serializable wrapper that holds the code string of one experiment variant.
 */
package app.experiment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.fennevia.features.startup.experiment.ExperimentVariant")
data class ExperimentVariant(val code: String)

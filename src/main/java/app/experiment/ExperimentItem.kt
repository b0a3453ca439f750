/*
 * Pairs an experiment code with its variant; neither field has a default.
 */
package app.experiment

import kotlinx.serialization.Serializable

@Serializable
data class ExperimentItem(
    val code: String,
    val variant: ExperimentVariant,
)

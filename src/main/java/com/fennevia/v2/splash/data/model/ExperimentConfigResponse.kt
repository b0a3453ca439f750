/*
 * Wraps the list of experiment configurations returned in one response.
 */
package com.fennevia.v2.splash.data.model

data class ExperimentConfigResponse(
    val experiments: List<ExperimentConfig>
)

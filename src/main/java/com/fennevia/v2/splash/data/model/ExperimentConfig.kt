/*
 * Pairs an experiment code with its assigned variant, stored under TABLE_NAME.
 */
package com.fennevia.v2.splash.data.model

data class ExperimentConfig(
    var code: String,
    var variant: ExperimentVariant
) {
    companion object {
        const val TABLE_NAME = "experiment_config"
    }
}

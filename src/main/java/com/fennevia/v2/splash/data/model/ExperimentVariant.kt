/*
 * Holds only the code identifying which variant of an experiment applies.
 */
package com.fennevia.v2.splash.data.model

data class ExperimentVariant(
    var code: String
)

/*
 * Groups an optional display string, a default Feature, and further Features keyed by string.
 */
package com.fennevia.v2.mandirHome.models

data class FeatureCta(
    val display: String?,
    val default: Feature,
    val features: Map<String, Feature>
)

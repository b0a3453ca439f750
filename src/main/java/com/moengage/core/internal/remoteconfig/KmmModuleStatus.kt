/*
 * Immutable value holder for a single isConditionEvaluatorEnabled flag, with data-class equality.
 */
package com.moengage.core.internal.remoteconfig

internal data class KmmModuleStatus(
    val isConditionEvaluatorEnabled: Boolean
)

/*
 * Stateless singleton callback whose invoke does nothing and returns at once.
 */
package com.fennevia.v2.common.fragments

internal object CheckFallbackNudgeNoOp5 : () -> Unit {
    override fun invoke() {}
}

package com.fennevia.v2.common.fragments

/** Callback that does nothing. */
internal object NoopActionTwo : Function0<kotlin.Unit> {
    /**
     * Passed where a callback is required but no action is wanted.
     */
    override fun invoke(): kotlin.Unit = kotlin.Unit
}

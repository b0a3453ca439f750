/*
 * Zero-argument callback whose invoke does nothing, shared as a single stateless object.
 */
package com.fennevia.v2.socialNew.ui.screen

import kotlin.jvm.internal.Lambda

internal object JoinCommunityApiNoOp : Lambda<Unit>(0), () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {
    }
}

/*
 * Zero-argument callback whose invoke returns with no effect, kept as a stateless singleton.
 */
package com.fennevia.v2.socialNew.ui.screen

import kotlin.jvm.internal.Lambda

internal object CommunityApiNoOp : Lambda<Unit>(0), () -> Unit {
    // Intentionally does nothing.
    override fun invoke() {
    }
}

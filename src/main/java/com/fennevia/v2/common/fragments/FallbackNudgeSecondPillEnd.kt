/*
 * Completion callback for the second fallback pill animation; it only writes log entries.
 */
package com.fennevia.v2.common.fragments

import logging.AppLogger

internal object FallbackNudgeSecondPillEnd : Function0<Unit> {
    override fun invoke() {
        AppLogger.e("PillAnimation")
        AppLogger.d("End")
    }
}

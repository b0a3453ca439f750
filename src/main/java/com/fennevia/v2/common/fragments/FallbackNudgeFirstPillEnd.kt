/*
 * Completion callback for the first fallback pill animation; it only writes log entries.
 */
package com.fennevia.v2.common.fragments

import logging.AppLogger

internal object FallbackNudgeFirstPillEnd : Function0<Unit> {
    override fun invoke() {
        AppLogger.e("PillAnimation")
        AppLogger.d("End")
    }
}

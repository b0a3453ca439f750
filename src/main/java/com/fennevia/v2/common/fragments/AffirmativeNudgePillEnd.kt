/*
 * Completion callback for the affirmative pill animation that only writes log entries.
 */
package com.fennevia.v2.common.fragments

import logging.AppLogger

internal object AffirmativeNudgePillEnd : Function0<Unit> {
    override fun invoke() {
        AppLogger.e("PillAnimation")
        AppLogger.d("End")
    }
}

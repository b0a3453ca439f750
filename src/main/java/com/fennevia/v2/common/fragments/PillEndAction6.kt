package com.fennevia.v2.common.fragments

import logging.AppLogger

/**
 * Logs the end of the pill animation.
 */
internal object PillEndAction6 : () -> Unit {

    /**
     * Unlike the fallback actions, this triggers no next step.
     */
    override fun invoke() {
        AppLogger.e("PillAnimation")
        AppLogger.d("End")
    }
}

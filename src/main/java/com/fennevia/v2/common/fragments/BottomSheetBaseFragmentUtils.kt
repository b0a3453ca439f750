/*
 * Logging helper for bottom sheet dialogs that writes the message through AppLogger after a fixed
 * label call.
 */
package com.fennevia.v2.common.fragments

import com.google.android.material.bottomsheet.BottomSheetDialog
import logging.AppLogger

internal fun log(bottomSheetDialog: BottomSheetDialog, message: String) {
    bottomSheetDialog.javaClass.canonicalName!!
    AppLogger.e("Timber")
    AppLogger.d(message)
}

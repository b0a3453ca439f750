/*
 * On Android 9 and later, exempts class members from hidden-API restrictions at startup, logging
 * rather than rethrowing any failure.
 */
package com.fennevia.lazyInitialization

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import logging.AppLogger
import org.lsposed.hiddenapibypass.HiddenApiBypass

class ReflectionLazyInitialization : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    override fun create(context: Context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                HiddenApiBypass.addHiddenApiExemptions("L")
            }
        } catch (ex: Exception) {
            // Failures without a message are dropped silently; otherwise the message is logged
            // under the Filter tag.
            ex.message?.let {
                AppLogger.tag("Filter")
                AppLogger.log(it)
            }
        }
    }
}

/*
 * Logs fragment screen activity to analytics for a FragmentActivity. The extension registers one
 * callback object on the support fragment manager. Each resume or pause of a tagged fragment
 * writes a log line and sends an analytics event, while fragments with no tag produce nothing.
 */
package com.fennevia.v2.common.util

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fennevia.helper.Analytics
import logging.AppLogger
import org.json.JSONObject

/**
 * Sets the AppLogger tag before logging, so each message goes under the Timber tag.
 */
private fun Fragment.log(s: String) {
    javaClass.canonicalName!!
    AppLogger.tag("Timber")
    AppLogger.log(s)
}

/**
 * Does nothing for activities that are not a FragmentActivity. Each call registers another
 * callback, so calling it twice sends every event twice.
 */
fun Activity.registerFragmentLifecycleCallbacks(
    analyticsInstance: Analytics,
) {
    if (this is FragmentActivity) {
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(
                    fm: FragmentManager,
                    f: Fragment,
                ) {
                    super.onFragmentResumed(fm, f)
                    // For the tag home, this logs "home : onResume()" and sends home_impression
                    // with category user and action impression, flagged as an MQTT event.
                    f.tag?.let {
                        f.log("$it : onResume()")
                        val extra = JSONObject()
                        // timespent holds the current epoch time in ms at the moment of the event,
                        // not a duration.
                        extra.put("timespent", System.currentTimeMillis())
                        analyticsInstance.logEvent(
                            "${it}_impression", "user", "impression",
                            isMqttEvent = true, mixpanel = extra
                        )
                    }
                }

                override fun onFragmentPaused(
                    fm: FragmentManager,
                    f: Fragment,
                ) {
                    super.onFragmentPaused(fm, f)
                    // Mirrors resume but sends tag_exit, for example home_exit, still under the
                    // impression action.
                    f.tag?.let {
                        f.log("$it : onPause()")
                        val extra = JSONObject()
                        extra.put("timespent", System.currentTimeMillis())
                        analyticsInstance.logEvent(
                            "${it}_exit", "user", "impression",
                            isMqttEvent = true, mixpanel = extra
                        )
                    }
                }

                override fun onFragmentViewCreated(
                    fm: FragmentManager,
                    f: Fragment,
                    v: View,
                    savedInstanceState: Bundle?,
                ) {
                    super.onFragmentViewCreated(fm, f, v, savedInstanceState)
                }

                override fun onFragmentViewDestroyed(
                    fm: FragmentManager,
                    f: Fragment,
                ) {
                    super.onFragmentViewDestroyed(fm, f)
                }
            },
            true,
        )
    }
}

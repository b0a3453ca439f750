package com.fennevia.v2.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.main.MainActivity
import org.json.JSONObject
import org.koin.android.ext.android.get
import java.util.Collections

/**
 * Adds [fragment] over [containerId] and pushes it to the back stack under [tag], so popping by
 * that tag (or back) returns to the screen below. Nothing is added once the activity's fragment
 * manager is destroyed; after the state is saved the transaction is committed allowing state loss.
 */
fun addFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, tag: String) {
    val fm = activity.supportFragmentManager
    if (fm.isDestroyed) return
    val transaction = fm.beginTransaction()
        .setCustomAnimations(R.anim.enter_right_to_left, R.anim.exit_right_to_left, R.anim.enter_left_to_right, R.anim.exit_left_to_right)
        .add(containerId, fragment, tag)
        .addToBackStack(tag)
    if (fm.isStateSaved) transaction.commitAllowingStateLoss() else transaction.commit()
}

private val imageErrorUrlsReported: MutableSet<String> = Collections.synchronizedSet(HashSet())

/**
 * Reports an image that failed to load (Glide listeners in Extensions.kt) as the
 * "image_loading_error" event, once per URL in a process: list items that rebind the same broken
 * image report it once. An empty URL (nothing was requested) is not reported.
 */
fun MainActivity.checkAndFireImageLoadingErrorEvent(errorMessage: String?, responseBody: String) {
    val url = responseBody
    if (url.isEmpty() || !imageErrorUrlsReported.add(url)) return
    try {
        get<Analytics>().logEvent(
            event = "image_loading_error",
            eventType = "app",
            subType = "system",
            isMixpanelEvent = true,
            mixpanel = JSONObject()
                .put("image_url", url)
                .put("error_message", errorMessage ?: "")
        )
    } catch (_: Exception) {
    }
}

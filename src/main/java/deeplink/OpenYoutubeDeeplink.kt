package deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.fennevia.v2.main.MainActivity

/**
 * Opens [deeplink] in the main app from the (finishing) YouTube player: MainActivity receives it
 * as a VIEW intent, as any link opened from outside, and routes it. A null or blank link opens
 * nothing.
 */
fun openYoutubeDeeplink(activity: Activity, deeplink: String?) {
    if (deeplink.isNullOrBlank()) return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink), activity, MainActivity::class.java)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    activity.startActivity(intent)
}

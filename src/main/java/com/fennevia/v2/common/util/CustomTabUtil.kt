package com.fennevia.v2.common.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

/**
 * Opens external links (the deeplink screen "external_youtube", library reading links, home
 * cards) in a Custom Tab; callers take it from Koin.
 */
class CustomTabUtil {

    /**
     * A null or blank url opens nothing. Without a browser that offers Custom Tabs the link goes to
     * any app that views it; with none, nothing opens.
     */
    fun goToUrl(context: Context, url: String?) {
        if (url.isNullOrBlank()) return
        val uri = Uri.parse(url)
        try {
            val intent = CustomTabsIntent.Builder().setShowTitle(true).build()
            if (context !is android.app.Activity) intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.launchUrl(context, uri)
        } catch (e: ActivityNotFoundException) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } catch (_: ActivityNotFoundException) {
            }
        }
    }
}

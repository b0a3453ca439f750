/*
 * Configures and initializes the Freshchat SDK through androidx.startup, then hands back the
 * shared Freshchat instance as the initializer's result.
 */
package com.fennevia.lazyInitialization

import android.content.Context
import androidx.startup.Initializer
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig

class FreshChatLazyInitialization : Initializer<Freshchat> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) = run {
        val config = FreshchatConfig(
                "YOUR_FRESHCHAT_APP_ID",
                "YOUR_FRESHCHAT_APP_KEY"
            )
            config.domain = "msdk.in.freshchat.com"
            config.isCameraCaptureEnabled = true
            config.isGallerySelectionEnabled = true
            config.isResponseExpectationEnabled = true
            // Init must run before the instance below is returned, so anything depending on this
            // initializer receives an already-configured SDK.
            Freshchat.getInstance(context).init(config)
        Freshchat.getInstance(context)
    }
}

package com.fennevia.common.analytics

import android.content.Context
import com.moengage.inapp.MoEInAppHelper

/**
 * Syncs the current app screen to MoEngage as an in-app *context*, so campaigns
 * can be limited to the screens whose context is set. Context strings come from
 * our own screen names via [screenToInAppContext].
 */
object MoEngageInAppContextManager {

    /** Last context passed to [apply] (screen name or null). */
    @Volatile private var lastContext: String? = null

    /**
     * The context passed to `showInApp` and `showNudge`. While it is null,
     * [apply] only remembers the context.
     */
    @Volatile var appContext: Context? = null

    /**
     * Apply [screen] as the current MoEngage in-app context. Passing null
     * resets the in-app context.
     *
     * With a non-null [screen] this also calls `showInApp` and `showNudge`.
     */
    fun apply(screen: String?) {
        // Stored before the appContext check, so a screen seen while appContext is null can be
        // applied later by reapply.
        lastContext = screen
        val ctx = appContext ?: return
        val helper = MoEInAppHelper.getInstance()
        // A null screen clears the context and skips showInApp and showNudge.
        if (screen == null) {
            helper.resetInAppContext()
            return
        }
        // Replaces the whole context with this one screen before campaigns are evaluated.
        helper.setInAppContext(setOf(screen))
        helper.showInApp(ctx)
        helper.showNudge(ctx)
    }

    /** Re-apply the last known context. */
    fun reapply() = apply(lastContext)
}

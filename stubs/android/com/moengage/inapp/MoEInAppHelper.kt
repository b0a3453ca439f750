// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.inapp

import android.content.Context
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.OnClickActionListener

// Keeps listeners and the in-app context; the stand-in never shows an in-app or a nudge.
public class MoEInAppHelper private constructor() {
    private val lifeCycleListeners = mutableSetOf<InAppLifeCycleListener>()
    private var clickActionListener: OnClickActionListener? = null
    private var inAppContext: Set<String> = emptySet()

    public fun addInAppLifeCycleListener(listener: InAppLifeCycleListener) {
        lifeCycleListeners.add(listener)
    }

    public fun removeInAppLifeCycleListener(listener: InAppLifeCycleListener) {
        lifeCycleListeners.remove(listener)
    }

    public fun setClickActionListener(listener: OnClickActionListener?) {
        clickActionListener = listener
    }

    public fun setInAppContext(contexts: Set<String>) {
        inAppContext = contexts
    }

    public fun resetInAppContext() {
        inAppContext = emptySet()
    }

    public fun showInApp(context: Context) {}

    public fun showNudge(context: Context) {}

    public companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        public fun getInstance(): MoEInAppHelper = instance
    }
}

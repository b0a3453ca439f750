// Stand-in for the Microsoft Clarity SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.microsoft.clarity

import android.content.Context

public object Clarity {
    public var config: ClarityConfig? = null
        private set

    // Stores the configuration; no session is recorded.
    @JvmStatic
    public fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }
}

// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core

import android.content.Context

public object MoECoreHelper {
    // The stand-in holds no user session, so logging out has nothing to clear.
    public fun logoutUser(context: Context) {}
}

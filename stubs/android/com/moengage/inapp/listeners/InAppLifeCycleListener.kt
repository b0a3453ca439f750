// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.inapp.listeners

import com.moengage.inapp.model.InAppData

public interface InAppLifeCycleListener {
    public fun onShown(inAppData: InAppData)

    public fun onDismiss(inAppData: InAppData)
}

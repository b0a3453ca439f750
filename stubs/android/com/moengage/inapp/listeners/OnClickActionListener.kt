// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.inapp.listeners

import com.moengage.inapp.model.ClickData

public fun interface OnClickActionListener {
    public fun onClick(clickData: ClickData): Boolean
}

// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.inapp.model.actions

public open class Action(public val actionType: String)

/*
 * Bundles an Action with the async flag and Data payload kept by BaseData, so ActionNotifier can
 * hand observers a single object.
 */
package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

internal class ActionData(val action: Action, shouldHandleAsync: Boolean, data: Data) :
    BaseData(shouldHandleAsync, data) {

    override fun toString(): String {
        return "ActionData(action=$action, shouldHandleSync=$shouldHandleAsync, data=$data)"
    }
}

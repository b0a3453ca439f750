// Stand-in for Tencent TUICallEngine's Observer (the calling SDK, not served by the registry): what the engine's LiveData calls on each change.
package com.tencent.qcloud.tuikit.tuicallengine.impl.base

public fun interface Observer<T> {
    public fun update(t: T)
}

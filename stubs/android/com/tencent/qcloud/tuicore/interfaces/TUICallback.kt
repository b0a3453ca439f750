// Stand-in for Tencent TUICore's TUICallback (the calling SDK, not served by the registry): the callback the app passes to TUILogin.login.
package com.tencent.qcloud.tuicore.interfaces

public abstract class TUICallback {
    public abstract fun onSuccess()

    public abstract fun onError(errorCode: Int, errorMessage: String)
}

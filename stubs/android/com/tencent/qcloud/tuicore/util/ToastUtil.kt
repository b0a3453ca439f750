// Stand-in for Tencent TUICore's ToastUtil (the calling SDK, not served by the registry): only the member this app calls. The SDK toasts through the context it was set up with; with no SDK set up, it shows nothing.
package com.tencent.qcloud.tuicore.util

public object ToastUtil {
    @JvmStatic
    public fun toastShortMessage(message: String?) {}
}

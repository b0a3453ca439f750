// Stand-in for Tencent TUICore's TUILogin (the calling SDK, not served by the registry): only the members this app calls. It signs no one in to the calling service: login answers onError, so no call can follow, and there is no nickname.
package com.tencent.qcloud.tuicore

import android.content.Context
import com.tencent.qcloud.tuicore.interfaces.TUICallback

public object TUILogin {
    public const val ERROR_NO_SDK: Int = -1

    @JvmStatic
    public fun login(context: Context, sdkAppId: Int, userId: String?, userSig: String?, callback: TUICallback?) {
        callback?.onError(ERROR_NO_SDK, "the calling SDK is not in this build")
    }

    @JvmStatic
    public fun getNickName(): String? = null
}

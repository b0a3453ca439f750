// Stand-in for TUICallKit (the calling SDK's UI kit, which the app carries in its call package; the SDK is not served by the registry): only the members this app calls. It places no call: call answers onError with TUICallDefine.ERROR_INIT_FAIL (the engine was never set up), and the own profile it is given is only kept.
package com.fennevia.v2.monetisation.offerings.call

import android.content.Context
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine

public class TUICallKit private constructor() {
    private var nickname: String? = null
    private var avatar: String? = null

    public fun setSelfInfo(nickname: String?, avatar: String?, callback: TUICommonDefine.Callback?) {
        this.nickname = nickname
        this.avatar = avatar
        callback?.onSuccess()
    }

    public fun call(
        userId: String,
        mediaType: TUICallDefine.MediaType,
        params: TUICallDefine.CallParams?,
        callback: TUICommonDefine.Callback?
    ) {
        callback?.onError(TUICallDefine.ERROR_INIT_FAIL, "the calling SDK is not in this build")
    }

    public companion object {
        private val instance = TUICallKit()

        @JvmStatic
        public fun createInstance(context: Context): TUICallKit = instance
    }
}

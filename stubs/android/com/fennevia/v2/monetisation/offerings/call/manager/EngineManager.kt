// Stand-in for TUICallKit's EngineManager (the calling SDK's UI kit, which the app carries in its call package; the SDK is not served by the registry): only the members this app calls. There is never a call in progress, so hanging up ends nothing and succeeds.
package com.fennevia.v2.monetisation.offerings.call.manager

import com.fennevia.v2.monetisation.offerings.call.state.TUICallState
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine

public class EngineManager private constructor() {
    public fun hangup(callback: TUICommonDefine.Callback?) {
        TUICallState.getInstance().selfUser.get().callStatus.set(TUICallDefine.Status.None)
        callback?.onSuccess()
    }

    public companion object {
        private val instance = EngineManager()

        @JvmStatic
        public fun getInstance(): EngineManager = instance
    }
}

// Stand-in for TUICallKit's TUICallState (the calling SDK's UI kit, which the app carries in its call package; the SDK is not served by the registry): only the members this app calls. No call is ever placed, so the user's status stays None and the call timer at 0.
package com.fennevia.v2.monetisation.offerings.call.state

import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.LiveData

public class TUICallState private constructor() {
    public class User {
        public val callStatus: LiveData<TUICallDefine.Status> = LiveData(TUICallDefine.Status.None)
    }

    public val selfUser: LiveData<User> = LiveData(User())

    public val user: User get() = selfUser.get()

    public val timeCount: LiveData<Int> = LiveData(0)

    public companion object {
        @get:JvmName("instanceValue")
        public val instance: TUICallState = TUICallState()

        @JvmStatic
        public fun getInstance(): TUICallState = instance
    }
}

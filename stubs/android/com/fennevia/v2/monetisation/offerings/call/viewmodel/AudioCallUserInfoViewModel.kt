// Stand-in for TUICallKit's AudioCallUserInfoViewModel (the calling SDK's UI kit, which the app carries in its call package; the SDK is not served by the registry): only the members this app calls, read from TUICallState (no call is placed, so the status stays None and the timer at 0).
package com.fennevia.v2.monetisation.offerings.call.viewmodel

import com.fennevia.v2.monetisation.offerings.call.state.TUICallState
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.LiveData

public class AudioCallUserInfoViewModel {
    public val callStatus: LiveData<TUICallDefine.Status> = TUICallState.getInstance().selfUser.get().callStatus

    public val timeCount: LiveData<Int> = TUICallState.getInstance().timeCount
}

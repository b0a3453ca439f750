// Stand-in for Tencent TUICallEngine's TUICommonDefine (the calling SDK, not served by the registry): only the types this app uses.
package com.tencent.qcloud.tuikit

public class TUICommonDefine {
    public interface Callback {
        public fun onSuccess()

        public fun onError(errCode: Int, errMsg: String?)
    }

    public enum class AudioPlaybackDevice { Speakerphone, Earpiece }
}

// Stand-in for TUICallKit's AudioCallerWaitingAndAcceptedViewModel (the calling SDK's UI kit, which the app carries in its call package; the SDK is not served by the registry): only the members this app calls. It keeps the microphone and speaker choices; with no call in progress they reach no audio device, and hanging up ends nothing.
package com.fennevia.v2.monetisation.offerings.call.viewmodel

import com.fennevia.v2.monetisation.offerings.call.manager.EngineManager
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.LiveData

public class AudioCallerWaitingAndAcceptedViewModel {
    public val isMicMute: LiveData<Boolean> = LiveData(false)

    public val isSpeaker: LiveData<Boolean> = LiveData(false)

    public fun openMicrophone() {
        isMicMute.set(false)
    }

    public fun closeMicrophone() {
        isMicMute.set(true)
    }

    public fun selectAudioPlaybackDevice(device: TUICommonDefine.AudioPlaybackDevice) {
        isSpeaker.set(device == TUICommonDefine.AudioPlaybackDevice.Speakerphone)
    }

    public fun hangup() {
        EngineManager.getInstance().hangup(null)
    }
}

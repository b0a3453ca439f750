package com.fennevia.v2.monetisation.offerings.call.data

import android.content.Context
import com.fennevia.R
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine

object OfflinePushInfoConfig {

    /**
     * Builds the offline push shown to the callee. The title is read from TUILogin on every call,
     * so it follows the current user's nickname.
     */
    fun createOfflinePushInfo(context: Context): TUICallDefine.OfflinePushInfo {
        // A new instance each time, so values never carry over between calls.
        val offlinePushInfo = TUICallDefine.OfflinePushInfo()

        // Push notification title
        offlinePushInfo.title = TUILogin.getNickName()

        // Push notification content
        offlinePushInfo.desc = context.getString(R.string.tuicalling_have_a_new_call)

        // Whether the iOS push will ignore the badge
        offlinePushInfo.ignoreIOSBadge = false

        // Background push sound on iOS
        offlinePushInfo.iosSound = "phone_dialing.mp3"

        // Background push sound on Android
        offlinePushInfo.androidSound = "phone_dialing"

        // Android's vivo push classification
        offlinePushInfo.androidVIVOClassification = 1

        // Android's huawei push classification
        offlinePushInfo.androidHuaWeiCategory = "IM"

        // ios apns push type
        offlinePushInfo.iosPushType = TUICallDefine.IOSOfflinePushType.APNs
        return offlinePushInfo
    }
}

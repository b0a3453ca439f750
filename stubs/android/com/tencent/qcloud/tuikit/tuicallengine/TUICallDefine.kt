// Stand-in for Tencent TUICallEngine's TUICallDefine (the calling SDK, not served by the registry): only the types and constants this app uses; they carry values, no call is placed.
package com.tencent.qcloud.tuikit.tuicallengine

public class TUICallDefine {
    public enum class Status { None, Waiting, Accept }

    public enum class MediaType { Unknown, Audio, Video }

    public enum class IOSOfflinePushType { APNs, VoIP }

    public class OfflinePushInfo {
        public var title: String? = null
        public var desc: String? = null
        public var ignoreIOSBadge: Boolean = false
        public var iosSound: String? = null
        public var androidSound: String? = null
        public var androidVIVOClassification: Int = 1
        public var androidHuaWeiCategory: String? = null
        public var iosPushType: IOSOfflinePushType = IOSOfflinePushType.APNs
    }

    public class CallParams {
        public var offlinePushInfo: OfflinePushInfo? = null
        public var timeout: Int = 0
        public var userData: String? = null
    }

    public companion object {
        public const val ERROR_INIT_FAIL: Int = -1101
        public const val ERROR_REQUEST_REPEATED: Int = -1201
    }
}

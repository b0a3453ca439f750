// Stand-in for Tencent TUICore's DateTimeUtil (the calling SDK, not served by the registry): only the member this app calls, formatting a call's length.
package com.tencent.qcloud.tuicore.util

import java.util.Locale

public object DateTimeUtil {
    // Seconds as mm:ss (75 -> "01:15"), or hh:mm:ss from an hour on.
    @JvmStatic
    public fun formatSecondsTo00(timeSeconds: Int): String {
        val hours = timeSeconds / 3600
        val minutes = timeSeconds % 3600 / 60
        val seconds = timeSeconds % 60
        return if (hours > 0) String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
    }
}

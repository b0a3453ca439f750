/*
 * Holds callbacks and observable values that separate parts of the app share to signal each other:
 * one side assigns a function or sets a value, and another side invokes or observes it. Function
 * fields start null, so a caller must assign them first or invoke them with a safe call, and
 * nothing in this class invokes them itself.
 */
package com.fennevia.v2.common

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.uicomponents.SingleLiveEvent
import deeplink.DeeplinkData

class ObserverUtil {
    /**
     * notifData and deeplink are plain fields with no change notification, so readers only see the
     * latest assignment.
     */
    var notifData: Map<String, String>? = null
    var deeplink: Uri? = null
    var handleMandirDeeplink: Function1<Uri, Unit>? = null
    var handleYoutubeActivityDeeplink: Function1<Uri, Unit>? = null
    var handleLibraryDeeplink: Function1<Uri, Unit>? = null
    var triggerDeeplink: Function1<DeeplinkData, Unit>? = null
    var shouldUpdateNavFromAlarm: Function2<Boolean, Boolean, Unit>? = null
    var enableAartiMode: Function1<Boolean, Unit>? = null
    var showToolsBottomSheetTitle: Function2<Boolean, String, Unit>? = null
    var openToolsBottomSheetFromDeeplink: Function3<Boolean, String, Boolean, Unit>? = null
    var onFirstGodImageLoaded: Function2<Int, Int, Unit>? = null
    var flower: Function0<Unit>? = null
    var shankh: Function0<Unit>? = null
    var heroSongClickListener: Function3<String, String, String, Unit>? = null
    var coinUpdateListener: Function0<Unit>? = null
    /**
     * The ObservableBoolean flags start false, and data-binding observers are notified when set()
     * changes the value.
     */
    var mandirAvatarOnboardingListeners: ObservableBoolean = ObservableBoolean(false)
    var triggerShineFallback :Function1<MqttNotification,Unit>? = null
    var isOnboardingOver: ObservableBoolean = ObservableBoolean(false)
    var onCoinRewardBottomSheetDismissed: Function1<Boolean, Unit>? = null

    var thaliDragStateChanges:  Function1<Boolean,Unit>? = null

    var unReadCount = MutableLiveData(-1)
    var loginFinished = MutableLiveData(false)
    var onMonthlyCalenderSelected: Function0<Unit>? = null
    var handleDeeplink:SingleLiveEvent<Uri> = SingleLiveEvent()
    var removePip:SingleLiveEvent<Boolean> = SingleLiveEvent()
}

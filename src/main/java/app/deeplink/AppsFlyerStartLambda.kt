package app.deeplink

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.flow.collectLatest
import listeners.AppsFlyerStartListener
import logging.AppLogger

internal suspend fun AppsFlyerDeeplink.startAppsFlyer() {
    // prepareStart runs before start so its setup is in place before the SDK begins reporting to
    // the listeners.
    prepareStart()
    AppsFlyerLib.getInstance().start(application, devKey, AppsFlyerStartListener())
    AppLogger.d("Deeplink", "APPSFLYER_INIT | start called")
}

internal suspend fun AppsFlyerDeeplink.observeUserData() {
    // collectLatest cancels work for an older value when new user data arrives; a registration
    // event is logged each time registered user data is emitted, including repeats.
    tokenManager.userDataFlow.collectLatest { userData ->
        if (userData != null && userData.isRegistered()) {
            AppsFlyerLib.getInstance().logEvent(
                application,
                AFInAppEventType.COMPLETE_REGISTRATION,
                HashMap<String, Any>()
            )
        }
    }
}

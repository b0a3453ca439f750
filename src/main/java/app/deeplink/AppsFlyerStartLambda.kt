package app.deeplink

import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.flow.collectLatest
import listeners.AppsFlyerStartListener
import logging.AppLogger

internal suspend fun AppsFlyerDeeplink.startAppsFlyer() {
    // The customer id is set up before start so it is in place before the SDK begins reporting to
    // the listeners.
    initCustomerUserId()
    AppsFlyerLib.getInstance().start(application, devKey, AppsFlyerStartListener())
    AppLogger.d("Deeplink", "APPSFLYER_INIT | start called")
}

internal suspend fun AppsFlyerDeeplink.observeUserData() {
    // collectLatest cancels work for an older value when new user data arrives; a registration
    // event is logged each time registered user data is emitted, including repeats.
    tokenManager.isLoggedIn.collectLatest { loggedIn ->
        if (loggedIn == true) {
            AppsFlyerLib.getInstance().logEvent(
                application,
                AFInAppEventType.COMPLETE_REGISTRATION,
                HashMap<String, Any>()
            )
        }
    }
}

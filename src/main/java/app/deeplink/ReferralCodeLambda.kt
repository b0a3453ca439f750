package app.deeplink

import logging.AppLogger

// Coroutine bodies that persist values delivered by AppsFlyer and log them.

internal suspend fun AppsFlyerDeeplink.saveUdlReferralCode(code: String) {
    // A referral code is stored through the same pending deeplink URL slot used for links.
    userPreferencesManager.setPendingDeeplink(code)
    AppLogger.d("Deeplink", "APPSFLYER_UDL | referral code=$code")
}

internal suspend fun AppsFlyerDeeplink.persistAppsFlyerUid(uid: String) {
    // The uid is saved before it is logged.
    userPreferencesManager.saveAppsFlyerUid(uid)
    AppLogger.d("Deeplink", "APPSFLYER_INIT | uid saved=$uid")
}

package analytics

/**
 * One analytics event as com.fennevia.helper.Analytics.logEvent builds it and returns it: the
 * caller's event fields and attributes, and what it reads from the device and the preferences at
 * that moment. The Firebase bundle, the CleverTap map and the Mixpanel super properties are all
 * filled from it.
 */
data class AnalyticsModel(
    val eventName: String,
    val eventType: String,
    val subType: String?,
    val source: String?,
    val location: String?,
    val isLoggedIn: Boolean,
    val bottomNavId: String?,
    val attr1: String?,
    val attr2: String?,
    val attr3: String?,
    val attr4: String?,
    val attr5: String?,
    val attr6: String?,
    val userId: String?,
    val gaid: String?,
    val platform: String?,
    val timestamp: Long,
    val deviceName: String,
    val deviceOs: String?,
    val appVersion: String?,
    val appVersionCode: Int,
    val sessionId: String?,
    val isNetConnected: Boolean,
    val branchLink: String,
    val mixpanel: String,
    val ipV4: String,
    val ipV6: String,
    val lastUserCode: String?,
    val selectedLanguage: String,
    val deviceId: String,
    val variant: String,
    val currentInternetSpeedTier: String,
    val currentInternetSpeedBPerS: String,
    val performanceClass: String?,
    val memoryClass: Int,
    val cpuCount: Int,
    val totalMemory: Long,
    val availableMemory: Long,
    val maxCpuFrequency: Int,
    val countryCode: String,
    val timeZoneId: String,
    val daysSinceInstall: Int,
    val daysActive: Int,
    val coins: String,
    val activeAlarms: Int,
    val activeReminders: Int,
    val deviceSegment: Int
)

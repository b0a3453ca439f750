/*
 * Remote configuration values with a default for every field, so a config built with no arguments
 * is already complete.
 */
package app.ui6

import app.talbevik.AdaptiveMediaConfig

/**
 * Several defaults are fixed durations: mandirSyncIntervalMinutes 10080 is 10080 / 60 / 24 = 7
 * days, dlSdkFetchTimeoutMs 10000 is 10 seconds, and dlStoredTtlHours 24 is one day. languageMode
 * and orderStatusTrackerEligibleScreens are nullable and can be null, unlike the list fields,
 * which default to empty or to LanguageDefaults values. adaptiveMedia and lanvomexCalendarSystems
 * default to newly built instances.
 */
data class AppRemoteConfig(
    val ftuxMaxDays: Int = 3,
    val updateTitle: String = "New Update Available",
    val updateMessage: String = "We've made some improvements. Update to get the latest features.",
    val updateType: String = "NONE",
    val latestVersionCode: Int = 0, // 0 means don't prompt for updates
    val languageMode: LanguageModeConfig? = LanguageDefaults.languageMode,
    val languageModeIndia: List<LanguageModeOption> = emptyList(),
    val languageModeNonIndia: List<LanguageModeOption> = emptyList(),
    val acceptedLanguages: List<String> = LanguageDefaults.acceptedLanguages,
    val acceptedLanguagesEnUs: List<String> = LanguageDefaults.acceptedLanguagesEnUs,
    val lanvomexCalendarSystems: LanvomexCalendarSystems = LanvomexCalendarSystems(),
    val supportEmail: String = "help@support.example",
    val supportPhoneNumber: String = "00000000000",
    val chatSupportUrl: String = "https://app.limechat.ai/widget?website_token=YOUR_WEBSITE_TOKEN#/",
    val freePreviewDurationSeconds: Int = 30,
    val defaultFlowerAnimationUrl: String = "https://cdn.example/yoda/1781005279142.riv",
    val aartiAudioUrl: String = "https://cdn.example/yoda/1782819228416.mp3",
    val useNativeAartiAnimation: Boolean = true,
    val mandirCachingEnabled: Boolean = true,
    val mandirSyncIntervalMinutes: Int = 10080,
    val mandirPrefetchImagesUnmeteredOnly: Boolean = true,
    val moEngageAllowlistEvents: List<String> = emptyList(),
    val appsFlyerAllowlistEvents: List<String> = emptyList(),
    val dlSdkFetchTimeoutMs: Long = 10000L,
    val dlStoredTtlHours: Int = 24,
    val deeplinkErrorToastEnabled: Boolean = false,
    val orderStatusTrackerEligibleScreens: List<String>? = null,
    val adaptiveMedia: AdaptiveMediaConfig = AdaptiveMediaConfig(),
)

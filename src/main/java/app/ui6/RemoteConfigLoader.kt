/*
 * Keeps one StateFlow snapshot of app settings read from Firebase Remote Config, with local
 * fallbacks. On first access the object builds a snapshot from whatever values are present, queues
 * a fetch on a one-thread executor, and subscribes to realtime updates. fetchConfig installs
 * in-app defaults and starts a fetch whose throttle depends on whether the app version changed
 * since the last successful fetch. Each completed step calls loadConfig. loadConfig reads every
 * key through readValue, parses the JSON values, falls back on blank or malformed input, and
 * publishes one new AppRemoteConfig.
 */
package app.ui6

import android.content.Context
import android.os.Build
import app.talbevik.AdaptiveMediaConfig
import app.talbevik.adaptiveMediaJson
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

object RemoteConfigLoader {

    /**
     * Starts with the AppRemoteConfig defaults. Each loadConfig call replaces it as a whole; it is
     * never edited field by field.
     */
    private val _config = MutableStateFlow(AppRemoteConfig())
    /**
     * Read-only view for collectors; each emitted value is a complete snapshot.
     */
    val config: StateFlow<AppRemoteConfig> = _config.asStateFlow()

    // Serial executor for fetches and their callbacks
    private val executor: Executor = Dispatchers.Default.limitedParallelism(1).asExecutor()

    /**
     * Runs once, on first access of the object. loadConfig runs first on the calling thread, so
     * config reflects stored values before any network work. The fetch then runs on the serial
     * executor.
     */
    init {
        loadConfig()
        executor.execute { fetchConfig() }
        val firebase = FirebaseRemoteConfig.getInstance()
        // Each realtime update activates the new values and rebuilds the snapshot on the serial
        // executor, so that reload never overlaps a fetch callback.
        firebase.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onUpdate(configUpdate: ConfigUpdate) {
                firebase.activate().addOnCompleteListener(executor) { loadConfig() }
            }

            override fun onError(error: FirebaseRemoteConfigException) {
            }
        })
    }

    /**
     * Each call recomputes the throttle interval. It reads the application context from
     * FirebaseApp, so Firebase must already be initialized.
     */
    fun fetchConfig() {
        val firebaseVal = FirebaseRemoteConfig.getInstance()
        val context = FirebaseApp.getInstance().applicationContext
        val prefs = context.getSharedPreferences("rc_prefs", Context.MODE_PRIVATE)
        // On API 28 and later the long version code is narrowed to Int so it can be compared with
        // the Int stored in preferences.
        val currentVersion = context.packageManager.getPackageInfo(context.packageName, 0).let {
            if (Build.VERSION.SDK_INT >= 28) it.longVersionCode.toInt() else @Suppress("DEPRECATION") it.versionCode
        }

        // -1 means no successful fetch has been recorded, so a first run gets interval 0. Example:
        // stored 41 and current 42 give interval 0; once that fetch succeeds, 42 is saved and
        // later calls use 3600 seconds.
        val savedVersion = prefs.getInt("last_rc_fetch_version", -1)
        // Fetch right away after an app update, otherwise at most once an hour
        val interval = if (savedVersion != currentVersion) 0L else 3600L

        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(interval)
            .build()
        // The task isn't awaited. The fetch below takes the interval as an argument, so it doesn't
        // depend on these settings being applied first.
        firebaseVal.setConfigSettingsAsync(configSettings)

        // In-app defaults, used for a key until a fetched value is activated. Most values match
        // the fallbacks in loadConfig, so the snapshot is the same whichever path supplies them.
        // Empty strings make loadConfig use its own defaults or empty lists. The language keys
        // have no entry here, so they resolve through loadConfig's fallback chains.
        val defaultMap = mapOf<String, Any>(
            RemoteConfigKey.FTUX_MAX_DAYS.key to 3,
            RemoteConfigKey.REVIEW_TRIGGER_THRESHOLD.key to 50.0f,

            // App update config JSON default
            RemoteConfigKey.APP_UPDATE.key to """{"update_title":"New Update Available","update_message":"We've made some improvements. Update to get the latest features.","update_type":"NONE","latest_version_code":0}""",

            RemoteConfigKey.SUPPORT_EMAIL.key to "support@help.example",
            RemoteConfigKey.SUPPORT_PHONE_NUMBER.key to "00000000000",
            RemoteConfigKey.CHAT_SUPPORT_URL.key to "https://app.limechat.ai/widget?website_token=YOUR_WEBSITE_TOKEN#/",
            RemoteConfigKey.FLOWER_ANIMATION_URL.key to "https://cdn.example/yoda/1781005279142.riv",
            RemoteConfigKey.AARTI_AUDIO_URL.key to "https://cdn.example/yoda/1782819228416.mp3",

            RemoteConfigKey.USE_NATIVE_AARTI_ANIMATION.key to true,

            RemoteConfigKey.MANDIR_CACHING_ENABLED.key to true,
            RemoteConfigKey.MANDIR_SYNC_INTERVAL_MINUTES.key to 10080, // 7 days
            RemoteConfigKey.MANDIR_PREFETCH_IMAGES_UNMETERED_ONLY.key to true,
            RemoteConfigKey.MOENGAGE_ALLOWLIST_EVENTS.key to "",
            RemoteConfigKey.LANVOMEX_CALENDAR_SYSTEMS.key to "",
            RemoteConfigKey.APPSFLYER_ALLOWLIST_EVENTS.key to "",

            // Deep Links
            RemoteConfigKey.DL_SDK_FETCH_TIMEOUT_MS.key to 10000L,
            RemoteConfigKey.DL_STORED_TTL_HOURS.key to 24,
            RemoteConfigKey.DEEPLINK_ERROR_TOAST_ENABLED.key to false,

            // Order status tracker: JSON array of eligible screen ids
            RemoteConfigKey.ORDER_STATUS_TRACKER_ELIGIBLE_SCREENS.key to "[\"home\",\"chadhava_l1\",\"mandir\",\"bookings\"]",

            RemoteConfigKey.ADAPTIVE_MEDIA_CONFIG.key to ""
        )
        // Reloads once the defaults are stored, so keys missing from the first snapshot pick them
        // up without waiting for the network.
        firebaseVal.setDefaultsAsync(defaultMap).addOnCompleteListener(executor) { loadConfig() }

        // Activation and reload happen only on success. On failure the version isn't saved, so
        // after a version change the next call fetches again with interval 0.
        firebaseVal.fetch(interval)
            .addOnCompleteListener(executor) { task ->
                if (task.isSuccessful) {
                    // Saved before activation, so a fetch that succeeds counts for this version
                    // even if activate later fails.
                    prefs.edit().putInt("last_rc_fetch_version", currentVersion).apply()
                    firebaseVal.activate().addOnCompleteListener(executor) { loadConfig() }
                }
            }
    }

    /**
     * Splits on commas, trims each entry and drops empty ones; null or empty input gives an empty
     * list. Example: " a, ,b," gives ["a", "b"].
     */
    fun parseList(value: String?): List<String> {
        if (value.isNullOrEmpty()) return emptyList()
        return value.split(",").map { it.trim() }.filter { it.isNotEmpty() }
    }

    /**
     * Maps the requested class to the matching Firebase getter. Callers must pass boxed classes
     * such as Int::class.javaObjectType. Any other class, including the primitive Int::class.java,
     * falls to the else branch and returns null.
     */
    fun <T : Any> readValue(key: RemoteConfigKey, type: Class<T>): T? {
        val firebase = FirebaseRemoteConfig.getInstance()
        return try {
            @Suppress("UNCHECKED_CAST")
            when (type) {
                String::class.java -> firebase.getString(key.key)
                Boolean::class.javaObjectType -> firebase.getBoolean(key.key)
                Long::class.javaObjectType -> firebase.getLong(key.key)
                // Int and Float have no getters of their own, so they are read as Long and Double
                // and narrowed with toInt and toFloat.
                Int::class.javaObjectType -> firebase.getLong(key.key).toInt()
                Double::class.javaObjectType -> firebase.getDouble(key.key)
                Float::class.javaObjectType -> firebase.getDouble(key.key).toFloat()
                else -> null
            } as T?
        } catch (e: Exception) {
            // A getter failure is reported to Crashlytics and becomes null, so the caller falls
            // back to its own default.
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }
    }

    /**
     * Rebuilds the whole snapshot from current Firebase values and publishes it with one
     * assignment. It runs on the init thread and on the serial executor. Each key falls back
     * independently, so one bad value doesn't affect the others.
     */
    fun loadConfig() {
        // When present and valid, the combined LANGUAGES JSON takes priority over the separate
        // language keys read below. Malformed JSON becomes null through runCatching.
        val languagesValue = readValue(RemoteConfigKey.LANGUAGES, String::class.java) ?: ""
        val languagesConfig = runCatching {
            if (languagesValue.isBlank()) null
            else languageConfigJson.decodeFromString(LanguagesConfig.serializer(), languagesValue)
        }.getOrNull()

        // A null read uses the same JSON as the in-app default. A blank value or a parse failure
        // gives the AppUpdateConfig defaults.
        val appUpdateValue = readValue(RemoteConfigKey.APP_UPDATE, String::class.java)
            ?: """{"update_title":"New Update Available","update_message":"We've made some improvements. Update to get the latest features.","update_type":"NONE","latest_version_code":0}"""
        val appUpdate = runCatching {
            if (appUpdateValue.isBlank()) AppUpdateConfig()
            else appRemoteConfigJson.decodeFromString(AppUpdateConfig.serializer(), appUpdateValue)
        }.getOrElse { AppUpdateConfig() }

        val ftuxMaxDays = readValue(RemoteConfigKey.FTUX_MAX_DAYS, Int::class.javaObjectType) ?: 3

        // Order: the mode from the LANGUAGES JSON, then the LANGUAGE_MODE JSON, then
        // DEFAULT_LANGUAGE_MODE when that value is blank or malformed.
        val languageMode = languagesConfig?.languageMode ?: run {
            val languageModeValue = readValue(RemoteConfigKey.LANGUAGE_MODE, String::class.java) ?: ""
            runCatching {
                if (languageModeValue.isBlank()) null
                else languageConfigJson.decodeFromString(LanguageModeConfig.serializer(), languageModeValue)
            }.getOrNull() ?: DEFAULT_LANGUAGE_MODE
        }

        // A blank value, which is the in-app default, or malformed JSON gives a default
        // LanvomexCalendarSystems().
        val calendarValue = readValue(RemoteConfigKey.LANVOMEX_CALENDAR_SYSTEMS, String::class.java) ?: ""
        val calendarSystems = runCatching {
            if (calendarValue.isBlank()) null
            else calendarSystemsJson.decodeFromString(LanvomexCalendarSystems.serializer(), calendarValue)
        }.getOrNull() ?: LanvomexCalendarSystems()

        // An empty list at any step counts as missing, so the chain moves on. It tries the
        // LANGUAGES JSON list, then the ACCEPTED_LANGUAGES string through parseLanguageList, then
        // DEFAULT_ACCEPTED_LANGUAGES.
        val acceptedLanguages = languagesConfig?.acceptedLanguages?.takeIf { it.isNotEmpty() }
            ?: parseLanguageList(readValue(RemoteConfigKey.ACCEPTED_LANGUAGES, String::class.java) ?: "")
                .takeIf { it.isNotEmpty() }
            ?: DEFAULT_ACCEPTED_LANGUAGES

        // Same three-step fallback as acceptedLanguages, applied to the en-US list.
        val acceptedLanguagesEnUs = languagesConfig?.acceptedLanguagesEnUs?.takeIf { it.isNotEmpty() }
            ?: parseLanguageList(readValue(RemoteConfigKey.ACCEPTED_LANGUAGES_EN_US, String::class.java) ?: "")
                .takeIf { it.isNotEmpty() }
            ?: DEFAULT_ACCEPTED_LANGUAGES_EN_US

        // Blank strings count as missing here. For the boolean and number keys below, the fallback
        // applies only when readValue returns null.
        val supportEmail = readValue(RemoteConfigKey.SUPPORT_EMAIL, String::class.java)
            ?.takeIf { it.isNotBlank() } ?: "support@help.example"
        val supportPhoneNumber = readValue(RemoteConfigKey.SUPPORT_PHONE_NUMBER, String::class.java)
            ?.takeIf { it.isNotBlank() } ?: "00000000000"
        val chatSupportUrl = readValue(RemoteConfigKey.CHAT_SUPPORT_URL, String::class.java)
            ?.takeIf { it.isNotBlank() } ?: "https://app.limechat.ai/widget?website_token=YOUR_WEBSITE_TOKEN#/"
        val flowerAnimationUrl = readValue(RemoteConfigKey.FLOWER_ANIMATION_URL, String::class.java)
            ?.takeIf { it.isNotBlank() } ?: "https://cdn.example/yoda/1781005279142.riv"
        val aartiAudioUrl = readValue(RemoteConfigKey.AARTI_AUDIO_URL, String::class.java)
            ?.takeIf { it.isNotBlank() } ?: "https://cdn.example/yoda/1782819228416.mp3"

        val useNativeAartiAnimation =
            readValue(RemoteConfigKey.USE_NATIVE_AARTI_ANIMATION, Boolean::class.javaObjectType) ?: true
        val mandirCachingEnabled =
            readValue(RemoteConfigKey.MANDIR_CACHING_ENABLED, Boolean::class.javaObjectType) ?: true
        val mandirSyncIntervalMinutes =
            readValue(RemoteConfigKey.MANDIR_SYNC_INTERVAL_MINUTES, Int::class.javaObjectType) ?: 10080
        val mandirPrefetchImagesUnmeteredOnly =
            readValue(RemoteConfigKey.MANDIR_PREFETCH_IMAGES_UNMETERED_ONLY, Boolean::class.javaObjectType) ?: true
        // A blank value parses to an empty list, which is the in-app default for both lists.
        val moEngageAllowlistEvents = parseList(readValue(RemoteConfigKey.MOENGAGE_ALLOWLIST_EVENTS, String::class.java))
        val appsFlyerAllowlistEvents = parseList(readValue(RemoteConfigKey.APPSFLYER_ALLOWLIST_EVENTS, String::class.java))
        val dlSdkFetchTimeoutMs = readValue(RemoteConfigKey.DL_SDK_FETCH_TIMEOUT_MS, Long::class.javaObjectType) ?: 10000L
        val dlStoredTtlHours = readValue(RemoteConfigKey.DL_STORED_TTL_HOURS, Int::class.javaObjectType) ?: 24
        val deeplinkErrorToastEnabled =
            readValue(RemoteConfigKey.DEEPLINK_ERROR_TOAST_ENABLED, Boolean::class.javaObjectType) ?: false

        // Stays null when the value is absent, blank or not a JSON string array; no default list
        // is substituted.
        val orderStatusValue = readValue(RemoteConfigKey.ORDER_STATUS_TRACKER_ELIGIBLE_SCREENS, String::class.java)
        val orderStatusTrackerEligibleScreens = runCatching {
            if (orderStatusValue != null && orderStatusValue.isNotBlank())
                appRemoteConfigJson.decodeFromString(ListSerializer(String.serializer()), orderStatusValue)
            else null
        }.getOrNull()

        val adaptiveMediaValue = readValue(RemoteConfigKey.ADAPTIVE_MEDIA_CONFIG, String::class.java)
        // A blank value, which is the in-app default, or unparseable JSON gives
        // AdaptiveMediaConfig(). Only a successfully parsed value has its width buckets cleaned.
        val adaptiveMedia = if (adaptiveMediaValue == null || adaptiveMediaValue.isBlank()) {
            AdaptiveMediaConfig()
        } else {
            runCatching {
                val parsed = adaptiveMediaJson.decodeFromString(AdaptiveMediaConfig.serializer(), adaptiveMediaValue)
                // Keep only positive tiers, without duplicates, in ascending order
                val tiers = parsed.widthBuckets.filter { it > 0 }.distinct().sorted()
                    .ifEmpty { AdaptiveMediaConfig().widthBuckets }
                // For example, [300, 0, 100, 300] becomes [100, 300]. A list with no positive
                // entry uses the default width buckets.
                parsed.copy(widthBuckets = tiers)
            }.getOrElse { AdaptiveMediaConfig() }
        }

        // A single assignment means collectors never see a half-updated config. StateFlow emits
        // nothing when the new value equals the current one.
        _config.value = AppRemoteConfig(
            ftuxMaxDays = ftuxMaxDays,
            updateTitle = appUpdate.updateTitle,
            updateMessage = appUpdate.updateMessage,
            updateType = appUpdate.updateType,
            latestVersionCode = appUpdate.latestVersionCode,
            languageMode = languageMode,
            acceptedLanguages = acceptedLanguages,
            acceptedLanguagesEnUs = acceptedLanguagesEnUs,
            lanvomexCalendarSystems = calendarSystems,
            supportEmail = supportEmail,
            supportPhoneNumber = supportPhoneNumber,
            chatSupportUrl = chatSupportUrl,
            defaultFlowerAnimationUrl = flowerAnimationUrl,
            aartiAudioUrl = aartiAudioUrl,
            useNativeAartiAnimation = useNativeAartiAnimation,
            mandirCachingEnabled = mandirCachingEnabled,
            mandirSyncIntervalMinutes = mandirSyncIntervalMinutes,
            mandirPrefetchImagesUnmeteredOnly = mandirPrefetchImagesUnmeteredOnly,
            moEngageAllowlistEvents = moEngageAllowlistEvents,
            appsFlyerAllowlistEvents = appsFlyerAllowlistEvents,
            dlSdkFetchTimeoutMs = dlSdkFetchTimeoutMs,
            dlStoredTtlHours = dlStoredTtlHours,
            deeplinkErrorToastEnabled = deeplinkErrorToastEnabled,
            orderStatusTrackerEligibleScreens = orderStatusTrackerEligibleScreens,
            adaptiveMedia = adaptiveMedia
        )
    }
}

/*
 * Reacts to each emitted login state by updating analytics properties. Every non-null value
 * becomes the IS_LOGGED_IN super property. A change away from logged in re-tracks device and user
 * properties. A logged-in value records the has-logged-in-before flag, gathers device attributes,
 * app info, attribution and the phone number, and then collects profile stats. Each successful
 * profile state pushes the full user and super property sets. A shared BooleanRef remembers the
 * previous state across emissions.
 */
package app.analytics7

import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.telephony.TelephonyManager
import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import app.ui6.cityHash
import app.util2.AppHelpers
import analytics4.AnalyticsJson
import analytics4.StringCache
import android.os.Build
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import kotlinx.coroutines.flow.first
import org.json.JSONObject
import profile.response.UserStatsResponse
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.jvm.internal.Ref

/**
 * The BooleanRef is held by reference, so whoever created it sees the same last-known login state
 * this collector updates.
 */
class LoginStateCollector(
  val loggedIn: Ref.BooleanRef,
  val outer: AttributionReporter
) : FlowCollector<Boolean?> {

  override suspend fun emit(value: Boolean?) {
    handleLoginState(value)
  }

  private suspend fun handleLoginState(isLoggedIn: Boolean?) {
    val userPreferencesManager = outer.userPreferencesManager
    val globalPropertyManager = outer.globalPropertyManager

    isLoggedIn?.toString()?.let {
      globalPropertyManager.tracker.setGlobalProperties(
        mapOf(
          SuperProperty.IS_LOGGED_IN to it
        )
      )
    }

    // False and null both count as logged out. Properties are re-tracked only on a change away
    // from logged in: true followed by null re-tracks, while null followed by false does not.
    if (isLoggedIn != true) {
      if (loggedIn.element) {
        globalPropertyManager.trackDeviceProperties()
        globalPropertyManager.trackUserProperties()
      }
      loggedIn.element = false
    } else {
      loggedIn.element = true

      userPreferencesManager.dataStore.edit { it[AppPreferences.HAS_LOGGED_IN_BEFORE_KEY] = true }

      val context = outer.context
      // A null or failed read gives "unknown", and that value still feeds deviceSegment and every
      // id field below.
      val androidId = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
          ?: "unknown"
      } catch (e: Exception) {
        "unknown"
      }
      val deviceAttrs = DeviceProperties(
        deviceId = androidId,
        deviceSegment = cityHash(androidId).toString(),
        gaid = try {
          // A failure or a null id yields an empty GAID, and the carrier lookup falls back to an
          // empty string in the same way.
          AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
        } catch (e: Exception) {
          ""
        },
        carrier = try {
          (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
            ?.networkOperatorName ?: ""
        } catch (_: Exception) { "" },
        hasNfc = context.packageManager.hasSystemFeature(PackageManager.FEATURE_NFC),
        lastStoredIp = AppHelpers.lastStoredIp(context)
      )

      // App info and attribution are built once per login and reused for every profile state
      // collected below.
      val appInfo = outer.collectAppInfo()
      val attributionPayload = outer.buildPayload(appInfo)

      // A blank stored number counts as missing, so the session's number is tried next. If both
      // are empty, no phone property is set here.
      val phoneNumber = userPreferencesManager.getPhoneNumber()?.takeIf {
        it.isNotBlank()
      } ?: outer.tokenManager.loadSession()?.phoneNumber.orEmpty()

      if (phoneNumber.isNotBlank()) {
        outer.camTracker.setUserAndJsonProperties(
          mapOf(
            UserProperty.PHONE_NUMBER to phoneNumber
          )
        )
      }

      // collect suspends until the profile flow completes, so this emit does not return until
      // then, and later login states wait. Profile states are handled one at a time, in order.
      outer.profileRepository.loadProfileStats().collect { state ->
        syncUserProperties(state, deviceAttrs, appInfo, attributionPayload, phoneNumber)
      }
    }
  }

  /**
   * Pushes the loaded user's user properties and super properties to analytics (the profile
   * collector kind 4 of app.widgets.UserPropertyUpdater).
   */
  private suspend fun syncUserProperties(
    state: ApiState<UserStatsResponse>,
    deviceInfo: DeviceProperties,
    appInfo: AttributionReporter.AppProperties,
    attribution: AttributionReporter.UtmProperties,
    phoneNumber: String
  ) {
    val referralStore = outer.userPreferencesManager
    val analyticsTracker = outer.camTracker
    // Loading, error and any other non-success states send nothing.
    if (state !is ApiStateSuccess) return

    // Reads a single snapshot of the stored referral code, and a missing key becomes an empty
    // string.
    val inviteId = referralStore.dataStore.data.first()[referralStore.lastReferralUserCodeKey] ?: ""
    val profile = state.data.user
    val resolvedUserId = profile?.id?.toString() ?: ""

    // The alias and the cache load run only when the profile has an id. The properties below are
    // still sent with an empty USER_ID.
    if (resolvedUserId.isNotEmpty()) {
      analyticsTracker.aliasUser(resolvedUserId)
      StringCache.instance.loadValue(outer.tokenManager, referralStore)
    }

    val transactions = profile?.transactions
    val transactionsJson = if (transactions != null) AnalyticsJson.toJson(transactions) as JSONObject else JSONObject()
    val coinBalance = (profile?.totalCoins ?: 0L).toString()
    // Timestamps are Unix seconds, so 1234567 ms becomes 1234. A missing createdAt makes the first
    // login date equal to this moment.
    val now = System.currentTimeMillis() / 1000L
    val firstLogin = profile?.createdAt ?: now
    val loginDataJson = JSONObject().apply {
      put("days_active", profile?.daysActive ?: 0L)
      put("login_status", true)
      put("first_login_date", firstLogin)
      put("last_login_date", now)
      put("last_app_open_date", now)
    }

    // Several keys share deviceInfo.deviceId, and session length and alarm count are always sent
    // as "0".
    val properties: MutableMap<UserProperty, Any> = mutableMapOf(
      UserProperty.USER_ID to resolvedUserId,
      UserProperty.LANGUAGE to appInfo.currentLanguage,
      UserProperty.ENGLISH_MODE to appInfo.isEnglishUser.toString(),
      UserProperty.CONTENT_LANGUAGE to appInfo.currentContentLanguage,
      UserProperty.TRANSACTIONS to transactionsJson,
      UserProperty.COIN_BALANCE to coinBalance,
      UserProperty.INSTALL_DATA to attribution.installReference,
      UserProperty.REFERRER_DATA to attribution.linkReference,
      UserProperty.NOTIFICATION_ENABLED to appInfo.isNotificationAllowed.toString(),
      UserProperty.DEVICE_SEGMENT to deviceInfo.deviceSegment,
      UserProperty.LOGIN_DATA to loginDataJson,
      UserProperty.COUNT_ALARM to "0",
      UserProperty.DISTINCT_ID to deviceInfo.deviceId,
      UserProperty.GOOGLE_ADVERTISING_ID to deviceInfo.gaid,
      UserProperty.APP_VERSION to appInfo.appVersionName,
      UserProperty.APP_BUILD_NUMBER to appInfo.appVersionCode,
      UserProperty.SYSTEM_ID to deviceInfo.deviceId,
      UserProperty.PLATFORM to "Android",
      UserProperty.OS_VERSION to Build.VERSION.RELEASE,
      UserProperty.OS to "Android",
      UserProperty.BRAND to Build.BRAND,
      UserProperty.MANUFACTURER to Build.MANUFACTURER,
      UserProperty.MODEL to Build.MODEL,
      UserProperty.DEVICE_ID to deviceInfo.deviceId,
      UserProperty.ANDROID_ID to deviceInfo.deviceId,
      UserProperty.HAS_NFC to deviceInfo.hasNfc.toString(),
      UserProperty.CARRIER to deviceInfo.carrier,
      UserProperty.LAST_STORED_IP to deviceInfo.lastStoredIp,
      UserProperty.TOTAL_APP_SESSIONS to appInfo.appSessionCount,
      UserProperty.TOTAL_APP_SESSION_LENGTH to "0",
      UserProperty.LAST_REFERRAL_BY_USER_CODE to inviteId
    )

    // The profile's contact number overrides the one found at login, and email and name are added
    // only when they are non-blank.
    val phoneResolved = profile?.contactNumber?.takeIf { !it.isBlank() } ?: phoneNumber
    if (!phoneResolved.isBlank()) {
      properties[UserProperty.PHONE_NUMBER] = phoneResolved
    }
    profile?.email?.takeIf { !it.isBlank() }?.let { properties[UserProperty.MAIL_ID] = it }
    profile?.name?.takeIf { !it.isBlank() }?.let { properties[UserProperty.USER_NAME] = it }

    // This is a fresh clock read, so it can differ from now above by a second. With org.json, put
    // with a null value removes the key, so days_since_install is absent when the profile lacks
    // it.
    val nowSec = System.currentTimeMillis() / 1000L
    val superLoginDataJson = JSONObject().apply {
      put("days_active", profile?.daysActive ?: 0L)
      put("login_status", true)
      put("first_login_date", profile?.createdAt ?: nowSec)
      put("last_login_date", nowSec)
      put("last_app_open_date", nowSec)
      put("days_since_install", profile?.daysSinceInstall)
    }
    val superProperties = buildMap<SuperProperty, Any> {
      put(SuperProperty.TRANSACTIONS, transactionsJson)
      put(SuperProperty.COIN_BALANCE, coinBalance)
      put(SuperProperty.LOGIN_DATA, superLoginDataJson)
      // IS_LOGGED_IN is left out while the login state is unknown (null).
      outer.tokenManager.isLoggedIn.value?.let { put(SuperProperty.IS_LOGGED_IN, it.toString()) }
    }
    // Super properties go out first, then the user map, and then the latest UTM data in a separate
    // call.
    outer.globalPropertyManager.tracker.setGlobalProperties(superProperties)
    analyticsTracker.setUserAndJsonProperties(properties)
    analyticsTracker.setUserAndJsonProperties(mapOf(UserProperty.LATEST_UTM_DATA to attribution.utmReference))
  }
}

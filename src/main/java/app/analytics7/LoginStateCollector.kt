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
import app.widgets.UserPropertyUpdater
import com.a4b.cam.constants.SuperProperty
import com.a4b.cam.constants.UserProperty
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.jvm.internal.Ref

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

    // Both false and null count as logged out here, but only a non-null value updates the
    // IS_LOGGED_IN super property.
    if (isLoggedIn != true) {
      // Device and user properties are re-tracked only on a true-to-false transition, not on every
      // logged-out emission.
      if (loggedIn.element) {
        globalPropertyManager.trackDeviceProperties()
        globalPropertyManager.trackUserProperties()
      }
      loggedIn.element = false
    } else {
      loggedIn.element = true

      userPreferencesManager.dataStore.edit { it[AppPreferences.HAS_LOGGED_IN_BEFORE_KEY] = true }

      val context = outer.context
      // A failing ANDROID_ID read falls back to "unknown", which is then hashed like a real id.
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
          // A failing or null advertising id becomes an empty string so device attributes are
          // still built.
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

      val appInfo = outer.collectAppInfo()
      val attributionPayload = outer.buildPayload(appInfo)

      // A blank stored phone number falls back to the session's number; if both are missing, it
      // stays empty and is not set.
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

      // This collects the profile flow and suspends here, so each login emission waits until that
      // flow completes.
      outer.profileRepository.observeProfile().collect(
        UserPropertyUpdater(
          outer,
          deviceAttrs,
          appInfo,
          attributionPayload,
          phoneNumber,
          4
        )
      )
    }
  }
}

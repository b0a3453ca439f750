/*
 * Builds and starts the CAM analytics hub with Firebase, Mixpanel, AppsFlyer, MoEngage and MQTT
 * clients, resolving its dependencies from a Koin scope. AppsFlyer and MoEngage are wrapped in
 * allowlist filters taken from the current remote config, with built-in sets used when a remote
 * list is empty. The MQTT client and the OfflineEventBuffer are linked both ways: the buffer holds
 * the client and also acts as its filter. After CAM.initialize, a background signal is posted to
 * the session manager, and the CAM instance is returned together with the MQTT client.
 */
package app.analytics7

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import app.preferences.AppPreferences
import app.ui6.RemoteConfigLoader as ButtonResult
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import com.a4b.cam.analyticsclients.AppsFlyerConfig
import com.a4b.cam.analyticsclients.FirebaseConfig
import com.a4b.cam.analyticsclients.MixpanelConfig
import com.a4b.cam.analyticsclients.MoEngageConfig
import com.a4b.cam.analyticsclients.MqttConfig
import com.a4b.cam.analyticsclients.clients.AppsFlyerClient
import com.a4b.cam.analyticsclients.clients.FirebaseClient
import com.a4b.cam.analyticsclients.clients.MixpanelClient
import com.a4b.cam.analyticsclients.clients.MoEngageClient
import com.a4b.cam.analyticsclients.clients.MqttClient
import com.a4b.cam.filterstrategy.AllowlistFilterStrategy
import com.a4b.cam.session.AndroidSessionStateStore
import com.fennevia.helper.Utils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CamInitializer {

  fun createCam(
    config: CamConfiguration,
    scope: Scope,
    params: ParametersHolder
  ): CamInitResult {
    val context = scope.get<Context>()
    val pendingMqttBuffer = scope.get<OfflineEventBuffer>()
    val disabledEventTypes = AnalyticsEvents.eventNames
    val sharedPreferences = scope.get<AppPreferences>()
    // Only the config's current value is read, once, while the filters are built, so later changes
    // do not reach the allowlists created here.
    val preferencesFlow = ButtonResult.config

    // Four clients are added here, and MQTT is appended only at initialization. For MoEngage, an
    // empty remote list falls back to AnalyticsEvents.eventNames, while a list ["a","b"] allows
    // exactly those two events.
    val builder = CAMConfig.Builder()
        .addClient(CAMClientConfig(FirebaseClient(context, FirebaseConfig())))
        .addClient(
          CAMClientConfig(
            MixpanelClient(context, MixpanelConfig(config.mixpanelToken)),
          )
        )
        .addClient(
          CAMClientConfig(
            client = AppsFlyerClient(
              context,
              AppsFlyerConfig(
                devKey = config.appsflyerDevKey,
                isDebug = config.isDebug,
              ),
            ),
            // Remote allowlist wins; an empty one falls back to the built-in set
            filterStrategy = AllowlistFilterStrategy(
              preferencesFlow.value.appsFlyerAllowlistEvents
                .ifEmpty { null }?.toSet()
                ?: AnalyticsEvents.excludedEvents
            )
          )
        )
        .addClient(
          CAMClientConfig(
            client = MoEngageClient(
              context,
              MoEngageConfig(
                appId = config.moengageAppId,
                enableLogs = false,
                defaultCountryCode = "+91",
              )
            ),
            filterStrategy = AllowlistFilterStrategy(
              preferencesFlow.value.moEngageAllowlistEvents
                .ifEmpty { null }?.toSet()
                ?: disabledEventTypes
            )
          )
        )

    val androidId = try {
      Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        ?: "unknown"
    } catch (_: Exception) { "unknown" }

    // On API 28 and up, the long version code is narrowed to Int, and older releases use the
    // deprecated int field. Any failure while reading package info yields 0.
    val versionCode = try {
      val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        pInfo.longVersionCode.toInt()
      else
        @Suppress("DEPRECATION") pInfo.versionCode
    } catch (_: Exception) { 0 }

    // The two ids are passed as lambdas rather than values, so they are read from preferences
    // whenever the client invokes them instead of being fixed here.
    val mqttClient = MqttClient(
      context,
      MqttConfig(
        customAuthorizerName = config.mqttCustomAuthorizerName,
        enableDebugLogs = config.isDebug,
        serverUri = context.getString(com.fennevia.R.string.mqtt_server_uri),
        environment = "prod",
        topic = "\$aws/rules/a4b_srm_{environment}_{platform}_iot_rule",
        password = "YOUR_MQTT_AUTHORIZER_TOKEN",
        appVersionCode = versionCode,
        appVersionName = config.appVersion,
        appPackageName = context.packageName,
      ),
      // Client id "<user or guest id>_<ANDROID_ID>" and user id as the app's own MQTT connection forms them.
      { Utils.getMqttClientId(sharedPreferences, context) },
      { Utils.getUserOrGuestId(sharedPreferences) },
    )
    // The buffer is set as this client's filter below. It gets the client before CAM.initialize,
    // so the link exists before any event can pass through that filter.
    pendingMqttBuffer.mqttClient = mqttClient

    CAM.initialize(
      builder
        .addClient(CAMClientConfig(client = mqttClient, filterStrategy = pendingMqttBuffer))
        .sessionStateStore(AndroidSessionStateStore(context.applicationContext))
        .debugMode(config.isDebug)
        .build(),
    )
    val cam = CAM.instance

    // The call is posted to the main looper, so it runs on the main thread after the current
    // main-thread work, whatever thread createCam runs on. Nothing is posted when there is no
    // session manager.
    cam.sessionManager?.let { sm ->
      Handler(Looper.getMainLooper()).post { sm.onAppBackground() }
    }

    return CamInitResult(cam = cam, mqttClient = mqttClient)
  }
}

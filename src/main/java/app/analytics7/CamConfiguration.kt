package app.analytics7

/**
 * Keys and settings for the CAM analytics SDKs.
 *
 * ## SDK Keys
 * - [mixpanelToken] — Mixpanel
 * - [posthogApiKey] — PostHog
 * - [appsflyerDevKey] — AppsFlyer
 * - [mqttServerUri] — MQTT server endpoint
 */
data class CamConfiguration(
    val mixpanelToken: String,
    val appsflyerDevKey: String,
    val moengageAppId: String,
    val posthogApiKey: String,
    val posthogHost: String,
    val isDebug: Boolean,
    val appVersion: String,
    val mqttServerUri: String = "mqtt-broker.example",
    val mqttTopic: String = "\$aws/rules/events_{environment}_{platform}_iot_rule",
    val mqttEnvironment: String = "prod",
    val mqttPassword: String = "MQTT_PASSWORD_PLACEHOLDER",
    val mqttCustomAuthorizerName: String,
)

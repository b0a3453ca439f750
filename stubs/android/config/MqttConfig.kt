// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package config

import courier.Authenticator
import courier.Logger
import keepalive.ConnectTimeout
import keepalive.KeepAliveConfig
import retry.RetryPolicy
import store.ConfigStore

class MqttConfig(
    val connectRetryPolicy: RetryPolicy,
    val logger: Logger,
    val authenticator: Authenticator,
    val configStore: ConfigStore,
    val connectTimeout: ConnectTimeout,
    val keepAliveConfig: KeepAliveConfig,
)

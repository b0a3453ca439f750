// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package event

import com.obvaria.courier.QoS

/** Why a connect, subscribe or ping failed or a connection was lost: Paho's reason code and message. */
class MqttFailure(val reasonCode: Int, val reason: String?)

sealed class MqttEvent {
    class ConnectAttempt(val serverUri: String) : MqttEvent()
    object ConnectionSuccess : MqttEvent()
    class ConnectDiscarded(val reason: String) : MqttEvent()
    class ConnectionFailure(val failure: MqttFailure) : MqttEvent()
    class ConnectionLost(val failure: MqttFailure) : MqttEvent()
    object ReconnectionSuccess : MqttEvent()
    object Disconnected : MqttEvent()
    object PingSend : MqttEvent()
    object PingSuccess : MqttEvent()
    class PingFailure(val failure: MqttFailure) : MqttEvent()
    class MessageReceived(val topic: String) : MqttEvent()
    class MessageReceiveError(val topic: String, val error: Throwable) : MqttEvent()
    class SubscribeAttempt(val topics: Map<String, QoS>) : MqttEvent()
    class SubscribeSuccess(val topics: Map<String, QoS>, val timeTaken: Long) : MqttEvent()
    class SubscribeFailure(val topics: Map<String, QoS>, val timeTaken: Long, val failure: MqttFailure) : MqttEvent()
}

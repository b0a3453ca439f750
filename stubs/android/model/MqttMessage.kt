// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package model

import courier.MessagePayload

class MqttMessage(val topic: String, val message: MessagePayload)

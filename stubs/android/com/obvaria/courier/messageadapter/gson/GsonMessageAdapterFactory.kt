// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.courier.messageadapter.gson

import com.google.gson.Gson
import converter.MessageAdapterFactory

/** Published objects go out as Gson JSON; received JSON is read with Gson. */
class GsonMessageAdapterFactory(gson: Gson = Gson()) {
    internal val messageAdapterFactory = MessageAdapterFactory(gson)
}

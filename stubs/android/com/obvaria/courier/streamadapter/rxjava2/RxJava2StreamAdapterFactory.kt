// Stand-in for the MQTT "courier" client library (its newer com.obvaria API), which the registry does not serve; hands the work on to Eclipse Paho through connection.AndroidMqttClient.
package com.obvaria.courier.streamadapter.rxjava2

import adapter.StreamAdapterFactory

/**
 * The stream a Subscribe/Receive service method returns. RxJava 2 is not on the app's classpath, so the
 * stand-in hands back its own courier.Stream; the app's newer service (MqttCourierService) only sends.
 */
class RxJava2StreamAdapterFactory {
    internal val streamAdapterFactory = StreamAdapterFactory()
}

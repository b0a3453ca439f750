// Stand-in for the MQTT "courier" client library, which the registry does not serve; hands the work on to Eclipse Paho.
package com.obvaria.courier.annotation

import com.obvaria.courier.QoS

/** The method publishes its [Data] parameter to [topic]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Send(val topic: String, val qos: QoS)

/** The method subscribes to [topic] and returns the stream of messages arriving on it. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Subscribe(val topic: String, val qos: QoS)

/** The method returns the stream of messages arriving on [topic], without subscribing. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Receive(val topic: String)

/** The method unsubscribes from [topics]. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Unsubscribe(val topics: Array<String>)

/** The parameter fills the "{name}" placeholder of the method's topic. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Path(val value: String)

/** The parameter is the message to publish. */
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
annotation class Data

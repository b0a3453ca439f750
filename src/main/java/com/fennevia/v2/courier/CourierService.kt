/*
 * Declares message operations as annotated functions. Each annotation's "{topic}" placeholder is
 * filled from the parameter marked @Path("topic"). receive and subscribe return Streams of
 * MqttNotification, publish sends an AnalyticsBaseModel as its @Data payload, and subscribe and
 * publish use QoS.ONE.
 */
package com.fennevia.v2.courier

import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.analytics.model.AnalyticsBaseModel

import courier.Stream

import com.obvaria.courier.annotation.Data
import com.obvaria.courier.annotation.Path
import com.obvaria.courier.annotation.Receive
import com.obvaria.courier.annotation.Send
import com.obvaria.courier.annotation.Subscribe
import com.obvaria.courier.annotation.Unsubscribe
import com.obvaria.courier.QoS

interface CourierService {

    @Receive(topic = "{topic}")
    fun receive(@Path("topic") topic: String): Stream<MqttNotification>

    @Subscribe(qos = QoS.ONE, topic = "{topic}")
    fun subscribe(@Path("topic") topic: String): Stream<MqttNotification>

    @Send(qos = QoS.ONE, topic = "{topic}")
    fun publish(@Path("topic") topic: String, @Data baseModel: AnalyticsBaseModel)

    @Unsubscribe(topics = ["{topic}"])
    fun unsubscribe(@Path("topic") topic: String)
}

/*
 * Declares the courier publish call: the topic argument fills the {topic} placeholder, and each
 * payload is sent with QoS 1, at least once.
 */
package com.a4b.cam.analyticsclients.clients

import com.a4b.cam.analyticsclients.clients.model.AnalyticsBaseModel
import com.obvaria.courier.QoS
import com.obvaria.courier.annotation.Data
import com.obvaria.courier.annotation.Path
import com.obvaria.courier.annotation.Send

interface MqttCourierService {
    @Send(topic = "{topic}", qos = QoS.ONE)
    fun publish(@Path("topic") topic: String, @Data data: AnalyticsBaseModel)
}

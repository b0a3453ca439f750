package com.fennevia.v2.courier

import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.analytics.model.AnalyticsBaseModel

import courier.Stream as h_2

import com.obvaria.courier.annotation.Data as a_2
import com.obvaria.courier.annotation.Path as b_2
import com.obvaria.courier.annotation.Receive as c_2
import com.obvaria.courier.annotation.Send as d_2
import com.obvaria.courier.annotation.Subscribe as e_2
import com.obvaria.courier.annotation.Unsubscribe
import com.obvaria.courier.QoS

/**
 * Topic-based messaging interface; each "{topic}" placeholder is filled from the parameter bound
 * with the matching name.
 */
interface CourierService {

    @c_2(topic = "{topic}")
    fun receive(@b_2("topic") topic: String): h_2<MqttNotification>

    /**
     * Subscriptions use QoS level one, delivering each message at least once, so receivers may see
     * duplicates.
     */
    @e_2(qos = QoS.ONE, topic = "{topic}")
    fun subscribe(@b_2("topic") topic: String): h_2<MqttNotification>

    /**
     * Published analytics models also use QoS one and may arrive more than once.
     */
    @d_2(qos = QoS.ONE, topic = "{topic}")
    fun publish(@b_2("topic") topic: String, @a_2 baseModel: AnalyticsBaseModel)

    @Unsubscribe(topics = ["{topic}"])
    fun unsubscribe(@b_2("topic") topic: String)
}

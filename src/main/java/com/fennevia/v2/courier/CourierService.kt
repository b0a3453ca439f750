package com.fennevia.v2.courier

import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.analytics.model.AnalyticsBaseModel

import tr.h_2

import xb.a_2
import xb.b_2
import xb.c_2
import xb.d_2
import xb.e_2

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
    @e_2(qos = wb.d_2.ONE, topic = "{topic}")
    fun subscribe(@b_2("topic") topic: String): h_2<MqttNotification>

    /**
     * Published analytics models also use QoS one and may arrive more than once.
     */
    @d_2(qos = wb.d_2.ONE, topic = "{topic}")
    fun publish(@b_2("topic") topic: String, @a_2 baseModel: AnalyticsBaseModel)

    @xb.h_2(topics = ["{topic}"])
    fun unsubscribe(@b_2("topic") topic: String)
}

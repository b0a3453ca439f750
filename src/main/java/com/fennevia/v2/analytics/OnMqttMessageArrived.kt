/*
 * Callback contract for handling an MqttNotification passed to onMessageArrived.
 */
package com.fennevia.v2.analytics

import com.fennevia.notifa.model.MqttNotification

interface OnMqttMessageArrived {
    fun onMessageArrived(notification: MqttNotification)
}

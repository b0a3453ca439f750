/*
 * Callback contract for handling an MqttNotification passed to onUpdateMessageArrived.
 */
package com.fennevia.v2.analytics

import com.fennevia.notifa.model.MqttNotification

interface OnMqttUpdateMessageArrived {
    fun onUpdateMessageArrived(notification: MqttNotification)
}

/*
 * Callback that receives a picked date as a Calendar, and is Serializable.
 */
package com.fennevia.rewards.helper

import java.io.Serializable
import java.util.Calendar

interface ChangeDateInterface:Serializable {
    fun notifyDateChange(cal: Calendar)
}

package com.fennevia.service

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/** The device's id for PushNotificationService: its ANDROID_ID (empty when unreadable). */
class TelephonyHelper(private val context: Context) {
    @SuppressLint("HardwareIds")
    fun getDeviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}

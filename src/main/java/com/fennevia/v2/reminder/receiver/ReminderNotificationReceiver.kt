/*
 * Schedules reminder alarms, turns each fired alarm into a notification that opens MainActivity
 * with a deep link, and re-arms the alarm for the next selected weekday. setReminder packs the
 * action, request code, selected days, timestamp and vibration flag into a broadcast intent and
 * sets an exact AlarmManager alarm for it. When the alarm fires, onReceive reads those extras
 * back, logs an impression through the injected analytics, posts the notification, then calls
 * setNextDayAlarm, which computes the next date and calls setReminder again. A broadcast with a
 * true "cancel_notification" extra only removes the posted notification. Every reminder shares one
 * channel ID and one notification ID, so a newer reminder replaces the one shown.
 */
package com.fennevia.v2.reminder.receiver

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.reminder.model.ReminderAction
import com.fennevia.v2.reminder.util.ReminderUtil

import java.util.ArrayList
import java.util.Calendar

import logging.AppLogger

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Acts as both the alarm target (onReceive) and the scheduler (public setReminder); KoinComponent
 * lets the analytics field be resolved with by inject().
 */
class ReminderNotificationReceiver : BroadcastReceiver(), KoinComponent {

    /**
     * Builds the tap intent and the notification, makes sure the channel exists, vibrates if
     * asked, then posts under the fixed notification ID.
     */
    @SuppressLint("RemoteViewLayout")
    private fun createAndSendNotification(
        context: Context,
        action: ReminderAction?,
        timestamp: Long,
        requestCode: Int,
        isVibrationEnabled: Boolean?
    ) {

        val time = ReminderUtil.get12HourFormatTime(timestamp)
        val uri = Uri.parse(action?.deeplink)

        val modifiedUri = uri.addUriParameter("source", "reminder")

        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK clears any existing task for MainActivity before
        // starting it, so a tap always opens a fresh task carrying these extras.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK

        val bundle = Bundle().apply {
            putParcelable("DEEP_LINK_PARAM_KEY", modifiedUri)  // wrap in a Bundle
        }

        intent.putExtras(bundle)
        intent.putExtra("selected_action", action?.type)
        intent.putExtra("timestamp", timestamp)
        intent.putExtra("request_code", requestCode)
        intent.putExtra("request_code", requestCode)
        intent.putExtra("toast_message", action?.toastMessage)

        // The request code is fixed, so FLAG_CANCEL_CURRENT drops the previous reminder's
        // PendingIntent and its extras; FLAG_ONE_SHOT lets it fire once, shared by the content tap
        // and the action button. FLAG_IMMUTABLE exists from API 23, hence the version gate.
        val pendingIntent = PendingIntent.getActivity(
            context,
            637,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT
            } else PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_ONE_SHOT
        )

        val remoteView = RemoteViews(context.packageName, R.layout.reminder_notification_layout)
        val collapsedRemoteView = RemoteViews(
            context.packageName, R.layout.reminder_notification_compat_view_layout
        )

        remoteView.setTextViewText(R.id.tv_action_title, action?.notification?.title)
        remoteView.setTextViewText(R.id.tv_time, time)
        remoteView.setTextViewText(R.id.btn_cta, action?.notification?.ctaText)

        collapsedRemoteView.setTextViewText(R.id.tv_action_title, action?.notification?.title)
        collapsedRemoteView.setTextViewText(R.id.tv_time, time)
        collapsedRemoteView.setTextViewText(R.id.btn_cta, action?.notification?.ctaText)

        // The channel ID must match the one registered in createNotificationChannel; from API 26
        // the channel's importance and sound apply, while setPriority and setSound take effect
        // only on older versions.
        val notification = NotificationCompat.Builder(context, "reminder_notification_channel_id")
            .setSmallIcon(R.drawable.ic_notification_icon)  // small icon
            .setContentTitle(action?.notification?.title)
            .setContentText(time)
            .setLargeIcon(getBitmapFromVectorDrawable(context, R.drawable.ic_bottom_sheet_logo))
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(pendingIntent)
            .addAction(
                NotificationCompat.Action(
                    0,
                    action?.notification?.ctaText,
                    pendingIntent
                )
            ).setAutoCancel(true)
            .setOngoing(true)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
            .setSound(Uri.parse("android.resource://${context.packageName}/" + R.raw.morning_alaram))
            .build()

        // Called on every notification; re-registering an existing channel ID leaves its sound and
        // importance unchanged, so only name and description can be refreshed this way.
        val notificationManager = createNotificationChannel(context)
        // The builder's flags are kept except ongoing, which stays cleared so the reminder can
        // still be swiped away.
        notification.flags = (notification.flags or NotificationCompat.FLAG_AUTO_CANCEL) and
            NotificationCompat.FLAG_ONGOING_EVENT.inv()

        // A null or false flag skips vibration; the notification is still posted.
        if (isVibrationEnabled == true) {
            vibrate(context)
        }
        // Using one ID means a new reminder replaces the visible one, and the cancel branch in
        // onReceive removes it by the same ID. With a null manager nothing is posted.
        notificationManager?.notify(948, notification)
    }


    /**
     * Returns the NotificationManager, first registering the high-importance reminder channel with
     * the custom sound on API 26+; the result is null if the service lookup fails the cast.
     */
    private fun createNotificationChannel(context: Context): NotificationManager? {
        var notificationManager: NotificationManager? = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val soundUri =
                Uri.parse("android.resource://" + context.packageName + "/" + R.raw.morning_alaram)
            val name = context.getString(R.string.reminder_notification_name)
            val descriptionText = context.getString(R.string.reminder_notification_desc)
            val channel =
                NotificationChannel(
                    "reminder_notification_channel_id", name, NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = descriptionText
                    // Set the custom sound
                    setSound(
                        soundUri,
                        AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION).build()
                    )
                }
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.createNotificationChannel(channel)
        } else {
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        }

        return notificationManager
    }

    /**
     * Logs the impression with the current wall-clock time formatted by
     * ReminderUtil.getHourString, the request code and the action type, both as attributes and as
     * a JSON payload. Any exception is caught and logged, so an analytics failure does not stop
     * the notification from being posted.
     */
    private fun fireNotificationImpression(requestCode: Int, type: String?) {
        try {
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTimeInMillis(System.currentTimeMillis())
            val currentTimeSelected: String = ReminderUtil.getHourString(
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(
                    Calendar.MINUTE
                )
            )
            analytics.logEvent(
                "reminder_notification_impression",
                "user",
                "impression",
                "reminder",
                attr1 = currentTimeSelected,
                attr2 = requestCode.toString(),
                attr3 = type,
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("time_selected", currentTimeSelected)
                    .put("reminder_id", requestCode)
                    .put("reminder_type", type)
            )
        } catch (e: java.lang.Exception) {
            AppLogger.e("Event error REMINDER_DELETED : $e")
        }
    }

    /**
     * setLargeIcon needs a Bitmap, so the drawable is drawn at its intrinsic size onto an
     * ARGB_8888 canvas. A missing drawable throws at the !!, and a drawable with no intrinsic size
     * (width or height of -1) makes createBitmap throw.
     */
    private fun getBitmapFromVectorDrawable(context: Context, drawableId: Int): Bitmap {
        val drawable = ContextCompat.getDrawable(context, drawableId)
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Moves the fired timestamp forward to the next selected weekday and schedules it under the
     * same request code, so each firing arms the next and the chain continues for as long as
     * onReceive gets selected days and an action.
     */
    private fun setNextDayAlarm(
        context: Context,
        selectedDays: java.util.ArrayList<String>,
        timestamp: Long,
        action: ReminderAction?,
        requestCode: Int,
        isVibrationEnabled: Boolean?
    ) {
        // The day number is compared against Calendar.DAY_OF_WEEK, where Sunday is 1 and Saturday
        // is 7; the list is copied before it is passed.
        val nextDay: Int = ReminderUtil.getNextDay(ArrayList(selectedDays))
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTimeInMillis(timestamp)
        // When the next selected day is today's weekday, the reminder moves a full week ahead.
        // Otherwise it moves forward by the day gap wrapped into 0..6. For example, today Monday
        // (2) and next day Thursday (5) gives (5 - 2 + 7) % 7 = 3 days, adding 3 calendar days
        // to the fired timestamp.
        if (nextDay - Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == 0) {
            // A zero gap becomes seven days, never zero, so the alarm is not set again for the
            // moment that just fired.
            calendar.add(Calendar.DAY_OF_YEAR, 7)
        } else {
            calendar.add(
                Calendar.DAY_OF_YEAR, (nextDay - Calendar.getInstance()
                    .get(Calendar.DAY_OF_WEEK)
                        + 7) % 7
            )
        }
        // The original day list and request code are kept; FLAG_CANCEL_CURRENT in setReminder
        // replaces any pending alarm intent under that code.
        setReminder(context, action, requestCode, calendar.timeInMillis, selectedDays, isVibrationEnabled)
    }
    /**
     * Resolved lazily on first use, which happens in fireNotificationImpression.
     */
    private val analytics: Analytics by inject()


    private fun startVibration(context: Context) {
        // Vibration pattern (off-delay-on durations in milliseconds)
        val pattern = longArrayOf(0, 500, 1000)
        val vibrator: Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibrator = vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(
                VibrationEffect.createWaveform(pattern, 0)
            )
        } else {
            // For Android versions below Oreo, use a simpler vibration
            @Suppress("DEPRECATION") vibrator?.vibrate(1000)
        }
        // Stop the vibration after two seconds
        Handler(Looper.getMainLooper()).postDelayed({ vibrator?.cancel() }, 2000)
    }

    /**
     * Sets an exact RTC_WAKEUP alarm at the wall-clock timestamp in milliseconds. The request code
     * keys the PendingIntent, so each reminder gets its own alarm slot and rescheduling under the
     * same code replaces the earlier alarm.
     */
    @SuppressLint("ObsoleteSdkInt")
    fun setReminder(
        context: Context,
        action: ReminderAction?,
        notificationRequestCode: Int,
        timestamp: Long,
        selectedDays: java.util.ArrayList<String>,
        isVibrationEnabled: Boolean?,
    ) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, ReminderNotificationReceiver::class.java)
        // Lets the receiver run at foreground priority when the alarm is delivered.
        intent.addFlags(Intent.FLAG_RECEIVER_FOREGROUND)
        // onReceive reads this back with getSerializable, so ReminderAction must travel as a
        // Serializable.
        intent.putExtra("reminder", action)
        intent.putExtra("request_code", notificationRequestCode)
        // Stored as an ArrayList, which onReceive recovers through getSerializable.
        intent.putStringArrayListExtra(
            "selected_days", java.util.ArrayList<String>(selectedDays)
        )
        intent.putExtra("timestamp", timestamp)
        intent.putExtra("is_vibration_enabled", isVibrationEnabled)
        // Limits delivery of the broadcast to the com.fennevia package.
        intent.setPackage("com.fennevia")
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            notificationRequestCode,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT else PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_ONE_SHOT
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Unlike plain setExact, this variant can fire while the device is in Doze.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP, timestamp, pendingIntent
            )
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, timestamp, pendingIntent)
        }
    }

    /**
     * Both parameters are nullable, so every extra is read through safe calls and each one may
     * come back null.
     */
    override fun onReceive(context: Context?, intent: Intent?) {


        val action: ReminderAction? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.extras?.getSerializable("reminder", ReminderAction::class.java)
        } else {
            intent?.extras?.getSerializable("reminder") as? ReminderAction
        }
        val selectedDays: java.util.ArrayList<String>? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.extras?.getSerializable(
                    "selected_days", java.util.ArrayList::class.java
                ) as java.util.ArrayList<String>?
            } else {
                intent?.extras?.getSerializable("selected_days") as? java.util.ArrayList<String>
            }

        // getLong returns 0 for a missing key, so timeStamp is null only when the intent or its
        // extras are null.
        val timeStamp = intent?.extras?.getLong("timestamp")
        // Falls back to 0 when the extras are absent.
        val requestCode = intent?.extras?.getInt("request_code") ?: 0
        // getBoolean returns false for a missing key.
        val isVibrationEnabled = intent?.extras?.getBoolean("is_vibration_enabled")

        // Check if it's a cancel action
        val isCancel = intent?.getBooleanExtra("cancel_notification", false) ?: false

        // The cancel branch returns before the impression and the rescheduling, so a cancel
        // broadcast never re-arms the alarm.
        if (isCancel) {
            // Cancel the existing notification
            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            notificationManager?.cancel(948)
            return
        }

        // Order matters: the impression is logged first, then the notification is posted, then the
        // next alarm is set; without a context or timestamp, nothing happens.
        if (context != null && timeStamp != null) {
            // Send the notification when it’s time to trigger
            fireNotificationImpression(requestCode, action?.type)
            createAndSendNotification(context, action, timeStamp, requestCode,isVibrationEnabled)

            // Set the alarm for the next occurrence of the day only if it's a recurring reminder
            if (selectedDays != null && action != null ) {
                // Only set the next day's alarm if the current alarm was triggered (not cancel)
                setNextDayAlarm(context, selectedDays, timeStamp, action, requestCode,isVibrationEnabled)
            }
        }
    }

    /**
     * Vibrates once alongside the notification, with alarm-usage audio attributes on API 26+.
     */
    private fun vibrate(context: Context) {
        // Get the system vibrator service
        val vibrator: Vibrator?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            // VibratorManager exists from API 31; earlier versions use the deprecated
            // VIBRATOR_SERVICE. If either lookup yields null, no vibration happens.
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
            vibrator = vibratorManager?.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        }
        // Vibration pattern (off-delay-on durations in milliseconds)
        val pattern = longArrayOf(1000, 1000, 1000, 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Waveform timings alternate off and on, starting with off, and a repeat index of -1
            // plays the pattern only once. The pattern above gives 1 s off, 1 s on, 1 s off, 1 s
            // on: two one-second buzzes over four seconds.
            vibrator?.vibrate(
                VibrationEffect.createWaveform(pattern, -1), AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_ALARM).build()
            )
        } else {
            // For Android versions below Oreo, use a simpler vibration
            @Suppress("DEPRECATION") vibrator?.vibrate(200)
        }
    }
}

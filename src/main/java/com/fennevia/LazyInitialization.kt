/*
 * Registers a startup initializer with no dependencies. Its create call starts a coroutine on the
 * Default dispatcher and returns Unit at once, without waiting for that coroutine. On API 26 and
 * above, the coroutine registers three notification channels through the system
 * NotificationManager: two at high importance and one at low importance. When a_2.j returns an
 * instance, it then hands channel creation for that instance to an async task from
 * ExecutorFactory. Last, it passes two sound-file names to a_2.e.
 */
package com.fennevia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import com.clevertap.android.sdk.a_2
import com.clevertap.android.sdk.b_2
import com.fennevia.v2.common.ConstantTypes

import executors.ExecutorFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import startup.DismissLoginObserver

import tasks.CreateChannelTask

/**
 * Creates the app's notification channels in the background at startup.
 */

class LazyInitialization : DismissLoginObserver<Any> {

    /**
     * Returns an empty list, so this initializer names no other DismissLoginObserver that it
     * depends on.
     */
    override fun dependencies(): List<Class<out DismissLoginObserver<*>>> = emptyList()

    /**
     * Returns as soon as the coroutine is launched, so the channels may not exist yet when the
     * caller goes on. The scope is not stored anywhere.
     */
    override fun create(context: Context): Any {
        // Failures while creating the channels are ignored.
        CoroutineScope(Dispatchers.Default)
            .launch(CoroutineExceptionHandler { coroutineContext, throwable ->

            }) {
                createNotificationChannels(context)
            }
        return Unit
    }

    /**
     * Runs on a Default-dispatcher thread. Each channel ID is a fixed enum name, so the same three
     * IDs are registered on every launch, while the visible names come from string resources.
     */
    private fun createNotificationChannels(context: Context) {
        // Create the NotificationChannels, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getSystemService may return null, so every createNotificationChannel call below uses
            // a safe call and is skipped in that case.
            val alarmNotificationManager: NotificationManager? =
                context.getSystemService(NotificationManager::class.java)
            val alarmNotificationChannel =
                NotificationChannel(
                    ConstantTypes.NotificationChannelId.ALARM_NOTIFICATION.name,
                    context.getString(R.string.alarm_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            // Only the second channel shows an app-icon badge; the alarm and transaction channels
            // both turn it off.
            alarmNotificationChannel.setShowBadge(false)
            alarmNotificationManager?.createNotificationChannel(alarmNotificationChannel)

            val moengageNotificationChannel =
                NotificationChannel(
                    ConstantTypes.NotificationChannelId.MOENGAGE_NOTIFICATION.name,
                    context.getString(R.string.clevertap_notification_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            moengageNotificationChannel.setShowBadge(true)
            alarmNotificationManager?.createNotificationChannel(moengageNotificationChannel)

            // IMPORTANCE_LOW lets these notifications appear without sound, unlike the two
            // high-importance channels above.
            val transactionNotificationChannel =
                NotificationChannel(
                    ConstantTypes.NotificationChannelId.TRANSACTION_NOTIFICATION.name,
                    context.getString(R.string.coinSection_notification_channel_name),
                    NotificationManager.IMPORTANCE_LOW
                )
            transactionNotificationChannel.setShowBadge(false)

            alarmNotificationManager?.createNotificationChannel(transactionNotificationChannel)

            //clevertap
            val instance: a_2? = a_2.j(context)
            // When a_2.j yields null, only b_2.g is called and no async task is started; the two
            // sound calls below still run.
            if (instance == null) {
                b_2.g()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        // The task is submitted under the label "createNotificationChannel" to an
                        // executor chosen from instance.b.a. Any Throwable thrown while building
                        // or submitting it is caught here, so control still reaches the sound
                        // calls.
                        ExecutorFactory.forConfig(instance.b.a)
                            .asyncTask().execute("createNotificationChannel", CreateChannelTask(context, instance))
                    } catch (e: Throwable) {
                        val logger: b_2 = instance.h()
                        instance.g()
                        b_2.l()
                    }
                }

            }

            // Reached on every path through the block above, including a null instance or a caught
            // Throwable.
            a_2.e(context, "ClevertapBell", "EngagementBell", "bell.mp3")


            a_2.e(context, "ClevertapCoin", "EngagementCoin", "coin.wav")


        }
    }
}

/*
 * Shows a pop-up that posts one notification opening MainActivity and asks for the notification
 * permission. onCreate posts at once when notifications are enabled, then always launches the
 * request. The result callback posts only if nothing was posted yet and closes, or, on denial,
 * opens the app's settings page and closes. notificationSent links these two paths.
 */
package com.fennevia.v2.main

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import com.fennevia.R
import com.fennevia.v2.language.ui.screen.BaseActivity
import databinding.NotificationPopUpActivityBinding

class NotificationPopupActivity : BaseActivity() {

    var binding: NotificationPopUpActivityBinding? = null

    /**
     * Stops a second post when onCreate already notified and the permission is granted afterwards.
     */
    private var notificationSent = false

    /**
     * Clock milliseconds modulo 10000, so the range is 0..9999, for example 1700000012345 gives
     * 2345. Each call reads the clock again, so the request code and the notification id can
     * differ.
     */
    private fun getUniqueId(): Int {
        return (System.currentTimeMillis() % 10000).toInt()
    }

    private fun sendNotification(context: Context) {
        val NOTIFICATION_CHANNEL_ID = "music"
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from API 26 on, so creation is skipped on older systems and when the
        // channel already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(
                NOTIFICATION_CHANNEL_ID
            ) == null
        ) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        val openMainActivityIntent = Intent(this, MainActivity::class.java)
        // Adds MainActivity's declared parent activities beneath it, so back navigation after a
        // tap passes through them.
        val startActivityIntent: PendingIntent? = TaskStackBuilder.create(context)
            .addParentStack(MainActivity::class.java)
            .addNextIntent(openMainActivityIntent)
            .getPendingIntent(getUniqueId(), PendingIntent.FLAG_IMMUTABLE)

        val builder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        builder.setSmallIcon(R.mipmap.ic_launcher)
        builder.setContentTitle(context.getString(R.string.app_name))
        builder.setContentIntent(startActivityIntent)
        builder.setAutoCancel(true)
        val notification = builder.build()
        notificationManager.notify(getUniqueId(), notification)
    }

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * activity is started.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {
                if (!notificationSent) {
                    sendNotification(this)
                    notificationSent = true
                }
                finish()
            } else {
                // On denial, this app's system details page is opened so notifications can be
                // turned on by hand.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri: Uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                startActivity(intent)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.notification_pop_up_activity)
        binding?.root?.setOnClickListener { finish() }
        // The notification is posted now if it can be shown, otherwise once the permission is
        // granted.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            sendNotification(this)
            notificationSent = true
        }
        requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }
}

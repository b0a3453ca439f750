/*
 * Keeps a process-wide cache of recent HTTP transactions and shows one notification listing them.
 * The companion's recentTransactions and transactionIds are shared by every instance, and both are
 * only touched while holding recentTransactions as the lock. The constructor registers the
 * notification channel on Android O and later. Each recordTransaction call first updates the
 * cache; then, unless notifications are off or df.a_2.b is set, it rebuilds and reposts the
 * notification from the cached entries.
 */
package app.support

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.LongSparseArray
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.ui.AttachCallback
import com.chuckerteam.chucker.internal.data.entity.HttpTransaction
import com.chuckerteam.chucker.internal.support.ClearDatabaseJobIntentServiceReceiver
import com.fennevia.R
import java.util.ArrayList
import java.util.HashSet

class NotificationCache(val context: Context) {
    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * The PendingIntent is built lazily by AttachCallback and first read when a notification is
     * built.
     */
    val pendingIntent = lazy(AttachCallback(this, 20))

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannels(
                listOf(
                    NotificationChannel(
                        TRANSACTIONS_CHANNEL_ID,
                        context.getString(
                            R.string.chucker_network_notification_category
                        ),
                        NotificationManager.IMPORTANCE_LOW
                    )
                )
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun recordTransaction(transaction: HttpTransaction) {
        // Update transaction cache
        if (transaction.id != 0L) {
            synchronized(recentTransactions) {
                transactionIds.add(transaction.id)
                recentTransactions.put(transaction.id, transaction)
                // LongSparseArray keeps keys sorted, so removeAt(0) drops the smallest id: with
                // ids 1 to 11 cached, id 1 is evicted and 10 remain.
                if (recentTransactions.size() > MAX_COUNT) {
                    recentTransactions.removeAt(0)
                }
            }
        }

        // Notification dispatcher
        if (df.a_2.b || !notificationManager.areNotificationsEnabled()) return


        val notificationBuilder = NotificationCompat.Builder(context, TRANSACTIONS_CHANNEL_ID)
        notificationBuilder.g = pendingIntent.value as PendingIntent
        notificationBuilder.r = true
        notificationBuilder.C.icon = R.drawable.chucker_ic_transaction_notification
        notificationBuilder.u = ContextCompat.getColor(context, R.color.chucker_color_primary)
        notificationBuilder.e = NotificationCompat.Builder.b(context.getString(R.string.chucker_http_notification_title))
        notificationBuilder.c(Notification.FLAG_AUTO_CANCEL, true)
        val clearTitle = context.getString(R.string.chucker_clear)
        // The clear action broadcasts to ClearDatabaseJobIntentServiceReceiver through a one-shot,
        // immutable PendingIntent with request code 11.
        val clearIntent = PendingIntent.getBroadcast(
            context,
            11,
            Intent(context, ClearDatabaseJobIntentServiceReceiver::class.java),
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        notificationBuilder.b.add(
            NotificationCompat.Action(R.drawable.chucker_ic_delete_white, clearTitle, clearIntent)
        )

        val notificationStyle = t5.x_2(1)
        notificationStyle.f = ArrayList<CharSequence?>()

        // Inbox lines for the most recent transactions
        synchronized(recentTransactions) {
            var index = 0
            // Walking from the highest key down lists the largest ids first. index counts every
            // slot, null ones included, so only the entry at the highest key can set builder field
            // f.
            for (i in (recentTransactions.size() - 1) downTo 0) {
                val recent = recentTransactions.valueAt(i)
                if (recent != null && index < MAX_COUNT) {
                    if (index == 0) {
                        notificationBuilder.f = NotificationCompat.Builder.b(recent.notificationText)
                    }
                    val notificationText = recent.notificationText
                    if (notificationText != null) {
                        (notificationStyle.f as ArrayList<CharSequence?>).add(NotificationCompat.Builder.b(notificationText))
                    }
                }
                index++
            }
            notificationBuilder.e(notificationStyle)
            // The number passed is the count of distinct ids seen, which the eviction above does
            // not reduce, so it can exceed the ten lines listed.
            notificationBuilder.f(transactionIds.size.toString())
        }

        // Posting under the fixed id 1138 replaces the previous notification rather than adding
        // another.
        notificationManager.notify(TRANSACTIONS_NOTIFICATION_ID, notificationBuilder.a())
    }

    companion object {
        private const val TRANSACTIONS_CHANNEL_ID = "chucker_transactions"
        private const val TRANSACTIONS_NOTIFICATION_ID = 1138
        private const val MAX_COUNT = 10

        val recentTransactions = LongSparseArray<HttpTransaction>()

        val transactionIds = HashSet<Long>()
    }
}

/*
 * Runs a foreground service that calls a heartbeat API every 3 seconds for as long as the current
 * user's call status stays Accept, and keeps an ongoing notification showing the call duration.
 * start() packs the room id, title, description, image URL and action label into intent extras.
 * onCreate posts the first notification and subscribes timerObserver to TUICallState's timeCount.
 * onStartCommand stores the extras, loads the image in the background and begins the heartbeat
 * loop. Failed heartbeats are counted and reported through showSnackBar, and when the status
 * leaves Accept, stopHeartBeat tears everything down and stops the service.
 */
package com.fennevia.v2.monetisation.offerings.call

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.fennevia.R
import com.fennevia.v2.common.api.ResponseWrapper
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.monetisation.offerings.call.manager.EngineManager
import com.fennevia.v2.monetisation.offerings.call.state.TUICallState
import com.fennevia.v2.monetisation.offerings.call.utils.DeviceUtils
import com.tencent.qcloud.tuicore.util.DateTimeUtil
import com.tencent.qcloud.tuikit.TUICommonDefine
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine
import com.tencent.qcloud.tuikit.tuicallengine.impl.base.Observer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import network.ApiClient
import app.preferences.AppPreferences
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HeartBeatService : Service() {

    companion object {
        private const val ROOM_ID = "room_id"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val IMAGE = "image"
        private const val ACTION = "action"
        private const val NOTIFICATION_ID = 1777
        fun start(
            context: Context,
            roomId: String,
            title: String,
            description: String,
            image: String,
            action: String
        ) {
            // If an instance is already running, this returns before sending any intent, so a
            // second start() with a different room id or text never reaches the running service.
            if (DeviceUtils.isServiceRunning(
                    context,
                    HeartBeatService::class.java.name
                )
            ) return
            val intent = Intent(context, HeartBeatService::class.java)
            val mBundle = Bundle()
            mBundle.putString(ROOM_ID, roomId)
            mBundle.putString(TITLE, title)
            mBundle.putString(DESCRIPTION, description)
            mBundle.putString(IMAGE, image)
            mBundle.putString(ACTION, action)
            intent.putExtras(mBundle)
            // On Android O and later, a service started this way must call startForeground soon
            // after starting; onCreate does that before any extras are read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(context, intent)
            } else {
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            context.stopService(Intent(context, HeartBeatService::class.java))
        }
    }

    private val mBinder: IBinder = MyBinder()
    private var handler: Handler? = null
    private var timeHandlerThread: HandlerThread? = null
    private var timeRunnable: Runnable? = null
    private var roomId: String? = null
    private var title: String? = null
    private var description: String? = null
    private var action: String? = null
    private var image: String? = null
    /**
     * The builder keeps every action added to it, so this flag limits the content intent and
     * end-call button to one addition per service instance; without it, each timer tick would add
     * another button.
     */
    private var addAction = false
    private var apiClient: ApiClient? = null
    /**
     * Counts consecutive failed or non-CONNECTED heartbeats. It is reset to 0 on a CONNECTED
     * response and drives the hang-up threshold in showSnackBar.
     */
    private var reconnection = 0

    private var notificationBuilder: NotificationCompat.Builder? = null
    private var bitmap: Bitmap? = null
    private var notificationManager: NotificationManager? = null

    /**
     * Both LiveData fields are written with postValue, so they can be set from any thread; bound
     * clients reach them through MyBinder.
     */
    val showSnackBar = MutableLiveData<Boolean>()

    val hideSnackBar = MutableLiveData<Boolean>()

    /**
     * Receives the elapsed call time from TUICallState. Values of 0 or less are ignored, so the
     * "00:00" text from createForegroundNotification stays until the first positive tick. Each
     * tick rebuilds the text by replacing {CALL_DURATION} in description with the formatted count.
     */
    private val timerObserver = Observer<Int> {
        if (it > 0) {
            notificationBuilder?.apply {
                setSmallIcon(R.drawable.ic_notification_icon)
                setLargeIcon(bitmap)
                setContentTitle(title)
                setContentText(description?.replace("{CALL_DURATION}", DateTimeUtil.formatSecondsTo00(it)))
                setOngoing(true)
            }
            // The end-call button is added only when a non-empty action label was passed to
            // start().
            if (!addAction && !action.isNullOrEmpty()) {
                addAction = true
                val notificationIntent = Intent(this@HeartBeatService, MainActivity::class.java)
                notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                notificationIntent.action = Intent.ACTION_MAIN
                notificationIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                val pendingIntent = PendingIntent.getActivity(
                    this@HeartBeatService, 0, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder?.setContentIntent(pendingIntent)
                val resultIntent = Intent(this@HeartBeatService, MainActivity::class.java)
                val bundle = Bundle()
                // The end-call intent carries cancelCall = true as an extra for MainActivity to
                // read. It differs from the content intent only in extras, which is why it needs
                // its own request code.
                bundle.putBoolean("cancelCall", true)
                resultIntent.putExtras(bundle)
                resultIntent.addCategory(Intent.CATEGORY_LAUNCHER)
                resultIntent.action = Intent.ACTION_MAIN
                resultIntent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                // Own request code so this intent's extras do not overwrite the content intent
                val pendingIntentAction = PendingIntent.getActivity(
                    this@HeartBeatService,
                    1,
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                notificationBuilder?.addAction(
                    NotificationCompat.Action(
                        R.drawable.ic_end_call,
                        action, pendingIntentAction
                    )
                )
            }
            // Reusing NOTIFICATION_ID replaces the foreground notification in place instead of
            // posting a second one.
            notificationManager?.notify(NOTIFICATION_ID, notificationBuilder?.build())
        }
    }

    /**
     * Gives bound clients the service instance itself, so they can observe showSnackBar and
     * hideSnackBar.
     */
    inner class MyBinder : Binder() {
        val service: HeartBeatService
            get() = this@HeartBeatService
    }

    /**
     * If the status is not Accept on entry, the service stops at once. A handler that already
     * exists is reused, and its pending runnable is removed so a repeated onStartCommand does not
     * start a second loop. Otherwise a dedicated HandlerThread is created, and every heartbeat
     * runs on its looper.
     */
    private fun callHeartBeat() {
        if (TUICallDefine.Status.Accept != TUICallState.getInstance().selfUser.get().callStatus.get()) {
            stopHeartBeat()
            return
        }
        handler?.apply {
            removeCallbacks(timeRunnable!!)
        } ?: kotlin.run {
            timeHandlerThread = HandlerThread("heartbeat-thread")
            timeHandlerThread?.apply {
                start()
                handler = Handler(looper)
            }
        }
        // Calls the heartbeat API every 3 seconds while the call stays accepted
        timeRunnable = Runnable {
            if (TUICallDefine.Status.Accept == TUICallState.getInstance().selfUser.get().callStatus.get()) {
                callHeartBeatApi()
                timeRunnable?.let { handler?.postDelayed(it, 3000) }
            } else {
                stopHeartBeat()
            }

        }
        handler?.post(timeRunnable!!)
    }

    private fun callHeartBeatApi() {
        try {
            // enqueue returns at once and the result comes back through the callback. Any
            // exception thrown while building the request is swallowed, so that tick simply
            // produces no heartbeat.
            val request = apiClient?.api?.heartBeat(roomId)
            request?.enqueue(object : Callback<ResponseWrapper<String>> {
                override fun onFailure(
                    call: Call<ResponseWrapper<String>>,
                    t: Throwable
                ) {
                    // A network failure counts toward the reconnection limit only while the call
                    // is still accepted; otherwise the counter resets and the snackbar is hidden.
                    if (TUICallDefine.Status.Accept == TUICallState.getInstance().selfUser.get().callStatus.get()) {
                        showSnackBar()
                    } else {
                        stopHeartBeat()
                        reconnection = 0
                        hideSnackBar.postValue(true)
                    }
                }

                override fun onResponse(
                    call: Call<ResponseWrapper<String>>,
                    response: Response<ResponseWrapper<String>>,
                ) {
                    if (TUICallDefine.Status.Accept == TUICallState.getInstance().selfUser.get().callStatus.get()) {
                        // Only a successful HTTP response whose body data is exactly "CONNECTED"
                        // counts as alive. A 200 response with any other data still counts as a
                        // failure.
                        if (response.isSuccessful && response.body()?.data == "CONNECTED") {
                            reconnection = 0
                            hideSnackBar.postValue(true)
                        } else {
                            showSnackBar()
                        }
                    } else {
                        stopHeartBeat()
                        hideSnackBar.postValue(true)
                    }
                }
            })
        } catch (e: Exception) {

        }
    }

    override fun onCreate() {
        super.onCreate()
        addAction = false
        // Extras arrive later in onStartCommand, so title and description are still null here and
        // the first notification has no text until the timer ticks.
        startForeground(NOTIFICATION_ID, createForegroundNotification())
        TUICallState.getInstance().timeCount.observe(timerObserver)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Each field is overwritten only when its key is present, so earlier values survive an
        // intent that lacks them.
        if (intent.extras?.containsKey(ROOM_ID) == true) {
            roomId = intent.extras?.getString(ROOM_ID)
        }
        if (intent.extras?.containsKey(TITLE) == true) {
            title = intent.extras?.getString(TITLE)
        }
        if (intent.extras?.containsKey(DESCRIPTION) == true) {
            description = intent.extras?.getString(DESCRIPTION)
        }
        if (intent.extras?.containsKey(IMAGE) == true) {
            image = intent.extras?.getString(IMAGE)
            val url = URL(image)
            // The bitmap is fetched on the IO dispatcher and written to the field whenever it is
            // ready. Only later timer ticks pick it up through setLargeIcon, and download errors
            // leave it null.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val inputStream = withContext(Dispatchers.IO) {
                        (FirebasePerfUrlConnection.instrument(url.openConnection()) as URLConnection).inputStream
                    }
                    bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                } catch (e: Exception) {
                }
            }

        }
        if (intent.extras?.containsKey(ACTION) == true) {
            action = intent.extras?.getString(ACTION)
        }
        // A new ApiClient is built on every start command and replaces the previous one.
        apiClient = ApiClient(applicationContext, AppPreferences(applicationContext))
        callHeartBeat()
        // START_NOT_STICKY means the system will not recreate the service after killing its
        // process, so the heartbeat stays stopped until start() is called again.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent): IBinder {
        return mBinder
    }

    /**
     * Removing the app's task ends the call through EngineManager and stops the service, instead
     * of leaving a heartbeat running with no UI.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        hangup()
        stopSelf()
    }

    private fun createForegroundNotification(): Notification {
        notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW keeps the ongoing call notification silent. The channel is created
            // only on O and later, where channels exist.
            val mChannel = NotificationChannel(
                "heartbeat_channel",
                "Calling With Astrologer",
                NotificationManager.IMPORTANCE_LOW
            )
            mChannel.description = "Channel description"
            notificationManager?.createNotificationChannel(mChannel)
        }
        val builder = NotificationCompat.Builder(this, "heartbeat_channel")
        notificationBuilder = builder.apply {
            setSmallIcon(R.drawable.ic_notification_icon)
            setLargeIcon(bitmap)
            setContentTitle(title)
            setContentText(description?.replace("{CALL_DURATION}", "00:00"))
            setOngoing(true)
        }
        return notificationBuilder!!.build()
    }

    private fun hangup() {
        // Both the success and error results of the hang-up are ignored, so nothing is retried if
        // hanging up fails.
        EngineManager.getInstance().hangup(object : TUICommonDefine.Callback {
            override fun onSuccess() {}

            override fun onError(errCode: Int, errMsg: String?) {}
        })
    }

    /**
     * Example: failures 1 to 19 each post showSnackBar = true, and the 20th calls hangup()
     * instead. The counter is not reset there, so later failures before the status changes keep
     * calling hangup().
     */
    private fun showSnackBar() {
        // Hang up after 20 consecutive failed heartbeats
        reconnection += 1
        if (reconnection >= 20) {
            hangup()
        } else {
            showSnackBar.postValue(true)
        }
    }

    /**
     * The observer is removed first so no more notification updates are posted. The handler
     * callback and the thread are then cleared, and quitSafely lets already-due messages finish
     * before the looper exits. Finally, stopSelf ends the service.
     */
    private fun stopHeartBeat() {
        TUICallState.getInstance().timeCount.removeObserver(timerObserver)
        handler?.apply {
            timeRunnable?.let { removeCallbacks(it) }
            handler = null
        }
        timeRunnable = null
        timeHandlerThread?.apply {
            quitSafely()
            timeHandlerThread = null
        }
        stopSelf()
    }
}

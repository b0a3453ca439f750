/*
 * One BroadcastReceiver class serves several unrelated registrations. The kind passed at
 * construction picks the behaviour, and target is cast to the type that branch expects. The
 * branches forward analytics events, hand work to executors, send media-button key events to a
 * controller, and turn power, battery and storage broadcasts into boolean reports. Others close a
 * binding, clear a finished download id, pull a numeric code out of a retrieved SMS, or recompute
 * audio capabilities. If kind and target don't match, the first broadcast fails with a
 * ClassCastException.
 */
package app.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.view.KeyEvent
import app.sync3.BackgroundWorker
import app.sync3.MediaButtonUtils
import app.sync3.MediaSessionHost
import app.sync3.WorkerTask
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.mixpanel.android.mpmetrics.MixpanelAPI
import da.ControllerCompat
import da.ControllerImpl
import dc.BatteryStateCallback
import dc.LowBatteryActions
import dc.PowerActions
import dc.StorageActions
import broadcast.ReceiverBinding
import preload.PlayerBuilder
import n7.ScaleConfig
import org.json.JSONException
import org.json.JSONObject
import app.tasks3.TaskRunnable
import q7.DeeplinkUrlUtils
import app.compose4.ClockState
import app.util5.AppInstance
import app.auth.otp.SmsOtpReceiver
import z7.CapabilityReader
import java.util.concurrent.Executor
import java.util.regex.Pattern

class DispatchingReceiver(
    val target: Any?,
    val kind: Int
) : BroadcastReceiver() {

    /**
     * Any kind outside 0 to 7 falls through to the audio capability branch at the end.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        when (kind) {
            0 -> {
                val eventWithToken = JSONObject()
                // Each bundle extra is copied into the JSON object. A value that JSONObject.put
                // rejects is dropped on its own and does not abort the event.
                val args = intent!!.getBundleExtra("event_args")
                args?.let {
                    for (key in it.keySet()) {
                        try {
                            eventWithToken.put(key, args[key])
                        } catch (e: JSONException) {
                        }
                    }
                }
                val mixpanel1 = target as MixpanelAPI
                // The event name gets a dollar-sign prefix. A missing name becomes the literal
                // "$null".
                mixpanel1.track(
                    "\$" + intent.getStringExtra("event_name"), eventWithToken
                )
            }
            1 -> {
                val worker = target as BackgroundWorker
                // Work runs on the worker's executor rather than on the thread delivering the
                // broadcast.
                worker.executor.execute(WorkerTask(worker, 2))
            }
            2 -> {
                // Other actions are ignored, and so is a media-button intent with no extractable
                // key event.
                if (Intent.ACTION_MEDIA_BUTTON == intent!!.action) {
                    val keyEvent: KeyEvent? = MediaButtonUtils.extractKeyEvent(intent)
                    keyEvent?.let {
                        val connection = (target as MediaSessionHost).connection
                        ((connection.controller as ControllerCompat).impl as ControllerImpl)
                            .controller.dispatchMediaButtonEvent(keyEvent)
                    }
                }
            }
            3 -> {
                val listener = target as BatteryStateCallback
                // The listener's mode picks which broadcast family to read: 0 is power and
                // charging, 1 is battery level, and any other mode is storage.
                when (listener.mode) {
                    // Connect and charging both report true, and disconnect and discharging both
                    // report false. Unknown actions and a null action report nothing.
                    0 -> intent!!.action?.also { action ->
                        AppInstance.get()
                        PowerActions.LOG_ID
                        when (action) {
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> {
                                listener.report(false)
                            }
                            "android.os.action.DISCHARGING" -> {
                                listener.report(false)
                            }
                            "android.os.action.CHARGING" -> {
                                listener.report(true)
                            }
                            "android.intent.action.ACTION_POWER_CONNECTED" -> {
                                listener.report(true)
                            }
                            else -> { }
                        }
                    }
                    1 -> intent!!.action?.also { action ->
                        AppInstance.get()
                        LowBatteryActions.LOG_ID
                        when (action) {
                            // Battery okay reports true and battery low reports false, the same
                            // polarity as the power and storage branches.
                            Intent.ACTION_BATTERY_OKAY -> listener.report(true)
                            Intent.ACTION_BATTERY_LOW -> listener.report(false)
                            else -> { }
                        }
                    }
                    else -> intent!!.action?.also { action ->
                        AppInstance.get()
                        StorageActions.LOG_ID
                        when (action) {
                            Intent.ACTION_DEVICE_STORAGE_OK -> listener.report(true)
                            Intent.ACTION_DEVICE_STORAGE_LOW -> listener.report(false)
                            else -> { }
                        }
                    }
                }
            }
            4 -> {
                val service = target as ReceiverBinding
                service.close()
            }
            5 -> {
                val utils = target as DeeplinkUrlUtils
                (utils.executor as Executor).execute(
                    TaskRunnable(6, this, context)
                )
            }

            6 -> {
                val manager = target as ClockState
                // A missing extra reads as -1. The id is reset only when it matches the tracked
                // one: tracked 42 with a broadcast for 42 becomes -1, while a broadcast for 17
                // leaves 42 in place.
                val id = intent!!.getLongExtra("extra_download_id", -1L)
                if (id != -1L && id == manager.downloadId()) {
                    manager.setDownloadId(-1L)
                }
            }
            7 -> {
                val receiver = target as SmsOtpReceiver
                // This branch, unlike the others, tolerates a null intent.
                if (intent != null && intent.action == "com.google.android.gms.auth.api.phone.SMS_RETRIEVED") {
                    val extras = intent.extras
                    if (extras != null) {
                        val smsRetrieverStatus =
                            extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") as? Status
                        when (smsRetrieverStatus?.statusCode) {
                            CommonStatusCodes.SUCCESS -> {
                                // Get SMS message contents
                                val otp = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                                    ?.let { otpMessage ->
                                        val m = Pattern.compile("(\\d{4,6})").matcher(otpMessage)
                                        var m1: String? = null
                                        if (m.find()) {
                                            m1 = m.group(0)
                                        }
                                        m1
                                    }
                                otp?.let { receiver.otpCallback?.invoke(it) }
                            }
                        }
                    }
                }
            }
            else -> {
                val builder = target as PlayerBuilder
                // Skips the sticky broadcast delivered at registration, so only later broadcasts
                // update capabilities.
                if (!isInitialStickyBroadcast) {
                    val devices = builder.listDevices()
                    val capabilities = CapabilityReader.read(
                        context,
                        intent,
                        builder.scaleConfig as ScaleConfig?,
                        builder.audioDevice as AudioDeviceInfo?,
                        devices
                    )
                    // Capabilities come from the current device list, the scale config and the
                    // chosen audio device.
                    builder.update(capabilities)
                }
            }
        }
    }
}

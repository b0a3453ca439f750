/*
 * Coroutine body that first tries to apply a ringtone set for a song through the ringtone handler,
 * using a key built from a prefix and the song's id along with the given parameters. Only when
 * that call returns false does it fall back to applying the ringtone directly, passing the
 * repository, alarm, time, URI, volume and vibrate states and the same parameters to one of two
 * applyRingtone functions chosen by playbackMode.
 */
package app.ui3

import alarm.RingtoneSaver
import app.compose4.MutableState3
import app.compose4.State3
import app.inapp.support.CommonHelpers
import app.music.model.MusicSong
import kotlinx.coroutines.CoroutineScope
import app.membership.RingtoneSetHandler

class RingtonePlaybackCoroutine(
    val ringtoneSource: RingtoneSetHandler,
    val ringtoneRequest: MusicSong,
    val ringtoneParams: Map<String, Any?>,
    val alarmRepository: RingtoneSaver,
    val alarmState: MutableState3<Any?>,
    val alarmTimeState: State3<Any?>,
    val ringtoneUri: String,
    val volumeState: MutableState3<Any?>,
    val vibrateState: MutableState3<Any?>,
    val playbackMode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val str = CommonHelpers.concat(
            "ringtone:",
            ringtoneRequest.id
        )
        // A true result means the handler applied the set itself, and no fallback runs.
        if (!ringtoneSource.applyRingtoneSet(str, ringtoneParams)) {
            // Mode 0 uses the applyRingtone visible in this package; any other value uses the one
            // on SavedSongsComposables, with identical arguments.
            if (playbackMode == 0) {
                applyRingtone(
                    alarmRepository,
                    alarmState,
                    alarmTimeState,
                    ringtoneUri,
                    volumeState,
                    vibrateState,
                    ringtoneParams
                )
            } else {
                SavedSongsComposables.applyRingtone(
                    alarmRepository,
                    alarmState,
                    alarmTimeState,
                    ringtoneUri,
                    volumeState,
                    vibrateState,
                    ringtoneParams
                )
            }
        }
    }
}

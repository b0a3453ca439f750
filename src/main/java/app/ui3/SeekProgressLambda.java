/*
 * Turns a seek-bar fraction into a seek. When enabled, the fraction times durationMs becomes a
 * position, which is stored in positionState and queued on the session's controller to run once it
 * is connected.
 */
package app.ui3;

import alarm.ui.SongPlaybackViewModel;
import app.music.player.PlaybackController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeekProgressLambda implements Function1 {
    public final boolean enabled;
    public final long durationMs;
    public final r2.g1_2 positionState;
    public final SongPlaybackViewModel session;

    public SeekProgressLambda(boolean z, long j, SongPlaybackViewModel songPlaybackViewModel, r2.g1_2 clockState) {
        this.enabled = z;
        this.durationMs = j;
        this.session = songPlaybackViewModel;
        this.positionState = clockState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float floatValue = (Float) obj;
        if (this.enabled) {
            // The cast truncates toward zero, so 0.25 of 200000 ms seeks to 50000 ms.
            long j = (long) (floatValue * this.durationMs);
            this.positionState.i(j);
            PlaybackController controller = this.session.controller;
            // getClass makes a null controller throw before anything is queued.
            controller.getClass();
            controller.runWhenConnected(new SeekAction(j, controller));
        }
        return Unit.INSTANCE;
    }
}

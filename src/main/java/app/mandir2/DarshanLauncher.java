/*
 * A no-argument callback that builds a ValueAnimationEffect from the stored animatable, audio
 * manager, video player, both callbacks and scale. It then launches that effect as a coroutine in
 * the stored scope. The object only forwards values; it tracks nothing after the launch.
 */
package app.mandir2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.analytics8.VideoPlayer;
import animation.Animatable2;
import audio.AudioManager2;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class DarshanLauncher implements Function0 {
    public final CoroutineScope state;
    public final Animatable2 style;
    public final AudioManager2 onDismiss;
    public final VideoPlayer repository;
    public final Function0 onTimerStart;
    public final Function1 onResult;
    public final float scale;

    public DarshanLauncher(CoroutineScope coroutineScope, Animatable2 animatable2, AudioManager2 audioManager2, VideoPlayer videoPlayer, Function0 function0, Function1 function1, float f) {
        this.state = coroutineScope;
        this.style = animatable2;
        this.onDismiss = audioManager2;
        this.repository = videoPlayer;
        this.onTimerStart = function0;
        this.onResult = function1;
        this.scale = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every call builds a new effect and launches it separately. Coroutines started by earlier
        // calls are not cancelled here.
        ValueAnimationEffect effect = new ValueAnimationEffect(this.style, this.onDismiss, this.repository, this.onTimerStart, this.onResult, this.scale, null);
        CoroutineLauncher.launch(this.state, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}

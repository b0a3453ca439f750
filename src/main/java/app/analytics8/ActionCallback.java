/*
 * Wraps one of two actions on a VideoPlayer as a no-argument Kotlin function. Kind 0 stops the
 * player, and any other kind restarts it from position zero.
 */
package app.analytics8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {

    public final int kind;

    public final VideoPlayer controller;

    public ActionCallback(VideoPlayer controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Object ret;
        switch (kind) {
            default:
                VideoPlayer controller = this.controller;
                // Seeks to 0 first, so the play call that follows begins at the start position.
                controller.seekTo(0L);
                controller.play();
                ret = Unit.INSTANCE;
                break;

            case 0:
                this.controller.stop();
                ret = Unit.INSTANCE;
                break;
        }
        return ret;
    }
}

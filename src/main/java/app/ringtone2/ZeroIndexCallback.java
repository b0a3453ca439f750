/*
 * Zero-argument callback that reports a song at position 0. It calls the captured two-argument
 * callback with the song and the boxed integer 0, then returns Unit.
 */
package app.ringtone2;

import app.music.model.MusicSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZeroIndexCallback implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final MusicSong receiver;

    public ZeroIndexCallback(Function2 callback, MusicSong receiver, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so kind has no effect on the result.
        switch (kind) {
            case 0: {
                // The position is always 0, whatever the song or kind.
                Integer zero = 0;
                callback.invoke(receiver, zero);
                return Unit.INSTANCE;
            }
            default: {
                Integer zero = 0;
                callback.invoke(receiver, zero);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Zero-argument callback that reports a song together with the position after index. Both kinds
 * behave the same way: they call the captured two-argument callback with the song and index plus
 * one, then return Unit.
 */
package app.ringtone2;

import app.music.model.MusicSong;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IndexedCallback implements Function0 {
    public final int kind;
    public final Function2 callback;
    public final MusicSong receiver;
    public final int index;

    public IndexedCallback(Function2 callback, MusicSong receiver, int index, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Both branches are identical, so kind has no effect on the result.
        switch (kind) {
            case 0: {
                // The callback gets the next position, for example index 0 becomes 1 and index 4
                // becomes 5.
                Integer next = index + 1;
                callback.invoke(receiver, next);
                return Unit.INSTANCE;
            }
            default: {
                Integer next = index + 1;
                callback.invoke(receiver, next);
                return Unit.INSTANCE;
            }
        }
    }
}

/*
 * Callback whose accept ignores its item and returns immediately, with no effect.
 */
package app.callbacks3;

import media.MediaItem;

public final class NoOpCallback implements Callback {
    @Override
    public final void accept(MediaItem item) {
    }
}

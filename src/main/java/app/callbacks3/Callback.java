/*
 * Receives one MediaItem per call; each implementation decides what to do with it.
 */
package app.callbacks3;

import media.MediaItem;

public interface Callback {
 void accept(MediaItem item);
}

/*
 * Read-only view of a playback task: its clip, duration, position, start mode and playback
 * context.
 */
package app.dorretro;

public interface PlaybackTaskState {
    DorreTroClip getTrack();

    long getDurationMillis();

    StartMode getMode();

    long getPositionMillis();

    DorreTroPlaybackContext getContext();
}

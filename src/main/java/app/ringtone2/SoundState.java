/*
 * Mutable pair of an enabled flag and an integer volume, which default to false and 0.
 */
package app.ringtone2;

public final class SoundState {
    public boolean enabled;
    public int volume;
}

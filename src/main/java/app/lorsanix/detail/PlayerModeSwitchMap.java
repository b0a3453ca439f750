/*
 * Maps PlayerMode ordinals to case numbers Waveform 1, Play 2, Pause 3; with ordinals 0, 1 and 2
 * the array reads {1, 3, 2}.
 */
package app.lorsanix.detail;

public abstract class PlayerModeSwitchMap {
    public static final int[] $SwitchMap$app$lorsanix$detail$PlayerMode;

    static {
        int[] iArr = new int[PlayerMode.values().length];
        try {
            // Each assignment is guarded separately, so a NoSuchFieldError from one leaves only
            // that slot at 0.
            iArr[PlayerMode.Waveform.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[PlayerMode.Play.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[PlayerMode.Pause.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$lorsanix$detail$PlayerMode = iArr;
    }
}

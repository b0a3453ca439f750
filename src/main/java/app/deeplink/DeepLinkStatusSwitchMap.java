package app.deeplink;

import com.appsflyer.deeplink.DeepLinkResult;

// Maps DeepLinkResult.Status ordinals to the case numbers used by switches over the status.
public abstract class DeepLinkStatusSwitchMap {
    public static final int[] $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status;

    static {
        // Every slot starts at 0, so a status with no mapping here falls to a switch's default
        // branch.
        int[] iArr = new int[DeepLinkResult.Status.values().length];
        try {
            // The catch keeps class loading from failing when this constant is absent from the
            // library at runtime.
            iArr[DeepLinkResult.Status.FOUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DeepLinkResult.Status.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$com$appsflyer$deeplink$DeepLinkResult$Status = iArr;
    }
}

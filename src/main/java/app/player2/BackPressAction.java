package app.player2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose4.MutableState2;

/**
 * Runs a back action for the player screen. When the isFullscreen state holds true, it records a
 * MINIMISE control click through VideoAnalytics.trackControlClick and sets the state to false,
 * leaving onBack uncalled. Otherwise it calls onBack with a pair of strings. The kind selects
 * which strings and which integer go to tracking.
 */
public final class BackPressAction implements Function0 {
    /**
     * 0 uses tracking argument 4 and passes "system_back" twice to onBack; any other value uses 12
     * with "nav_cta" and "back_cta".
     */
    public final int kind;
    public final VideoAnalytics analytics;
    public final VideoAnalyticsContext analyticsContext;
    public final Function2 onBack;
    public final MutableState2 isFullscreen;

    public BackPressAction(VideoAnalytics analytics, VideoAnalyticsContext analyticsContext, Function2 onBack, MutableState2 isFullscreen, int kind) {
        this.kind = kind;
        this.analytics = analytics;
        this.analyticsContext = analyticsContext;
        this.onBack = onBack;
        this.isFullscreen = isFullscreen;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                MutableState2 fullscreen = this.isFullscreen;
                // The state value is unboxed from Boolean, so a null value throws
                // NullPointerException instead of reaching either path.
                if ((Boolean) fullscreen.getValue()) {
                    PlayerControl control = PlayerControl.MINIMISE;
                    VideoAnalytics.trackControlClick(analytics, analyticsContext, control, 4);
                    // Only the fullscreen flag changes on this path, so a press while fullscreen
                    // exits fullscreen, and a later press reaches onBack.
                    fullscreen.setValue(Boolean.FALSE);
                } else {
                    this.onBack.invoke("system_back", "system_back");
                }
                return Unit.INSTANCE;
            }
            default: {
                MutableState2 fullscreen = this.isFullscreen;
                if ((Boolean) fullscreen.getValue()) {
                    PlayerControl control = PlayerControl.MINIMISE;
                    VideoAnalytics.trackControlClick(analytics, analyticsContext, control, 12);
                    fullscreen.setValue(Boolean.FALSE);
                } else {
                    this.onBack.invoke("nav_cta", "back_cta");
                }
                return Unit.INSTANCE;
            }
        }
    }
}

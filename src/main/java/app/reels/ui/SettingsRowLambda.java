/*
 * Defers a ThumbnailViews.showThumbnail call with a stored PlayerController, title, alpha and two
 * booleans, and runs it when invoked as a Function2 of Composer and int. The int is ignored. The
 * changed value is the stored flags with the lowest bit set, passed through resolveChanged.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.player2.PlayerController;

public final class SettingsRowLambda implements Function2 {
    public final PlayerController theme;
    public final String title;
    public final float alpha;
    /**
     * enabled and visible are passed in that order as the fourth and fifth arguments. Both are
     * booleans, so swapping them would still compile.
     */
    public final boolean enabled;
    public final boolean visible;
    public final int flags;

    public SettingsRowLambda(PlayerController playerController, String str, float alpha, boolean enabled, boolean visible, int flags) {
        this.theme = playerController;
        this.title = str;
        this.alpha = alpha;
        this.enabled = enabled;
        this.visible = visible;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changed = ComposeUtils.resolveChanged(this.flags | 1);
        ThumbnailViews.showThumbnail(this.theme, this.title, this.alpha, this.enabled, this.visible, composer, changed);
        return Unit.INSTANCE;
    }
}

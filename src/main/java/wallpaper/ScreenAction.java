/*
 * Lets the composer re-run WallpaperScreenKt.WallpaperScreen by holding every argument of that
 * call, from navigator and click callback to content id, flags, handlers, tracker and key-value
 * pair. When invoked with a composer and a boxed flag value, it replays the stored arguments with
 * only the composer and the recomputed flags supplied fresh.
 */
package wallpaper;

import metrics.MetricsTracker;
import app.analytics5.KeyValuePair;
import compose.UiComposer;
import app.compose4.ComposeUtils;
import app.wallpaper2.WallpaperScreenViewModel;

import com.fennevia.common.navigation.DeeplinkHandler;

import navigation.ScreenNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui6.CtaClickHandler;

public final class ScreenAction implements Function2 {
    public final ScreenNavigator viewModel;
    public final Function0 onClick;
    public final String contentId;
    public final String contentTitle;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final WallpaperScreenViewModel wallpaperViewModel;
    public final CtaClickHandler ctaHandler;
    public final DeeplinkHandler deeplinkHandler;
    public final MetricsTracker analytics;
    public final KeyValuePair keyValue;
    public final int changed;
    public final int changedBits;

    public ScreenAction(ScreenNavigator viewModel, Function0 onClick, String contentId, String contentTitle,
                 boolean isLoading, boolean isEnabled, WallpaperScreenViewModel wallpaperViewModel,
                 CtaClickHandler ctaHandler, DeeplinkHandler deeplinkHandler,
                 MetricsTracker analytics, KeyValuePair keyValue, int changed, int changedBits) {
        this.viewModel = viewModel;
        this.onClick = onClick;
        this.contentId = contentId;
        this.contentTitle = contentTitle;
        this.isLoading = isLoading;
        this.isEnabled = isEnabled;
        this.wallpaperViewModel = wallpaperViewModel;
        this.ctaHandler = ctaHandler;
        this.deeplinkHandler = deeplinkHandler;
        this.analytics = analytics;
        this.keyValue = keyValue;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiComposer c = (UiComposer) composer;
        ((Integer) changed).getClass();
        // Bit 0 of the stored flags is set on every replay before updateFlags, e.g. 4 becomes 5,
        // while changedBits is forwarded untouched.
        int N = ComposeUtils.updateFlags(this.changed | 1);
        WallpaperScreenKt.WallpaperScreen(
                viewModel, onClick, contentId, contentTitle, isLoading,
                isEnabled, wallpaperViewModel, ctaHandler,
                deeplinkHandler, analytics, keyValue, c, N, changedBits);
        return Unit.INSTANCE;
    }
}

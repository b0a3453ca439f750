/*
 * Captures all inputs of ReelScreenKt.renderReelScreen and replays that call when invoked as a
 * Function2 of Composer and int. The inputs are the reel slot, the reel, the player controller,
 * analytics, the theme, and many callbacks and switches. Nothing is computed here: fields are
 * forwarded in constructor order. Only the changed flags are adjusted, by setting the lowest bit
 * and passing them through ComposeUtils.resolveChanged.
 */
package app.reels.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.player2.PlayerController;
import app.reels.Reel;
import app.reels.ReelsTheme;
import app.reels3.ReelsSlot;
import app.timer.ReelsAnalytics;
import androidx.compose.ui.Modifier;

public final class ReelScreenLambda implements Function2 {
    public final ReelsSlot item;
    public final Reel listing;
    /**
     * Despite its name, theme holds a PlayerController; it is forwarded as the third argument.
     */
    public final PlayerController theme;
    public final boolean inFullscreen;
    public final ReelsAnalytics presenter;
    public final long duration;
    public final List items;
    public final ReelsTheme layout;
    public final boolean showHeader;
    public final Function1 onSelect;
    public final boolean showFooter;
    public final Function1 onRetry;
    public final Function0 onBack;
    public final Function1 onShare;
    public final Function1 onLike;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRefresh;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function1 onSeek;
    public final boolean autoplay;
    public final Function1 onError;
    public final Modifier modifier;
    /**
     * flags is the only private field and is read only to build the changed value in invoke.
     */
    private final int flags;

    /**
     * Parameters and fields line up one to one. Reordering either side could shift values into the
     * wrong renderReelScreen slot without a compile error wherever types coincide, as with the
     * many Function0 and Function1 callbacks.
     */
    public ReelScreenLambda(ReelsSlot item, Reel reel, PlayerController theme, boolean inFullscreen, ReelsAnalytics reelsAnalytics, long j, List items, ReelsTheme layout,
    boolean showHeader, Function1 onSelect,boolean showFooter, Function1 onRetry, Function0 onBack,  Function1 onShare,  Function1 onLike,    Function0 onOpen, Function0 onClose, Function0 onRefresh, Function0 onPlay,
Function0 onPause, Function1 onSeek, boolean autoplay, Function1 onError, Modifier modifier, int flags) {
        this.item = item;
        this.listing = reel;
        this.theme = theme;
        this.inFullscreen = inFullscreen;
        this.presenter = reelsAnalytics;
        this.duration = j;
        this.items = items;
        this.layout = layout;
        this.showHeader = showHeader;
        this.onSelect = onSelect;
        this.showFooter = showFooter;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onLike = onLike;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.onPlay = onPlay;
        this.onPause = onPause;
        this.onSeek = onSeek;
        this.autoplay = autoplay;
        this.onError = onError;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj2) {
        Composer composer = (Composer) composerArg;
        ((Number) obj2).intValue();
        // Setting the lowest bit turns flags 0 into 1 and flags 4 into 5 before resolveChanged.
        int changed = ComposeUtils.resolveChanged(flags | 1);
       // The composer and the changed value follow the captured arguments as the last two.
       ReelScreenKt.renderReelScreen(    item,  listing,  theme,  inFullscreen,  presenter,  duration,  items, layout,    showHeader,  onSelect,    showFooter,  onRetry,  onBack,   onShare,   onLike,     onOpen,  onClose,  onRefresh,  onPlay, onPause,  onSeek,  autoplay, onError, modifier, composer, changed);

        return Unit.INSTANCE;
    }
}

/*
 * Restarts the MusicHomeScreen composable. It holds every argument of an earlier call and, when
 * invoked with a composer, calls MusicHomeScreen again with those same values. Nothing is computed
 * here except the changed flags. Any parameter added to MusicHomeScreen therefore needs a matching
 * field, constructor argument and position in the call below.
 */
package app.ui3;

import analytics4.AnalyticsTracker;
import app.ui6.CtaClickHandler;
import androidx.compose.foundation.lazy.LazyListState;
import app.analytics8.VideoPlayer;
import app.music.model.MusicBanner;
import paging.DarshanList;
import app.music.player.MusicPlaybackState;
import app.music.player.PlaybackController;
import androidx.compose.runtime.Composer;
import runtime.Updater;
import settings.AppSettings;
import app.flow4.BottomSheetTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MusicHomeScreenHost implements Function2 {
    public final DarshanList pagingItems;
    public final VideoPlayer firstPlayer;
    public final VideoPlayer secondPlayer;
    public final MusicPlaybackState playbackState;
    public final BottomSheetTracker bottomSheetTracker;
    public final String source;
    /**
     * Captured with the original call and passed through unchanged, so a restart keeps the same
     * value.
     */
    public final long openedAt;
    public final CtaClickHandler ctaClickHandler;
    public final PlaybackController playbackController;
    public final List songs;
    public final MusicBanner banner;
    public final String title;
    public final Function1 onSongClick;
    public final Function0 onBack;
    public final boolean showHeader;
    public final Function1 onEvent;
    public final Function0 onMore;
    public final AppSettings settings;
    public final LazyListState listState;
    public final AnalyticsTracker analyticsTracker;
    /**
     * Changed mask of the original call, not the one passed to invoke. The flags handed to
     * MusicHomeScreen are derived from this mask.
     */
    public final int changed;

    public MusicHomeScreenHost(DarshanList pagingItems, VideoPlayer firstPlayer, VideoPlayer secondPlayer,
            MusicPlaybackState playbackState, BottomSheetTracker bottomSheetTracker, String source, long openedAt,
            CtaClickHandler ctaClickHandler, PlaybackController playbackController, List songs, MusicBanner banner,
            String title, Function1 onSongClick, Function0 onBack, boolean showHeader, Function1 onEvent,
            Function0 onMore, AppSettings settings, LazyListState listState, AnalyticsTracker analyticsTracker,
            int changed) {
        this.pagingItems = pagingItems;
        this.firstPlayer = firstPlayer;
        this.secondPlayer = secondPlayer;
        this.playbackState = playbackState;
        this.bottomSheetTracker = bottomSheetTracker;
        this.source = source;
        this.openedAt = openedAt;
        this.ctaClickHandler = ctaClickHandler;
        this.playbackController = playbackController;
        this.songs = songs;
        this.banner = banner;
        this.title = title;
        this.onSongClick = onSongClick;
        this.onBack = onBack;
        this.showHeader = showHeader;
        this.onEvent = onEvent;
        this.onMore = onMore;
        this.settings = settings;
        this.listState = listState;
        this.analyticsTracker = analyticsTracker;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed argument is only unboxed and then dropped. Instead, the stored mask
        // with bit 0 set goes through Updater.updateChangedFlags.
        int flags = Updater.updateChangedFlags(changed | 1);
        // Arguments follow MusicHomeScreen's parameter order, with the composer and flags last.
        // Swapping two values of the same type, such as the two players or onBack and onMore,
        // would still compile but would mis-wire the screen.
        MusicHomeComposablesKt.MusicHomeScreen(pagingItems, firstPlayer, secondPlayer, playbackState,
                bottomSheetTracker, source, openedAt, ctaClickHandler, playbackController, songs, banner, title,
                onSongClick, onBack, showHeader, onEvent, onMore, settings, listState, analyticsTracker, composer,
                flags);
        return Unit.INSTANCE;
    }
}

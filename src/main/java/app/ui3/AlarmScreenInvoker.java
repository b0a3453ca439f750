/*
 * Carries every value one page of the music player pager needs. When the pager asks for a page, it
 * forwards those values, plus the pager scope, page number and composer supplied by that call, to
 * MusicPlayerScreenKt.PlayerPage. The stored values are set once in the constructor and are not
 * reassigned here. State holders such as isPlaying, showQueue, isFavourite and isMuted are handed
 * over as holder objects rather than as their current values, so the same holders are shared by
 * every page this invoker builds.
 */
package app.ui3;

import kotlinx.coroutines.CoroutineScope;

import app.flow4.MusicPlayerTracker;
import com.fennevia.common.navigation.DeeplinkHandler;
import app.music.model.MusicSong;
import alarm.RingtoneSaver;
import app.membership.RingtoneSetHandler;
import alarm.ui.FavouritesViewModel;
import alarm.ui.PlaylistViewModel;
import alarm.ui.SongPlaybackViewModel;

/**
 * A four-argument callback: pager scope, page number, composer and a change value.
 */
public final class AlarmScreenInvoker implements j80.m_2 {
    public final MusicSong song;
    public final w1.d0_2 pagerState;
    public final SongPlaybackViewModel controller;
    /**
     * A fixed value captured at construction. The page number PlayerPage also receives comes from
     * each call, so the two can differ.
     */
    public final int index;
    public final r2.z0_2 isPlaying;
    public final r2.z0_2 showQueue;
    public final MusicPlayerTracker tracker;
    public final String screenName;
    public final ga.p_2 navigator;
    public final r2.g1_2 clock;
    public final r2.z0_2 isSaving;
    public final String artworkUrl;
    public final String audioUrl;
    public final r2.z0_2 isSheetOpen;
    public final CoroutineScope scope;
    public final RingtoneSetHandler ringtoneHandler;
    public final RingtoneSaver ringtoneSaver;
    public final r2.d3_2 positionState;
    public final String shareUrl;
    public final r2.z0_2 position;
    public final r2.z0_2 isFavourite;
    public final r2.z0_2 isMuted;
    public final r2.z0_2 durationState;
    public final String playlistName;
    public final PlaylistViewModel playlistViewModel;
    public final FavouritesViewModel favouritesViewModel;
    public final DeeplinkHandler deeplinkHandler;
    public final r2.z0_2 showLyrics;
    public final r2.d3_2 durationState2;

    /**
     * Arguments are stored in the same order PlayerPage takes them in invoke, so adding or
     * reordering a parameter means changing both this constructor and the call below.
     */
    public AlarmScreenInvoker(MusicSong song, w1.b_2 pagerState, SongPlaybackViewModel controller, int index, r2.z0_2 isPlaying, r2.z0_2 showQueue, MusicPlayerTracker tracker, String screenName, ga.p_2 navigator, r2.g1_2 clock, r2.z0_2 isSaving, String artworkUrl, String audioUrl, r2.z0_2 isSheetOpen, CoroutineScope scope, RingtoneSetHandler ringtoneHandler, RingtoneSaver ringtoneSaver, r2.z0_2 positionState, String shareUrl, r2.z0_2 position, r2.z0_2 isFavourite, r2.z0_2 isMuted, r2.z0_2 durationState, String playlistName, PlaylistViewModel playlistViewModel, FavouritesViewModel favouritesViewModel, DeeplinkHandler deeplinkHandler, r2.z0_2 showLyrics, r2.z0_2 durationState2) {
        this.song = song;
        this.pagerState = pagerState;
        this.controller = controller;
        this.index = index;
        this.isPlaying = isPlaying;
        this.showQueue = showQueue;
        this.tracker = tracker;
        this.screenName = screenName;
        this.navigator = navigator;
        this.clock = clock;
        this.isSaving = isSaving;
        this.artworkUrl = artworkUrl;
        this.audioUrl = audioUrl;
        this.isSheetOpen = isSheetOpen;
        this.scope = scope;
        this.ringtoneHandler = ringtoneHandler;
        this.ringtoneSaver = ringtoneSaver;
        this.positionState = positionState;
        this.shareUrl = shareUrl;
        this.position = position;
        this.isFavourite = isFavourite;
        this.isMuted = isMuted;
        this.durationState = durationState;
        this.playlistName = playlistName;
        this.playlistViewModel = playlistViewModel;
        this.favouritesViewModel = favouritesViewModel;
        this.deeplinkHandler = deeplinkHandler;
        this.showLyrics = showLyrics;
        this.durationState2 = durationState2;
    }

    @Override
    public final Object invoke(Object pagerScopeArg, Object page, Object composerArg, Object changed) {
        // The pager passes untyped arguments. The casts fix them to the pager scope, an Integer
        // page and the composer. Passing another type throws ClassCastException, and a null page
        // throws NullPointerException on unboxing.
        w1.x_2 pagerScope = (w1.x_2) pagerScopeArg;
        int intValue = (Integer) page;
        r2.o_2 composer = (r2.o_2) composerArg;
        // The captured values come first, and the per-call scope, page and composer come last.
        // PlayerPage's result is returned unchanged.
        return MusicPlayerScreenKt.PlayerPage(this.song, this.pagerState, this.controller, this.index, this.isPlaying, this.showQueue, this.tracker, this.screenName, this.navigator, this.clock, this.isSaving, this.artworkUrl, this.audioUrl, this.isSheetOpen, this.scope, this.ringtoneHandler, this.ringtoneSaver, this.positionState, this.shareUrl, this.position, this.isFavourite, this.isMuted, this.durationState, this.playlistName, this.playlistViewModel, this.favouritesViewModel, this.deeplinkHandler, this.showLyrics, this.durationState2, pagerScope, intValue, composer);
    }
}

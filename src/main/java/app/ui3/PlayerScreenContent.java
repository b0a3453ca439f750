/*
 * Composable content lambda for a player screen. It captures songs, items, playback objects and
 * callbacks, and on each composition builds two remembered callbacks before running the screen
 * through CloseableUtils.runScreen. Each callback is stored in the composer's remembered slots and
 * rebuilt only when one of its inputs changed or the slot is still empty. Unchanged inputs
 * therefore reuse the same instance across recompositions. When the composer reports it can skip,
 * the whole group is skipped.
 */
package app.ui3;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.analytics8.VideoPlayer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import app.compose4.MutableState2;
import app.flow4.BottomSheetTracker;
import app.flow4.MusicFilterContext;
import app.music.player.MusicPlaybackState;
import app.music.player.PlaybackController;
import app.ui.ComposeLambda;
import app.work2.CloseableUtils;
import functions.ActionCallback;
import app.ui6.CtaClickHandler;
import app.navigation2.ScreenElement;
import app.navigation2.ScreenElementCompanion;

public final class PlayerScreenContent implements Function2 {
    public final BottomSheetTracker sheetTracker;
    public final MusicPlaybackState playbackState;
    public final PlaybackController playbackController;
    public final Function1 onEvent;
    public final int index;
    public final CoroutineScope scope;
    public final ActionCallback actionCallback;
    public final CtaClickHandler ctaClickHandler;
    public final MusicFilterContext filterContext;
    public final ArrayList songs;
    public final List items;
    public final String title;
    public final VideoPlayer primaryPlayer;
    public final VideoPlayer secondaryPlayer;
    public final ScreenElement screenElement;
    public final MutableState2 selectionState;

    public PlayerScreenContent(ScreenElement screenElement, VideoPlayer videoPlayer, VideoPlayer videoPlayer2, ArrayList arrayList, List list, String str, BottomSheetTracker bottomSheetTracker, MusicPlaybackState musicPlaybackState, PlaybackController playbackController, Function1 function1, int i, CoroutineScope coroutineScope, ActionCallback actionCallback, CtaClickHandler ctaClickHandler, MusicFilterContext musicFilterContext, MutableState2 mutableState2) {
        this.screenElement = screenElement;
        this.primaryPlayer = videoPlayer;
        this.secondaryPlayer = videoPlayer2;
        this.songs = arrayList;
        this.items = list;
        this.title = str;
        this.sheetTracker = bottomSheetTracker;
        this.playbackState = musicPlaybackState;
        this.playbackController = playbackController;
        this.onEvent = function1;
        this.index = i;
        this.scope = coroutineScope;
        this.actionCallback = actionCallback;
        this.ctaClickHandler = ctaClickHandler;
        this.filterContext = musicFilterContext;
        this.selectionState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int intValue = (Integer) p1;
        // The bits of p1 are Compose change flags. changed is false only when the low two bits are
        // exactly 2: 2 gives false, while 3 or 0 give true. group keeps the low bit.
        boolean changed = (intValue & 3) != 2;
        int group = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) p0;
        // When this returns false nothing is composed, and skipToGroupEnd moves past the stored
        // group.
        if (composerImpl.shouldExecute(group, changed)) {
            ArrayList arrayList = this.songs;
            // Every input is checked even after one has already reported a change, because each
            // changed call also records the new value in the composer. The non-short-circuit |
            // keeps all of these calls running.
            boolean iI = composerImpl.changedInstance(arrayList);
            List list = this.items;
            boolean z = (iI | composerImpl.changed(list)) | composerImpl.changed(this.title);
            BottomSheetTracker bottomSheetTracker = this.sheetTracker;
            boolean iI2 = z | composerImpl.changedInstance(bottomSheetTracker);
            MusicPlaybackState musicPlaybackState = this.playbackState;
            boolean iI3 = iI2 | composerImpl.changedInstance(musicPlaybackState);
            PlaybackController playbackController = this.playbackController;
            boolean iI4 = iI3 | composerImpl.changedInstance(playbackController);
            Function1 function1 = this.onEvent;
            boolean z2 = iI4 | composerImpl.changed(function1);
            int i = this.index;
            boolean iE = z2 | composerImpl.changed(i);
            CoroutineScope coroutineScope = this.scope;
            boolean iI5 = iE | composerImpl.changedInstance(coroutineScope);
            ActionCallback actionCallback = this.actionCallback;
            boolean iI6 = iI5 | composerImpl.changedInstance(actionCallback);
            CtaClickHandler ctaClickHandler = this.ctaClickHandler;
            boolean iI7 = iI6 | composerImpl.changedInstance(ctaClickHandler);
            // rememberedValue reads remembered slots in call order, so the two remember blocks
            // must keep their order relative to each other.
            Object objR = composerImpl.rememberedValue();
            Object emptyComposerKey = Composer.Companion.getEmpty();
            Object objWidgetClickAction = objR;
            // rebuild the remembered callback only when an input changed
            if (iI7 || objR == emptyComposerKey) {
                // selectionState is captured here but is not among the checked inputs. A new state
                // holder alone therefore does not rebuild this callback.
                WidgetClickAction widgetClickAction = new WidgetClickAction(this.songs, this.items, this.title, this.sheetTracker, this.playbackState, this.playbackController, this.onEvent, this.index, this.scope, this.ctaClickHandler, this.selectionState, this.actionCallback);
                composerImpl.updateRememberedValue(widgetClickAction);
                objWidgetClickAction = widgetClickAction;
            }
            Function2 function2 = (Function2) objWidgetClickAction;
            // The second callback depends only on the tracker, index, filter context and CTA
            // handler. The same change-or-empty rule decides whether a new ComposeLambda replaces
            // the stored one.
            boolean iI8 = composerImpl.changedInstance(bottomSheetTracker) | composerImpl.changed(i);
            MusicFilterContext musicFilterContext = this.filterContext;
            boolean iG = iI8 | composerImpl.changed(musicFilterContext) | composerImpl.changedInstance(ctaClickHandler);
            Object objR2 = composerImpl.rememberedValue();
            if (iG || objR2 == emptyComposerKey) {
                objR2 = new ComposeLambda(bottomSheetTracker, i, musicFilterContext, ctaClickHandler);
                composerImpl.updateRememberedValue(objR2);
            }
            Function2 function22 = (Function2) objR2;
            ScreenElementCompanion companion = ScreenElement.Companion;
            // The two remembered callbacks go to runScreen along with the element and both
            // players. On recompositions where no input changed, the same instances are passed
            // again.
            CloseableUtils.runScreen(this.screenElement, this.primaryPlayer, this.secondaryPlayer, function2, function22, composerImpl, 576);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda shared by four composables. Each constructor fixes variant and packs its
 * composable's arguments into the generic first to fourth, action and flag slots. invoke unpacks
 * them with casts and calls the matching function with the composer and the stored changed and
 * defaults flags. Each constructor sets its own variant, so the casts in invoke match what that
 * constructor stored. Adding a composable means adding a constructor, a new variant number and a
 * case that casts the slots in the same order.
 */
package app.ui3;

import alarm.ui.LyricsState;
import analytics4.AnalyticsTracker;
import app.compose3.AnimationSpecs;
import app.compose3.ButtonConfig;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.music.model.MusicSong;
import app.puja.ui.PujaComposables;
import books.PagedBooksViewModel;
import functions.ActionCallback;
import home.HomeScreenKt;
import androidx.compose.ui.Modifier;
import puja.payload.ClearNavBarPayload;
import styles.ContentStyle;
import app.ui6.CtaClickHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamsLambda implements Function2 {
    // selects which composable this instance invokes
    public final int variant;
    /**
     * Holds a different type per variant: LyricsState (0), Modifier (1 and 3) or
     * ClearNavBarPayload (2). second, third and fourth likewise change meaning with variant.
     */
    public final Object first;
    public final Function0 action;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The caller's changed flags. invoke ORs in the low bit and passes them through
     * ComposeUtils.updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed to the callee unchanged as its defaults mask.
     */
    public final int defaults;

    public ParamsLambda(LyricsState lyricsState, MusicSong musicSong, boolean z, Function0 function0, Function0 function02, ActionCallback actionCallback, int i, int i2) {
        this.variant = 0;
        this.first = lyricsState;
        this.second = musicSong;
        this.flag = z;
        this.action = function0;
        this.third = function02;
        this.fourth = actionCallback;
        this.changed = i;
        this.defaults = i2;
    }

    public ParamsLambda(Function0 function0, Modifier modifier2, boolean z, ButtonConfig buttonConfig, ContentStyle contentStyle, Function2 function2, int i, int i2) {
        this.variant = 3;
        this.action = function0;
        this.first = modifier2;
        this.flag = z;
        this.second = buttonConfig;
        this.third = contentStyle;
        this.fourth = function2;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * For variant 2 the String goes in second and the Modifier in fourth. In variants 1 and 3 the
     * Modifier sits in first instead.
     */
    public ParamsLambda(ClearNavBarPayload clearNavBarPayload, Function0 function0, Function0 function02, boolean z, String str, Modifier modifier2, int i, int i2) {
        this.variant = 2;
        this.first = clearNavBarPayload;
        this.action = function0;
        this.third = function02;
        this.flag = z;
        this.second = str;
        this.fourth = modifier2;
        this.changed = i;
        this.defaults = i2;
    }

    public ParamsLambda(Modifier modifier2, Function0 function0, boolean z, PagedBooksViewModel pagedBooksViewModel, CtaClickHandler ctaClickHandler, AnalyticsTracker analyticsTracker, int i, int i2) {
        this.variant = 1;
        this.first = modifier2;
        this.action = function0;
        this.flag = z;
        this.second = pagedBooksViewModel;
        this.third = ctaClickHandler;
        this.fourth = analyticsTracker;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).getClass();
                // The second argument is only cast to Integer to check its type. Its value is not
                // used; the stored changed field is passed instead.
                LyricsUiKt.lyricsPanel((LyricsState) this.first, (MusicSong) this.second, this.flag, this.action, (Function0) this.third, (ActionCallback) this.fourth, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                HomeScreenKt.booksScreen((Modifier) this.first, this.action, this.flag, (PagedBooksViewModel) this.second, (CtaClickHandler) this.third, (AnalyticsTracker) this.fourth, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                PujaComposables.navBarContent((ClearNavBarPayload) this.first, this.action, (Function0) this.third, this.flag, (String) this.second, (Modifier) this.fourth, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                // The default case covers variant 3, the only remaining value any constructor
                // sets.
                AnimationSpecs.actionButton(this.action, (Modifier) this.first, this.flag, (ButtonConfig) this.second, (ContentStyle) this.third, (Function2) this.fourth, (Composer) obj, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}

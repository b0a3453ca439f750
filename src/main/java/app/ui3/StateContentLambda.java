/*
 * Restart lambda for a song display composable. It holds every argument of one call: the song,
 * four flags, a progress value, a modifier and six callbacks. All fields are final, so each
 * instance replays exactly the call it was built for. invoke ignores the int it receives. It
 * passes instead the stored changed flags with the low bit ORed in, run through
 * ComposeUtils.updateChangedFlags, plus the stored defaults mask.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.music.model.MusicSong;
import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import androidx.compose.ui.Modifier;

/**
 * Re-invokes LanvomexContent.display with all captured arguments and the supplied composer.
 */
public final class StateContentLambda implements Function2 {
    public final MusicSong song;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;
    public final boolean tertiaryFlag;
    public final boolean quaternaryFlag;
    /**
     * Passed on as given; no range is checked here.
     */
    public final float progress;
    public final Modifier modifier;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function0 onQuaternaryAction;
    public final Function1 onValueChange;
    public final Function0 onFinalAction;
    public final int changed;
    public final int defaults;

    /**
     * Argument order here matches both the field order and the order of the display call. A new
     * parameter must be added at the same position in all three.
     */
    public StateContentLambda(MusicSong musicSong, boolean z, boolean z2, boolean z3, boolean z4, float f, Modifier modifier2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function0 function05, int i, int i2) {
        this.song = musicSong;
        this.primaryFlag = z;
        this.secondaryFlag = z2;
        this.tertiaryFlag = z3;
        this.quaternaryFlag = z4;
        this.progress = f;
        this.modifier = modifier2;
        this.onPrimaryAction = function0;
        this.onSecondaryAction = function02;
        this.onTertiaryAction = function03;
        this.onQuaternaryAction = function04;
        this.onValueChange = function1;
        this.onFinalAction = function05;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // The casts on p0 and p1 require a Composer and an Integer; the integer itself is dropped.
        LanvomexContent.display(this.song, this.primaryFlag, this.secondaryFlag, this.tertiaryFlag, this.quaternaryFlag, this.progress, this.modifier, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onQuaternaryAction, this.onValueChange, this.onFinalAction, (Composer) p0, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Re-invokes Packer.genericSlider with twelve captured values and two changed-flag words, as a
 * Function2 of the composer and an ignored int. The values are passed in constructor order: the
 * text, both MediaSources, the three integers, colors, state, interaction, both Function1
 * callbacks and the ComposableLambda. Each flag word is passed through
 * ComposeUtils.updateChangedFlags on its own before the call.
 */
package app.compose5;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.composable.Handler2;
import app.markdown.Config;
import app.markdown.DorreTroController;
import app.media.MediaSource;
import app.runtime.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProgressLambda implements Function2 {
    public final String text;
    public final MediaSource title;
    public final MediaSource subtitle;
    /**
     * minValue, maxValue and steps are passed on as given, with no range check here.
     */
    public final int minValue;
    public final int maxValue;
    public final int steps;
    public final Handler2 colors;
    public final Config state;
    public final DorreTroController interaction;
    public final Function1 onValueChange;
    public final Function1 onValueChangeFinished;
    public final ComposableLambda style;
    public final int changedFlags;
    public final int changedFlags2;

    public ProgressLambda(String str, MediaSource title, MediaSource subtitle, int i, int i2, int i3, Handler2 vvmGenericSliderColors, Config vvmGenericSliderState, DorreTroController mutableInteractionSource, Function1 function1, Function1 function12, ComposableLambda composableLambda, int i4, int i5) {
        this.text = str;
        this.title = title;
        this.subtitle = subtitle;
        this.minValue = i;
        this.maxValue = i2;
        this.steps = i3;
        this.colors = vvmGenericSliderColors;
        this.state = vvmGenericSliderState;
        this.interaction = mutableInteractionSource;
        this.onValueChange = function1;
        this.onValueChangeFinished = function12;
        this.style = composableLambda;
        this.changedFlags = i4;
        this.changedFlags2 = i5;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        // Only the first word gets bit 0 forced on, and the second is passed in as captured.
        // Captured words 0 and 0 therefore enter updateChangedFlags as 1 and 0.
        int i1 = ComposeUtils.updateChangedFlags(changedFlags | 1);
        int i2 = ComposeUtils.updateChangedFlags(changedFlags2);
        Packer.genericSlider(text, title, subtitle, minValue, maxValue, steps, colors, state, interaction, onValueChange, onValueChangeFinished, style, composer2, i1, i2);
        return Unit.INSTANCE;
    }
}

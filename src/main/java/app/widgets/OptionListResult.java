/*
 * Recomposition callback that redraws one of three composables, chosen by a classId fixed by the
 * constructor that built it. The fields $content and $callback are stored under broad types.
 * invoke casts them back to the exact types that constructor received, so each branch's casts hold
 * as long as classId and constructor stay paired.
 */
package app.widgets;

import android.support.v4.media.session.b_2;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import functional.FunctionType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.navigation2.TextComponent;
import app.puja.common.BannerKt;
import androidx.compose.ui.Modifier;

public final class OptionListResult implements Function2 {
    // Selects which composable this lambda invokes; set by the constructor used.
    public final int classId;
    public final int $changed;
    public final int $changed1;
    public final Object $content;
    public final int $state;
    public final FunctionType $callback;
    public final Modifier $modifier;

    /**
     * Builds the classId 0 variant: $content and $callback hold Function0 values, which the case 0
     * branch casts back before calling b_2.O.
     */
    public OptionListResult(int i, Function0 function0, Function0 function02, Modifier modifier2, int i2, int i3) {
        this.classId = 0;
        this.$state = i;
        this.$content = function0;
        this.$callback = function02;
        this.$modifier = modifier2;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch sets bit 0 of the captured $changed before passing it through
        // ComposeUtils.updateChangedFlags, so 4 becomes 5, while $changed1 is forwarded untouched.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                b_2.O(this.$state, (Function0) this.$content, (Function0) this.$callback, this.$modifier, composer, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                StoreCardPayloadCompanion.render((ScreenContent) this.$content, this.$modifier, this.$state, (Function1) this.$callback, composer2, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
            // Default is reached only for classId 2, the value set by the Modifier-first
            // constructor, so the TextComponent and Function2 casts match what that constructor
            // stored.
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                BannerKt.Banner(this.$modifier, (TextComponent) this.$content, (Function2) this.$callback, this.$state, composer3, ComposeUtils.updateChangedFlags(this.$changed | 1), this.$changed1);
                return Unit.INSTANCE;
        }
    }

    public OptionListResult(Modifier modifier2, TextComponent textComponent, Function2 function2, int i, int i2, int i3) {
        this.classId = 2;
        this.$modifier = modifier2;
        this.$content = textComponent;
        this.$callback = function2;
        this.$state = i;
        this.$changed = i2;
        this.$changed1 = i3;
    }

    /**
     * Builds the classId 1 variant, whose ScreenContent and Function1 arguments the case 1 branch
     * casts back before calling StoreCardPayloadCompanion.render.
     */
    public OptionListResult(ScreenContent screenContent, Modifier modifier2, int i, Function1 function1, int i2, int i3) {
        this.classId = 1;
        this.$content = screenContent;
        this.$modifier = modifier2;
        this.$state = i;
        this.$callback = function1;
        this.$changed = i2;
        this.$changed1 = i3;
    }
}

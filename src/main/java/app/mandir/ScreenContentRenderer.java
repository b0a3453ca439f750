/*
 * Captures every argument of MediaUtils.renderGateScreen so the call can be replayed later as a
 * function of composer and flags. invoke checks that the flags argument is an Integer, then
 * forwards the stored values in constructor order, with the composer inserted after onError,
 * followed by changed OR 1, changedExtra and defaults.
 */
package app.mandir;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui7.MediaUtils;
import mandir.MandirViewModel;

public final class ScreenContentRenderer implements Function2 {
    public final MandirViewModel viewModel;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function1 onChange;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final Function1 onToggle;
    public final j80.m_2 content;
    public final Function1 onResult;
    public final Function1 onError;
    /**
     * Sent with its low bit set, so 0x10 goes out as 0x11 and 0x11 stays 0x11.
     */
    public final int changed;
    /**
     * Unlike changed, it goes through r2.i_2.N without the added bit.
     */
    public final int changedExtra;
    /**
     * Passed straight through, without r2.i_2.N.
     */
    public final int defaults;

    public ScreenContentRenderer(MandirViewModel mandirViewModel, Function0 onBack, Function1 onSelect, Function1 onChange, Function0 onConfirm, Function0 onDismiss, boolean enabled, Function1 onToggle, j80.m_2 content, Function1 onResult, Function1 onError, int changed, int changedExtra, int defaults) {
        this.viewModel = mandirViewModel;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.content = content;
        this.onResult = onResult;
        this.onError = onError;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // The flags value on the next line is only cast-checked and never used; a null or a
        // non-Integer throws before rendering.
        r2.o_2 composer = (r2.o_2) composerArg;
        ((Integer) flagsArg).getClass();
        MediaUtils.renderGateScreen(this.viewModel, this.onBack, this.onSelect, this.onChange, this.onConfirm, this.onDismiss, this.enabled, this.onToggle, this.content, this.onResult, this.onError, composer, r2.i_2.N(this.changed | 1), r2.i_2.N(this.changedExtra), this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Holds a variant, a callback, a key and a request code. On invoke, it passes them, with the
 * Composer given as the first argument, to one of three drawing calls. The second argument must be
 * an Integer, but its value is not read.
 */
package app.actions3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.bumptech.glide.e_2;

import f3.r_2;

import app.compose4.i_2;
import androidx.compose.runtime.Composer;

import app.lorsanix.detail.AudioGuideKt;
import app.reel.ReelComposables;

/** Composable lambda that draws one of three clickable items, chosen by {@code variant}. */
public final class DispatchAction implements Function2 {
    public final int variant;
    public final Function0 callback;
    public final r_2 key;
    public final int requestCode;

    public DispatchAction(int requestCode, int variant, r_2 key, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
        this.key = key;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ((Integer) obj2).getClass();
        // This sets the low bit of requestCode before the value goes to i_2.N, so 4 becomes 5 and
        // 5 stays 5.
        int i = this.requestCode | 1;
        // Any variant other than 0 or 1, including negative values, reaches AudioGuideButton.
        switch (this.variant) {
          case 0 -> e_2.g(i_2.N(i), this.key, this.callback, (Composer) obj1);
          case 1 -> ReelComposables.ActionIconButton(i_2.N(i), this.key, this.callback, (Composer) obj1);
          default -> AudioGuideKt.AudioGuideButton(i_2.N(i), this.key, this.callback, (Composer) obj1);
        }
        return Unit.INSTANCE;
    }
}

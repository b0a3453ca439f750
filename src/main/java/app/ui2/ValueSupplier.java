/*
 * Turns one stored int into a value when invoked, with kind selecting the conversion: a static
 * helper from RichPushTimerUtilsKt or ViewEngineUtilsKt, a new t1.w_2, e1_2 or f1_2, or the int
 * itself. The constructor takes the value first and kind second.
 */
package app.ui2;

import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;
import com.moengage.richnotification.internal.RichPushTimerUtilsKt;

import kotlin.jvm.functions.Function0;

import app.compose4.e1_2;
import app.compose4.f1_2;

public final class ValueSupplier implements Function0 {
    public final int kind;
    public final int value;

    public ValueSupplier(final int i, final int kind) {
        this.kind = kind;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final int value = this.value;
        switch (kind) {
            // Kind 9 and above use RichPushTimerUtilsKt.e, while kind 8 uses its a.
            default: {
                return RichPushTimerUtilsKt.e(value);
            }
            case 8: {
                return RichPushTimerUtilsKt.a(value);
            }
            case 7: {
                return new t1.w_2(value, 0);
            }
            case 6: {
                // negative values are clamped to zero
                final float n2 = value > 0 ? value : 0.0F;
                return new e1_2(n2);
            }
            case 5: {
                // Kind 5 returns the int autoboxed as an Integer.
                return value;
            }
            case 4: {
                return ViewEngineUtilsKt.S(value);
            }
            case 3: {
                return ViewEngineUtilsKt.b(value);
            }
            case 2: {
                return ViewEngineUtilsKt.n(value);
            }
            case 1: {
                return ViewEngineUtilsKt.E(value);
            }
            case 0: {
                return new f1_2(value);
            }
        }
    }
}

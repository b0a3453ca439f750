/*
 * Turns a Float into a call on the stored l_2 formatter with prefix, value and suffix; which
 * constructor built it decides whether the call can be skipped.
 */
package app.billing.details;

import j80.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class FloatCallback implements Function1 {
    public final int mode;
    public final l_2 formatter;
    public final String prefix;
    public final String suffix;

    public FloatCallback(l_2 formatter, String prefix, String suffix) {
        mode = 1;
        this.formatter = formatter;
        this.prefix = prefix;
        this.suffix = suffix;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object raw) {
        int mode = this.mode;
        Float value = (Float) raw;
        // Unboxing throws on a null argument, and the cast throws on a non-Float.
        value.floatValue();
        switch (mode) {
            case 0: {
                String prefix = this.prefix;
                // Mode 0 skips the formatter whenever StringsKt.T holds for the prefix.
                if (!StringsKt.T(prefix)) {
                    formatter.invoke(prefix, value, suffix);
                }
                return Unit.a;
            }
            default: {
                formatter.invoke(this.prefix, value, suffix);
                return Unit.a;
            }
        }
    }

    /**
     * Swapping the first two arguments selects mode 0; the other constructor gives mode 1.
     */
    public FloatCallback(String prefix, l_2 formatter, String suffix) {
        mode = 0;
        this.prefix = prefix;
        this.formatter = formatter;
        this.suffix = suffix;
    }
}

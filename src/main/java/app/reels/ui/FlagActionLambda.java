/*
 * Packs many small zero-argument actions over one MutableState2 into a single class, chosen by
 * variant. Depending on the variant, it sets the state to true, false, null or a fixed link
 * string, flips a boolean, reads the state as a flag, or treats the stored value as a callback and
 * runs it. Most cases return Unit; cases 8, 10, 11 and 23 return a value for the caller.
 */
package app.reels.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.compose4.MutableState2;
import v1.ResultHolder;

public final class FlagActionLambda implements Function0 {
    public final int variant;
    /**
     * The held value must match the variant. Variant 0 expects a Function1; 3, 4 and 11 expect a
     * Function0; 14, 17 and 23 expect a Boolean. Any other type there fails the cast with
     * ClassCastException.
     */
    public final MutableState2 flag;

    public FlagActionLambda(MutableState2 mutableState2, int i) {
        this.variant = i;
        this.flag = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Runs the stored one-argument callback with true rather than changing the state
            // itself.
            case 0:
                ((Function1) this.flag.getValue()).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                ((Function0) this.flag.getValue()).invoke();
                return Unit.INSTANCE;
            case 4:
                ((Function0) this.flag.getValue()).invoke();
                return Unit.INSTANCE;
            case 5:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                // Reads the state through ReelScreenKt.isStateTrue and boxes the answer, so this
                // lambda can serve as a predicate.
                return Boolean.valueOf(ReelScreenKt.isStateTrue(this.flag));
            case 9:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                return Boolean.valueOf(ReelScreenKt.isStateTrue(this.flag));
            case 11:
                // Returns the callback's result cast to ResultHolder; a result of a different type
                // throws.
                return (ResultHolder) ((Function0) this.flag.getValue()).invoke();
            case 12:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 13:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                // Flips the boolean, so true becomes false and false becomes true. A null value
                // throws while unboxing.
                this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 15:
                // Replaces the value with a fixed link string. Cases 16 and 19 store other links
                // in the same way.
                this.flag.setValue("https://www.instagram.com/prayerhubapp");
                return Unit.INSTANCE;
            case 16:
                this.flag.setValue("https://wa.me/910000000000?text=Hi%2C%20I%20need%20help%20with%20Prayer%20Hub%20App.");
                return Unit.INSTANCE;
            case 17:
                this.flag.setValue(Boolean.valueOf(!((Boolean) this.flag.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 18:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.flag.setValue("https://play.google.com/store/apps/details?id=com.example.prayerhub");
                return Unit.INSTANCE;
            case 20:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 21:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 23:
                MutableState2 mutableState2 = this.flag;
                boolean booleanValue = ((Boolean) mutableState2.getValue()).booleanValue();
                boolean z = false;
                // Sets the flag only when it was false, and reports whether it changed. A false
                // state yields true and is written as true; a true state yields false with no
                // write.
                if (!booleanValue) {
                    z = true;
                    mutableState2.setValue(Boolean.TRUE);
                }
                return Boolean.valueOf(z);
            case 24:
                this.flag.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                this.flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Any variant above 27 clears the state to null.
            default:
                this.flag.setValue(null);
                return Unit.INSTANCE;
        }
    }
}

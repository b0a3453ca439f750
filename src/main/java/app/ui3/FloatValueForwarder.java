/*
 * Forwards a value into a FloatProvider. Variant 0 unpacks a number from a PackedSize; any other
 * variant expects a boxed Float.
 */
package app.ui3;

import app.compose4.FloatProvider;
import constraints.PackedSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatValueForwarder implements Function1 {
    public final int variant;
    public final FloatProvider target;

    public FloatValueForwarder(FloatProvider floatProvider, int i) {
        this.variant = i;
        this.target = floatProvider;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // takes the low 32 bits of the packed value
                float f = (int) (((PackedSize) value).packedValue & 4294967295L);
                // The low half is converted as an int, not reinterpreted as float bits. For
                // example, packedValue 0x0000000700000003 gives int 3 and sets 3.0f.
                this.target.setFloatValue(f);
                return Unit.INSTANCE;
            default:
                float fFloatValue = ((Float) value).floatValue();
                this.target.setFloatValue(fFloatValue);
                return Unit.INSTANCE;
        }
    }
}

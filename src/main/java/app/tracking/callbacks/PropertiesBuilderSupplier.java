/*
 * Function0 whose invoke returns one of four static PropertiesBuilder results for the stored
 * builder, chosen by the fixed index given at construction.
 */
package app.tracking.callbacks;

import com.moengage.core.internal.data.PropertiesBuilder;

import kotlin.jvm.functions.Function0;

public final class PropertiesBuilderSupplier implements Function0 {

    public final int caseIndex;

    public final PropertiesBuilder builder;

    public PropertiesBuilderSupplier(
            PropertiesBuilder builder,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.builder = builder;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: {
                return PropertiesBuilder.c(this.builder);
            }
            case 1: {
                return PropertiesBuilder.d(this.builder);
            }
            case 2: {
                return PropertiesBuilder.b(this.builder);
            }
        }
        // Indices 0, 1 and 2 return c, d and b; every other value, such as 3 or -1, reaches this
        // default call to a.
        return PropertiesBuilder.a(this.builder);
    }
}

/*
 * Produces a sequence from MediaUtils.createSequence built from the screen key, the resource key
 * and the int value. Source 0 boxes the int as a Long, and any other source boxes it as an
 * Integer.
 */
package app.ui3;

import kotlin.jvm.functions.Function0;

import app.ui7.MediaUtils;

public final class ValueSupplier implements Function0 {
    public final int $source;
    public final String $screenKey;
    public final String $resKey;
    public final int $langKey;

    public ValueSupplier(String str, String str2, int i, int source) {
        this.$source = source;
        this.$screenKey = str;
        this.$resKey = str2;
        this.$langKey = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$source) {
            case 0:
                // Because of the boxed types, element comparisons treat Long 5 from source 0 and
                // Integer 5 from source 1 as unequal.
                return MediaUtils.createSequence(new Object[]{this.$screenKey, this.$resKey, Long.valueOf((long) this.$langKey)});
            default:
                return MediaUtils.createSequence(new Object[]{this.$screenKey, this.$resKey, Integer.valueOf(this.$langKey)});
        }
    }
}

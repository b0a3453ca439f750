/*
 * Wraps ProgressProperties and an index in a Kotlin Function0 whose invoke calls one static helper
 * with those properties. Four indices draw on RichPushTimerUtilsKt, and every other value draws on
 * TemplateBuilder.
 */
package richpush;

import com.moengage.richnotification.internal.RichPushTimerUtilsKt;
import com.moengage.richnotification.internal.builder.TemplateBuilder;
import com.moengage.richnotification.internal.models.ProgressProperties;

import kotlin.jvm.functions.Function0;

public final class ProgressTimerCallback implements Function0 {
    public final ProgressProperties properties;
    public final int index;

    public ProgressTimerCallback(ProgressProperties progressProperties, int i) {
        this.index = i;
        this.properties = progressProperties;
    }

    @Override
    public final Object invoke() {
        // 0, 1, 2 and 3 map to g, j, k and i in RichPushTimerUtilsKt; any other value, such as 4,
        // goes to TemplateBuilder.j instead.
        switch (this.index) {
            case 0:
                return RichPushTimerUtilsKt.g(this.properties);
            case 1:
                return RichPushTimerUtilsKt.j(this.properties);
            case 2:
                return RichPushTimerUtilsKt.k(this.properties);
            case 3:
                return RichPushTimerUtilsKt.i(this.properties);
            default:
                return TemplateBuilder.j(this.properties);
        }
    }
}

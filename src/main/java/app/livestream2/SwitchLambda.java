/*
 * Compose callback that renders the live tag: invoke takes the Composer and calls
 * LiveScreenKt.renderLiveTag with the captured MediaComponent.
 */
package app.livestream2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation2.MediaComponent;

public final class SwitchLambda implements Function2 {
    public final int lambdaId;

    public final MediaComponent $slug;

    /**
     * The value in other is not stored; type becomes lambdaId.
     */
    public SwitchLambda(MediaComponent slug, int other, int type) {
        this.lambdaId = type;
        this.$slug = slug;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches are identical, and the flags always come from the fixed value 9 rather
        // than from the int argument.
        switch (this.lambdaId) {
            case 0: {
                int i = ComposeUtils.updateChangedFlags(9);
                LiveScreenKt.renderLiveTag(this.$slug, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                int i = ComposeUtils.updateChangedFlags(9);
                LiveScreenKt.renderLiveTag(this.$slug, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}

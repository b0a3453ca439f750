/*
 * Forwards a single captured ComposableLambda, acting as a function of a composer and a change
 * mask, and kind chooses how. Kinds 0, 1, 2 and 6 hand the lambda to a wrapper composable
 * (MapUtils.content, SectionContainer.container, ContentWrapper.wrap or ContentHost.host) with a
 * fixed flag value run through ComposeUtils.updateFlags. Kinds 3, 4 and 5, and any kind outside 0
 * to 6, call the lambda directly, but only when the composer's shouldRun check passes; otherwise
 * they skip the group.
 */
package app.cart;

import app.compose3.ContentWrapper;
import app.compose3.SectionContainer;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import layout.ScopeInstance;
import widgets.ContentHost;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final ComposableLambda composableLambda;

    /**
     * Builds the kind-1 variant whatever the int argument holds.
     */
    public ContentLambda(int i, ComposableLambda composableLambda) {
        this.kind = 1;
        float spacing = SectionContainer.spacing;
        float spacing2 = SectionContainer.spacing;
        this.composableLambda = composableLambda;
    }

    /**
     * kind comes from the second argument here and from the third argument in the next overload.
     */
    public ContentLambda(ComposableLambda composableLambda, int kind, byte marker) {
        this.kind = kind;
        this.composableLambda = composableLambda;
    }

    public ContentLambda(ComposableLambda composableLambda, int flags, int kind) {
        this.kind = kind;
        this.composableLambda = composableLambda;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ComposableLambda composableLambda = this.composableLambda;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The cast and getClass call above throw on a null or non-Integer mask. The
                // incoming mask is otherwise ignored, and a fixed value goes to updateFlags
                // instead.
                MapUtils.content(composableLambda, composer, ComposeUtils.updateFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                float spacing = SectionContainer.spacing;
                float spacing2 = SectionContainer.spacing;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                SectionContainer.container(composableLambda, composer, ComposeUtils.updateFlags(439));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ContentWrapper.wrap(composableLambda, composer, ComposeUtils.updateFlags(55));
                return Unit.INSTANCE;
            }
            case 3: {
                // Uses the low two bits of the mask. Bit 0 is the first argument, and the second
                // argument is false only when the two bits equal 2; for example, 2 gives (0,
                // false) and 3 gives (1, true).
                int changed = ((Integer) changedArg).intValue();
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // The lambda gets ScopeInstance.INSTANCE as its first argument and 6 as its
                    // mask argument.
                    Integer num = 6;
                    composableLambda.invoke(ScopeInstance.INSTANCE, composer, Integer.valueOf(num.intValue()));
                } else {
                    // When shouldRun returns false, the group is skipped and the lambda is not
                    // called.
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = ((Integer) changedArg).intValue();
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // Kinds 4 and 5 differ only in the Boolean passed first, FALSE here and TRUE
                    // below, and both pass 54.
                    composableLambda.invoke(Boolean.FALSE, composer, 54);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int changed = ((Integer) changedArg).intValue();
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composableLambda.invoke(Boolean.TRUE, composer, 54);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ContentHost.host(composableLambda, composer, ComposeUtils.updateFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                int changed = ((Integer) changedArg).intValue();
                ComposerImpl composer = (ComposerImpl) composerArg;
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // Any kind not listed, such as 7, calls the two-argument form with mask 0.
                    composableLambda.invoke(composer, 0);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

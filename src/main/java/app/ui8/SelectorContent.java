/*
 * Renders one of three content lambdas for a t_2 state, chosen by the state's runtime type. Each
 * lambda gets the stored modifier, the Composer and a flag value of 0. Before choosing, invoke
 * uses the incoming int to decide whether the body runs at all; if it does not, X is called on the
 * composer instead. A state of any other type ends in the exception built by r1_2.t.
 */
package app.ui8;

import f3.r_2;

import j80.l_2;
import j80.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n1.r1_2;

import androidx.compose.runtime.Composer;
import app.compose4.s_2;

import app.markdown.q_2;
import app.markdown.t_2;

public final class SelectorContent implements Function2 {

    public final t_2 $state;
    public final l_2 $onText;
    public final r_2 $modifier;
    public final l_2 $onLink;
    public final n_2 $onClick;
    public final uz.d_2 $theme;

    public SelectorContent(t_2 state, l_2 onText, r_2 modifier, l_2 onLink, n_2 onClick, uz.d_2 theme) {
        this.$state = state;
        this.$onText = onText;
        this.$modifier = modifier;
        this.$onLink = onLink;
        this.$onClick = onClick;
        this.$theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        Integer integer = 0;
        // Bits 0 and 1 of the int drive the run decision: an int of 2 gives changed false and mask
        // 0, while 3 gives changed true and mask 1.
        boolean changed = (intValue & 3) != 2;
        int mask = intValue & 1;
        // Cast to s_2 because U, d0, q and X are called on that type.
        s_2 composerImpl = (s_2) composer;
        if (composerImpl.U(mask, changed)) {
            // Picks the content lambda that matches the state's type
            t_2 state = this.$state;
            // The checks run in this order, so a state matching more than one type takes the first
            // branch.
            boolean isText = state instanceof q_2;
            r_2 modifier = this.$modifier;
            if (isText) {
                // Each branch wraps its call in d0 with its own integer key, followed by q(false).
                composerImpl.d0(-114901646);
                this.$onText.invoke(modifier, composerImpl, integer);
                composerImpl.q(false);
            } else if (state instanceof zz.r_2) {
                composerImpl.d0(-114900108);
                this.$onLink.invoke(modifier, composerImpl, integer);
                composerImpl.q(false);
            } else {
                if (!(state instanceof zz.s_2)) {
                    // Any state that is not a q_2, zz.r_2 or zz.s_2 ends here, with the thrown
                    // value built from the composer and this key.
                    throw r1_2.t(composerImpl, -114902912, false);
                }
                composerImpl.d0(-114898489);
                uz.d_2 theme = this.$theme;
                r_2 modifier1 = this.$modifier;
                // Only this branch also passes the state and theme, ahead of the modifier.
                this.$onClick.invoke(this.$state, theme, modifier1, composerImpl, integer);
                composerImpl.q(false);
            }
        } else {
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}

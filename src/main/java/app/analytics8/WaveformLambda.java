/*
 * Two-argument Kotlin function that makes a series of composer calls around v_2's measure policy
 * when its changed-flags test passes. Only if startColor is positive does it also call g6_2.b with
 * strokeWidth, a range from 0 to startColor, accent colours and a callback wrapping onValueChange.
 */
package app.analytics8;

import app.lanvomex.CallbackAdapter;

import app.theme.ThemeHolder;
import app.theme.ThemeMarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.norvilor.ThemeLocals;

import app.compose3.g6_2;
import app.compose3.r5_2;
import app.compose3.v5;

import layout2.m2;
import layout2.v_2;
import layout2.w_2;

import app.compose4.e3_2;
import app.compose4.q1_2;

public final class WaveformLambda implements Function2 {

    public final long strokeWidth;

    public final Function1 onValueChange;

    public final long startColor;

    public WaveformLambda(long startColor, long strokeWidth, Function1 onValueChange) {
        this.startColor = startColor;
        this.strokeWidth = strokeWidth;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r2.o_2 composer = (r2.o_2) composerArg;
        int changed = (Integer) changedArg;
        // shouldRun is false only when the low two bits of changed equal 2, as with 2 or 6, while
        // 0, 1 and 3 give true. This value and bit 0 both go to U, whose result picks the branch.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        r2.s_2 composerImpl = (r2.s_2) composer;

        if (composerImpl.U(forceFlag, shouldRun)) {
            f3.o_2 companion = f3.o_2.b;
            f3.r_2 padded = r1.e_2.z(companion, 16, 0.0F, 2);

            w_2 measurePolicy = v_2.a(r1.k_2.c, f3.c_2.m, composerImpl, 0);
            int compositeKeyHash = Long.hashCode(composerImpl.T);
            q1_2 localMap = composerImpl.m();
            f3.r_2 materialized = f3.a_2.c(padded, composerImpl);

            g4.j_2.o.getClass();

            g4.h constructor = g4.i_2.b;

            composerImpl.h0();
            if (composerImpl.S) {
                composerImpl.l(constructor);
            } else {
                composerImpl.r0();
            }

            r2.i_2.J(measurePolicy, g4.i_2.f, composerImpl);
            r2.i_2.J(localMap, g4.i_2.e, composerImpl);
            r2.i_2.w(composerImpl, compositeKeyHash, g4.i_2.g_2);

            r2.i_2.F(composerImpl, g4.i_2.h_2);
            r2.i_2.J(materialized, g4.i_2.d, composerImpl);


            if (startColor > 0L) {
                composerImpl.d0(-311908158);
                float strokeWidth = this.strokeWidth;

                // The range runs from 0 to startColor, so startColor 100 gives 0 to 100.0. This
                // branch is reached only when startColor is above zero, so the range is never
                // empty or reversed.
                n80.f_2 range = new n80.f_2(0.0F, this.startColor);
                f3.r_2 sized = m2.f(companion, 1.0F);

                v5 dp = v5.a;
                e3_2 key = ThemeLocals.typographyLocal;
                ((ThemeHolder) (ThemeMarker) composerImpl.k(key)).getClass();
                // The object from k(key) is only cast and null-checked. The colour comes from the
                // static ThemeHolder.colors, so both colour arguments to v5.e are the same
                // accentColor.
                long color = ThemeHolder.colors.accentColor;
                ((ThemeHolder) (ThemeMarker) composerImpl.k(key)).getClass();
                r5_2 roundedCap = v5.e(color, ThemeHolder.colors.accentColor,
                        0L, composerImpl, 1020);

                Function1 step = this.onValueChange;

                boolean stepChanged = composerImpl.g(step);
                Object remembered = composerImpl.R();

                Object callback = remembered;

                // A new CallbackAdapter is made and handed to o0 only when g(step) is true or R()
                // returned r2.n_2.a. Otherwise the object R() returned is reused and cast to
                // Function1.
                if (stepChanged || remembered == r2.n_2.a) {
                    callback = new CallbackAdapter(19, step);
                    composerImpl.o0(callback);
                }

                g6_2.b(strokeWidth, (Function1) callback, sized, false, range, null,
                        roundedCap, null, composerImpl, 384, 360);

                composerImpl.q(false);
            } else {
                composerImpl.d0(-311364511);
                composerImpl.q(false);
            }

            // q(true) follows either startColor branch, and each branch pairs its own d0 key with
            // q(false).
            composerImpl.q(true);
        } else {
            composerImpl.X();
        }
        return Unit.INSTANCE;
    }
}

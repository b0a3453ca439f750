/*
 * Holds shared drawing resources: two lists built once at class load, two icons created lazily,
 * and a fixed outline that addStarPath writes into a caller-supplied builder.
 */
package app.profile2;

import java.util.List;

import kotlin.collections.c0_2;

import m3.g0_2;
import m3.w_2;

import kotlin.LazyKt;
import kotlin.Lazy;

import ee.d_2;

import live.model.IconProvider;

public abstract class AppIcons {
    public static final Lazy bellIcon;
    public static final List endColors;
    public static final Lazy starIcon;
    public static final List startColors;

    static {
        // Each list holds two w_2 values made by g0_2.e from the long constants, and both lists
        // are built in full before any static field is assigned.
        w_2[] colorArr = {new w_2(g0_2.e(4294967253L)), new w_2(g0_2.e(4294960538L))};
        List startList = c0_2.k(colorArr);
        w_2[] colorArr2 = {new w_2(g0_2.e(4294958592L)), new w_2(g0_2.e(4294793472L))};
        List endList = c0_2.k(colorArr2);
        startColors = startList;
        endColors = endList;
        // LazyKt.lazy defers running each IconProvider until the first getValue on that field, so
        // class loading does no icon work.
        bellIcon = LazyKt.lazy(new IconProvider(8));
        starIcon = LazyKt.lazy(new IconProvider(9));
    }

    /**
     * Writes one fixed outline into pathBuilder, starting with n and ending with d, with
     * coordinates spanning x from about -0.03 to 10.19 and y from 0 to 9.74; a null pathBuilder
     * throws NullPointerException at the first call.
     */
    public static final void addStarPath(d_2 pathBuilder) {
        pathBuilder.n(10.1379F, 3.67421F);
        pathBuilder.e(10.0811F, 3.49922F, 9.92982F, 3.37167F, 9.74774F, 3.34521F);
        pathBuilder.l(6.8225F, 2.92015F);
        pathBuilder.l(5.5143F, 0.269446F);
        pathBuilder.e(5.43286F, 0.104446F, 5.2648F, 0.0F, 5.08082F, 0.0F);
        pathBuilder.e(4.89684F, 0.0F, 4.72877F, 0.104446F, 4.64734F, 0.269478F);
        pathBuilder.l(3.33913F, 2.92018F);
        pathBuilder.l(0.413894F, 3.34525F);
        pathBuilder.e(0.231814F, 3.3717F, 0.0805104F, 3.49926F, 0.0236627F, 3.67425F);
        pathBuilder.e(-0.0331849F, 3.84924F, 0.0142528F, 4.04134F, 0.145995F, 4.16976F);
        pathBuilder.l(2.26273F, 6.23304F);
        pathBuilder.l(1.76303F, 9.14645F);
        pathBuilder.e(1.73193F, 9.32778F, 1.80647F, 9.51109F, 1.95532F, 9.61924F);
        pathBuilder.e(2.10421F, 9.72739F, 2.30153F, 9.74167F, 2.46441F, 9.65605F);
        pathBuilder.l(5.08082F, 8.28052F);
        pathBuilder.l(7.69723F, 9.65605F);
        pathBuilder.e(7.86132F, 9.74228F, 8.05855F, 9.72659F, 8.20631F, 9.61924F);
        pathBuilder.e(8.35516F, 9.51109F, 8.42974F, 9.32782F, 8.39864F, 9.14645F);
        pathBuilder.l(7.89893F, 6.23304F);
        pathBuilder.l(10.0156F, 4.16976F);
        pathBuilder.e(10.1474F, 4.04131F, 10.1948F, 3.8492F, 10.1379F, 3.67421F);
        pathBuilder.d();
    }
}

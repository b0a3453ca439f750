/*
 * Shared static animation settings, built once at class load: thresholds from a default spec, a
 * velocity dispatcher, and a decay spec wrapping a lambda holder.
 */
package app.gesture2;

import app.rating.LambdaDispatcher;

public abstract class AnimationDefaults {
    public static final j1.DecaySpec decaySpec;
    public static final j1.AnimationSpec3 thresholds;
    public static final LambdaDispatcher velocityStrategy;

    static {
        thresholds = j1.AnimationSpecs.defaultSpec(0, 7, null);
        velocityStrategy = new LambdaDispatcher(8);
        d7.LambdaHolder lambda = new d7.LambdaHolder(2);
        decaySpec = new j1.DecaySpec(lambda);
    }
}

/*
 * Holds three animatable values made by AnimationSpecs.create: alpha starts at 1.0, while offset
 * and scale start at 0.0.
 */
package app.lorsanix.detail;

import animation.Animatable2;
import animation.AnimationSpecs;

public final class AnimatedValues {
    public final Animatable2 alpha = AnimationSpecs.create(1.0F);
    public final Animatable2 offset = AnimationSpecs.create(0.0F);
    public final Animatable2 scale = AnimationSpecs.create(0.0F);
}

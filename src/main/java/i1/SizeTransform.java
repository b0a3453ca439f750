/*
 * Holds a flag and a two-argument function for a size transform, both fixed at construction.
 */
package i1;

import kotlin.jvm.functions.Function2;

public final class SizeTransform {
    public final boolean enabled;
    public final Function2 action;

    public SizeTransform(boolean z, Function2 sizeTransformAction) {
        this.enabled = z;
        this.action = sizeTransformAction;
    }
}

/*
 * Lists the velocity estimation strategies VelocityEstimator accepts: Lsq2 needs at least three
 * samples and Impulse needs two. It also exposes a cached EnumEntries view.
 */
package app.collections;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum EstimationStrategy {
    Lsq2,
    Impulse;

    private static final EnumEntries<EstimationStrategy> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<EstimationStrategy> getEntries() {
        return entries;
    }
}

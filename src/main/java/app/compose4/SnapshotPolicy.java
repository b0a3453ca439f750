/*
 * Equality test for two values; ProvidedValue keeps one as its comparer.
 */
package app.compose4;

public interface SnapshotPolicy {
    boolean areEqual(Object first, Object second);
}

/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package lorvirel;

public interface ProductMarker {
}

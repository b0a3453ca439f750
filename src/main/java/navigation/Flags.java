/*
 * Mutable pair of boolean flags, enabled and visible, with no behaviour.
 */
package navigation;

public final class Flags
{
    public boolean enabled;
    public boolean visible;
}

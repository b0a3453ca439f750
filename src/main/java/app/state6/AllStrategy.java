/*
 * Stateless LanvomexContent implementation exposed as a single shared INSTANCE.
 */
package app.state6;

public final class AllStrategy implements LanvomexContent {
    public static final AllStrategy INSTANCE = new AllStrategy();
}

/*
 * Stateless LanvomexContent implementation, reachable only through its shared INSTANCE.
 */
package app.state6;

public final class NoneStrategy implements LanvomexContent {
    public static final NoneStrategy INSTANCE = new NoneStrategy();
}

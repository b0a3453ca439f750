/*
 * Its static initializer creates a ThreadLocal without storing it; the class declares no members.
 */
package navigation;

public final class NavigatorHolder
{
    static {
        new ThreadLocal();
    }
}

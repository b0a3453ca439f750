/*
 * Holds a singleton instance, a fixed empty FacebookLoginCallback group, and a public static
 * currentGroup that any code can replace.
 */
package app.state5;

import alarm.FacebookLoginCallback;
import org.jetbrains.annotations.NotNull;

public final class SharedState {
    @NotNull public static final SharedState instance = new SharedState();
    public static final FacebookLoginCallback emptyGroup = new FacebookLoginCallback(null, null, null, 1);
    public static FacebookLoginCallback currentGroup;
}

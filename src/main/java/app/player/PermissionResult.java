/*
 * A PlayerEvent carrying a single granted flag, compared and hashed by that flag alone.
 */
package app.player;

public final class PermissionResult implements PlayerEvent {

    public final boolean granted;

    public PermissionResult(boolean granted) {
        this.granted = granted;
    }

    /**
     * Equal only to another PermissionResult with the same flag; null or any other type gives
     * false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean kt = obj instanceof PermissionResult;
        if (!kt) {
            return false;
        }
        boolean z = granted;
        return z == ((PermissionResult) obj).granted;
    }

    public final int hashCode() {
        boolean z = granted;
        return Boolean.hashCode(z);
    }

    /**
     * For example, new PermissionResult(true) prints as PermissionResult(granted=true).
     */
    public final String toString() {
        boolean z = granted;
        return "PermissionResult(granted=" + z + ')';
    }
}

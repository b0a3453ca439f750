/*
 * Mutable holder for a WebPermissionManager; volatile makes a write visible to other threads.
 */
package app.permission;

public final class ProviderHolder {
    public volatile WebPermissionManager provider;
}

/*
 * Wraps a Koin Scope given at construction, exposing it as provider.
 */
package app.analytics7;

import org.koin.core.scope.Scope;

public final class ProviderWrapper {
    public final Scope provider;

    public ProviderWrapper(Scope koinScope) {
        this.provider = koinScope;
    }
}

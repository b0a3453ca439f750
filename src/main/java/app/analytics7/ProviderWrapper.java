package app.analytics7;

import broadcast.KoinScope;

/**
 * Holds a KoinScope reference so it can be passed around as one value.
 */
public final class ProviderWrapper {
    public final KoinScope provider;

    public ProviderWrapper(KoinScope koinScope) {
        this.provider = koinScope;
    }
}

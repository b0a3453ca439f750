/*
 * Defers a static call on InAppGlobalCache with a captured string key and InAppConfigMeta, so no
 * cache instance is needed. Selector 0 invokes c; every other value invokes a.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta;
import com.moengage.inapp.internal.repository.InAppGlobalCache;

import kotlin.jvm.functions.Function0;

public final class InAppGlobalCacheCall implements Function0 {
    public final int selector;
    /**
     * Passed first, ahead of meta, to both branches.
     */
    public final String key;
    public final InAppConfigMeta meta;

    public InAppGlobalCacheCall(String key, InAppConfigMeta meta, int n) {
        this.selector = n;
        this.key = key;
        this.meta = meta;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return InAppGlobalCache.c(key, meta);
            default:
                return InAppGlobalCache.a(key, meta);
        }
    }
}

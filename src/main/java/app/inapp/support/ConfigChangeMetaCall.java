/*
 * Defers a static ConfigurationChangeHandler call taking the stored handler and an
 * InAppConfigMeta, as a Kotlin Function0, and returns the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ConfigurationChangeHandler;
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta;

import kotlin.jvm.functions.Function0;

public final class ConfigChangeMetaCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final ConfigurationChangeHandler handler;
    public final InAppConfigMeta meta;

    /**
     * Selector 0 picks n, 1 picks h, and any other value picks d; the meta object is passed
     * exactly as stored.
     */
    public ConfigChangeMetaCall(ConfigurationChangeHandler handler, InAppConfigMeta meta, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.meta = meta;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ConfigurationChangeHandler.n(this.handler, this.meta);
            case 1:
                return ConfigurationChangeHandler.h(this.handler, this.meta);
            default:
                return ConfigurationChangeHandler.d(this.handler, this.meta);
        }
    }
}

/*
 * Defers a static ConfigurationChangeHandler call taking the stored handler and a boolean, as a
 * Kotlin Function0, and returns the result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ConfigurationChangeHandler;

import kotlin.jvm.functions.Function0;

public final class ConfigChangeFlagCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final ConfigurationChangeHandler handler;
    public final boolean flag;

    /**
     * Selector 0 picks f and every other value picks g; both receive the same handler and flag.
     */
    public ConfigChangeFlagCall(ConfigurationChangeHandler handler, boolean flag, int selector) {
        this.selector = selector;
        this.handler = handler;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ConfigurationChangeHandler.f(this.handler, this.flag);
            default:
                return ConfigurationChangeHandler.g(this.handler, this.flag);
        }
    }
}

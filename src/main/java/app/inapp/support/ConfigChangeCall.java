/*
 * Defers a static ConfigurationChangeHandler call on a stored handler, as a Kotlin Function0;
 * invoke chooses the method by selector and returns its result.
 */
package app.inapp.support;

import com.moengage.inapp.internal.ConfigurationChangeHandler;

import kotlin.jvm.functions.Function0;

public final class ConfigChangeCall implements Function0 {
    // Picks which handler call invoke forwards to
    public final int selector;
    public final ConfigurationChangeHandler handler;

    /**
     * Stored without checks. Selectors 0 to 7 pick their own method, and any other value, such as
     * 8 or -1, goes to b.
     */
    public ConfigChangeCall(ConfigurationChangeHandler handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return ConfigurationChangeHandler.c(this.handler);
            case 1:
                return ConfigurationChangeHandler.a(this.handler);
            case 2:
                return ConfigurationChangeHandler.e(this.handler);
            case 3:
                return ConfigurationChangeHandler.p(this.handler);
            case 4:
                return ConfigurationChangeHandler.o(this.handler);
            case 5:
                return ConfigurationChangeHandler.i(this.handler);
            case 6:
                return ConfigurationChangeHandler.j(this.handler);
            case 7:
                return ConfigurationChangeHandler.l(this.handler);
            default:
                return ConfigurationChangeHandler.b(this.handler);
        }
    }
}

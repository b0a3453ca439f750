/*
 * Supplies either the CounterTask module's char matcher or its session component, chosen by the
 * kind fixed at construction.
 */
package app.di5;

import app.music.util.CounterTask;

import common.CharMatcher;

import inject.Provider;

import session.SessionComponent;

public final class ServiceProvider implements Provider {
    public final int kind;
    public final CounterTask module;

    public ServiceProvider(CounterTask module, int i) {
        kind = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                CharMatcher charMatcher = (CharMatcher) module.charMatcher;
                android.support.v4.media.session.b_2.Z(charMatcher);
                return charMatcher;
            // Every nonzero kind yields the session component; only 0 yields the char matcher.
            default:
                SessionComponent sessionComponent = (SessionComponent) module.sessionComponent;
                android.support.v4.media.session.b_2.Z(sessionComponent);
                return sessionComponent;
        }
    }
}

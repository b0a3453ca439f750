/*
 * Supplies one of two objects held by a CounterTask module, chosen by the kind fixed at
 * construction: the token store or the secondary session component.
 */
package app.di5;

import app.music.util.CounterTask;

import inject.Provider;

import session.SessionComponent;

import token.TokenStore;

public final class RepositoryProvider implements Provider {
    public final int kind;
    public final CounterTask module;

    public RepositoryProvider(CounterTask module, int i) {
        kind = i;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                TokenStore tokenStore = (TokenStore) module.tokenStore;
                android.support.v4.media.session.b_2.Z(tokenStore);
                return tokenStore;
            // Every kind other than 0 falls here, so kinds 1 and 5 both yield the secondary
            // session component.
            default:
                SessionComponent sessionComponent = (SessionComponent) module.secondarySessionComponent;
                android.support.v4.media.session.b_2.Z(sessionComponent);
                return sessionComponent;
        }
    }
}

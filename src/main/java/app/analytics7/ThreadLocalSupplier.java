/*
 * Supplier bound to a KoinScope whose result depends on kind: 0 gives the current language, any
 * other value gives the scope's shared ThreadLocal.
 */
package app.analytics7;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import broadcast.KoinScope;

import app.language.LanguageManager;

public final class ThreadLocalSupplier implements Function0 {
    public final int kind;
    public final KoinScope scope;

    public ThreadLocalSupplier(KoinScope koinScope, int i) {
        this.kind = i;
        this.scope = koinScope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The resolved instance is dropped; the language itself comes from the static
                // resolveLanguage call.
                this.scope.resolve(Reflection.getOrCreateKotlinClass(LanguageManager.class), null);
                return LanguageManager.resolveLanguage();
            default:
                // lazily creates the scope's thread-local on first access
                KoinScope koinScope = this.scope;
                ThreadLocal threadLocal = koinScope.threadLocal;
                // Later calls return the instance stored here rather than a new one.
                if (threadLocal == null) {
                    ThreadLocal threadLocal2 = new ThreadLocal();
                    koinScope.threadLocal = threadLocal2;
                    return threadLocal2;
                }
                return threadLocal;
        }
    }
}

/*
 * Wraps one call on a captured CoreRepository as a no-argument Kotlin Function0, so the call can
 * be passed around and run later. The integer given at construction picks which of the
 * repository's static methods invoke runs. On each invocation the stored repository is handed to
 * that method and its result is returned unchanged.
 */
package app.core.thunks;

import com.moengage.core.internal.repository.CoreRepository;

import kotlin.jvm.functions.Function0;

public final class CoreRepositoryCall implements Function0 {
    /**
     * Fixed at construction. Values 0 to 11 pick specific methods, and any other value, negatives
     * included, falls through to j.
     */
    public final int selector;
    public final CoreRepository repository;

    public CoreRepositoryCall(CoreRepository repository, int n) {
        this.selector = n;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return CoreRepository.l(repository);
            case 1:
                return CoreRepository.b(repository);
            case 2:
                return CoreRepository.s(repository);
            case 3:
                return CoreRepository.q(repository);
            case 4:
                return CoreRepository.c(repository);
            case 5:
                return CoreRepository.h(repository);
            case 6:
                return CoreRepository.g(repository);
            case 7:
                return CoreRepository.o(repository);
            case 8:
                return CoreRepository.n(repository);
            case 9:
                return CoreRepository.p(repository);
            case 10:
                return CoreRepository.a(repository);
            case 11:
                return CoreRepository.i(repository);
            default:
                return CoreRepository.j(repository);
        }
    }
}

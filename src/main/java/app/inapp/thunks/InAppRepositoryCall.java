/*
 * Lets any of twenty-seven InAppRepository static methods be handed around as a Function0 bound to
 * one repository. The integer chosen at construction fixes the branch. Invoke then passes the
 * stored repository to that method and returns whatever it yields. Two instances with different
 * selectors share this class yet run different methods.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.repository.InAppRepository;

import kotlin.jvm.functions.Function0;

public final class InAppRepositoryCall implements Function0 {
    /**
     * Only 0 to 25 pick named branches; every other value, including 26 and negative numbers, runs
     * d.
     */
    public final int selector;
    /**
     * Not read until invoke, so the chosen method sees the repository's state at call time rather
     * than at construction.
     */
    public final InAppRepository repository;

    public InAppRepositoryCall(InAppRepository repository, int n) {
        this.selector = n;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return InAppRepository.f(repository);
            case 1:
                return InAppRepository.u(repository);
            case 2:
                return InAppRepository.i(repository);
            case 3:
                return InAppRepository.q(repository);
            case 4:
                return InAppRepository.J(repository);
            case 5:
                return InAppRepository.D(repository);
            case 6:
                return InAppRepository.r(repository);
            case 7:
                return InAppRepository.a(repository);
            case 8:
                return InAppRepository.z(repository);
            case 9:
                return InAppRepository.l(repository);
            case 10:
                return InAppRepository.C(repository);
            case 11:
                return InAppRepository.m(repository);
            case 12:
                return InAppRepository.c(repository);
            case 13:
                return InAppRepository.p(repository);
            case 14:
                return InAppRepository.B(repository);
            case 15:
                return InAppRepository.g(repository);
            case 16:
                return InAppRepository.I(repository);
            case 17:
                return InAppRepository.A(repository);
            case 18:
                return InAppRepository.H(repository);
            case 19:
                return InAppRepository.j(repository);
            case 20:
                return InAppRepository.t(repository);
            case 21:
                return InAppRepository.G(repository);
            case 22:
                return InAppRepository.E(repository);
            case 23:
                return InAppRepository.k(repository);
            case 24:
                return InAppRepository.v(repository);
            case 25:
                return InAppRepository.s(repository);
            // For example, selectors 99 and -1 both reach this branch.
            default:
                return InAppRepository.d(repository);
        }
    }
}

/*
 * Defers one of two InAppRepository calls taking the captured repository and MetaResponse, exposed
 * through Function0 so it can run later. Selector 0 runs n and any other value runs h; the result
 * is returned unchanged.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.model.network.MetaResponse;
import com.moengage.inapp.internal.repository.InAppRepository;

import kotlin.jvm.functions.Function0;

public final class InAppMetaResponseCall implements Function0 {
    public final int selector;
    public final InAppRepository repository;
    public final MetaResponse response;

    public InAppMetaResponseCall(InAppRepository repository, MetaResponse response, int n) {
        this.selector = n;
        this.repository = repository;
        this.response = response;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return InAppRepository.n(repository, response);
            default:
                return InAppRepository.h(repository, response);
        }
    }
}

/*
 * Defers one of three InAppRepository static calls that take the captured repository and
 * CampaignError, exposing it as a Function0. Selector 0 runs x, 1 runs F, and every other value
 * runs y.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.model.network.CampaignError;
import com.moengage.inapp.internal.repository.InAppRepository;

import kotlin.jvm.functions.Function0;

public final class InAppCampaignErrorCall implements Function0 {
    public final int selector;
    public final InAppRepository repository;
    /**
     * Held as given and passed to whichever branch runs.
     */
    public final CampaignError error;

    public InAppCampaignErrorCall(InAppRepository repository, CampaignError error, int n) {
        this.selector = n;
        this.repository = repository;
        this.error = error;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return InAppRepository.x(repository, error);
            case 1:
                return InAppRepository.F(repository, error);
            default:
                return InAppRepository.y(repository, error);
        }
    }
}

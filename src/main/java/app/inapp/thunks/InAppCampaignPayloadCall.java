/*
 * Defers one of two InAppRepository calls on the captured repository and CampaignsPayload,
 * exposing it as a Function0. Selector 0 picks w; every other value, negatives included, picks e.
 */
package app.inapp.thunks;

import com.moengage.inapp.internal.model.CampaignsPayload;
import com.moengage.inapp.internal.repository.InAppRepository;

import kotlin.jvm.functions.Function0;

public final class InAppCampaignPayloadCall implements Function0 {
    public final int selector;
    public final InAppRepository repository;
    /**
     * Stored at construction and reused on every invoke, so each call receives the same payload
     * reference.
     */
    public final CampaignsPayload payload;

    public InAppCampaignPayloadCall(InAppRepository repository, CampaignsPayload payload, int n) {
        this.selector = n;
        this.repository = repository;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return InAppRepository.w(repository, payload);
            default:
                return InAppRepository.e(repository, payload);
        }
    }
}

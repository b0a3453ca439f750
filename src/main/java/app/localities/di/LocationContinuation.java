/*
 * Resumes LocationViewModel.findCitySlugByCoordinates. invokeSuspend records the resumed value in
 * result and ORs Integer.MIN_VALUE into state, leaving the lower bits intact (2 becomes
 * 0x80000002). It then calls the method again with 0.0, 0.0 and this continuation.
 */
package app.localities.di;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocationContinuation extends ContinuationImpl {
    public double latitude;
    public double longitude;
    public final LocationViewModel owner;
    public Object result;
    public int state;
    public String region;
    public String city;

    public LocationContinuation(LocationViewModel locationViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = locationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.findCitySlugByCoordinates(0.0d, 0.0d, this);
    }
}

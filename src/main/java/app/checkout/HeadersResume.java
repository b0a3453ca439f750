/*
 * Saves the state of a suspended AddressFormViewModel.collectAddress call so it can resume. The
 * fields hold the response, names, paths and maps that must outlive a suspension. On resume,
 * invokeSuspend stores the incoming value, flags the state and calls collectAddress again with
 * this same object.
 */
package app.checkout;

import java.util.Map;

import teltaza.data.TeltazaAddressFormResponse;

public final class HeadersResume extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AddressFormViewModel owner;
    public Object value;
    public int state;
    public TeltazaAddressFormResponse request;
    public Object result;
    public Map params;
    public String name;
    public String path;
    public Map cookies;
    public Map headers;

    public HeadersResume(AddressFormViewModel addressFormViewModel, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = addressFormViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit marks this call to collectAddress as a resume of this saved state, not a
        // fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectAddress(this);
    }
}

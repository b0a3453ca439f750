/*
 * Suspended state of AttributionReporter.buildPayload, with a field for each profile value such as
 * names, contact details, address parts and a UserSession; none of them is read or written here.
 */
package app.analytics7;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ContinuationK extends ContinuationImpl {
    public String avatar;
    public String bio;
    public String birthday;
    public String city;
    public String country;
    public String email;
    public String firstName;
    public String gender;
    public String host;
    public String id;
    public int label;
    public String lastName;
    public String nickname;
    public Object result;
    public final AttributionReporter reporter;
    public String token;
    public UserSession session;
    public String phone;
    public String street;
    public String zip;
    public String state;
    public String website;

    public ContinuationK(AttributionReporter attributionReporter, Continuation continuation) {
        super(continuation);
        this.reporter = attributionReporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // buildPayload is static, so the reporter is passed first, then null for the second
        // argument and this continuation; label's top bit is set beforehand to flag the resume.
        return AttributionReporter.buildPayload(this.reporter, null, this);
    }
}

// Stand-in for the Truecaller SDK (com.truecaller.android.sdk, which the registry does not serve). Only the members this app calls: the shared
// profile's fields that the app reads (the stand-in shares none).
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String signature;
    public String payload;
}

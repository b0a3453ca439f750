// Stand-in for the Truecaller SDK (com.truecaller.android.sdk, which the registry does not serve). Only the members this app calls: the type of
// the callback of a number verification, which the app keeps in a field and never calls.
package com.truecaller.android.sdk.clients;

public interface VerificationCallback {
}

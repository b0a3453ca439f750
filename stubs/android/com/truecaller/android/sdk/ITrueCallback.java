// Stand-in for the Truecaller SDK (com.truecaller.android.sdk, which the registry does not serve). Only the members this app calls: the answer to
// a profile request (the stand-in only ever calls onVerificationRequired).
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile trueProfile);

    void onFailureProfileShared(TrueError trueError);

    void onVerificationRequired(TrueError trueError);
}

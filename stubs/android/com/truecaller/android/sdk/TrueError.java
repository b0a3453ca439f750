// Stand-in for the Truecaller SDK (com.truecaller.android.sdk, which the registry does not serve). Only the members this app calls: an error's type.
package com.truecaller.android.sdk;

public class TrueError {
    private final int errorType;

    public TrueError(int errorType) {
        this.errorType = errorType;
    }

    public int getErrorType() {
        return errorType;
    }
}

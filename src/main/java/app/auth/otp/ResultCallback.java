package app.auth.otp;

import app.ui9.MultiLambda;

/**
 * Callback with a result step and a final completion step.
 */
public interface ResultCallback {
    void onComplete();

    void onResult(MultiLambda multilambda);
}

/*
 * Suspended state of UserPropertyUpdater.syncUserProperties, keeping a UserStatsUser, an
 * ApiStateSuccess and a key string alongside label and result.
 */
package app.analytics7;

import app.ui6.ApiStateSuccess;

import profile.response.UserStatsUser;

import app.widgets.UserPropertyUpdater;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ContinuationH extends ContinuationImpl {
    public UserStatsUser entity;
    public String key;
    public int label;
    public Object result;
    public ApiStateSuccess session;
    public final UserPropertyUpdater updater;

    public ContinuationH(UserPropertyUpdater userPropertyUpdater, Continuation continuation) {
        super(continuation);
        this.updater = userPropertyUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags a resume; syncUserProperties is then re-entered with null as its first
        // argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.updater.syncUserProperties(null, this);
    }
}

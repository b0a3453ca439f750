/*
 * Declares the contract for a user session: access token, user id, region and credential setters,
 * plus login, code exchange, refresh, validation and profile fetches, sign-out and persistence.
 * Methods that take a continuation follow the Kotlin suspend convention. They return either their
 * result or a suspension marker.
 */
package app.auth2;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.navigation2.InteractionComponent;

public interface AuthSession {
    void clearSession();

    /**
     * By default this reports the session as unauthorized by returning Boolean.FALSE at once,
     * without suspending. Implementations may override it.
     */
    default Object ensureAuthorized(Continuation continuation) {
        return Boolean.FALSE;
    }

    Object exchangeCode(String code, ContinuationImpl continuation);

    Object fetchProfile(ContinuationImpl continuation);

    String getAccessToken();

    ArrayList getEntries();

    String getUserId();

    void handleEvent(InteractionComponent interaction);

    boolean isExpired();

    boolean isLoggedIn();

    Object loadCredentials(ContinuationImpl continuation);

    /**
     * Does nothing by default, so implementations need not override it.
     */
    default void onReset() {
    }

    Object refreshToken(ContinuationImpl continuation);

    Object requestLogin(ContinuationImpl continuation);

    void saveSession();

    void setAccessToken(String token);

    void setRegion(String region);

    void setUserId(String userId);

    void signOut();

    void storeCredentials(String key, String value);

    Object validateToken(String token, ContinuationImpl continuation);
}

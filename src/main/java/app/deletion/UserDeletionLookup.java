/*
 * Wraps a UserDeletionHandler and a fixed id so that one of the handler class's static methods can
 * be run later as a no-argument Kotlin function. The id is set once in the constructor, and invoke
 * switches on it to pick the method, passes the stored handler, and returns that method's result
 * unchanged.
 */
package app.deletion;

import com.moengage.core.internal.user.deletion.UserDeletionHandler;

import kotlin.jvm.functions.Function0;

// Calls the UserDeletionHandler accessor selected by id.
public final class UserDeletionLookup implements Function0 {
    public final int id;
    public final UserDeletionHandler handler;

    public UserDeletionLookup(UserDeletionHandler handler, int id) {
        this.id = id;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 7 each pick one method, and any other id, including negative ones, falls
        // through to h.
        switch (id) {
            case 0:
                return UserDeletionHandler.k(handler);
            case 1:
                return UserDeletionHandler.i(handler);
            case 2:
                return UserDeletionHandler.f(handler);
            case 3:
                return UserDeletionHandler.l(handler);
            case 4:
                return UserDeletionHandler.a(handler);
            case 5:
                return UserDeletionHandler.b(handler);
            case 6:
                return UserDeletionHandler.m(handler);
            case 7:
                return UserDeletionHandler.d(handler);
            default:
                return UserDeletionHandler.h(handler);
        }
    }
}

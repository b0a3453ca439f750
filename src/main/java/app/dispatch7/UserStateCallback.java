/*
 * Bundles a UserStateNotifier with a selector index into a Kotlin Function0; a later invoke runs
 * the one static UserStateNotifier helper that the index picked at construction and returns its
 * result.
 */
package app.dispatch7;

import com.moengage.core.internal.notifier.state.UserStateNotifier;

import kotlin.jvm.functions.Function0;

public final class UserStateCallback implements Function0 {
    public final UserStateNotifier notifier;
    public final int index;

    public UserStateCallback(UserStateNotifier notifier, int i) {
        this.index = i;
        this.notifier = notifier;
    }

    @Override
    public final Object invoke() {
        // Indices 0 to 7 map to h, g, s, c, p, f, a and b in that order; every other value, such
        // as 8 or -1, reaches o.
        switch (this.index) {
            case 0:
                return UserStateNotifier.h(this.notifier);
            case 1:
                return UserStateNotifier.g(this.notifier);
            case 2:
                return UserStateNotifier.s(this.notifier);
            case 3:
                return UserStateNotifier.c(this.notifier);
            case 4:
                return UserStateNotifier.p(this.notifier);
            case 5:
                return UserStateNotifier.f(this.notifier);
            case 6:
                return UserStateNotifier.a(this.notifier);
            case 7:
                return UserStateNotifier.b(this.notifier);
            default:
                return UserStateNotifier.o(this.notifier);
        }
    }
}

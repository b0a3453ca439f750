/*
 * Defers a CoreUtils call that takes an owner and two strings, exposing it as a Kotlin Function0
 * with kind choosing between two methods.
 */
package utils.dispatch;

import com.moengage.core.internal.utils.CoreUtils;

import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an owner and two strings; kind selects CoreUtils.w or CoreUtils.H.
 */
public final class CoreUtilsStringCall implements Function0 {
    public final int kind;

    public final String first;

    public final String second;

    public final Object owner;

    public CoreUtilsStringCall(String first, String second, int kind, Object owner) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // The owner goes first here although the constructor takes it last. Kind 0 calls w,
            // and every other value calls H.
            case 0: return CoreUtils.w(owner, first, second);
            default: return CoreUtils.H(owner, first, second);
        }
    }
}

/*
 * serializer() returns the static ReviewReplySerializer.INSTANCE, typed as u90.b_2.
 */
package app.widgets;

import org.jetbrains.annotations.NotNull;

public final class ReviewReplyCompanion {
    @NotNull
    public final u90.b_2 serializer() {
        return ReviewReplySerializer.INSTANCE;
    }
}

package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class BadgeComponentV0Companion {

    @NotNull
    public final u90.b_2 serializer() {
        return BadgeComponentV0Serializer.INSTANCE;
    }
}

package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class BorderComponentV0Companion {

    @NotNull
    public final u90.b_2 serializer() {
        return BorderComponentV0Serializer.INSTANCE;
    }
}

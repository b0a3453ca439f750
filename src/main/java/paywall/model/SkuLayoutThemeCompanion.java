package paywall.model;

import org.jetbrains.annotations.NotNull;

public final class SkuLayoutThemeCompanion {

    @NotNull
    public final u90.b_2 serializer() {
        // Returns the shared SkuLayoutThemeSerializer.INSTANCE; it is reached through the static
        // SkuLayoutTheme.Companion field.
        return SkuLayoutThemeSerializer.INSTANCE;
    }
}

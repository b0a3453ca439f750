package lorvirel;

import org.jetbrains.annotations.NotNull;

public final class SettingsCompanion {
    @NotNull
    public final u90.b_2 serializer() {
        // Companion accessor that returns the shared serializer instance.
        return LorviRelPackageSummarySerializer.INSTANCE;
    }
}

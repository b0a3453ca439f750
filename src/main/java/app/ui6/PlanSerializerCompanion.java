package app.ui6;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PlanSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return LanguageModeConfigSerializer.INSTANCE;
    }
}

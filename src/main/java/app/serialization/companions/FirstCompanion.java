/*
 * Companion whose serializer() returns the shared OnboardingResponseSerializer.INSTANCE rather
 * than a new serializer.
 */
package app.serialization.companions;

import org.jetbrains.annotations.NotNull;

public final class FirstCompanion {
   @NotNull
   public final u90.b_2 serializer() {
      return OnboardingResponseSerializer.INSTANCE;
   }
}

/*
 * Companion whose serializer() returns the shared OnboardingStepResponseSerializer.INSTANCE
 * instead of creating a serializer per call.
 */
package app.serialization.companions;

import org.jetbrains.annotations.NotNull;

public final class SecondCompanion {
   @NotNull
   public final u90.b_2 serializer() {
      return OnboardingStepResponseSerializer.INSTANCE;
   }
}
